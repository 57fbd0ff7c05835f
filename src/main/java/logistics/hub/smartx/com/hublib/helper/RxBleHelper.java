/*
 * Wraps one RxAndroidBle client for the reader link. connect scans for the given MAC, stops
 * scanning on the first hit and opens a direct connection; after that, write sends bytes to RX and
 * setupNotification streams TX notifications. The connection, state and I/O subscriptions share
 * one CompositeDisposable, so release tears them down together.
 */
package logistics.hub.smartx.com.hublib.helper;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.util.UUID;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;

/**
 * The Bluetooth LE link to the reader: finds the device by its MAC, connects, writes to its serial characteristic and
 * passes on what it notifies.
 */
public class RxBleHelper {

    /** The serial-over-BLE service of the reader: the host writes to RX and is notified on TX. */
    private static final UUID RX_CHARACTERISTIC = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID TX_CHARACTERISTIC = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Built lazily by getInstance with the application context, so every caller shares one client
     * and one set of subscriptions.
     */
    private static RxBleHelper instance;

    private final RxBleClient client;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The running scan, or null. It is kept apart from disposables so stopScan can end it without
     * dropping the connection.
     */
    private Disposable scan;

    private RxBleHelper(RxBleClient client) {
        this.client = client;
    }

    public static synchronized RxBleHelper getInstance() {
        if (instance == null) {
            instance = new RxBleHelper(RxBleClient.create(ApplicationSupport.getInstance()));
        }
        return instance;
    }

    public void connect(String mac, Consumer<RxBleConnection.RxBleConnectionState> onState, Consumer<RxBleConnection> onConnected, Consumer<Throwable> onError) {
        // Ends any earlier scan, so a second connect call does not leave two scans running.
        stopScan();
        scan = client.scanBleDevices(new ScanSettings.Builder().build(), new ScanFilter.Builder().setDeviceAddress(mac).build())
                .firstElement()
                .subscribe(result -> {
                    stopScan();
                    disposables.add(result.getBleDevice().observeConnectionStateChanges().subscribe(onState, onError));
                    // autoConnect false asks for a direct connection, and disposing this
                    // subscription, as release does, closes the link.
                    disposables.add(result.getBleDevice().establishConnection(false).subscribe(onConnected, onError));
                }, onError);
    }

    public void write(RxBleConnection connection, byte[] data) {
        disposables.add(connection.writeCharacteristic(RX_CHARACTERISTIC, data).subscribe(bytes -> {
        }, Throwable::printStackTrace));
    }

    public void setupNotification(RxBleConnection connection, Consumer<byte[]> onData) {
        disposables.add(connection.setupNotification(TX_CHARACTERISTIC)
                .flatMap(observable -> observable)
                .subscribe(onData, Throwable::printStackTrace));
    }

    public boolean isScanning() {
        return scan != null && !scan.isDisposed();
    }

    public void stopScan() {
        if (scan != null) scan.dispose();
        scan = null;
    }

    public void release() {
        stopScan();
        // clear disposes every subscription but leaves the container usable for a later connect,
        // which dispose would not.
        disposables.clear();
    }
}
