/*
 * Lets the user attach scanned items to one work order, grouped by work area. The work order id
 * comes in as an intent extra. The work areas for that order fill a spinner, and the selected area
 * decides both which items the list shows and which area new scans go to. Scans arrive in three
 * ways: a single ZXing barcode through onActivityResult, a batch from the continuous scanner that
 * was stored in the BarcodeReader table, or an RFID list handed to the scanner callbacks; each
 * path ends by reloading the list for the selected area. Creating an area rebuilds the spinner, a
 * long-press menu deletes items, and the completion button opens the confirm screen, whose OK
 * result closes this screen too.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Spinner_WorkArea;
import com.melmerix.hub.logistics.adapter.Adapter_Work_Order_Assign_Items;
import com.melmerix.hub.logistics.dialogs.DialogCreateWorkArea;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class WorkOrderAssignItemActivity extends BaseLocalActivity implements DialogCreateWorkArea.IDialogCreateWorkArea {

    /**
     * Request code a caller can use when starting this screen for a result; this screen sets
     * RESULT_OK only after the confirm step reports success.
     */
    public static final int REQ_WORK_ORDER_ASSIGN_ITEM = 20560;

    private ListView lv_items;
    private Spinner sp_work_areas;

    /**
     * Replaced with a new adapter on every loadItems call rather than updated in place.
     */
    private Adapter_Work_Order_Assign_Items mAWOItems = null;
    /**
     * Id of the work order being edited; 0 stands for a missing id and makes the screen close.
     */
    private Long flowManagerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_work_order_assign_items);

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_work_order, 0);

        // If there is no extras bundle, getLong is called on null and throws; the catch turns that
        // into id 0 and closes the screen.
        try {

            Bundle bundle = getIntent().getExtras();
            flowManagerId = bundle.getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);

        } catch (Exception ex) {

            flowManagerId = 0L;
            finish();
        }

        // The return is needed because finish only schedules closing, so without it
        // implementMethods would still run and query with id 0.
        if (flowManagerId == 0L) {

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
        sp_work_areas = findViewById(R.id.sp_work_areas);

        // Registering the list makes a long press on a row open the menu built in
        // onCreateContextMenu.
        this.registerForContextMenu(lv_items);

        List<FlowManagerWorkArea> areas = FlowManagerWorkAreaDAO.listByFlowManager(flowManagerId);
        Adapter_Spinner_WorkArea adapter_spinner_workArea = new Adapter_Spinner_WorkArea(this, R.layout.spinner_layout_item, areas);

        sp_work_areas.setAdapter(adapter_spinner_workArea);
        adapter_spinner_workArea.notifyDataSetChanged();

        // The first load uses the first area, which matches the spinner's default position 0; with
        // no areas, id 0 is passed to the item query.
        loadItems(areas.isEmpty() ? 0L : areas.get(0).getId());

        // Every change of area rebuilds the list from the database for that area, so the shown
        // items always follow the spinner.
        sp_work_areas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
                FlowManagerWorkArea area = adp.getItem(i);

                loadItems(area == null ? 0L : area.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The activity passes itself as the dialog listener, so a created area comes back through
        // OnCreateWorkArea.
        findViewById(R.id.bt_add_work_area).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DialogCreateWorkArea(WorkOrderAssignItemActivity.this, flowManagerId, WorkOrderAssignItemActivity.this).show();
            }
        });

        // Sends the same id extra key that the confirm screen reads, and the REQ_WORK_ORDER
        // request code lets onActivityResult recognise its answer.
        findViewById(R.id.bt_delivery_complete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();
                b.putLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", flowManagerId);

                Intent intent = new Intent(WorkOrderAssignItemActivity.this, WorkOrderAssignItemConfirmActivity.class);
                intent.putExtras(b);

                startActivityForResult(intent, WorkOrderAssignItemConfirmActivity.REQ_WORK_ORDER);
            }
        });
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String msg) {

        AppMessages.messageError(this, msg, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lista) {

        // Both RFID overloads ignore the request code and run the same assignment task on the
        // thread pool executor.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, lista).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lista, Integer requestCode) {

        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, lista).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnDataWedgeReceiveMessage(String s) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnCreateWorkArea(FlowManagerWorkArea flowManagerWorkArea) {

        // A null area means nothing was created; otherwise the spinner is rebuilt from the
        // database so the new area can be picked.
        if (flowManagerWorkArea != null) {

            List<FlowManagerWorkArea> areas = FlowManagerWorkAreaDAO.listByFlowManager(flowManagerId);
            Adapter_Spinner_WorkArea adapter_spinner_workArea = new Adapter_Spinner_WorkArea(this, R.layout.spinner_layout_item, areas);

            sp_work_areas.setAdapter(adapter_spinner_workArea);
            adapter_spinner_workArea.notifyDataSetChanged();
        }
    }

    /**
     * Every refresh path ends here: it queries the items for this order and the given area, then
     * swaps in a new adapter.
     */
    private void loadItems(Long areaId) {

        List<FlowManagerItem> items = FlowManagerItemDao.listByFlowManagerArea(flowManagerId, areaId);
        mAWOItems = new Adapter_Work_Order_Assign_Items(this, items);

        lv_items.setAdapter(mAWOItems);
        mAWOItems.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {

        super.onActivityResult(requestCode, resultCode, i);

        // Three request codes are handled: a single barcode scan, a continuous batch scan and the
        // confirm screen; any other result is ignored.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {

            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, i);

            // Null contents means the scan was cancelled, so nothing is assigned.
            if (result.getContents() != null) {

                Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
                // The scan is assigned to the area currently shown, so the user must select the
                // target area before scanning; without one, the scan is dropped.
                FlowManagerWorkArea area = adp.getItem(sp_work_areas.getSelectedItemPosition());

                if (area == null) {
                    return;
                }

                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                // Trimming strips surrounding whitespace so the stored code matches, for example "
                // ABC123 " becomes "ABC123".
                barcodeReader.setBarcode(result.getContents().trim());

                assignItemToFlowManager(flowManagerId, barcodeReader, area.getId());
            }

        } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {

            // The continuous scanner leaves its readings in the BarcodeReader table, and they are
            // processed only when it returns RESULT_OK.
            if (resultCode == RESULT_OK) {

                new BarcodeScannerLotTask(this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == WorkOrderAssignItemConfirmActivity.REQ_WORK_ORDER) {

            /*
                Retornamos si todo es correcto
             */
            if (resultCode == RESULT_OK) {

                // Passing RESULT_OK on and closing returns the caller past this screen once the
                // confirm step succeeded.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Assigns every reading stored by the continuous scanner to the selected area, then empties
     * the stored table and reloads the list.
     */
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {

        BarcodeScannerLotTask(Context context, int messageResource) {
            super(context, messageResource);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {

                // The spinner is read and the assignments are made on the main thread;
                // doInBackground only posts that work and returns.
                runOnUiThread(() -> {

                    Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
                    FlowManagerWorkArea area = adp.getItem(sp_work_areas.getSelectedItemPosition());

                    if (area == null) {
                        return;
                    }

                    // Reads all stored readings into a new list before the loop assigns each one.
                    List<BarcodeReader> task = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());

                    if (!task.isEmpty()) {

                        for (BarcodeReader item : task) {

                            assignItemToFlowManager(flowManagerId, item, area.getId());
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

            // Removes all stored readings so the next continuous scan starts from an empty table.
            Delete.tables(BarcodeReader.class);

            Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
            FlowManagerWorkArea area = adp.getItem(sp_work_areas.getSelectedItemPosition());

            loadItems(area == null ? 0L : area.getId());
        }

        @Override
        protected void OnFinishRequest(Void aVoid, boolean b) {

        }
    }

    /**
     * Does the same as the batch task, but for a list handed in directly by the RFID callback, so
     * there is no stored table to clear afterwards.
     */
    private class FindBarcodeList extends AsyncService<Void, Void> {

        private List<BarcodeReader> mReaderList;

        public FindBarcodeList(Context context, int messageResource, List<BarcodeReader> readerList) {
            super(context, messageResource);

            this.mReaderList = readerList;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            WorkOrderAssignItemActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
                    FlowManagerWorkArea area = adp.getItem(sp_work_areas.getSelectedItemPosition());

                    if (area == null) {
                        return;
                    }

                    for (BarcodeReader b : mReaderList) {

                        assignItemToFlowManager(flowManagerId, b, area.getId());
                    }
                }
            });

            return null;
        }

        @Override
        protected void OnFinishRequest(Void aVoid) {

            Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
            FlowManagerWorkArea area = adp.getItem(sp_work_areas.getSelectedItemPosition());

            loadItems(area == null ? 0L : area.getId());
        }

        @Override
        protected void OnFinishRequest(Void aVoid, boolean b) {

        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        getMenuInflater().inflate(R.menu.menu_workorder_assign_items, menu);

        // The long-pressed row's position picks its item from the adapter, and that item decides
        // what the menu shows.
        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);

        if (flowManagerItem != null) {
            // The first menu entry is visible only for records flagged new, so older items cannot
            // be removed from here.
            menu.getItem(0).setVisible(flowManagerItem.isNewRecord());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);

        if (item.getItemId() == R.id.mni_take_reject_item) {

            // Deleting asks for confirmation first; on yes the record is removed from the database
            // and the list is reloaded for the selected area.
            AppMessages.messageConfirm(this, R.string.app_work_order_reject_item_msg, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {

                    flowManagerItem.delete();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Adapter_Spinner_WorkArea adp = (Adapter_Spinner_WorkArea) sp_work_areas.getAdapter();
                            FlowManagerWorkArea area = adp.getItem(sp_work_areas.getSelectedItemPosition());

                            loadItems(area == null ? 0L : area.getId());
                        }
                    });
                }

                @Override
                public void onNoClick() {

                }
            });
        }

        // The super result is returned even after handling the reject entry.
        return super.onContextItemSelected(item);
    }
}
