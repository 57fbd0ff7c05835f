/*
 * Keeps an observable list of BtTransport objects, one per bonded Bluetooth device address, in
 * step with the devices the system has bonded. The constructor looks up the adapter and, when one
 * exists, registers bondStateReceiver, so a device that becomes bonded is added and one whose bond
 * is removed is dropped. enumerateTransports does a full resync against the adapter's bonded set.
 * After each add or removal the list's added or removed event notifies observers with the affected
 * transport. On Android 12 (S) and later, both paths return early without the BLUETOOTH_CONNECT
 * permission.
 */
package com.uk.tsl.rfid.asciiprotocol.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Manages the enumeration of Bluetooth RFID readers {@link BtTransport}
 */
class BtTransportManager {

    private static final String TAG = "TSLBtTransportManager";

    /**
     * Used for the permission check in enumerateTransports and passed to each BtTransport that
     * enumerateTransports creates.
     */
    private Context context = null;

    /**
     * Private list of interfaces
     */
    private ObservableList<BtTransport> transports = new ObservableList<BtTransport>();

    /**
     * Receiver for the bond state changed broadcast.
     */
    private final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Serializes concurrent broadcasts on this receiver instance; addTransport takes its
            // own lock on the manager.
            synchronized (this) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    // From Android 12 on, reading the bond state needs BLUETOOTH_CONNECT at
                    // runtime, so the broadcast is ignored without it.
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if ((ActivityCompat.checkSelfPermission(BtTransportManager.this.context, Manifest.permission.BLUETOOTH_CONNECT)) != PackageManager.PERMISSION_GRANTED) {
                            Log.w(TAG, String.format("No permission to use Bluetooth (Bond State Changed)"));
                            return;
                        }
                    }
                    // BOND_BONDING changes nothing; only the final bonded or none states touch the
                    // list, and addTransport skips an address that is already present.
                    switch(device.getBondState()) {
                        case BluetoothDevice.BOND_BONDED:
                            addTransport(context, device);
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            break;
                        case BluetoothDevice.BOND_NONE:
                            removeTransport(context, device);
                            break;
                    }
                }
            }
        }
    };

    /**
     * The bluetooth SPP Uuid (Android and Windows)
     */
    private String sppUuid = "00001101-0000-1000-8000-00805f9b34fb";

    /**
     * The bluetooth HID UUID
     */
    private String hidUuid = "00001124-0000-1000-8000-00805f9b34fb";
    /**
     * Bluetooth adapter
     */
    private BluetoothAdapter adapter = null;

    /**
     * Create a new Bluetooth manager
     */
    public BtTransportManager(Context context){
        this.context = context;
        this.transports = new ObservableList<BtTransport>();

        // getSystemService can return null when the service is absent; adapter then stays null, no
        // receiver is registered and enumerateTransports returns at once.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if(manager == null) {
            adapter = null;
        }else{
            adapter = manager.getAdapter();
        }

        if(adapter == null) {
            Log.w(TAG, "Bluetooth is not available on this device");
        } else {
            // register for important ACTIONs
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.setPriority(500);

            // Registered on the application context rather than the context passed in, so the
            // receiver is tied to the application's lifetime.
            context.getApplicationContext().registerReceiver(bondStateReceiver, filter);
        }
    }

    /**
     * Get the list of transports
     */
    public ObservableList<BtTransport> getTransports() { return this.transports; }

    /**
     * Remove the specified BtTransport in the context of this application
     */
    private void removeTransport(Context context, BluetoothDevice device) {

            // Matching is by hardware address, the same value findTransport compares with
            // transport ids; a device with no matching transport is ignored.
            BtTransport transport = findTransport(device.getAddress());
            if (transport != null) {

                this.transports.remove(transport);
                this.transports.removedEvent().notifyObservers(transport);

            }
    }

    /**
     * Remove all the BtTransports
     * @param dispose True to dispose of each BtTransport
     */
    public void clearTransports(boolean dispose) {
        // The dispose flag is passed straight through to ObservableList.clearList.
        transports.clearList(dispose);
    }

    /**
     * Enumerate the available transports
     */

    public void enumerateTransports(){
        if (adapter == null) {
            return;
        }

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)) != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, String.format("No permission to use Bluetooth (enumerateTransports)"));
                return;
            }
        }

        // First pass: record every bonded address and collect the bonded devices that have no
        // transport yet.
        ArrayList<BluetoothDevice> add = new ArrayList<BluetoothDevice>();
        ArrayList<String> bonded = new ArrayList<String>();
        for(BluetoothDevice adapterDevice:adapter.getBondedDevices()) {
            adapterDevice.getUuids();

            String id = adapterDevice.getAddress();
            bonded.add(id);
            if (findTransport(id) == null) {
                add.add(adapterDevice);
            }

        }

        // Removals are gathered into rem before any change, so transports.list() is not modified
        // while it is being iterated. Example: the list holds A and B and the bonded set is B and
        // C; A is removed, C is added and B is kept.
        ArrayList<BtTransport> rem = new ArrayList<BtTransport>();
        for(BtTransport transport:this.transports.list()){
            if(!bonded.contains(transport.id())){
                rem.add(transport);
            }
        }
        for(BtTransport transport:rem){
            this.transports.remove(transport);
            this.transports.removedEvent().notifyObservers(transport);
        }
        for(BluetoothDevice device:add){
            addTransport(this.context, device);
        }
    }

    /**
     * Find the BtTransport with the given handle
     * @param address The handle
     * @return The BtTransport or null
     */

    private BtTransport findTransport(String address) {
        BtTransport foundBt = null;
        for (BtTransport btTransport : this.transports.list()) {
            // Transports with a null id never match, and the loop stops at the first match.
            if (btTransport.id() != null && btTransport.id().equals(address)) {
                foundBt = btTransport;
                break;
            }
        }
        return foundBt;
    }

    /**
     * Add a new BtTransport in the context of this application
     */
    private void addTransport(Context context, BluetoothDevice device) {

            // Locking the manager makes the find-then-add step atomic with respect to other
            // addTransport calls, so the same address is not added twice.
            synchronized (this) {
                final BtTransport found = findTransport(device.getAddress());
                if (found == null) {
                    // Each new transport gets the shared adapter, the device it wraps and the
                    // caller's context.
                    BtTransport transport = new BtTransport(this.adapter, device, context);

                    this.transports.add(transport);
                    this.transports.addedEvent().notifyObservers(transport);
                }
            }
    }

    /**
     * Start the Bluetooth manager
     */
    public void start() {
    }

    /**
     * stop the Bluetooth manager
     */
    public void stop() {
    }
}
