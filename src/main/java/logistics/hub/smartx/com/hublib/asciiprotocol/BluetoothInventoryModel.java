/*
 * Holds one InventoryCommand plus a commander and handler that callers set. scan runs the command
 * only when enabled and connected. resetDevice and updateConfiguration only post a status text
 * that says whether a reader is connected.
 */
package logistics.hub.smartx.com.hublib.asciiprotocol;

import android.os.Handler;

import java.util.Date;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.asciiprotocol.commands.InventoryCommand;
import logistics.hub.smartx.com.hublib.config.AppInit;

/**
 * Runs inventories through the commander and hands each tag read to the handler as message 2 with a BarcodeReader;
 * message 1 carries a status text.
 */
public class BluetoothInventoryModel {

    /**
     * Created once and reused by every scan, so settings changed through getCommand carry into
     * later scans.
     */
    private final InventoryCommand command = new InventoryCommand();
    private AsciiCommander commander;
    private Handler handler;
    private boolean enabled;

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
        status(isConnected() ? "Reader reset" : "ER: reader not connected");
    }

    public void updateConfiguration() {
        status(isConnected() ? "Output power " + command.getOutputPower() : "ER: reader not connected");
    }

    public void scan() {
        // Returns without posting anything when disabled, or when the commander is missing or
        // disconnected.
        if (!enabled || !isConnected()) return;
        commander.executeInventory(command, (epc, rssi) -> {
            // The EPC fills both fields of the BarcodeReader, and each read is stamped with the
            // time its callback runs.
            BarcodeReader reader = new BarcodeReader(epc, epc);
            reader.setRfidRSSI(rssi);
            reader.setBarcodeType(AppInit.SCAN_TYPE.RFID);
            reader.setReaderDate(new Date());
            // With no handler set, reads are dropped.
            if (handler != null) handler.sendMessage(handler.obtainMessage(2, reader));
        });
    }

    private boolean isConnected() {
        return commander != null && commander.isConnected();
    }

    private void status(String text) {
        if (handler != null) handler.sendMessage(handler.obtainMessage(1, text));
    }
}
