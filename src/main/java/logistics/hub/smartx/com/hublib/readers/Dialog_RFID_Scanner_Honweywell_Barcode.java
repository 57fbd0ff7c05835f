/*
 * Drives a Honeywell AIDC barcode imager from a scanner dialog. The constructor sets up the dialog
 * controls and starts a timer. initReaders opens the imager only for barcode scans on a matching
 * device code, and stopReaders releases it. Opening takes two passes: AidcManager.create hands
 * back the manager through a callback, and that callback re-enters init_Barcode_Reader to claim
 * the reader, register both listeners and set the decoder properties. Decoded text then flows from
 * the barcode listener into addTagToList, while hardware trigger presses drive aiming, light and
 * decoding through the trigger listener. The reader handle is static, so every instance of this
 * dialog shares it.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.Handler;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;

import java.util.HashMap;
import java.util.Map;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_Honweywell_Barcode extends Dialog_RFID_Scanner_Base {
    /**
     * Static, so a reader created by one dialog instance is reused by the next unless
     * stop_Barcode_Reader has set it back to null.
     */
    private static BarcodeReader   mBarcodeReader     = null;
    /**
     * Filled by the AidcManager.create callback; while it is null, init_Barcode_Reader only
     * requests it and returns.
     */
    private AidcManager mBarcodeManager    = null;
    private Handler mHandle  = new Handler();

    private final BarcodeReader.BarcodeListener mBarcodeListener = new BarcodeReader.BarcodeListener() {
        @Override
        public void onBarcodeEvent(BarcodeReadEvent event) {
            try {
                // Each decoded barcode is forwarded as text with zero signal strength and the
                // BARCODE scan type; mIgnoreSameTag is passed through so addTagToList decides
                // about repeats.
                if (event != null)
                    addTagToList(event.getBarcodeData(), null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailureEvent(BarcodeFailureEvent event) {
        }
    };

    /**
     * Registered in init_Barcode_Reader so hardware trigger presses reach it;
     * stop_Barcode_Reader removes it.
     */
    private final BarcodeReader.TriggerListener  mTriggerListener = new BarcodeReader.TriggerListener() {
        @Override
        public void onTriggerEvent(TriggerStateChangeEvent event) {
            try {
                // One press starts aiming, illumination and decoding together, and the release
                // stops all three, because each call takes the same trigger state; this relies on
                // TRIG_CONTROL_MODE being set to clientControl during setup.
                mBarcodeReader.aim(event.getState());
                mBarcodeReader.light(event.getState());
                mBarcodeReader.decode(event.getState());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public Dialog_RFID_Scanner_Honweywell_Barcode(BaseActivity baseActivity, CompanyDevices devices, AppInit.SCAN_TYPE scan_type, IDialog_Scanner iDialog_scanner, Integer requestCode, boolean ignore_same_tag_scan) {
        super(baseActivity, devices, scan_type, null, iDialog_scanner, requestCode, ignore_same_tag_scan);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        // Scan Power
        int defaultPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The slider never starts below 10: a stored scan power of 4 shows 10, while 25 shows 25.
        sb_alien_transmit_power.setProgress(Math.max(defaultPower, 10));

        // Initialize scanner
        (new TimerCountInitReaders(1000,1000)).start();
    }

    @Override
    public void OnSettingsChange(Setting pSettings) {
        (new TimerCountRestartReaders(3000,1000)).start();
    }


    @Override
    public void initReaders() {
        try {
            // Only barcode scans are handled; for any other scan type nothing is opened and the
            // dialog is left as it is.
            if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                if (companyDevices.getCode().equalsIgnoreCase("D015") )
                    // Honeywell
                    init_Barcode_Reader();
                else
                    dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_Barcode_Reader();
    }

    private void init_Barcode_Reader() {
        try {
            // AidcManager.create reports the manager through a callback, so it may still be null
            // right after this call returns; the setup below then runs from that callback.
            if (mBarcodeManager == null) {
                AidcManager.create(mBaseActivity, manager -> {
                    mBarcodeManager = manager;
                    init_Barcode_Reader();
                });
                return;
            }

            // Initialize Reader
            if (mBarcodeManager != null && mBarcodeReader == null) {
                mBarcodeReader = mBarcodeManager.createBarcodeReader();
            }
            if (mBarcodeReader != null) {
                // Claiming takes the scanner for this app; if it throws, the catch below closes
                // the dialog and reports DEVICE_LIB_ERROR.
                mBarcodeReader.claim();

                mBarcodeReader.light(true);
                mBarcodeReader.light(false);

                // Enable software trigger
                mBarcodeReader.softwareTrigger(true);

                // Add Listener
                mBarcodeReader.addBarcodeListener(mBarcodeListener);
                mBarcodeReader.addTriggerListener(mTriggerListener);
                try {
                    // An unsupported property only prints a trace, so the symbology setup below
                    // still runs.
                    mBarcodeReader.setProperty("TRIG_CONTROL_MODE", "clientControl");
                } catch (UnsupportedPropertyException e) {
                    e.printStackTrace();
                }

                // Setting barcode properties
                Map<String, Object> properties = new HashMap<>();
                properties.put("DEC_CODE128_ENABLED", true);
                properties.put("DEC_GS1_128_ENABLED", true);
                properties.put("DEC_QR_ENABLED", true);
                properties.put("DEC_CODE39_ENABLED", true);
                properties.put("DEC_DATAMATRIX_ENABLED", true);
                properties.put("DEC_UPCA_ENABLE", true);
                properties.put("DEC_EAN13_ENABLED", true);
                properties.put("DEC_AZTEC_ENABLED", false);
                properties.put("DEC_CODABAR_ENABLED", false);
                properties.put("DEC_I25_ENABLED", false);
                properties.put("DEC_PDF417_ENABLED", false);

                // Set Max Code 39 barcode length
                properties.put("DEC_CODE39_MAX_LENGTH", 10);

                // Turn on center decoding
                properties.put("DEC_WINDOW_MODE", true);

                // Disable bad read response
                properties.put("NTF_BAD_READ_ENABLED", false);

                // Apply the settings
                mBarcodeReader.setProperties(properties);
            }

            // Reached only on the pass that already has a manager, so Finish becomes usable once
            // setup has run, even when no reader could be created.
            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(true);
        }
        catch (Throwable t) {
            // Any failure during setup, including from claim or setProperties, is logged through
            // CrashUtils; the dialog is made cancelable and closed, and the caller is told through
            // OnScannerError.
            CrashUtils.crashSystem(mBaseActivity, t);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, t.getMessage());
            t.printStackTrace();
        }
    }

    private void stop_Barcode_Reader() {
        try {
            if (mBarcodeReader != null) {
                // Remove listeners
                mBarcodeReader.removeBarcodeListener(mBarcodeListener);
                mBarcodeReader.removeTriggerListener(mTriggerListener);

                // Close reader
                mBarcodeReader.close();
                mBarcodeReader = null;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }

        // A separate try block lets the manager still be closed when the reader teardown above
        // throws.
        try {
            if (mBarcodeManager != null) {
                mBarcodeManager.close();
                mBarcodeManager = null;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
