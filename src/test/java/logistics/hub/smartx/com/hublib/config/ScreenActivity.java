/*
 * Test activity that stores each scanner dialog callback and camera scan result in a
 * package-private field for tests in this package to read. Nothing resets these fields, so each
 * keeps the latest value until the next callback of its kind.
 */
package logistics.hub.smartx.com.hublib.config;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;

/** A screen that opens the library's dialogs and the camera scanner, and keeps what they hand back. */
public class ScreenActivity extends BaseActivity implements IDialog_Scanner {
    List<BarcodeReader> read;
    Integer requestCode;
    AppInit.SCAN_ERROR error;
    String scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, since a theme applies only to windows and views built after
        // it is set.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    /** What the job screens do with the camera's answer. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Unrelated request codes give null and leave scanned as it was; a cancelled scan stores
        // null contents.
        if (result != null) scanned = result.getContents();
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list) {
        read = new ArrayList<>(list);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list, Integer lastIndex) {
        read = new ArrayList<>(list);
        // Holds the dialog's lastIndex, not an activity request code.
        requestCode = lastIndex;
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String moreInfo) {
        this.error = error;
    }
}
