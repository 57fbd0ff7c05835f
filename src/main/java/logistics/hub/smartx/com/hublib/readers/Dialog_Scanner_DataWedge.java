/*
 * Receives barcodes sent as DataWedge broadcasts and adds them to the scan list as DATAWEDGE
 * entries. The constructor starts TimerCountInitReaders itself with 1000 and 1000 instead of
 * waiting for show. initReaders registers an exported receiver for the DataWedge action and
 * enables Finish, and stopReaders unregisters it. The receiver moves each intent to the UI thread,
 * checks it step by step, and stops with a log line at the first check that fails.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Dialog_Scanner_DataWedge extends Dialog_RFID_Scanner_Base {

    public Dialog_Scanner_DataWedge(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scan_type, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);

        new TimerCountInitReaders(1000, 1000).start();

    }
    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(3000, 1000).start();
    }
    /**
     * DATAWEDGE_ZEBRA_ACTION is the broadcast action the receiver filters on, and
     * DATAWEDGE_ZEBRA_ACTION_BARCODE is the extras key that holds the scanned text.
     */
    protected static final String DATAWEDGE_ZEBRA_ACTION = "com.symbol.datawedge.ACTION.BARCODE";
    protected static final String DATAWEDGE_ZEBRA_ACTION_BARCODE = "com.symbol.datawedge.data_string";

    /**
     * Broadcasts an intent with the DataWedge action from the UI thread, so that the registered
     * receiver handles it like a scan. Both putString calls use the same key, so the bundle holds
     * only the second value.
     */
    private class CountDown extends TimerTask {

        public void run() {

            runOnUiThread(new Runnable() {
                public void run() {

                    Bundle b = new Bundle();
                    b.putString(DATAWEDGE_ZEBRA_ACTION_BARCODE,"1232131");
                    b.putString(DATAWEDGE_ZEBRA_ACTION_BARCODE,"8989999");
                    Intent intent = new Intent(DATAWEDGE_ZEBRA_ACTION);
                    intent.putExtras(b);
                    getContext().sendBroadcast(intent);

                }
            });
        }

    }
    private final BroadcastReceiver onDataWedgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each check logs its reason and returns, so only an intent with the right
                        // action, non-null extras and the barcode key reaches the list.
                        if (intent == null) {
                            LogUtils.e("Datawedge Intent is null");
                            return;
                        }

                        if (intent.getAction() == null) {
                            LogUtils.e("Datawedge Intent action is null");
                            return;
                        }

                        // The action is compared ignoring case, so a differently cased action
                        // string is still accepted.
                        if (!intent.getAction().equalsIgnoreCase(DATAWEDGE_ZEBRA_ACTION)) {
                            LogUtils.e("Datawedge Intent action not configured");
                            return;
                        }

                        if (intent.getExtras() == null) {
                            LogUtils.e("Datawedge Intent extras is null");
                            return;
                        }

                        Bundle bundle = intent.getExtras();
                        if (!bundle.containsKey(DATAWEDGE_ZEBRA_ACTION_BARCODE)) {

                            LogUtils.e("Datawedge Intent not contains action string barcode");
                            return;
                        }

                        String barcodeAction = bundle.getString(DATAWEDGE_ZEBRA_ACTION_BARCODE);
                        if (barcodeAction != null) {
                            // The extra is converted with toString and trimmed, e.g. "  0123456\n"
                            // becomes "0123456" before it is added.
                            String barcode = intent.getExtras().get(DATAWEDGE_ZEBRA_ACTION_BARCODE).toString().trim();

                            addTagToList(barcode, null, 0, AppInit.SCAN_TYPE.DATAWEDGE, true, null, mIgnoreSameTag);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

    };

    public void initReaders() {
        IntentFilter filter = new IntentFilter(DATAWEDGE_ZEBRA_ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Priority 10 affects only ordered broadcasts, where it sets the order in which receivers
        // are called.
        filter.setPriority(10);
        // Registered as exported so that DataWedge, which runs in another app, can deliver to it.
        getContext().registerReceiver(onDataWedgeReceiver, filter, Context.RECEIVER_EXPORTED);

        runOnUiThread(new Runnable() {
                          public void run() {
                              btn_finish_scan.setEnabled(true);
                          }
                      }
        );
    }

    public void stopReaders() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which is caught here, e.g. when stopReaders runs before initReaders.
        try {
            if (onDataWedgeReceiver != null) {
                getContext().unregisterReceiver(onDataWedgeReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
