/*
 * Runs a scanning dialog on a device with a built-in UHF reader and barcode scanner. For RFID with
 * device code D011, initReaders opens the UHF connection, sets antenna power and starts a
 * background loop that requests one EPC/TID read per second; tags come back through the
 * iAsynchronousMessage lambda into addTagToList. For BARCODE it opens the scanner, after which F1,
 * F5 or F9 trigger a decode on a worker thread. stopReaders closes both readers, and the static
 * _UHFSTATE and _UHF_CONTINUOS_READ flags tie opening, polling and closing together.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.lanletix.rfid.IAsynchronousMessage;
import com.lanletix.rfid.uhf.UHFReader;
import com.lanletix.scanner.ScanReader;
import com.lanletix.scanner.Scanner;
import com.port.Adapt;
import com.melvanix.Helper.Helper_ThreadPool;

import java.nio.charset.Charset;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_Tablet_HL7202G9 extends Dialog_RFID_Scanner_Base {


    public Dialog_RFID_Scanner_Tablet_HL7202G9(BaseActivity ctx, CompanyDevices dev,
                                               AppInit.SCAN_TYPE scan_type,
                                               IDialog_Scanner iScannerResult,
                                               Integer requestCode,
                                               boolean ignoreSameTag) {
        super(ctx, dev, scan_type, null, iScannerResult, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        //Setting the power
        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setMax(30);
        // Clamps the stored power to 5..30 for the seek bar, e.g. 42 shows as 30 and 3 as 5.
        sb_alien_transmit_power.setProgress(scanPower < 5 ? 5 : scanPower > 30 ? 30 : scanPower);
        sb_alien_transmit_power.setMin(5);

        // Starts the base class countdown with a one-second duration and interval.
        new Dialog_RFID_Scanner_Base.TimerCountInitReaders(1000L, 1000L).start();
    }

    @Override
    public void OnSettingsChange(Setting appSetting) {
        new Dialog_RFID_Scanner_Base.TimerCountRestartReaders(3000L, 1000L).start();
    }

    @Override
    public void initReaders() {
        try {
            // Cleared so a restart after stopReaders accepts tags again.
            mFinishReader = false;
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                // Only device code D011 opens the UHF reader and any other code dismisses the
                // dialog, while BARCODE opens the scanner for any code.
                if (companyDevices.getCode().equalsIgnoreCase("D011")) {
                    init_RFID_Reader();
                }
                else
                    dismiss();
            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                init_BARCODE_Reader();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_RFID();
        stop_BARCODE();
    }

    private void init_RFID_Reader() {
        try {

            // The static flag skips reopening when a connection is already open; OpenConnect
            // returning 0 counts as success.
            if (!_UHFSTATE) {
                _UHFSTATE =  UHFReader._Config.OpenConnect(canUsingBackBattery(), iAsynchronousMessage) == 0;
            }
            if (_UHFSTATE) {

                int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
                // Stops any inventory already running, sets the power of antenna 1 (the one read)
                // and waits 2000 ms before starting the polling loop. This blocks the calling
                // thread for those 2 seconds.
                UHFReader._Config.Stop();
                // The power is passed as read from settings, without the 5..30 clamp applied to
                // the seek bar.
                UHFReader._Config.SetANTPowerParam(1, scanPower);
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startContinuosMelvaNix();
            }

            btn_cancel_scan.setEnabled(true);
            // Finish is enabled only when the connection opened; a failed open leaves just cancel
            // enabled.
            btn_finish_scan.setEnabled(_UHFSTATE);

        } catch (Throwable e) {
            // Any exception closes the dialog after a crash report and tells the listener
            // DEVICE_LIB_ERROR.
            CrashUtils.crashSystem(mBaseActivity, e);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
            e.printStackTrace();
        }
    }

    private void stop_RFID() {
        mFinishReader = true;
        try {
            // Ends the polling loop in startContinuosMelvaNix at its next check.
            _UHF_CONTINUOS_READ = false;

            // Stop and CloseConnect run only when a connection is open, and clearing the flag lets
            // the next init_RFID_Reader open a new one.
            if (_UHFSTATE) {
                UHFReader._Config.Stop();
                UHFReader._Config.CloseConnect();
                _UHFSTATE = false;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so the connection and polling state are shared by every instance and survive a
     * dialog being closed; both start false.
     */
    private static Boolean _UHFSTATE = false, _UHF_CONTINUOS_READ = _UHFSTATE;;

    private IAsynchronousMessage iAsynchronousMessage = tag -> {

        // Tags arriving after either stop method set mFinishReader are dropped; the EPC is passed
        // as both identifiers and RSSI is truncated to an int.
        if (mFinishReader) return;

        if (tag != null) {
            addTagToList(tag._EPC, tag._EPC, (int) tag._RSSI, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
        }
    };


    /**
     * The scanner instance is fetched once and reused; a null instance or a failed open reports
     * DEVICE_LIB_ERROR and returns before the finish button is enabled, and the label and progress
     * bar are only updated when a listener is set.
     */
    private void init_BARCODE_Reader() {
        try {

            if (mScanReader == null)
                mScanReader = ScanReader.getScannerInstance();

            if (mScanReader == null) {

                if (mIScannerResult != null) {
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_no_battery));
                    updateScanLabel(String.format(mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
                    if (getProgressBar() != null)
                        getProgressBar().setIndeterminate(false);
                }

                return;
            }

            if (!mScanReader.open(mBaseActivity)) {


                if (mIScannerResult != null) {
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_not_connected));
                    updateScanLabel(String.format(mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
                    if (getProgressBar() != null)
                        getProgressBar().setIndeterminate(false);
                }


                return;
            }

            btn_cancel_scan.setEnabled(true);
            // The finish button is enabled once the barcode scanner has opened.
            btn_finish_scan.setEnabled(true);

        } catch (Throwable e) {
            CrashUtils.crashSystem(mBaseActivity, e);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
            e.printStackTrace();
        }
    }

    private void stop_BARCODE() {
        // Closes the scanner but keeps the reference, so the next init_BARCODE_Reader reopens the
        // same instance.
        mFinishReader = true;
        try {
            if (mScanReader != null)
                mScanReader.close();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private Scanner mScanReader;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_F1
                || keyCode == KeyEvent.KEYCODE_F5
                || keyCode == KeyEvent.KEYCODE_F9
        ) {
            //Barcode scanning
            DeCode();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void DeCode() {
        // A press while a decode is running starts no new thread; the flag is cleared after the
        // decode even when it throws, because the catch comes before the reset.
        if (busy) {
            return;
        }
        busy = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    byte[] btArray = mScanReader.decode();
                    if (btArray != null) {
                        // Decoded as UTF-8, and decoded again as GBK when the result holds the
                        // U+FFFD replacement character.
                        String strData = new String(btArray, Charset.forName("utf8"));
                        if (strData.contains("\ufffd")) {
                            strData = new String(btArray, Charset.forName("gbk"));

                        }

                        addTagToList(strData, null, null, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                busy = false;
            }
        }.start();

    }


    private boolean busy = false;

    /**
     * Checks whether the backup battery charge is at least 10%.
     */
    private Boolean canUsingBackBattery() {
        // The result is the first argument to OpenConnect, e.g. a charge of 9 gives false and 10
        // gives true.
        if (Adapt.getPowermanagerInstance().getBackupPowerSOC() < 10) {
            return false;
        }
        return true;
    }


    /**
     * The flag is set before the task is submitted so the loop's first check passes; stop_RFID
     * clears it and the loop ends at the check after its current one-second pause.
     */
    private void startContinuosMelvaNix() {

        //************************************************************
        //CONTINUOS READER
        //************************************************************
        _UHF_CONTINUOS_READ = true;

        Runnable inventoryTask = new Runnable() {
            @Override
            public void run() {
                try {
                    while (_UHF_CONTINUOS_READ) {

                        try {

                            // Requests a read with the arguments 1, 1; an error here is reported
                            // and the loop keeps polling.
                            UHFReader._Tag6C.GetEPC_TID(1, 1);

                            SystemClock.sleep(1000);


                        } catch (Throwable err) {
                            CrashUtils.crashSystem(getContext(), err, "Method: startContinuosMelvaNix (While mContext)");
                            err.printStackTrace();
                        }
                    }

                } catch (Throwable err) {
                    CrashUtils.crashSystem(getContext(), err, "Method: startContinuosMelvaNix");
                    err.printStackTrace();
                }
            }
        };
        Helper_ThreadPool.ThreadPool_StartSingle(inventoryTask);

    }
}
