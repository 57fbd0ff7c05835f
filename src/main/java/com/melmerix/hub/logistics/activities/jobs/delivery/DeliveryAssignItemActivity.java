/*
 * Shows the items attached to one flow manager record, lets the user add items by RFID or barcode
 * scans, lets them drop newly added ones, and uploads the new items. The record id arrives as an
 * intent extra. onCreate closes the screen when the id is missing or 0; otherwise implementMethods
 * sets the title, fills lv_items and wires the complete button. Both scan paths hand each reader
 * to assignItemToFlowManager on the UI thread and then call loadItems, which rebuilds the adapter
 * from the database. saveCurrentFlowManagerAndSent stores the record and posts its new items
 * through TaskDeliveryAssignItems, with this activity receiving the response in
 * OnITaskWorkAssignItems.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Work_Order_Assign_Items;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.async.TaskDeliveryAssignItems;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryAssignHeader;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryAssignItems;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryAssignItemsResponse;

public class DeliveryAssignItemActivity extends BaseLocalActivity implements TaskDeliveryAssignItems.ITaskDeliveryAssignItems {

    public static final int REQ_WORK_ORDER_ASSIGN_ITEM = 20560;

    /**
     * Id of the flow manager record being edited; 0 means no usable id, and the screen closes
     * before anything reads it.
     */
    private Long flowManagerId;
    /**
     * Replaced with a new adapter on every loadItems call rather than updated in place.
     */
    private Adapter_Work_Order_Assign_Items mAWOItems = null;
    private ListView lv_items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_assign_items);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_work_order, 0);

        try {
            // getExtras() returns null when no extras were sent; the resulting exception lands in
            // the catch, which leaves the id at 0.
            flowManagerId = getIntent().getExtras().getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);
        } catch (Exception ex) {
            flowManagerId = 0L;
            finish();
        }

        // finish() does not stop onCreate, so return right after it when the id is 0 or missing.
        if(flowManagerId == 0) {
            finish();
            return;
        }

        implementMethods();
        createMenuSpeedDialView();
    }

    private void implementMethods() {

        FlowManager flowManager = FlowManagerDao.getFlowManager(flowManagerId);

        getSupportActionBar().setTitle(flowManager.getSubject());
        getSupportActionBar().setSubtitle(flowManager.getIdentifier2());

        lv_items = findViewById(R.id.lv_items);
        // Registering the list makes long presses call onCreateContextMenu, which reads the
        // pressed row from lv_items' adapter.
        registerForContextMenu(lv_items);
        // Must come after the findViewById above, since loadItems sets the adapter on lv_items.
        loadItems(flowManagerId);

        View bt_delivery_complete = findViewById(R.id.bt_delivery_complete);
        bt_delivery_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCurrentFlowManagerAndSent();
            }
        });
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String message) {
        AppMessages.messageError(DeliveryAssignItemActivity.this, message, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstReaderResult) {
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, lstReaderResult).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstReaderResult, Integer requestCode) {
        // Same work as the single-argument callback; the request code is ignored.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, lstReaderResult).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The DataWedge and Firebase callbacks are overridden with no action on this screen.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String realData) {
    }

    @Override
    public void OnFirebaseMessageReceived(Intent dataIntent) {
    }

    /**
     * Assigns each reader from an RFID read to the current record and then refreshes the list; the
     * message resource id is handed to AsyncService.
     */
    private class FindBarcodeList extends AsyncService<Void, Void> {
        private List<BarcodeReader> mReaderList;
        public FindBarcodeList(Context context, int dialogMsgID, List<BarcodeReader> readerList) {
            super(context, dialogMsgID);
            mReaderList = readerList;
        }
        @Override
        protected Void doInBackground(Void... params) {
            // The assignment loop is posted to the UI thread, so doInBackground itself only queues
            // it and returns null right away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for(BarcodeReader reader : mReaderList){
                        assignItemToFlowManager(flowManagerId, reader, null);
                    }
                }
            });

            return null;
        }

        @Override
        protected void OnFinishRequest(Void Void) {
            // Rebuilds the adapter so that newly assigned items appear in the list.
            loadItems(flowManagerId);
        }

        @Override
        protected void OnFinishRequest(Void Void, boolean hasConnection) {

        }
    }

    /**
     * Batch path: reads every row stored in the BarcodeReader table, assigns each one to the
     * current record, and afterwards empties that table.
     */
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {
        BarcodeScannerLotTask(Context context, int dialogMsgID) {
            super(context, dialogMsgID);
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(Void... params) {
            try {
                runOnUiThread(() -> {
                    List<BarcodeReader> list = new ArrayList<>(SQLite.select()
                            .from(BarcodeReader.class)
                            .queryList());

                    // This return only leaves the posted Runnable; doInBackground itself still
                    // returns null normally.
                    if (list.isEmpty()) return;

                    for (BarcodeReader reader: list) {
                        assignItemToFlowManager(flowManagerId, reader, null);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void OnFinishRequest(Void aVoid) {
            //clear barcode for next get other items
            Delete.tables(BarcodeReader.class);
            loadItems(flowManagerId);
        }

        @Override
        protected void OnFinishRequest(Void aVoid, boolean b) {

        }
    }

    /**
     * Reads all items of the record from the database and sets a fresh adapter. It runs on start,
     * after each scan batch and after a reject.
     */
    private void loadItems(Long flowManagerId) {
        List<FlowManagerItem> listItems = FlowManagerItemDao.listByFlowId(flowManagerId);

        mAWOItems = new Adapter_Work_Order_Assign_Items(this, listItems);
        lv_items.setAdapter(mAWOItems);
        mAWOItems.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a RESULT_OK from the continuous scanner starts the batch task, which then reads the
        // BarcodeReader table.
        if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            if (resultCode == RESULT_OK) {
                BarcodeScannerLotTask scannerLotTask = new BarcodeScannerLotTask(this,
                        R.string.app_scan_lot_wait_process);

                scannerLotTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }else if (requestCode == 20566) {
            // For request code 20566, a RESULT_OK is passed on to this screen's caller and the
            // screen closes; any other result is ignored.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void OnITaskWorkAssignItems(JSonDeliveryAssignItemsResponse jSonDeliveryAssignItemsResponse) {

        // The same error message serves both a null response and a response whose success flag is
        // false.
        Integer resMessage = R.string.app_work_order_assign_confirm_message_error_success_false;
        if (jSonDeliveryAssignItemsResponse != null) {
            if (jSonDeliveryAssignItemsResponse.getSuccess())
                AppMessages.messageInformation(this, R.string.app_work_order_assign_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            else
                AppMessages.messageError(DeliveryAssignItemActivity.this, resMessage, null);
        } else {
            AppMessages.messageError(DeliveryAssignItemActivity.this, resMessage, null);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_workorder_assign_items, menu);

        // info.position indexes the adapter rows, so the cast gives the FlowManagerItem that was
        // long-pressed.
        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        if(flowManagerItem != null){
            // The first entry of the inflated menu is visible only for items that report
            // isNewRecord; other rows get the menu with that entry hidden.
            menu.getItem(0).setVisible(flowManagerItem.isNewRecord());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);

        // Rejecting asks for confirmation first; on yes, the item row is deleted from the database
        // and the list is reloaded from it.
        if (item.getItemId() == R.id.mni_take_reject_item) {
            AppMessages.messageConfirm(this, R.string.app_work_order_reject_item_msg,
                    new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            flowManagerItem.delete();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadItems(flowManagerId);
                                }
                            });
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
        }

        // The result of the super call is returned for every entry, including the handled reject.
        return super.onContextItemSelected(item);
    }

    /**
     * Persists the record with its items and marks it as sent, then posts only the new items, each
     * tagged with the device's current GPS position.
     */
    private void saveCurrentFlowManagerAndSent(){

        List<FlowManagerItem> itemList = FlowManagerItemDao.listByFlowId(flowManagerId);

        for(FlowManagerItem flowManagerItem : itemList){
            // Clears each item's item reference before the list is attached to the record and
            // saved.
            flowManagerItem.setItem(null);
        }

        FlowManager flowManager = FlowManagerDao.getFlowManager(flowManagerId);
        flowManager.setFlowManagerItems(itemList);
        // The sent flag is stored before the request runs, so it stays set even when the upload
        // then fails.
        flowManager.setAlreadySent(true);
        flowManager.save();

        List<JSonDeliveryAssignItems> lstItems = new ArrayList<>();
        for(FlowManagerItem item : itemList){
            // Items that are not new records are saved with the record but left out of the
            // payload; with no new items, the header carries an empty list.
            if(item.isNewRecord()) {
                JSonDeliveryAssignItems jSonItem = new JSonDeliveryAssignItems();
                jSonItem.setItemId(item.getItemId());
                jSonItem.setLastSeen(item.getCreatedDate());
                // Latitude and longitude are read at send time, so every item in one upload gets
                // the same position, while lastSeen is each item's own created date.
                jSonItem.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
                jSonItem.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));

                lstItems.add(jSonItem);
            }
        }

        JSonDeliveryAssignHeader dHeader = new JSonDeliveryAssignHeader();
        dHeader.setFlowManagerId(flowManager.getId());
        dHeader.setItems(lstItems);

        // This activity is passed as the listener, so the response arrives in
        // OnITaskWorkAssignItems.
        TaskDeliveryAssignItems task = new TaskDeliveryAssignItems(this,
                R.string.app_work_order_assign_confirm_message_wait, dHeader, this);

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
