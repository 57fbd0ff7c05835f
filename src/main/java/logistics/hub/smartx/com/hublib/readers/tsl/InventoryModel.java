/*
 * Holds one InventoryCommand. Its transponder listener, set in the constructor, posts each tag's
 * EPC and RSSI to the handler. scan executes that command on the commander only when the model is
 * enabled and the commander reports a connection. resetDevice and updateConfiguration only post a
 * status text that depends on that connection, the latter with the command's output power. Without
 * a handler every message is dropped; without a commander scan does nothing and both status calls
 * report no connection.
 */
package logistics.hub.smartx.com.hublib.readers.tsl;

import android.os.Handler;
import android.os.Message;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.commands.InventoryCommand;

/**
 * Runs inventories on the TSL reader through its commander and reports to the handler: message 1 carries a status
 * text, message 2 the text of one tag read ("EPC: ...", or "ER: ..." for an error).
 */
public class InventoryModel {

    public static final int MESSAGE_STATUS = 1;
    public static final int MESSAGE_TRANSPONDER = 2;

    /**
     * Created once and reused by every scan, so settings made through getCommand carry over to
     * later inventories.
     */
    private final InventoryCommand command = new InventoryCommand();
    private AsciiCommander commander;
    private Handler handler;
    /**
     * False until setEnabled(true), so scan does nothing on a new model.
     */
    private boolean enabled;

    public InventoryModel() {
        command.setTransponderListener((epc, rssi) -> send(MESSAGE_TRANSPONDER, "EPC: " + epc + "\nRSSI: " + rssi));
    }

    public void setCommander(AsciiCommander commander) {
        this.commander = commander;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public InventoryCommand getCommand() {
        return command;
    }

    public void resetDevice() {
        send(MESSAGE_STATUS, isConnected() ? "Reader reset" : "ER: reader not connected");
    }

    public void updateConfiguration() {
        send(MESSAGE_STATUS, isConnected() ? "Output power " + command.getOutputPower() : "ER: reader not connected");
    }

    public void scan() {
        if (enabled && isConnected()) {
            commander.executeCommand(command);
        }
    }

    /**
     * A commander not yet set counts as not connected, which avoids a null dereference in scan and
     * the status calls.
     */
    private boolean isConnected() {
        return commander != null && commander.isConnected();
    }

    private void send(int what, String text) {
        if (handler != null) {
            // The text travels as the message's obj, and what selects status or tag.
            Message message = handler.obtainMessage(what, text);
            handler.sendMessage(message);
        }
    }
}
