/*
 * Drives a "D007" handheld through the Seuic UHF and barcode libraries. In RFID mode, init opens
 * UHFService, sets power from the stored setting, starts inventory and launches InventoryRunable.
 * That loop posts message 1 to the handler every 100 ms, and the handler reads the current tag
 * list, updates the labels and sends each EPC to addTagToList. In barcode mode, the Scanner's
 * decode callback adds each barcode, and the hardware key callback stops and restarts scanning.
 * stopReaders tears down both paths. The polling loop runs while mInventoryStart is true and
 * mFinishReader is false.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.seuic.scankey.IKeyEventCallback;
import com.seuic.scankey.ScanKeyService;
import com.seuic.scanner.DecodeInfoCallBack;
import com.seuic.scanner.Scanner;
import com.seuic.scanner.ScannerFactory;
import com.seuic.uhf.EPC;
import com.seuic.uhf.UHFService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_AutoID9 extends Dialog_RFID_Scanner_Base {

    private UHFService mUHFService;
    private boolean mInventoryStart = false;
    private List<EPC> mEPCList = new ArrayList<EPC>();
    private static final String SCANACTION = "com.android.server.scannerservice.broadcast";
    private InventoryRunable mInventoryRunable;
    private Thread mInventoryThread;

    private Scanner mScanner;
    private ScanKeyService scanKeyService;

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the dialog, so tag
     * processing runs there rather than on the inventory thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 1:
                    // The block locks on the dialog's context object. The break inside the block
                    // ends the switch, and the early returns leave handleMessage without updating
                    // anything.
                    synchronized (getContext()) {

                        try {
                            if (mFinishReader)
                                return;

                            if (mUHFService.getTagIDs() == null)
                                return;

                            EPC mcurrentCard = null;

                            try {

                                if (mUHFService.getTagIDs().size() > 0) {
                                    // The last index is derived from getTagIDCount(), so with 3
                                    // tags it reads index 2. If the count and the list size
                                    // disagree, the exception is caught and the label gets an
                                    // empty tag ID.
                                    mcurrentCard = mUHFService.getTagIDs().get(mUHFService.getTagIDCount() - 1);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                            }


                            String tagID = "";
                            if (mcurrentCard != null) {
                                tagID = mcurrentCard.getId();
                            }

                            updateScreenLabels(mUHFService.getTagIDCount(), tagID);
                            // The tag list is copied into a new ArrayList so that addTags iterates
                            // a snapshot rather than the service's live list.
                            mEPCList = new ArrayList<>(mUHFService.getTagIDs());

                            // Every tick passes the whole list again, so a tag that is already
                            // read reaches addTagToList every 100 ms; the mIgnoreSameTag flag is
                            // forwarded for that case.
                            addTags();

                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                        break;
                    }

                case 2:
                    handler.sendEmptyMessageDelayed(2, 200);
                    break;

            }
        }

    };

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if a broadcast arrives without an action. A matching action
            // does nothing here.
            if (Objects.requireNonNull(intent.getAction()).equalsIgnoreCase(SCANACTION)) {

            }
        }
    };

    private class InventoryRunable implements Runnable {

        public void run() {

            // stop_RFID_AutoID9 clears mInventoryStart before it interrupts the thread. The
            // interrupt is caught at the sleep, and the cleared flag then ends the loop on its
            // next check.
            while (mInventoryStart && !mFinishReader) {

                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private DecodeInfoCallBack mDecodeInfoCallBack = info -> {
        if (!mFinishReader) {
            // Each decoded barcode is added as a BARCODE tag, with null for the EPC and RSSI.
            // Decodes after the reader is finished are dropped.
            addTagToList(info.barcode, null, null, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
        }
    };

    public Dialog_RFID_Scanner_AutoID9(final BaseActivity activity,
                                       final CompanyDevices companyDevices,
                                       final AppInit.SCAN_TYPE scan_type,
                                       final IDialog_Scanner iScannerResult,
                                       final Integer requestCode,
                                       final boolean ignoreSameTag) {

        super(activity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        // The power slider never goes below 10. For example, a stored power of 5 shows as 10, and
        // 25 shows as 25.
        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        if(scanPower < 10)
            sb_alien_transmit_power.setProgress(10);
        else
            sb_alien_transmit_power.setProgress(scanPower);

        mInventoryRunable = new InventoryRunable();

        new TimerCountInitReaders(1000 * 3, 1000).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(1000 * 3, 1000).start();
    }

    @Override
    public void initReaders() {

        try {

            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {

                // Only device code "D007" starts a reader. Other codes or scan types leave the
                // dialog open with no reader, which differs from the dismiss path in the Alien
                // dialog.
                if (companyDevices.getCode().equalsIgnoreCase("D007"))
                    init_RFID_AutoID9_Reader();

            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {

                if (companyDevices.getCode().equalsIgnoreCase("D007"))
                    init_BARCODE_AutoID9_Reader();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_RFID_AutoID9();
        stop_BARCODE_AutoID9();
    }

    private void init_RFID_AutoID9_Reader() {

        try {

            final IntentFilter filter = new IntentFilter();
            filter.addAction(SCANACTION);
            filter.setPriority(Integer.MAX_VALUE);

            // The scanner service is told not to start at boot, to play sound and not to vibrate.
            // The extra keys are sent exactly as the service reads them.
            Intent intent = new Intent("com.android.scanner.service_settings");
            intent.putExtra("boot_start", false);
            intent.putExtra("sound_play", true);
            intent.putExtra("viberate", false);
            mBaseActivity.sendBroadcast(intent);

            // The receiver is registered as exported. stop_RFID_AutoID9 unregisters it and ignores
            // any failure there.
            mBaseActivity.registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);

            Setting setting = SettingDAO.getSetting();

            // An existing instance is reused. Stop sets the field to null, so the next init
            // fetches the instance again.
            if (mUHFService == null)
                mUHFService = UHFService.getInstance();

            try {
                // When open returns false, the dialog is dismissed and the listener gets
                // DEVICE_LIB_ERROR with a string resource message. The method returns before power
                // is set or inventory starts.
                if (!mUHFService.open()) {
                    setCancelable(true);
                    dismiss();
                    cancel();
                    if (mIScannerResult != null)
                        mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery));

                    return;
                }
            } catch (Throwable t) {
                setCancelable(true);
                dismiss();
                cancel();
                if (mIScannerResult != null)
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, t.getMessage());

                t.printStackTrace();

                return;
            }


            try {

                // For example, a stored power of 20 gives 20, a stored 45 gives 30, and a null
                // setting gives 30. A null getScanPower() throws, and the catch then leaves the
                // device power unchanged.
                int power = 0;

                // Falls back to 30 when there is no setting or the stored power exceeds it
                if(setting != null && setting.getScanPower().intValue() <= 30){
                     power = setting.getScanPower().intValue();
                }
                else {
                     power = 30;
                }

                mUHFService.setPower(power);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Any running inventory is stopped first so that inventoryStart begins from an
                // idle state. A failure here is only printed.
                mUHFService.inventoryStop();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // If inventoryStart returns false, no thread starts and finish stays disabled, but
            // cancel is still enabled below.
            if (mUHFService.inventoryStart()) {

                // A polling thread still alive from an earlier start is treated as a device error
                // rather than running a second loop beside it.
                if (mInventoryThread != null && mInventoryThread.isAlive()) {
                    setCancelable(true);
                    dismiss();
                    cancel();
                    if (mIScannerResult != null)
                        mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery));

                    return;
                }

                mInventoryStart = true;
                mInventoryThread = new Thread(mInventoryRunable);
                mInventoryThread.start();

                // Finish is enabled only once inventory and polling are both running.
                btn_finish_scan.setEnabled(true);

            }

            btn_cancel_scan.setEnabled(true);

        } catch (Throwable t) {
            // Any other failure during init reports the crash, closes the dialog and sends
            // DEVICE_LIB_ERROR with the throwable's message.
            CrashUtils.crashSystem(mBaseActivity, t);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, t.getMessage());

            t.printStackTrace();

        }

    }

    private void stop_RFID_AutoID9() {

        try {
            // Clearing the flag first lets the polling loop exit even if the interrupt is lost.
            mInventoryStart = false;

            if (mInventoryThread != null) {

                try {
                    mInventoryThread.interrupt();
                    mInventoryThread = null;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            try {

                // The failure is swallowed because unregisterReceiver throws when the receiver was
                // never registered, for example when RFID init was not reached.
                mBaseActivity.unregisterReceiver(scanReceiver);

            } catch (Throwable t) {

            }

            if (mUHFService != null) {
                // Inventory is stopped before the service is closed. Setting the field to null
                // makes the next init obtain a fresh instance.
                mUHFService.inventoryStop();
                mUHFService.close();

                mUHFService = null;
            }


        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void init_BARCODE_AutoID9_Reader() {

        try {

            mScanner = ScannerFactory.getScanner(mBaseActivity);
            // A null scanner ends init at once: the dialog closes and the listener gets
            // DEVICE_LIB_ERROR.
            if (mScanner == null) {
                btn_finish_scan.setEnabled(false);
                btn_cancel_scan.setEnabled(true);
                setCancelable(true);
                dismiss();
                cancel();
                if (mIScannerResult != null)
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, "Error communication with reader");
                return;
            }
            boolean open = mScanner.open();
            if (open) {

                // The decode callback is set before enable and startScan so that the first decode
                // has a receiver.
                mScanner.setDecodeInfoCallBack(mDecodeInfoCallBack);
                mScanner.enable();
                mScanner.startScan();

                try {
                    scanKeyService = ScanKeyService.getInstance();
                    // The key callback is registered for the key list given as a string. A failure
                    // is only printed, so barcode scanning continues without hardware key
                    // handling.
                    scanKeyService.registerCallback(iKeyEventCallback, "59,250");
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                btn_cancel_scan.setEnabled(true);
                btn_finish_scan.setEnabled(true);

            } else {
                btn_finish_scan.setEnabled(false);
                btn_cancel_scan.setEnabled(true);
                setCancelable(true);
                dismiss();
                cancel();
                if (mIScannerResult != null)
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, "Communication error with reader");
            }

        } catch (Throwable t) {
            CrashUtils.crashSystem(mBaseActivity, t);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, t.getMessage());

            t.printStackTrace();

        }

    }

    private void stop_BARCODE_AutoID9() {

        try {
            if (mScanner != null) {
                // Teardown reverses the open order: stop scan, disable, close. The key callback is
                // unregistered only when a scanner existed.
                mScanner.stopScan();
                mScanner.disable();
                mScanner.close();

                mScanner = null;

                if (scanKeyService != null)
                    scanKeyService.unregisterCallback(iKeyEventCallback);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void addTags() {

        for (EPC epc : mEPCList) {

            // The EPC ID is passed as both the tag value and the EPC field, along with the read's
            // RSSI.
            addTagToList(epc.getId(), epc.getId(), epc.rssi, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
        }
    }

    private final IKeyEventCallback iKeyEventCallback = new IKeyEventCallback() {
        @Override
        public void onKeyDown(int key) throws RemoteException {
            // A hardware key press stops the scan and releasing the key restarts it. Both steps do
            // nothing when the scanner has already been released.
            try {
                if (mScanner != null)
                    mScanner.stopScan();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        @Override
        public void onKeyUp(int key) throws RemoteException {
            try {
                if (mScanner != null)
                    mScanner.startScan();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        @Override
        public IBinder asBinder() {
            // The callback returns null from asBinder.
            return null;
        }
    };

}
