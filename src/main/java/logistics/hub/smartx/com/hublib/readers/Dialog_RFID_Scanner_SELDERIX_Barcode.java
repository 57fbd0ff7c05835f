/*
 * Reads barcodes on the same handheld through android.device.ScanManager and a broadcast receiver.
 * The constructor bounds the power seek bar, hides continuous reading and sets the scanner's
 * output mode. show() registers the receiver and checks the scan type and device code, dismissing
 * otherwise. Each press of key 523 toggles between startDecode and stopDecode, and each broadcast
 * with the decode action adds its barcode string to the tag list. stopReaders unregisters the
 * receiver and stops decoding.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.obrovik.scanner.StatusListener;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

/**
 * Barcode dialog for the SELDERIX handheld: the scan key toggles decoding, and decoded barcodes
 * arrive as broadcasts that are added to the tag list.
 */
public class Dialog_RFID_Scanner_SELDERIX_Barcode extends Dialog_RFID_Scanner_Base {

    /**
     * The receiver filters on this action and reads the decoded text from the mKey extra.
     */
    private String mAction = "android.intent.ACTION_DECODE_DATA";
    private String mKey = "barcode_string";
    private String[] strs;
    private ScanManager mScanManager = new ScanManager();
    private boolean keyPress = false;
    private boolean isReading = false;

    public Dialog_RFID_Scanner_SELDERIX_Barcode(BaseActivity activity, CompanyDevices devices, AppInit.SCAN_TYPE type,
                                             IDialog_Scanner listener, Integer requestCode, boolean canMultiSelectSameTag) {
        super(activity, devices, type, null, listener, requestCode, canMultiSelectSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);
        int power = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setMax(30);
        // Clamps to 5..30: 3 becomes 5, 45 becomes 30, and 12 stays 12. setMin runs after the
        // progress is already at least 5.
        sb_alien_transmit_power.setProgress(power < 5 ? 5 : Math.min(power, 30));
        sb_alien_transmit_power.setMin(5);


        // Continuous reading is hidden, unchecked and disabled, since each key press toggles
        // decoding.
        if(lay_continuos_reader != null){
            lay_continuos_reader.setVisibility(View.GONE);
            cb_continuos_reader.setChecked(false);
            cb_continuos_reader.setEnabled(false);
        }

        try{
            // Setup errors are printed and swallowed so the dialog is still built without a
            // working scanner.
            mScanManager.switchOutputMode(0);
                    mScanManager.addStatusActionListener(new StatusListener(){ // Receive callback

                        @Override
                        public void onStatus(int status, Bundle bundle){
                        }
                    });
        }catch(Throwable e){e.printStackTrace();}
    }

    public void show(){
        super.show();
        // Unlike the RFID dialog, readers start directly without a countdown.
        initReaders();
    }

    public void OnSettingsChange(Setting setting){
        // Counter for Stoping/Starting/Initializing Readers.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A barcode is added with no second identifier and the flag false, whereas RFID tags
            // pass true.
            if (intent.getAction().equals(mAction)){
                String barcodeStr = intent.getStringExtra(mKey);
                addTagToList(barcodeStr, null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
            }
        }
    };
    /**
     * Calls must stay balanced: unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private void registerReceiver(boolean register) {
        if (register) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(mAction);
            // Exported so decode broadcasts sent from outside this app are delivered.
            mBaseActivity.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else
            mBaseActivity.unregisterReceiver(mReceiver);
    }

    public void initReaders() {
        // Registration happens before the type check, so the receiver is still registered when the
        // dialog dismisses itself below.
        registerReceiver(true);
        try {
            if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE) && companyDevices.getCode().equalsIgnoreCase("D006")) {
                init_Barcode_Reader();
                btn_cancel_scan.setEnabled(true);
                btn_finish_scan.setEnabled(true);
            } else {dismiss();}
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private void stop_Barcode() {
        mScanManager.stopDecode();
    }

    /*--------------------------------------------- BARCODE -> MOBILE DEVICE -> SELDERIX ---------------------------------------------*/

    public void stopReaders() {
        registerReceiver(false);
        stop_Barcode();
    }


    private void init_Barcode_Reader() {

    }

    private void readTag() {
        if (!isReading) {
            // Each call flips between starting and stopping decode, and isReading tracks which
            // call comes next.
            mScanManager.startDecode();
        } else {
            mScanManager.stopDecode();
        }
        isReading = !isReading;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyPress ignores repeated key-down events until key-up, so one press toggles decoding
        // once.
        if(keyCode == 523 && !keyPress){ // Scan Button
            keyPress = true;
            readTag();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == 523){ // Scan Button
            keyPress = false;
        }
        return super.onKeyUp(keyCode, event);
    }
}
