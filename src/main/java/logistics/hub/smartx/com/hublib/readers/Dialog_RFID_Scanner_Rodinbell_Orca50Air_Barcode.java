/*
 * Runs a barcode-only scan dialog for a scanner module reached over a serial port. show checks
 * whether the native libraries failed to load, then initReaders either dismisses or calls
 * initBarcodeReader, which powers UHF off, opens the port, powers the scanner, binds the reader
 * helper to the port streams and registers a local broadcast receiver. Barcodes reach addTagToList
 * two ways: through that receiver, and through hardware trigger keys via doDecode; both read the
 * helper's tag buffer. stop_RFID unregisters the receiver and powers the module down, and a
 * settings change stops it, waits three seconds, then runs initBarcodeReader again.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nativec.tools.ModuleManager;
import com.nativec.tools.SerialPort;
import com.zebra.adc.decoder.BarCodeReader;

import java.io.File;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.readers.rodinbell.Rodinbell_ReaderBase;
import logistics.hub.smartx.com.hublib.readers.rodinbell.Rodinbell_ReaderHelper;
import logistics.hub.smartx.com.hublib.readers.rodinbell.Rodinbell_TDCodeTagBuffer;

public class Dialog_RFID_Scanner_Rodinbell_Orca50Air_Barcode extends Dialog_RFID_Scanner_Base {
    /**
     * Replaced on each initBarcodeReader with a port on SERIAL_DEVICE at SERIAL_BAUD_RATE; its
     * input and output streams feed the reader helper.
     */
    private SerialPort mSerialPort = null;
    /**
     * Set on the first trigger key-down and cleared on any key-up, so holding a key through
     * repeated key-down events calls doDecode only once.
     */
    private boolean mKeyF4Down = false;
    static final int STATE_IDLE = 0;
    static final int STATE_DECODE = 1;
    private Rodinbell_ReaderBase mReader;
    private Rodinbell_ReaderHelper mReaderHelper;
    private static final int SERIAL_BAUD_RATE = 9600;
    private static final String SERIAL_DEVICE = "/dev/ttyS1";
    /**
     * Static, so every dialog instance shares it; it holds the buffer taken during the latest
     * initBarcodeReader, and both the receiver and doDecode read it.
     */
    private static Rodinbell_TDCodeTagBuffer m_curOperateBinDCodeTagbuffer;
    private LocalBroadcastManager mLocalBroadcastManager;
    private int mState = STATE_IDLE;
    private BarCodeReader bcr = null;

    public Dialog_RFID_Scanner_Rodinbell_Orca50Air_Barcode(BaseActivity activity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scantype, IDialog_Scanner iScannerResult, Integer requestCode, boolean isRepeat) {
        super(activity, companyDevices, scantype, null, iScannerResult, requestCode, isRepeat);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int alienTransPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();

        sb_alien_transmit_power.setMax(30);
        // Clamps the saved scan power to the bar's 5 to 30 range: 2 becomes 5, 42 becomes 30, 18
        // stays 18.
        sb_alien_transmit_power.setProgress(alienTransPower < 5 ? 5 : Math.min(alienTransPower, 30));
        sb_alien_transmit_power.setMin(5);

        // Continuous reading is hidden and disabled for this reader, so barcodes arrive only by
        // trigger or broadcast.
        if (lay_continuos_reader != null){
            lay_continuos_reader.setVisibility(LinearLayout.GONE);
            cb_continuos_reader.setChecked(false);
            cb_continuos_reader.setEnabled(false);
        }

        // A failure to give the helper the application context is only printed; construction goes
        // on.
        try{
            Rodinbell_ReaderHelper.setContext(activity.getApplicationContext());
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        super.show();
        // When the native libraries failed to load, the error goes to Crashlytics and is shown, OK
        // dismisses the dialog, and initReaders is skipped so no hardware call is made.
        if(ApplicationSupport.getInstance().getErrorLoadingOrcLibs()){
            Exception ex = new Exception(getContext().getString(R.string.app_scanner_reader_orca_barcode_loadlibs));
            FirebaseCrashlytics.getInstance().recordException(ex);
            FirebaseCrashlytics.getInstance().sendUnsentReports();
            AppMessages.messageError(getContext(), getContext().getString(R.string.app_scanner_reader_orca_barcode_loadlibs), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            return;
        }

        initReaders();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        // Counts down 3000 ms with a tick every 1000 ms; the timer's constructor stops the reader
        // at once and onFinish starts it again.
        new TimerCountRestartReaders(3000,1000).start();
    }

    @Override
    public void initReaders() {
        try{
            // Only a barcode scan on the device whose code is D019 opens the reader; any other
            // scan type or device dismisses the dialog immediately.
            if(!mScanType.equals(AppInit.SCAN_TYPE.BARCODE) || !companyDevices.getCode().equalsIgnoreCase("D019")){
                dismiss();
            } else {
                initBarcodeReader();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }



    @Override
    public void stopReaders() {
        stop_RFID();
    }

    private void initBarcodeReader(){
        try {
            mKeyF4Down = false;

            try{
                // Releases module state left by an earlier session; a failure here is reported but
                // setup continues.
                ModuleManager.newInstance().release();
            }catch (Throwable e){
                Exception ex = new Exception("Error >> ModuleManager.newInstance().release(). Error: " + e.getMessage(), e);
                FirebaseCrashlytics.getInstance().recordException(ex);
                FirebaseCrashlytics.getInstance().sendUnsentReports();

                e.printStackTrace();
            }

            try{
                // UHF is switched off before the scanner is powered; if that throws, the error is
                // shown and the RuntimeException reaches the outer catch, which also shows a fatal
                // error and dismisses on OK.
                if(ModuleManager.newInstance().getUHFStatus()){
                    ModuleManager.newInstance().setUHFStatus(false);
                }
            }catch (Exception e){
                Exception ex = new Exception("Error >> UHF already open. Close all UHF app and try again.\n\n" + e.getMessage(), e);
                FirebaseCrashlytics.getInstance().recordException(ex);
                FirebaseCrashlytics.getInstance().sendUnsentReports();

                AppMessages.messageError(getContext(), "Error >> UHF already open. Close all UHF app and try again.\n\n" + e.getMessage(), null);
                e.printStackTrace();

                throw new RuntimeException("UHF already open. Close all UHF app and try again.");
            }

            // On a restart the reader still bound to the previous port is signed out before the
            // helper is rebound.
            Rodinbell_ReaderHelper rh = mReaderHelper;
            if(rh != null){
                rh.getReader().signOut();
            }

            mSerialPort = new SerialPort(new File(SERIAL_DEVICE), SERIAL_BAUD_RATE, 0);

            // A false result means the scanner could not be powered on; setup aborts through the
            // outer catch as above.
            if(!ModuleManager.newInstance().setScanStatus(true)){

                Exception ex = new Exception("Scan status set error.\\nProcess and do not exit it");
                FirebaseCrashlytics.getInstance().recordException(ex);
                FirebaseCrashlytics.getInstance().sendUnsentReports();

                AppMessages.messageError(getContext(), "Scan power on failure, may you open in other.\nProcess and do not exit it",null);

                throw new RuntimeException("Scan power on failure, may you open in other.\nProcess and do not exit it");
            }

            // After this, mReader is non-null, which doDecode uses as its sign that setup
            // finished.
            mReaderHelper = Rodinbell_ReaderHelper.getDefaultHelper();
            mReaderHelper.setReader(mSerialPort.getInputStream(), mSerialPort.getOutputStream());
            mReader = mReaderHelper.getReader();

            m_curOperateBinDCodeTagbuffer = mReaderHelper.getCurOperateTagBinDCodeBuffer();
            // Clears both raw data and buffered tags so barcodes from an earlier session are not
            // reported again.
            if(m_curOperateBinDCodeTagbuffer != null) {
                m_curOperateBinDCodeTagbuffer.getmRawData().clear();
                m_curOperateBinDCodeTagbuffer.clearBuffer();
            }

            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction(Rodinbell_ReaderHelper.BROADCAST_REFRESH_BARCODE);
            // Registered only after the buffer is set, because the receiver reads it; stop_RFID
            // unregisters it.
            mLocalBroadcastManager.registerReceiver(mReceivBroadcast, filter);
            updateScanLabel(getContext().getString(R.string.app_scanner_reader_orca_connected));

            btn_cancel_scan.setEnabled(true);
            // Finish starts disabled in the constructor and is enabled only when setup reaches
            // this point.
            btn_finish_scan.setEnabled(true);
        }
        catch (Throwable e) {
            // Any failure in setup ends here: it is reported to Crashlytics and shown, and OK
            // dismisses the dialog.
            Exception ex = new Exception("Fatal Error: " + e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(ex);
            FirebaseCrashlytics.getInstance().sendUnsentReports();

            AppMessages.messageError(getContext(), "Fatal Error\n\n" + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            e.printStackTrace();
        }
    }

    private void stop_RFID() {
        try {
            // Each step has its own try, so a failed unregister still lets the module be powered
            // down; the null checks cover a stop before setup registered anything.
            if(mLocalBroadcastManager != null){
                if(mReceivBroadcast != null) {
                    mLocalBroadcastManager.unregisterReceiver(mReceivBroadcast);
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        try{
            // Scan power is turned off before the module is released.
            ModuleManager.newInstance().setScanStatus(false);
            ModuleManager.newInstance().release();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    class TimerCountRestartReaders extends CountDownTimer {

        TimerCountRestartReaders(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The flag is raised and the reader stopped when the timer is built, so the reader
            // stays down for the whole countdown.
            mIsRestartingReader = true;

            stop_RFID();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateScanLabel(getContext().getString(R.string.app_barcodescanner_restarting));
        }

        @Override
        public void onFinish() {
            // initBarcodeReader catches its own errors, so the flag is cleared even when the
            // restart fails.
            initBarcodeReader();
            mIsRestartingReader = false;
        }
    }

    private BroadcastReceiver mReceivBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast passes the buffer's whole current list to addTagToList;
            // mIgnoreSameTag decides whether values already listed are dropped.
            if (m_curOperateBinDCodeTagbuffer != null) {
                final List<Rodinbell_TDCodeTagBuffer.BinDCodeTagMap> barcodeList = m_curOperateBinDCodeTagbuffer.getIsTagList();
                for (final Rodinbell_TDCodeTagBuffer.BinDCodeTagMap barcodeMap : barcodeList) {
                    addTagToList(barcodeMap.mBarCodeValue, null, null, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware scan trigger keys
        if (keyCode == KeyEvent.KEYCODE_F4 || keyCode == KeyEvent.KEYCODE_F1 || keyCode == KeyEvent.KEYCODE_F2 || keyCode == KeyEvent.KEYCODE_F3) {
            // Only the first key-down of a press triggers a decode; repeats while held are
            // ignored.
            if (!mKeyF4Down) {
                doDecode();
            }
            mKeyF4Down = true;
        }

        // Trigger keys are still passed to the base dialog.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key-up clears the flag, not only the trigger keys.
        mKeyF4Down = false;
        return super.onKeyUp(keyCode, event);
    }

    private void doDecode() {
        // A null reader means initBarcodeReader has not completed.
        if (mReader == null) return;

        // setIdle resets mState and returns the earlier value, so a call made while mState is
        // STATE_DECODE only resets it and returns; the next call proceeds.
        if (setIdle() != STATE_IDLE) {
            return;
        }

        mState = STATE_DECODE;
        try {
            if (m_curOperateBinDCodeTagbuffer != null) {
                final List<Rodinbell_TDCodeTagBuffer.BinDCodeTagMap> barcodeList = m_curOperateBinDCodeTagbuffer.getIsTagList();
                // A null or empty list ends the call with mState left at STATE_DECODE.
                if(barcodeList == null)
                    return;

                if(barcodeList.isEmpty())
                    return;

                for (final Rodinbell_TDCodeTagBuffer.BinDCodeTagMap barcodeMap : barcodeList) {
                    addTagToList(barcodeMap.mBarCodeValue, null, null, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
                }
            }
        } catch (Exception ex) {
            // An exception from the buffer or from addTagToList is shown to the user and not
            // rethrown.
            AppMessages.messageError(getContext(),"Decode error: " + ex.getMessage(), null);
            ex.printStackTrace();
        }
    }

    /**
     * Returns the state held before the reset to STATE_IDLE.
     */
    private int setIdle() {
        int state = mState;
        mState = STATE_IDLE;
        return state;
    }

}
