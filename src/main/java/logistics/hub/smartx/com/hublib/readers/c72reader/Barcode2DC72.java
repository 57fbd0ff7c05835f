/*
 * Wraps a Barcode2D scanner for a listener. open stores the listener and opens the device;
 * startScan starts a daemon thread that calls scan in a loop and passes each non-null code on;
 * stopScan clears the flag and interrupts that thread. The expected order is open, then any number
 * of startScan and stopScan pairs, then close, which stops scanning before closing the device.
 */
package logistics.hub.smartx.com.hublib.readers.c72reader;

import com.rscja.deviceapi.Barcode2D;

import logistics.hub.melmerix.com.hublib.readers.c72reader.IBarcodeC72Result;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;

/**
 * The scan engine of the C72 handheld: while scanning, each barcode decoded goes to the result listener.
 */
public class Barcode2DC72 {

    private final Barcode2D barcode2D = new Barcode2D();
    private IBarcodeC72Result result;
    /**
     * Volatile, so the loop on the scan thread sees stopScan's false.
     */
    private volatile boolean scanning;
    private Thread scanThread;

    public Barcode2DC72(BaseActivity activity) {
    }

    public boolean open(BaseActivity activity, IBarcodeC72Result result) {
        this.result = result;
        return barcode2D.open(activity);
    }

    public void startScan(BaseActivity activity) {
        // A second call while scanning returns here, so only one loop thread runs at a time.
        if (scanning) return;
        scanning = true;
        scanThread = new Thread(() -> {
            while (scanning) {
                String code = barcode2D.scan();
                // A null from scan is skipped. The listener is also null until open has run.
                if (code != null && result != null) result.getBarcode(code);
            }
        }, "c72-scan");
        scanThread.setDaemon(true);
        scanThread.start();
    }

    public void stopScan(BaseActivity activity) {
        scanning = false;
        if (scanThread != null) scanThread.interrupt();
        scanThread = null;
    }

    public void close(BaseActivity activity) {
        stopScan(activity);
        barcode2D.close();
    }
}
