/*
 * Runs a handheld scanner dialog in either UHF RFID or barcode mode. The constructor clamps the
 * power slider to 5–30 and starts the readers after a one-second timer. In RFID mode, only device
 * code "D010" goes on: the UHF connection is opened once, tracked in a static flag shared by all
 * instances, then the antenna power is set and a pooled loop polls for tags every second. Tag
 * reads arrive through iAsynchronousMessage. In barcode mode, the scanner is opened and keys F1,
 * F5 or F9 start a decode on a background thread. stopReaders ends polling, closes both devices
 * and sets mFinishReader so late results are dropped.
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
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Dialog_RFID_Scanner_Tablet_CL7202K3 extends Dialog_RFID_Scanner_Base {
    /**
     * Static, so the open state outlives a single dialog; it is true only after OpenConnect
     * returned 0, and stop_RFID clears it.
     */
    private static Boolean _UHFSTATE = false;
    /**
     * Condition of the polling loop; stop_RFID sets it false so the loop exits at its next check.
     */
    private static Boolean _UHF_CONTINUOS_READ = false;
    /**
     * Antenna value passed together with the power to SetANTPowerParam.
     */
    private int mAntNum = 2;
    private Scanner mScanReader;
    /**
     * Each read tag's EPC is used as both the code and the RFID value, and its RSSI is cast to
     * int; reads are ignored once mFinishReader is set.
     */
    private IAsynchronousMessage iAsynchronousMessage = model -> {
        if (mFinishReader)
            return;
        if (model != null) {
            String rfid = model._EPC;
            addTagToList(rfid, rfid, (int) model._RSSI, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
        }
    };

    public Dialog_RFID_Scanner_Tablet_CL7202K3(BaseActivity mContext, CompanyDevices companyDevices, AppInit.SCAN_TYPE _scanType, IDialog_Scanner _idialog, Integer requestCode, boolean ignoreSameTag) {
        super(mContext, companyDevices, _scanType, null, _idialog, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int persitSavePower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        this.sb_alien_transmit_power.setMax(30);
        // The saved power is clamped to 5–30: 3 becomes 5, 42 becomes 30 and 18 stays 18. setMin
        // comes after setProgress, but the progress is already at least 5.
        this.sb_alien_transmit_power.setProgress(
                persitSavePower < 5 ?
                        5 :
                        persitSavePower > 30 ?
                                30 :
                                persitSavePower
        );
        this.sb_alien_transmit_power.setMin(5);

        // Start the readers after a short delay, once the dialog is shown
        new TimerCountInitReaders(1000, 1000).start();
    }

    @Override
    public void OnSettingsChange(Setting mSetting) {
        // The new setting is not applied here; only a 3000 ms TimerCountRestartReaders countdown
        // is started.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {

        try {
            // Cleared so that callbacks are accepted again after an earlier stop set it.
            mFinishReader = false;
            // Barcode mode has no device-code check, and any other scan type does nothing.
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                if (companyDevices.getCode().equalsIgnoreCase("D010")) {
                    init_RFID_Reader();
                } else {
                    dismiss();
                }
            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                init_BARCODE_Reader();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        LogUtils.d("Stop Readers of " + this.getClass().getName());
        stop_RFID();
        stop_BARCODE();
    }

    private void init_RFID_Reader() {
        try {
            // OpenConnect is skipped when the static flag says the connection is already open;
            // whether the backup battery may be used is decided by canUsingBackBattery.
            if (!_UHFSTATE) {
                int stateCode = UHFReader._Config.OpenConnect(canUsingBackBattery(), iAsynchronousMessage);
                _UHFSTATE = stateCode == 0;
            }
            if (_UHFSTATE) {
                int persitSavePower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
                // Only an upper cap of 30 is applied here; a saved value below 5 is passed as it
                // is.
                if (persitSavePower > 30)
                    persitSavePower = 30;
                UHFReader._Config.Stop();

                //(ANT, power)
                int statePow = UHFReader._Config.SetANTPowerParam(mAntNum, persitSavePower);
                // A non-zero status shows an error naming the call and its arguments, but polling
                // still starts afterwards.
                if (statePow != 0) {
                    String mMessage = getContext().getString(R.string.app_scanner_dialog_set_ant_power) + "\nMethod and Parameters" + "\n" + "SetANTPowerParam(" + mAntNum + ", " + persitSavePower + ")";
                    AppMessages.messageError(getContext(), mMessage, null);
                }
                try {
                    // Waits 2000 ms on the calling thread before polling begins.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startContinuosMelvaNix();
            }
            btn_cancel_scan.setEnabled(true);
            // Finish is enabled only when the UHF connection is open.
            btn_finish_scan.setEnabled(_UHFSTATE);
        } catch (Throwable e) {
            // Any failure is reported as a crash, closes the dialog and passes the message to the
            // listener as DEVICE_LIB_ERROR.
            CrashUtils.crashSystem(mBaseActivity, e);
            this.setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null) {
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
            }
            e.printStackTrace();
        }
    }

    private void stop_RFID() {
        // Set first, so callbacks arriving while the devices close are dropped.
        mFinishReader = true;
        try {
            // Cleared before Stop, so the loop exits at its next check, though a poll already
            // running may still finish.
            _UHF_CONTINUOS_READ = false;
            if (_UHFSTATE) {
                UHFReader._Config.Stop();
                UHFReader._Config.CloseConnect();
                _UHFSTATE = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void init_BARCODE_Reader() {
        try {

            // The scanner instance is kept across calls, so a restart reopens the same object.
            if (mScanReader == null) {
                mScanReader = ScanReader.getScannerInstance();
            }
            boolean isOpen = false;

            // The error and the label update are given only when a listener exists, and the dialog
            // stays open in this case.
            if (mScanReader == null) {
                if (mIScannerResult != null) {
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_no_battery));
                    updateScanLabel(String.format(mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
                    if (getProgressBar() != null) {
                        getProgressBar().setIndeterminate(false);
                    }
                }
                return;
            }
            // A failed open takes the same path as a missing scanner: error, label and progress
            // bar stopped, then return.
            isOpen = mScanReader.open(mBaseActivity);
            if (!isOpen) {
                if (mIScannerResult != null) {
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_not_connected));
                    updateScanLabel(String.format(mBaseActivity.getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
                    if (getProgressBar() != null) {
                        getProgressBar().setIndeterminate(false);
                    }
                }
                return;
            }
            btn_cancel_scan.setEnabled(true);
            // The finish button is enabled once the barcode scanner has opened.
            btn_finish_scan.setEnabled(true);
        } catch (Throwable e) {
            CrashUtils.crashSystem(mBaseActivity, e);
            this.setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null) {
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
            }
            e.printStackTrace();
        }
    }

    private void stop_BARCODE() {
        mFinishReader = true;
        try {
            if (mScanReader != null) {
                mScanReader.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys trigger a decode in either scan mode and are consumed; in RFID mode
        // mScanReader can be null, and the resulting exception is caught inside the decode thread.
        if (keyCode == KeyEvent.KEYCODE_F1 || keyCode == KeyEvent.KEYCODE_F5 || keyCode == KeyEvent.KEYCODE_F9) {
            DeCode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps a second key press from starting another decode while one is still running.
     */
    boolean busy = false;

    private void DeCode() {
        if (busy)
            return;
        busy = true;
        new Thread() {
            @Override
            public void run() {
                byte[] decodeResult = null;
                try {
                    decodeResult = mScanReader.decode();
                    if (decodeResult != null) {
                        String code;
                        // Bytes are first decoded as UTF-8; if that produces the replacement
                        // character U+FFFD, they are decoded again as GBK.
                        code = new String(decodeResult, Charset.forName("utf8"));
                        if (code.contains("\uFFFD")) {
                            code = new String(decodeResult, Charset.forName("gbk"));
                        }
                        // A barcode carries no RFID value or RSSI, so both are null.
                        addTagToList(code, null, null, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                // Placed after the catch, so busy is cleared even when the decode fails.
                busy = false;
            }
        }.start();
    }

    private Boolean canUsingBackBattery() {
        // The backup battery may be used only when its charge is 10 or more, so 9 gives false and
        // 10 gives true.
        return Adapt.getPowermanagerInstance().getBackupPowerSOC() >= 10;
    }

    /// CONTINUOS SCAN RFID \\\
    private void startContinuosMelvaNix() {
        _UHF_CONTINUOS_READ = true;
        // Polling runs on one pooled thread: each pass calls GetEPC_TID(3, 1) and then sleeps 1000
        // ms. A pass that throws is reported and skips its sleep, so the next pass starts at once.
        Helper_ThreadPool.ThreadPool_StartSingle(new Runnable() {
            @Override
            public void run() {
                try {
                    while (_UHF_CONTINUOS_READ) {
                        try {
                            UHFReader._Tag6C.GetEPC_TID(3, 1);
                            SystemClock.sleep(1000);
                        } catch (Throwable tt) {
                            CrashUtils.crashSystem(getContext(), tt, "Method: startContinuosMelvaNix (While mContext)");
                            tt.printStackTrace();
                        }
                    }
                } catch (Throwable t) {
                    CrashUtils.crashSystem(getContext(), t, "Method: startContinuosMelvaNix");
                    t.printStackTrace();
                }
            }
        });
    }
}
