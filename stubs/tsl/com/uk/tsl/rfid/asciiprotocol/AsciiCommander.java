// Stand-in for the TSL reader SDK (not available): talks to the chosen reader; an inventory reports the tags placed before it (devices.PlacedTags).
package com.uk.tsl.rfid.asciiprotocol;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.uk.tsl.rfid.asciiprotocol.commands.InventoryCommand;
import com.uk.tsl.rfid.asciiprotocol.device.ConnectionState;
import com.uk.tsl.rfid.asciiprotocol.device.IAsciiTransport;
import com.uk.tsl.rfid.asciiprotocol.device.Reader;
import com.uk.tsl.utils.Observable;

import devices.PlacedTags;

public class AsciiCommander {
    public static final String STATE_CHANGED_NOTIFICATION = "TSLAsciiCommanderStateChangedNotification";
    public static final String REASON_KEY = "reason_key";

    private static AsciiCommander shared;
    private final Context context;
    private Reader reader;
    private IAsciiTransport observed;
    private final Observable.Observer<ConnectionState> stateObserver = (observable, state) -> notifyState(state);

    private AsciiCommander(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void createSharedInstance(Context context) {
        if (shared == null) shared = new AsciiCommander(context);
    }

    public static AsciiCommander sharedInstance() {
        return shared;
    }

    /**
     * This is empty here, as is addSynchronousResponder, whereas the SDK uses both to set up the
     * responders that handle the reader's replies.
     */
    public void clearResponders() {
    }

    public void addSynchronousResponder() {
    }

    public void setReader(Reader reader) {
        if (observed != null) observed.connectionStatus().removeObserver(stateObserver);
        this.reader = reader;
        observed = null;
        if (reader != null) {
            // The reader's transport is the Bluetooth link of the stand-in device.
            for (com.uk.tsl.rfid.asciiprotocol.device.TransportType type : com.uk.tsl.rfid.asciiprotocol.device.TransportType.values()) {
                if (reader.getTransport(type) != null) observed = reader.getTransport(type);
            }
            if (observed != null) observed.connectionStatus().addObserver(stateObserver);
        }
    }

    public boolean isConnected() {
        return reader != null && reader.isConnected();
    }

    public ConnectionState getConnectionState() {
        if (reader == null) return ConnectionState.DISCONNECTED;
        return reader.getActiveTransport() == null ? ConnectionState.DISCONNECTED : reader.getActiveTransport().connectionStatus().value();
    }

    public String getConnectedDeviceName() {
        return isConnected() ? reader.getDisplayName() : null;
    }

    /**
     * Nothing is sent to a reader and the output power is ignored: the placed tags are reported,
     * whereas the SDK runs the inventory on the reader itself.
     */
    public void executeCommand(InventoryCommand command) {
        if (!isConnected() || command.getTransponderListener() == null) return;
        for (PlacedTags.Tag tag : PlacedTags.tags()) {
            command.getTransponderListener().transponderReceived(tag.epc, tag.rssi);
        }
    }

    private void notifyState(ConnectionState state) {
        Intent intent = new Intent(STATE_CHANGED_NOTIFICATION);
        intent.putExtra(REASON_KEY, state.toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
