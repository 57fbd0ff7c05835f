/*
 * Runs RFID inventory on a handheld whose reader is driven through RFIDSDKManager. After the
 * dialog shows, initReaders powers the module and connects it on a worker thread, applies the
 * seek-bar power and registers a ScanCallback that forwards every reported EPC into addTagToList.
 * Each press of key 523 toggles inventory through readTag, and a shared 200 ms watchdog timer can
 * stop inventory once runtime seconds have passed. stopReaders cancels that timer, stops and
 * disconnects the reader and powers the module off.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.obrovik.usdk.RFIDSDKManager;
import com.obrovik.usdk.rfid.RfidManager;
import com.obrovik.usdk.rfid.aidl.IRfidCallback;

import java.util.Timer;
import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

/**
 * RFID scan dialog for the SELDERIX handheld: powers and connects the reader, then toggles inventory
 * with the scan key and feeds each reported tag into the shared tag list.
 */
public class Dialog_RFID_Scanner_SELDERIX extends Dialog_RFID_Scanner_Base {

    private final int maxPower = 33; // SELDERIX Supports max 33
    /**
     * Static, so the connected manager is shared by every instance of this dialog and outlives a
     * single dialog; stop_RFID_SELDERIX checks it for null before use.
     */
    private static RfidManager rfidManager;
    private ScanCallback callback;
    private boolean keyPress = false;
    private Timer timer;
    /**
     * Watchdog limit in seconds, shared by all instances; 0 turns the time limit off.
     */
    public static int runtime = 0;
    Handler handler;

    public Dialog_RFID_Scanner_SELDERIX(BaseActivity activity, CompanyDevices devices, AppInit.SCAN_TYPE type,
                                     IDialog_Scanner listener, Integer requestCode, boolean canMultiSelectSameTag) {
        super(activity, devices, type, null, listener, requestCode, canMultiSelectSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);
        int power = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The maximum is set before the progress so a stored power above 33 lands on 33.
        sb_alien_transmit_power.setMax(maxPower);
        sb_alien_transmit_power.setProgress(power);
    }

    public void show(){
        super.show();
        new TimerCountInitReaders(300, 100).start();
    }

    public void OnSettingsChange(Setting setting){
        // Counter for Stoping/Starting/Initializing Readers.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    public void initReaders() {
        try {
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                if (companyDevices.getCode().equalsIgnoreCase("D006")) {
                    int power = ApplicationSupport.getInstance().getAppSetting().getScanPower();
                    // Clamps the stored power: 2 becomes 10, 40 becomes 33, and 20 stays 20.
                    sb_alien_transmit_power.setProgress(power < 4 ? 10 : Math.min(power, maxPower));
                    init_RFID();
                }
            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                // A barcode scan type has nothing to do in this RFID dialog, so it closes at once.
                dismiss();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void stopReaders() {
        stop_RFID_SELDERIX();
    }

    /*--------------------------------------------- PROCEDURE INITIALIZATION FOR SCANNERS ---------------------------------------------*/

    /*--------------------------------------------- RFID -> MOBILE DEVICE -> SELDERIX ---------------------------------------------*/

    private void init_RFID() {
        // The module is powered and its scan head enabled before connect() is tried on the worker
        // thread.
        RFIDSDKManager.getInstance().power(true);
        RFIDSDKManager.getInstance().enableScanHead(true);

        // The wait and the connect run off the UI thread so the 1.5 s sleep does not freeze the
        // dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1500);
                boolean ret = RFIDSDKManager.getInstance().connect();
                if (ret) {
                    rfidManager = RFIDSDKManager.getInstance().getRfidManager();
                    // The seek-bar value is at most 33, so the byte cast keeps it unchanged.
                    int power = sb_alien_transmit_power.getProgress();
                    rfidManager.setOutputPower((byte) power);
                    // The callback is created once and reused on later inits, so the same object
                    // is registered again.
                    if (callback == null) {
                        callback = new ScanCallback();
                    }
                    rfidManager.registerCallback(callback);
                }
                // Buttons are enabled even when connect fails; rfidManager then stays null (or
                // keeps an earlier instance), and pressing the scan key reaches readTag, which
                // starts nothing while it is null.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_cancel_scan.setEnabled(true);
                        btn_finish_scan.setEnabled(true);
                    }
                });
            }
        }).start();
    }

    private void stop_RFID_SELDERIX(){
        // The timer is dropped so the next readTag creates a fresh one and resets beginTime.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (rfidManager != null) {
            rfidManager.stopInventory();
            rfidManager.disConnect();
        }
        // Power is cut even when no manager was ever connected.
        RFIDSDKManager.getInstance().power(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyPress blocks auto-repeat key-down events, so holding the key toggles inventory once
        // until key-up.
        if(keyCode == 523 && !keyPress)
        {
            keyPress = true;
            readTag();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == 523) // Scan Button
            keyPress = false;
        return super.onKeyUp(keyCode, event);
    }

    private void readTag() {
        if (!isReading) {
            // isReading flips at the end whether or not startRead succeeded.
            if (rfidManager != null && rfidManager.startRead() == 0) { // start Inventory if no error
                lastTime = System.currentTimeMillis();
                lastCount = 0;
                // One watchdog timer runs until the readers stop; later reads reuse it and
                // beginTime is not reset.
                if (timer == null) {
                    beginTime = System.currentTimeMillis();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            long currentTime = System.currentTimeMillis();
                            long currentwait = currentTime - beginTime;
                            // With runtime 5, inventory stops once more than 5000 ms have passed
                            // since beginTime, checked every 200 ms. isReading is not changed
                            // here, so the next key press takes the stop branch.
                            if (runtime != 0 && currentwait > runtime * 1000) {//时间到了停止
                                if (rfidManager != null)
                                    rfidManager.stopInventory();
                            }
                        }
                    }, 0, 200);
                }
            }
        } else {
            if (rfidManager != null)
                rfidManager.stopInventory();
        }
        isReading = !isReading;
    }

    class ScanCallback implements IRfidCallback {
        @Override
        public void onInventoryTag(String epc, String tid, String rssi) {
            // The EPC is used for both identifiers; the TID and RSSI are not passed on.
            addTagToList(epc, epc, 0, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
        }

        @Override
        public void onInventoryTagEnd() {
        }
    }

    /**
     * Set when the watchdog timer is created; the runtime limit is measured from it.
     */
    public long beginTime;
    public long lastTime = 0;
    public int lastCount = 0;
    boolean isReading = false;
}
