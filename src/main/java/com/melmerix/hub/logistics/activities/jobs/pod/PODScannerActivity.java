/*
 * Records proof of delivery for one flow that is loaded from the local database by an id passed in
 * the intent. Codes are typed in, returned by a camera scan, read by RFID or taken from a stored
 * batch of readings. Each reading goes through FindBarcodeList, which creates or updates a
 * FlowManagerItem row for this flow and adds it to the list adapter. Long-pressing a row opens a
 * menu to attach or clear a photo, edit notes or delete the row. The destination chosen in the
 * location dialog is saved on the flow. The complete button sends the flow through
 * TaskProofOfReceiptUpdate and, on success, removes it locally and finishes with RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.jobs.pod;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryConfirmActivity;
import com.melmerix.hub.logistics.adapter.Adapter_POD_Items_Item;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivityImageView;
import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.async.TaskProofOfReceiptUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonProofOfReceiptUpdate;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.SoundUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class PODScannerActivity extends BaseLocalActivity {

    public static final String SCANNER_ACTIVE = "com.melmerix.hub.logistics.activities.jobs.pod.PODScannerActivity";
    public static final String SCANNER_ACTIVE_NEW = "com.melmerix.hub.logistics.activities.jobs.pod.PODScannerActivity.New";

    public static final Integer SCANNER_ACTIVE_REQUEST_CODE = 5541;

    /**
     * Id taken from the intent extra, or 0 when the extra is absent. LoadFlowItems and
     * FindBarcodeList use it to limit their queries and new rows to this flow.
     */
    private Long flowManagerId;

    private LinearLayout layout_manual_scanner;
    private EditText tv_barcode_text;
    private TextView tv_scan_actual;
    private TextView tv_pod_location;

    private ImageButton bt_scan_item;
    private ImageButton bt_pod_location;

    private Button bt_pod_complete;

    private ListView lv_items;
    private Adapter_POD_Items_Item mAdapter;

    /**
     * Flow row loaded in onCreate. The location dialog and saveAndSaveCollect change it and save
     * it back.
     */
    private FlowManager flowManager;

    /**
     * Last id handed out by nextItemId. It starts at 0, so the first call returns the current
     * time.
     */
    private long lastItemId;

    /**
     * Id of the row whose take-photo menu entry was chosen. It stays null until then.
     * onActivityResult reads it to know which row a camera result belongs to.
     */
    private Long photoItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_scanner);

        toolbar = findViewById(R.id.toolbar);
        layout_manual_scanner = findViewById(R.id.layout_manual_scanner);
        tv_barcode_text = findViewById(R.id.tv_barcode_text);

        bt_scan_item = findViewById(R.id.bt_scan_item);
        bt_pod_location = findViewById(R.id.bt_pod_location);
        bt_pod_complete = findViewById(R.id.bt_pod_complete);
        tv_scan_actual = findViewById(R.id.tv_scan_actual);
        tv_pod_location = findViewById(R.id.tv_pod_location);

        lv_items = findViewById(R.id.lv_items);
        // The waiting view is shown whenever the adapter holds no rows, that is, until loading or
        // scanning adds one.
        lv_items.setEmptyView(findViewById(R.id.tv_wait_scan));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter starts empty so that it already exists when LoadFlowItems or a scan result
        // adds rows to it.
        mAdapter = new Adapter_POD_Items_Item(PODScannerActivity.this,new ArrayList<>());
        lv_items.setAdapter(mAdapter);

        // With the extra missing the id is 0, and the lookup then returns null unless a flow row
        // has id 0.
        this.flowManagerId  = getIntent().getLongExtra("logistics.hub.smartx.com.hublib.model.app.FlowManager.id",0L);
        this.flowManager =  SQLite.select().from(FlowManager.class)
                .where(FlowManager_Table.id.eq(flowManagerId)).querySingle();

        // The return is needed because finish() does not stop onCreate; without it, the lines
        // below would dereference a null flow.
        if(flowManager ==null) {
            finish();
            return;
        }

        //DESTINO
        if(this.flowManagerId>0) {
            // Prefills the location label from the flow's finished zone. The tag keeps the Zone
            // object with its text.
            if (this.flowManager.getFinishedZoneId()!=null){
                // The flow stores the zone id as a Long, while the zone id column is compared as
                // an int, hence intValue().
                Zone zone = SQLite.select().from(Zone.class).where(Zone_Table.id.eq(this.flowManager.getFinishedZoneId().intValue())).querySingle();
                if(zone!=null){
                    tv_pod_location.setText(zone.getNamed());
                    tv_pod_location.setTag(zone);
                }
            }
        }

        getSupportActionBar().setTitle(this.flowManager.getIdentifier2());
        getSupportActionBar().setSubtitle(this.flowManager.getIdentifier1());
        // This visibility is set again by the permission check in implementMethods, which runs
        // next and decides the final state.
        layout_manual_scanner.setVisibility(this.getSettings().getBarcodeType()==AppInit.BARCODE_SCANNER_SCANNER?View.VISIBLE:View.GONE);

        registerForContextMenu(lv_items);

        // Must run after the flow is loaded, because the location and complete listeners read and
        // save flowManager.
        implementMethods();
        createMenuSpeedDialView();
    }

    private void implementMethods() {

        // Loads, off the UI thread, the rows of this flow that are already found, photographed or
        // annotated.
        new LoadFlowItems().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        layout_manual_scanner.setVisibility(AppPermissions.hasPermission("MB0100_016")?View.VISIBLE:View.GONE);
        // The counter shows 0 until LoadFlowItems or a scan reports the adapter's real count.
        tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(0)));
        // Only the Enter key-down is consumed: it triggers the scan button and keeps focus in the
        // field. Returning false lets every other key reach the EditText.
        tv_barcode_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //If the keyevent is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    bt_scan_item.callOnClick();
                    tv_barcode_text.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });
        bt_scan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, and empty input is ignored without starting a
                // lookup.
                final String searchCode = tv_barcode_text.getText().toString().trim();
                if(StringUtils.isEmpty(searchCode)) return;
                findAddManualBarcode(searchCode);
            }
        });
        bt_pod_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSaveCollect();
            }
        });
        bt_pod_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a zone stores it as both the to-zone and the finished zone, and
                // remembers its code in the settings. A null result clears all three.
                // saveAndSaveCollect refuses to send while the finished zone is unset.
                AppDialogManager.showDialogLocation(PODScannerActivity.this, null, R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
                    @Override
                    public void OnDialogItemSelected(Zone zone) {
                        if(zone!=null){
                            tv_pod_location.setTag(zone);
                            tv_pod_location.setText(zone.getNamed());

                            flowManager.setToZoneId(zone.getId().longValue());
                            flowManager.setFinishedZoneId(zone.getId().longValue());
                            flowManager.save();

                            Setting settings = getSettings();
                            settings.setLastSelectZoneCode(zone.getCode());
                            settings.save();

                        }else{

                            tv_pod_location.setText("");
                            tv_pod_location.setTag(null);
                            flowManager.setToZoneId(null);
                            flowManager.setFinishedZoneId(null);
                            flowManager.save();

                            Setting settings = getSettings();
                            settings.setLastSelectZoneCode(null );
                            settings.save();

                        }
                    }

                    @Override
                    public void OnDialogItemClear() {

                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Zone> ListZone) {

                    }
                });
            }
        });
    }

    /**
     * Wraps a typed code as a single BARCODE reading, so it takes the same FindBarcodeList path as
     * a camera scan. The field is cleared and the sound played at once, before the lookup
     * finishes.
     */
    private void findAddManualBarcode(final String barcode) {
        runOnUiThread(() -> {
            BarcodeReader reader = new BarcodeReader();
            reader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
            reader.setBarcode(barcode);
            new FindBarcodeList(PODScannerActivity.this,R.string.app_search_tags_dialog_wait, Arrays.asList(reader)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            tv_barcode_text.setText("");
            tv_barcode_text.requestFocus();
            SoundUtils.playReaderSound(PODScannerActivity.this);
        });
    }

    /**
     * Synchronized because several FindBarcodeList tasks may run on the thread pool at the same
     * time. For example, with lastItemId 1000 and the clock still at 1000, the result is max(1000,
     * 1001) = 1001, and 1001 is stored for the next call.
     */
    private synchronized long nextItemId() {
        long id = Math.max(System.currentTimeMillis(), lastItemId + 1);
        lastItemId = id;
        return id;
    }

    /**
     * Loads the row by id; for -1, or an id with no row, nothing changes. The image is decoded
     * from the file path and scaled to a fixed 400 by 200 pixels whatever its shape. It is stored
     * as a PNG data URI in photo, beside the local copy in photoLocal.
     */
    private void updateItemImage(Uri uri, Long mItemId) {
        try {
            FlowManagerItem item = SQLite.select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.id.eq(mItemId))
                    .querySingle();
            if(item!=null) {

                // An empty path skips the embedded photo. A decode failure is only logged, and the
                // row still gets its local copy and is saved.
                if(!StringUtils.isEmpty(uri.getPath())) {
                    try{
                        Bitmap scaled = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(uri.getPath()), 400, 200, false);
                        String base64 = "data:image/png;base64," + Base64Converter.getImageString(scaled);
                        item.setPhoto(base64);

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // The camera's files are deleted once the result is handled, so the row keeps a copy
                // of its photo in the app's own folder.
                item.setPhotoLocal(UtilsImage.keepPhoto(getFilesDir(), uri.getPath()));
                item.save();
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // Any failure in the lookup or save is passed to CrashUtils, and the row is left as it
            // was.
            CrashUtils.crashSystem(this, ex);
            ex.printStackTrace();
        }
    }

    /**
     * Sends the current flow as a proof of receipt. The items are reloaded from the database
     * first, so the payload carries every row saved so far, not the list held in memory.
     */
    private void saveAndSaveCollect(){

        try {
            if(flowManager ==null) return;
            flowManager.setFlowManagerItems(null);
            flowManager.setFlowManagerItems(new ArrayList<>(FlowManagerItemDao.listByFlowId(flowManager.getId())));
            // A finished zone that is null or 0 both count as no location chosen.
            if(flowManager.getFinishedZoneId() ==null || flowManager.getFinishedZoneId()==0){
                AppMessages.messageError(this, R.string.app_pod_to_location_not_defined,null);
                return;
            }

            // The flow is marked as sent and saved only after the location check, so a missing
            // location leaves it unsent.
            flowManager.setAlreadySent(true);
            flowManager.save();

            {
                // The task gets a one-element list holding this flow. A success response removes
                // the flow locally and finishes with RESULT_OK once the dialog is confirmed. A
                // false success only shows an error and keeps the screen open. A null response
                // shows an error and then also finishes with RESULT_OK.
                new TaskProofOfReceiptUpdate(this, R.string.app_pod_confirm_message_wait,  Collections.singletonList(flowManager), new TaskProofOfReceiptUpdate.ITaskPoRUpdate() {
                    @Override
                    public void OnTaskPoRUpdate(JSonProofOfReceiptUpdate result) {
                        if( result != null) {
                            if(result.getSuccess()){
                                AppMessages.messageInformation(PODScannerActivity.this, R.string.app_pod_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                                    @Override
                                    public void onOKClick() {
                                        FlowManagerDao.removeFlow(flowManager.getId());
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }else{
                                AppMessages.messageError(PODScannerActivity.this, R.string.app_pod_confirm_message_error_success_false,null);
                            }
                        }else {
                            AppMessages.messageError(PODScannerActivity.this, R.string.app_pod_confirm_message_error_generic, new DialogMessageError.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }catch (Exception ex){
            CrashUtils.crashSystem(this, ex);
            ex.printStackTrace();
        }

    }

    /**
     * Menu entries are addressed by position in the inflated menu. The first is always hidden, and
     * the second and fourth appear only when the row has an embedded photo.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_pod_items_item, menu);
        // info.position is the long-pressed row, taken from the same adapter that fills the list.
        FlowManagerItem mFlowItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        if(mFlowItem!=null){
            menu.getItem(0).setVisible(  false );
            menu.getItem(1).setVisible(  !StringUtils.isEmpty(mFlowItem.getPhoto())  );
            menu.getItem(3).setVisible(  !StringUtils.isEmpty(mFlowItem.getPhoto())  );
        }
    }

    /**
     * Each action acts on the row at the long-pressed position. Changes are saved to the database
     * and then shown by refreshing the adapter.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final FlowManagerItem mFlowItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        switch (item.getItemId()) {
            case R.id.mni_scan_item: {
                initScannerBarcodeCamera();
                break;
            }
            case R.id.mni_view_photo: {
                Bundle params = new Bundle();
                params.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", mFlowItem.getPhotoLocal() );
                params.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL",true);
                params.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", mFlowItem.getBarcode() );
                Intent intent = new Intent(this, BaseActivityImageView.class);
                intent.putExtras(params);
                startActivity(intent);
                break;
            }
            case R.id.mni_take_photo: {
                // The row id is kept because the camera answers later in onActivityResult, where
                // only photoItemId links the picture to this row.
                photoItemId = mFlowItem.getId();
                startCameraPicture(1,CAMERA_IMAGE_REQUEST_CODE);
                break;
            }
            case R.id.mni_clear_photo: {
                // Both the embedded copy and the local path are cleared, so the photo entries
                // disappear from this row's menu.
                mFlowItem.setPhoto(null);
                mFlowItem.setPhotoLocal(null);
                mFlowItem.save();
                mAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.mni_notes: {

                new DialogNotes(PODScannerActivity.this, mFlowItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String message) {
                        mFlowItem.setNotes(message);
                        mFlowItem.save();
                        mAdapter.notifyDataSetChanged();
                    }
                }).show();

                break;
            }
            case R.id.mni_take_reject_item: {
                // Only after a Yes does the row leave both the database and the adapter; No leaves
                // it untouched.
                AppMessages.messageConfirm(PODScannerActivity.this, R.string.app_pod_item_reject_item_msg, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        mFlowItem.delete();
                        mAdapter.remove(mFlowItem);
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                break;
            }
        }
        // Every choice also reaches the superclass, whose result is returned.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no item id extra the item chosen for the photo is used, else -1, which
        // updateItemImage finds no item for.
        Long barcodeId = photoItemId != null ? photoItemId : -1L;

        // An explicit item id in the result extras takes priority over photoItemId.
        if( data != null && data.getExtras() != null ) barcodeId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id", barcodeId);

        if (requestCode == CAMERA_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Every returned path is applied to the same row, so the last image wins. For example,
            // with two paths the row keeps the second picture. The camera's files are then cleared
            // using the first path.
            String[] imagePaths = data.getStringArrayExtra("resultData");
            if (imagePaths!=null && imagePaths.length>0) {
                for (String path : imagePaths) {
                    try {
                        Uri uri = Uri.parse(path);
                        updateItemImage(uri,barcodeId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                FileUtils.clearAllFiles(this, imagePaths[0]);
            }
        }
        else if(requestCode == IntentIntegrator.REQUEST_CODE){
            // Handles a camera barcode scan. A cancelled scan has null contents and adds nothing;
            // otherwise the trimmed text is looked up like a typed code.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult.getContents() != null) {

                BarcodeReader reader = new BarcodeReader();
                reader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                reader.setBarcode(scanResult.getContents().trim());

                new FindBarcodeList(PODScannerActivity.this,R.string.app_search_tags_dialog_wait,  Arrays.asList(reader)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }
        else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            // The continuous scanner leaves its readings in the BarcodeReader table, and
            // BarcodeScannerLotTask picks them up from there.
            if (resultCode == RESULT_OK) {
                new BarcodeScannerLotTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        else if (requestCode == DeliveryConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE) {
            // A confirmed delivery is passed on to this activity's caller, and this screen closes.
            if (resultCode == RESULT_OK) {
                this.setResult(RESULT_OK);
                this.finish();
            }
        }
    }

    @Override
    public void OnDataWedgeReceiveMessage(String barcode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR mErrorMessage, String message) {
        // The scanner's own message text is shown; the error kind is not used.
        AppMessages.messageError(this, message, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readers, Integer requestCode) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readers) {
        // All RFID reads of one callback go to a single FindBarcodeList task, which adds them as
        // one batch.
        new FindBarcodeList(PODScannerActivity.this,R.string.app_search_tags_dialog_wait,  readers).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    //region ASYNC
    private class LoadFlowItems extends AsyncTask<Void, Void, List<FlowManagerItem>> {
        /**
         * Selects the rows of this flow that are found, or have a photo, or have notes. Rows that
         * match none of these stay in the database but are not listed. A query failure yields an
         * empty list.
         */
        @Override
        protected List<FlowManagerItem> doInBackground(Void... params) {
            List<FlowManagerItem> result = new ArrayList<>();
            try {
                result = new ArrayList<>(SQLite.select()
                        .from(FlowManagerItem.class)
                        .where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId))
                        .and(
                                OperatorGroup.clause()
                                        .or(FlowManagerItem_Table.found.eq(true))
                                        .or(FlowManagerItem_Table.photo.isNotNull())
                                        .or(FlowManagerItem_Table.notes.isNotNull())
                        )
                        .queryList());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        /**
         * onPostExecute already runs on the UI thread. Because the adapter is created in onCreate,
         * the add branch is the one normally taken.
         */
        @Override
        protected void onPostExecute(final List<FlowManagerItem> flowManagerItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mAdapter == null) {
                        mAdapter = new Adapter_POD_Items_Item(PODScannerActivity.this, flowManagerItems);
                        lv_items.setAdapter(mAdapter);
                    } else {
                        for (final FlowManagerItem item : flowManagerItems) {
                            mAdapter.add(item);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The counter shows the adapter's row count after the loaded rows are added.
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual),String.valueOf(mAdapter.getCount()) ));

                }
            });
        }
    }

    /**
     * Runs the lookup through AsyncService, which shows the given wait message while it works and
     * then calls OnFinishRequest with the saved rows.
     */
    private class FindBarcodeList extends AsyncService<List<FlowManagerItem>, Void> {

        private final List<BarcodeReader> mReaderList;

        public FindBarcodeList(Context context, int resMsg, List<BarcodeReader> _readerList) {
            super(context, resMsg);
            this.mReaderList = _readerList;
        }

        /**
         * Each reading has its own try block, so a failing reading is skipped while the rest are
         * still saved. The result holds only the rows that were saved.
         */
        @Override
        protected List<FlowManagerItem> doInBackground(Void... params) {
            List<FlowManagerItem> result = new ArrayList<>();
            try {

                for (BarcodeReader reader : mReaderList) {
                    try {
                    // An existing item of this flow with the same barcode is updated rather than
                    // duplicated, so scanning the same code twice keeps one row. Each read is
                    // looked up as it is stored below: a barcode upper-cased and trimmed, an RFID
                    // read by its EPC, a beacon upper-cased.
                    String code = reader.getBarcode();
                    // An RFID read with no EPC is looked up and stored under the same placeholder
                    // text, so all such reads share one row per flow.
                    if (code != null && (reader.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE || reader.getBarcodeType() == AppInit.SCAN_TYPE.DATAWEDGE)) code = code.toUpperCase().trim();
                    else if (reader.getBarcodeType() == AppInit.SCAN_TYPE.RFID) code = reader.getRfidEPC()==null?"NO EPC FOUND":reader.getRfidEPC().toUpperCase().trim();
                    else if (code != null && reader.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) code = code.toUpperCase();
                    FlowManagerItem item = SQLite.select()
                            .from(FlowManagerItem.class)
                            .where(FlowManagerItem_Table.barcode.eq(code)).and(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId))
                            .querySingle();
                    // A new row gets its id, flow, creation date and creator here. An existing row
                    // keeps these and only has its fields below updated.
                    if (item == null) {
                        item = new FlowManagerItem();
                        // The current time in milliseconds is used as the id of a new item, raised
                        // past the last id given so items created in the same millisecond differ.
                        item.setId(nextItemId());
                        item.setFlowManagerId(flowManagerId);
                        item.setCreatedDate(new Date());
                        item.setCreatedBy(Application.getApplication().getAppUser().getUserName() );
                    }

                    // The proof image is replaced only when the reading carries one, so a rescan
                    // without an image keeps the earlier picture.
                    if (reader.getBarcodeImage() != null)
                        item.setPhotoProofScan(reader.getBarcodeImage());

                    item.setModifiedDate(new Date());
                    item.setModifiedBy(Application.getApplication().getAppUser().getUserName() );

                    // The stored code is derived by the same rules as the lookup code above, so a
                    // rescan finds the row again. For example, a typed " ab12 " is both looked up
                    // and stored as "AB12".
                    if (reader.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE || reader.getBarcodeType() == AppInit.SCAN_TYPE.DATAWEDGE) {
                        item.setBarcode(reader.getBarcode()==null?"NO BARCODE FOUND":reader.getBarcode().toUpperCase().trim());
                    }else if (reader.getBarcodeType() == AppInit.SCAN_TYPE.RFID) {
                        item.setBarcode(reader.getRfidEPC()==null?"NO EPC FOUND":reader.getRfidEPC().toUpperCase().trim());
                    }else if (reader.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) {
                        item.setBarcode(reader.getBarcode().toUpperCase());
                        // A beacon row also records the beacon's name, or its MAC address when the
                        // name is empty.
                        item.setBarcodeMacAddress(StringUtils.isEmpty(reader.getBeaconName()) ? reader.getBeaconMacAddress() : reader.getBeaconName());
                    }

                    //data FLAGS...
                    item.setBarcodeLatitude(getGpsTracker().getLatitude());
                    // Both coordinates come from the GPS tracker at save time, so a rescan moves
                    // the row to the newest position.
                    item.setBarcodeLongitude(getGpsTracker().getLongitude());
                    item.setBarcodeType(reader.getBarcodeType());

                    // Marking the row found makes LoadFlowItems list it when the screen is opened
                    // again.
                    item.setFound(true);
                    item.setStatus("found");
                    item.save();
                    result.add(item);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void OnFinishRequest(List<FlowManagerItem> output) {
            // The adapter replaces a row with the same id, so rescanning a code already shown
            // keeps one row, as the database does.
            for (FlowManagerItem item: output ){
                mAdapter.add(item);
            }
            mAdapter.notifyDataSetChanged();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The counter shows the adapter's size, so a rescanned code that replaced its
                    // row is not counted twice.
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual),String.valueOf(mAdapter.getCount()) ));
                }
            });
        }

        @Override
        protected void OnFinishRequest(List<FlowManagerItem> output, boolean hasErrors) { }
    }

    /**
     * Drains the readings stored by the continuous scanner. The select must run before the delete,
     * so the rows are read before the table is emptied for the next batch.
     */
    private class BarcodeScannerLotTask extends AsyncTask<Void, Void, List<BarcodeReader>> {
        @SafeVarargs
        @Override
        protected final List<BarcodeReader> doInBackground(Void... params) {
            List<BarcodeReader> result = new ArrayList<>();
            try {
                result = new ArrayList<>(SQLite.select()
                        .from(BarcodeReader.class)
                        .queryList());
                // Emptying the table keeps the same readings from being added again on a later
                // batch.
                Delete.tables(BarcodeReader.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(final List<BarcodeReader> listObject) {
                // Runs on the UI thread and hands the whole batch to one FindBarcodeList task. An
                // empty batch saves nothing and leaves the list unchanged.
                new PODScannerActivity.FindBarcodeList(PODScannerActivity.this,R.string.app_search_tags_dialog_wait,  listObject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    //endregion

}
