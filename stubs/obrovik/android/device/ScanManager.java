// Stand-in for the handheld's platform scan service (android.device.ScanManager, not available): a decode broadcasts each barcode placed before it (devices.PlacedTags).
package android.device;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import com.obrovik.scanner.StatusListener;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;

public class ScanManager {
    public static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    public static final String BARCODE_STRING_TAG = "barcode_string";

    private final List<StatusListener> listeners = new ArrayList<>();
    private int outputMode;

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public void addStatusActionListener(StatusListener listener) {
        listeners.add(listener);
    }

    public boolean startDecode() {
        // Output mode 0 sends each code in a broadcast to the app in front.
        Application app = ActivityThread.currentApplication();
        if (outputMode != 0 || app == null) return false;
        for (String code : PlacedTags.barcodes()) {
            Intent intent = new Intent(ACTION_DECODE);
            intent.setPackage(app.getPackageName());
            intent.putExtra(BARCODE_STRING_TAG, code);
            app.sendBroadcast(intent);
        }
        return true;
    }

    public boolean stopDecode() {
        return true;
    }
}
