/*
 * Reads barcodes through ScanDecode for the scan dialog. initReaders, for the BARCODE scan type,
 * starts scanning when the device code is "D" and otherwise closes the dialog; other scan types do
 * nothing. Decoded values arrive through OnScanListener, either as a String or as bytes decoded as
 * UTF-8. Each goes to addTagToList as a BARCODE entry with a null code. stopReaders stops
 * scanning, removes pending mStartTask runs and drops the decoder, so the next init creates a new
 * one.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.Handler;

import com.scandecode.ScanDecode;
import com.scandecode.inf.ScanInterface;

import java.io.UnsupportedEncodingException;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_Tablet_KT80_Barcode extends Dialog_RFID_Scanner_Base {

    /**
     * Created lazily on init and set back to null on stop.
     */
    private ScanInterface mScanDecode;

    private Handler mHandle = new Handler();
    /**
     * Once posted, this calls starScan and reschedules itself every 1000 ms until
     * stop_RFID_Tablet_KT80 removes its callbacks.
     */
    private Runnable mStartTask = new Runnable() {
        @Override
        public void run() {
            mScanDecode.starScan();
            mHandle.postDelayed(mStartTask, 1000);
        }
    };

    // <editor-fold defaultstate="collapsed" desc="C O N S T R U C T O R">
    public Dialog_RFID_Scanner_Tablet_KT80_Barcode(BaseActivity baseActivity, CompanyDevices companyDevices,
                                                   AppInit.SCAN_TYPE scan_type, IDialog_Scanner iScannerResult,
                                                   Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The slider never shows less than 10: a stored scan power of 5 shows 10.
        sb_alien_transmit_power.setProgress(scanPower < 10 ? 10 : scanPower);
        new TimerCountInitReaders(3000, 1000).start();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="I N T E R F A C E">
    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {
        try {
            if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                // For a BARCODE scan, any device code other than "D" closes the dialog instead of
                // scanning. Exceptions are only logged.
                if (companyDevices.getCode().equalsIgnoreCase("D"))
                    init_RFID_Tablet_KT80_Reader();
                else
                    dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_RFID_Tablet_KT80();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="M E T H O D S">
    /* Tablet KT80 */
    private void init_RFID_Tablet_KT80_Reader() {
        try {
            Setting setting = SettingDAO.getSetting();

            if (mScanDecode == null)
            {
                // A new decoder is initialised with "true" and then stopped, so the starScan call
                // below begins from a stopped state.
                mScanDecode = new ScanDecode(getContext());
                mScanDecode.initService("true");
                mScanDecode.stopScan();
            }

            if (mScanDecode != null) {
                mScanDecode.starScan();
            }
            // The scan listener is registered on every init, even when the decoder is reused.
            mScanDecode.getBarCode(new ScanInterface.OnScanListener() {
                @Override
                public void getBarcode(String s) {
                    addTagToList(s, null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
                }

                @Override
                public void getBarcodeByte(byte[] barcode) {
                    try {
                        // Bytes are decoded as UTF-8. If that throws, the exception is only logged
                        // and this code is not added.
                        String code = new String(barcode, "UTF-8");
                        addTagToList(code, null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Both buttons are enabled once starScan and listener registration return, without
            // checking a result.
            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(true);
        } catch (Throwable e) {
            // On failure the crash is reported and the dialog is closed. DEVICE_LIB_ERROR is sent
            // with the exception message, if a callback is set.
            CrashUtils.crashSystem(mBaseActivity, e);
            setCancelable(true);
            dismiss();
            cancel();

            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());

            e.printStackTrace();
        }
    }

    /* Tablet KT80 */
    private void stop_RFID_Tablet_KT80() {
        try {
            if (mScanDecode != null)
            {
                // Scanning is stopped and the repeating start task removed before the decoder is
                // dropped; exceptions here are only logged.
                mScanDecode.stopScan();
                mHandle.removeCallbacks(mStartTask);
                mScanDecode = null;
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }
    // </editor-fold>

}
