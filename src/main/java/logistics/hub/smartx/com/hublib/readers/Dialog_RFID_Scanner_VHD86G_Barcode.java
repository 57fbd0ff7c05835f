/*
 * Reads barcodes through the device scan manager instead of an RFID reader, hiding the RFID power,
 * continuous-read and volume controls. show registers a receiver for the scanner broadcast and
 * starts TimerCountInitReaders. In barcode mode initReaders opens the scan manager, sets its
 * modes, attaches a decode callback and starts decoding; in any other mode it dismisses the
 * dialog. Barcodes from either the callback or the broadcast go to addTagToList as BARCODE
 * entries. stop_RFID closes the manager and unregisters the receiver that show registered.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;

import com.android.hdms.HDMSManager;
import com.android.hdms.scanner.ScanManager;
import com.android.scanner.DecodeCallback;

import java.util.Timer;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_VHD86G_Barcode extends Dialog_RFID_Scanner_Base {
    private ScanManager mScanManager;
    private Timer mTimer;

    private boolean keyPress = false;

    public Dialog_RFID_Scanner_VHD86G_Barcode(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scan_type, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);
        int RFIDpower =  ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setProgress(Math.max(RFIDpower, 33));
        sb_alien_transmit_power.setMax(33);
        layout_rfid_power.setVisibility(View.GONE);
        lay_continuos_reader.setVisibility(View.GONE);
        cb_continuos_reader.setVisibility(View.GONE);
        cb_continuos_reader.setChecked(false);
        layout_volume.setVisibility(View.GONE);
        // Set on the UI thread. init_RFID, stop_RFID and onKeyDown call it without a null check,
        // so they depend on this lookup having returned a manager.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScanManager = (ScanManager) HDMSManager.getInstance().getModuleManager(HDMSManager.MODULE_TYPE.SCANNER);
            }
        });
    }

    public void show() {
        super.show();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.scanner.broadcast");
        // The receiver is exported so that broadcasts from the scanner service reach it; stop_RFID
        // unregisters it.
        mBaseActivity.registerReceiver(mDecodeBroadcast, filter, Context.RECEIVER_EXPORTED);
        new TimerCountInitReaders(300, 100).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(3000, 1000).start();
    }

    private DecodeCallback callback = new DecodeCallback.Stub() {
        @Override
        public void onDecodeComplete(Bundle decodeResult) throws RemoteException {
            // Only the "scandata" string is passed to the list; a missing key gives a null
            // barcode.
            String barcode = decodeResult.getString("scandata");
            int len = decodeResult.getInt("length");
            int barcodeType = decodeResult.getInt("barcode_type");
            addTagToList(barcode, null, 0, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
        }
    };

    private BroadcastReceiver mDecodeBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same path as the decode callback, but it reads the barcode from intent extras, with
            // 0 as the default for the numeric extras.
            String barcode = intent.getStringExtra("scandata");
            int len = intent.getIntExtra("length", 0);
            int barcodeType = intent.getIntExtra("barcode_type", 0);

            addTagToList(barcode, null, 0, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
        }
    };

    public void initReaders() {
      try{
        // Only barcode mode opens the scanner; any other scan type just dismisses the dialog.
        if (this.mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
            init_RFID();
        }else {
            dismiss();
        }
      }catch (Throwable ex){
          ex.printStackTrace();
      }
    }

    public void stopReaders() {
        stop_RFID();
    }

    private void init_RFID() {

        try {

            // The manager must be opened before the mode, callback and startDecode calls that
            // follow.
            mScanManager.open();
            // Barcode imager mode setting.
            mScanManager.setScanMode(0);

            mScanManager.setDecodeMode(0);

            // set the callback
            mScanManager.setDecodeCallback(callback);

            // start decode
            mScanManager.startDecode();

            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(true);


        } catch (Throwable ex) {

            CrashUtils.crashSystem(mBaseActivity, ex);

            // An error here makes the dialog cancelable, reports DEVICE_LIB_ERROR to the listener
            // if there is one, and closes the dialog.
            setCancelable(true);

            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, ex.getMessage());
            dismiss();
            cancel();

            ex.printStackTrace();
        }
    }


    private void stop_RFID() {
        mFinishReader = true;
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            // Closing and unregistering share one try block, so if close throws, the receiver
            // stays registered.
            mScanManager.close();
            mBaseActivity.unregisterReceiver(mDecodeBroadcast);

        } catch (Throwable ex) {
            CrashUtils.crashSystem(getContext(), ex);
            ex.printStackTrace();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is swallowed without reaching the dialog or its views; every other key follows
        // normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return false;
        } else
            return super.dispatchKeyEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // keyPress is never set in this class, so each down event of key 566 calls startDecode
        // again.
        if (keyCode == 566 && !keyPress) {
            mScanManager.startDecode();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }


}
