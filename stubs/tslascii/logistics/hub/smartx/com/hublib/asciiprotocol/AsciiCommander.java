// Stand-in for the older TSL ASCII-protocol library hublib carries (not available): the link to the reader; an inventory reports the tags placed before it (devices.PlacedTags).
package logistics.hub.smartx.com.hublib.asciiprotocol;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;
import logistics.hub.smartx.com.hublib.asciiprotocol.commands.AsciiCommand;
import logistics.hub.smartx.com.hublib.asciiprotocol.commands.InventoryCommand;
import logistics.hub.smartx.com.hublib.asciiprotocol.responders.LoggerResponder;

public class AsciiCommander {

    public interface TransponderListener {
        void transponderReceived(String epc, int rssi);
    }

    private final Context context;
    private final List<LoggerResponder> responders = new ArrayList<>();
    private BluetoothDevice device;
    private boolean connected;

    public AsciiCommander(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects to the device given, or again to the last one when null. */
    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice device) {
        // No link is opened: a device counts as connected at once, whereas the library connects to
        // it over Bluetooth, which can fail.
        if (device != null) this.device = device;
        connected = this.device != null;
        notifyState(connected ? "Connected to " + this.device.getName() : "Disconnected");
    }

    public void disconnect() {
        connected = false;
        notifyState("Disconnected");
    }

    public boolean isConnected() {
        return connected;
    }

    public void addResponder(LoggerResponder responder) {
        responders.add(responder);
    }

    public void addSynchronousResponder() {
    }

    /**
     * Nothing reaches a reader: success mirrors the connected flag, and responders get a made-up
     * line rather than the reader's reply.
     */
    public void executeCommand(AsciiCommand command) {
        command.setSuccessful(connected);
        for (LoggerResponder responder : responders) {
            responder.processReceivedLine(command.getClass().getSimpleName() + (connected ? " OK" : " ER: not connected"));
        }
    }

    /** Runs an inventory and reports each tag in range. */
    public void executeInventory(InventoryCommand command, TransponderListener listener) {
        executeCommand(command);
        if (!connected) return;
        for (PlacedTags.Tag tag : PlacedTags.tags()) listener.transponderReceived(tag.epc, tag.rssi);
    }

    private void notifyState(String reason) {
        Intent intent = new Intent("TSLAsciiCommanderStateChangedNotification");
        intent.putExtra("reason_key", reason);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
