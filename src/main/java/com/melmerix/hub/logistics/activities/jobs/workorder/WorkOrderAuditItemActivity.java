/*
 * Shows the items of one flow record grouped by work area in an expandable list, matches barcodes
 * from the camera, RFID or saved lot scans against them, and uploads the found, audited items to
 * the server. Every scan path hands BarcodeReader entries to findFlowManagerItemByBarcodeAndSave
 * with true on the UI thread, then clears the BarcodeReader table and rebuilds the list through
 * loadItems. The flowManagerId read in onCreate is the key for every query in the class. After the
 * server confirms the upload, the local audit marks of the echoed items are reset and the screen
 * closes with RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.activity.result.ActivityResult;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.item.ItemViewActivity;
import com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenancePerItemActivity;
import com.melmerix.hub.logistics.activities.notification.NotificationNewActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Work_Order_Header_Items_Item;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskWorkOrderAuditItems;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonWorkOrderAuditItems;
import logistics.hub.smartx.com.hublib.model.json.JSonWorkOrderAuditItemsResponse;

public class WorkOrderAuditItemActivity extends BaseLocalActivity {
    /**
     * Public request code for opening this screen for a result; the caller gets RESULT_OK after a
     * confirmed upload or a confirmed assignment screen.
     */
    public final static int REQ_WORK_ORDER_AUDIT_ITEM = 20576;

    private ExpandableListView lv_items;
    /**
     * Key of the flow record whose items are listed; 0 means no usable id arrived and the screen
     * closes before any view setup.
     */
    private Long flowManagerId;
    /**
     * Replaced on every loadItems call, so context-menu lookups always read the latest grouping of
     * areas and items.
     */
    private Adapter_Work_Order_Header_Items_Item adapter_deliveryItemsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_audit_items);

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_work_order, 0);

        try {
            // A missing extras bundle throws here; the catch turns that into id 0 and closes the
            // screen. finish() does not stop onCreate, so the check below returns on the id 0.
            this.flowManagerId = getIntent().getExtras().getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);
        } catch (Exception ignored) {
            flowManagerId = 0L;
            finish();
        }

        if (flowManagerId == 0) {
            finish();
            return;
        }

        // implementMethods must run before loadItems because it binds lv_items, the view that
        // loadItems sets the adapter on.
        implementMethods();

        createMenuSpeedDialView();

        //LOAD DATA
        loadItems();
    }

    /* region Context Menu */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The cast holds because lv_items is the only view registered for context menus in this
        // activity.
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

        // The packed position encodes both the row kind and the group and child indexes, so the
        // three values are decoded from the same long.
        int type = ExpandableListView.getPackedPositionType(info.packedPosition);
        int groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
        int childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);

        // Only child rows, which are single items, get a menu; a long press on a work-area header
        // shows nothing.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            getMenuInflater().inflate(R.menu.menu_workorderm_item, menu);

            // The shared item menu is trimmed for auditing: the scan, photo and reject actions are
            // hidden and image viewing is shown, with each lookup null-checked in case the menu
            // resource has no such entry.
            MenuItem mni_scan_item = menu.findItem(R.id.mni_scan_item);
            if (mni_scan_item != null) {
                mni_scan_item.setVisible(false);
            }

            MenuItem mni_view_images = menu.findItem(R.id.mni_view_images);
            if (mni_view_images != null) {
                mni_view_images.setVisible(true);
            }

            MenuItem mni_view_photo = menu.findItem(R.id.mni_view_photo);
            if (mni_view_photo != null) {
                mni_view_photo.setVisible(false);
            }

            MenuItem mni_take_photo = menu.findItem(R.id.mni_take_photo);
            if (mni_take_photo != null) {
                mni_take_photo.setVisible(false);
            }

            MenuItem mni_clear_photo = menu.findItem(R.id.mni_clear_photo);
            if (mni_clear_photo != null) {
                mni_clear_photo.setVisible(false);
            }

            MenuItem mni_take_reject_item = menu.findItem(R.id.mni_take_reject_item);
            if (mni_take_reject_item != null) {
                mni_take_reject_item.setVisible(false);
            }

            MenuItem mni_view_workorder = menu.findItem(R.id.mni_view_workorder);
            if (mni_view_workorder != null) {
                // The work-order and service-request shortcuts appear only when the user holds the
                // matching permission code.
                mni_view_workorder.setVisible(AppPermissions.hasPermission("MB0100_039"));
            }

            MenuItem mni_view_service_request = menu.findItem(R.id.mni_view_service_request);
            if (mni_view_service_request != null) {
                mni_view_service_request.setVisible(AppPermissions.hasPermission("MB0100_024"));
            }

        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Same decode as onCreateContextMenu; the group and child indexes address the adapter's
        // work-area groups and their item lists.
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        int type = ExpandableListView.getPackedPositionType(info.packedPosition);
        int grpPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
        int childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);

        // Header rows return false so no action runs against a group.
        if (type != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            return false;
        }

        // The child is a FlowManagerItem from the map built in loadItems, so changes to it are
        // saved to that local row.
        final FlowManagerItem flowItem = (FlowManagerItem) adapter_deliveryItemsItem.getChild(grpPos, childPos);
        switch (item.getItemId()) {
            case R.id.mni_notes:
                new DialogNotes(WorkOrderAuditItemActivity.this, flowItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String note) {
                        // The note is written to the local row only; it is not part of the upload
                        // built in confirmAudit.
                        flowItem.setNotes(note);
                        flowItem.save();
                    }
                }).show();
                break;

            case R.id.mni_view_images: {
                showItemImages(flowItem.getItemId().intValue());
                break;
            }
            case R.id.mni_view_details: {
                Intent intent = new Intent(this, ItemViewActivity.class);
                intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", flowItem.getItemId().intValue());

                // The result callback is empty, so coming back from the detail screen does not
                // reload the list.
                activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                });

                break;
            }

            case R.id.mni_view_workorder: {
                Bundle bundle = new Bundle();
                // Both shortcuts pass the item id as an int extra under the key ITEM_ID.
                bundle.putInt("ITEM_ID", flowItem.getItemId().intValue());

                Intent maintenanceActivity = new Intent(this, MaintenancePerItemActivity.class);
                maintenanceActivity.putExtras(bundle);
                activityLauncher.launch(maintenanceActivity);
                break;
            }

            case R.id.mni_view_service_request: {
                Bundle bundle = new Bundle();
                bundle.putInt("ITEM_ID", flowItem.getItemId().intValue());

                Intent notificationActivity = new Intent(this, NotificationNewActivity.class);
                notificationActivity.putExtras(bundle);
                activityLauncher.launch(notificationActivity);
                break;
            }

        }
        // Every handled action still ends in the superclass call, and its return value is what the
        // menu receives.
        return super.onContextItemSelected(item);
    }


    /* endregion */


    private void implementMethods() {
        // The toolbar subtitle shows the flow's second identifier, looked up by flowManagerId.
        FlowManager flowManager = FlowManagerDao.getFlowManager(flowManagerId);
        getSupportActionBar().setTitle(R.string.app_work_order_audit_items_title2);
        getSupportActionBar().setSubtitle(flowManager.getIdentifier2());

        lv_items = findViewById(R.id.lv_items);
        // While the adapter has no rows, the wait-for-scan hint is shown in place of the list.
        lv_items.setEmptyView(findViewById(R.id.tv_wait_scan));
        registerForContextMenu(lv_items);

        // The button's enabled state is set in loadItems from the count of found items for the
        // flow.
        findViewById(R.id.bt_delivery_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAudit();
            }
        });
    }

    /**
     * Builds the upload from the local database rows rather than from the adapter, so it covers
     * every item stored for the flow.
     */
    private void confirmAudit() {
        try {
            List<JSonWorkOrderAuditItems> data = new ArrayList<>();

            List<FlowManagerItem> flowItemList = FlowManagerItemDao.listByFlowId(flowManagerId);
            for (FlowManagerItem flowItem : flowItemList) {
                // Only rows that are both found and carry an audit date are sent; for example, of
                // three rows where one is found with a date, one is found without a date and one
                // is not found, data holds one entry.
                if (flowItem.isFound() && flowItem.getAuditedDate() != null) {
                    JSonWorkOrderAuditItems auditItem = new JSonWorkOrderAuditItems();
                    auditItem.setFlowManagerId(flowManagerId);
                    auditItem.setItemId(flowItem.getItemId());
                    auditItem.setAuditedDate(flowItem.getAuditedDate());
                    auditItem.setAuditedBy(flowItem.getAuditedBy());
                    auditItem.setFlowManagerWorkAreaId(flowItem.getFlowManagerWorkAreaId());
                    data.add(auditItem);
                }
            }

            // SEND TO SERVER
            TaskWorkOrderAuditItems task = new TaskWorkOrderAuditItems(this, R.string.app_work_order_audit_confirm_message_wait, data, new TaskWorkOrderAuditItems.ITaskWorkOrderAuditItems() {
                @Override
                public void OnITaskWorkAuditItems(JSonWorkOrderAuditItemsResponse response) {
                    // All three failure cases (no response, success false, no data list) show the
                    // same error and leave the local audit marks untouched, so the user can
                    // confirm again.
                    Integer errorMessageId = R.string.app_work_order_audit_confirm_message_error_success_false;

                    if (response == null) {
                        AppMessages.messageError(WorkOrderAuditItemActivity.this, errorMessageId, null);
                    } else if (!response.getSuccess()) {
                        AppMessages.messageError(WorkOrderAuditItemActivity.this, errorMessageId, null);
                    } else if (response.getData() == null) {
                        AppMessages.messageError(WorkOrderAuditItemActivity.this, errorMessageId, null);
                    } else {
                        // UPDATE FLOW ITEM REMOVE DATE/BY
                        List<JSonWorkOrderAuditItems> dataList = response.getData();
                        // Only items the server echoes back are reset, matched by flow id and item
                        // id; rows it leaves out keep their found flag and audit date.
                        for (JSonWorkOrderAuditItems auditItem : dataList) {
                            FlowManagerItem flowItem = FlowManagerItemDao.findByFlowManagerAndItemId(auditItem.getFlowManagerId(), auditItem.getItemId());
                            if (flowItem != null) {
                                flowItem.setAuditedDate(null);
                                flowItem.setAuditedBy(null);
                                flowItem.setFound(false);
                                flowItem.save();

                                // The item record is reset as well, clearing its audit mark,
                                // auditor, audit date and all three found flags.
                                Item item = ItemDAO.selectItem(flowItem.getItemId().intValue());
                                if (item != null) {
                                    item.setAuditAudited(false);
                                    item.setAuditAuditedBy(null);
                                    item.setAuditAuditedDate(null);
                                    item.setFound(false);
                                    item.setFoundInventory(false);
                                    item.setFoundTask(false);
                                    item.save();
                                }
                            }
                        }

                        AppMessages.messageInformation(WorkOrderAuditItemActivity.this, R.string.app_work_order_audit_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                // The caller gets RESULT_OK only after the user dismisses the
                                // success dialog.
                                setResult(RESULT_OK);
                                finish();
                            }

                        });
                    }
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // A failure while building the request or starting the task shows the same error text
            // as a rejected upload.
            AppMessages.messageError(this, R.string.app_work_order_audit_confirm_message_error_success_false, null);
            e.printStackTrace();
        }


    }

    /**
     * Rebuilds the whole list from the database on each call; it runs at start and after every
     * scan batch.
     */
    private void loadItems() {
        List<FlowManagerItem> flowManagerItemList = FlowManagerItemDao.listByFlowId(flowManagerId);
        List<Item> itemList = new ArrayList<>();
        for (FlowManagerItem flowItem : flowManagerItemList) {
            // Each item takes its row's found flag as foundTask, and the row keeps a reference to
            // the item, which is null when no item record matches.
            Item item = ItemDAO.selectItem(flowItem.getItemId().intValue());
            if (item != null) {
                item.setFoundTask(flowItem.isFound());
                itemList.add(item);
            }

            flowItem.setItem(item);
        }

        // Each work area of the flow becomes one group, and its child rows are queried separately
        // for that area.
        List<FlowManagerWorkArea> workAreaList = FlowManagerWorkAreaDAO.listByFlowManager(flowManagerId);
        HashMap<FlowManagerWorkArea, List<FlowManagerItem>> areaItemHashMap = new HashMap<>();
        for (FlowManagerWorkArea workArea : workAreaList) {
            List<FlowManagerItem> items = FlowManagerItemDao.listByFlowManagerArea(flowManagerId, workArea.getId());
            areaItemHashMap.put(workArea, items);
        }

        adapter_deliveryItemsItem = new Adapter_Work_Order_Header_Items_Item(this, workAreaList, areaItemHashMap);
        lv_items.setAdapter(adapter_deliveryItemsItem);

        //EXPAND ALL
        for (int position = 0; position < adapter_deliveryItemsItem.getGroupCount(); position++) {
            // Every group is expanded so all scanned and pending items are visible without tapping
            // the headers.
            lv_items.expandGroup(position, true);
        }

        // REFRESH
        adapter_deliveryItemsItem.notifyDataSetChanged();
        // Selecting group 0 starts the view at the first work area after the rebuild.
        lv_items.setSelectedGroup(0);
        lv_items.smoothScrollToPositionFromTop(lv_items.getCount() * 2, 5000);

        //BUTTON
        findViewById(R.id.bt_delivery_complete).setEnabled(FlowManagerItemDao.countTotalFoundItemsByFlow(flowManagerId) > 0);
    }

    /* region Barcode */

    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {
        // Scanner errors are shown with the text that the scanner passed in.
        AppMessages.messageError(this, message, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data) {
        // RFID reads take the same FindBarcodeList path as camera scans; the overload below
        // ignores its request code.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data, Integer requestCode) {
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // camera barcode scan result
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // A cancelled camera scan yields null contents, so nothing is searched in that case.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result.getContents() != null) {
                BarcodeReader reader = new BarcodeReader();
                reader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                // The code is trimmed so surrounding whitespace from the scanner does not affect
                // the match.
                reader.setBarcode(result.getContents().trim());

                //Find Item By Barcode
                new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, Collections.singletonList(reader)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (requestCode == (BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST)) {
            //LOT
            if (resultCode == RESULT_OK) {
                // A confirmed lot scan delivers no barcodes in the intent; they are read from the
                // BarcodeReader table by the task.
                new BarcodeScannerLotTask(this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (requestCode == WorkOrderAssignItemConfirmActivity.REQ_WORK_ORDER) {
            // When the assignment screen confirms, this screen also closes with RESULT_OK, passing
            // the success to its own caller.
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    /**
     * Processes lot-scan barcodes stored in the BarcodeReader table, then deletes them and
     * rebuilds the list.
     */
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {

        BarcodeScannerLotTask(Context context, int i) {
            super(context, i);
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(Void... voids) {
            try {
                // The matching is posted to the UI thread, so doInBackground only schedules it and
                // does not run it.
                runOnUiThread(() -> {

                    // The query result is copied into a new list before iterating, and an empty
                    // table skips the loop.
                    List<BarcodeReader> barcodeList = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                    if (!barcodeList.isEmpty()) {
                        for (BarcodeReader reader : barcodeList) {
                            findFlowManagerItemByBarcodeAndSave(flowManagerId, reader, true);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void OnFinishRequest(Void aVoid) {
            // Emptying the table means a later lot scan does not process these barcodes again.
            Delete.tables(BarcodeReader.class);

            loadItems();
        }

        /**
         * The two-argument finish callback has an empty body, so that path skips the cleanup and
         * reload done above.
         */
        @Override
        protected void OnFinishRequest(Void aVoid, boolean z) {

        }
    }


    /**
     * Matches a given list of barcodes, from the camera or RFID, against this flow's items.
     */
    private class FindBarcodeList extends AsyncService<Void, Void> {
        private List<BarcodeReader> mReaderList;

        public FindBarcodeList(Context context, int messageResID, List<BarcodeReader> readerList) {
            super(context, messageResID);
            // The caller's list is kept as is and read later, when the posted loop runs.
            mReaderList = readerList;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // As in the lot task, the matching loop runs on the UI thread and not in the
            // background.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    for (BarcodeReader reader : mReaderList) {
                        findFlowManagerItemByBarcodeAndSave(flowManagerId, reader, true);
                    }

                }
            });

            return null;
        }

        @Override
        protected void OnFinishRequest(Void aVoid) {
            // The BarcodeReader table is cleared here too, although this task takes its barcodes
            // from mReaderList.
            Delete.tables(BarcodeReader.class);

            loadItems();
        }

        @Override
        protected void OnFinishRequest(Void aVoid, boolean z) {

        }
    }
    /* endregion */
}
