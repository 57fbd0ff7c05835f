/*
 * Scanning screen for one delivery. It loads the delivery row named by the id in the launch intent
 * and closes at once if that id is missing, zero or unknown. It lists the delivery's item rows
 * that are found or carry a photo or notes. Every scan goes through findFlowManagerItemByBarcode,
 * which marks the matching row and its item found and saves them: typed codes, ZXing results,
 * BarcodeReader rows read after the continuous scan screen returns, and RFID results.
 * refreshListItems then reloads the rows, rebuilds the adapter and updates the scanned count. Row
 * long-press actions keep the row id in a field so onActivityResult can attach a camera result to
 * that row.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Delivery_Items_Item;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivityImageView;
import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.SoundUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class DeliveryScannerActivity extends BaseLocalActivity {

    public static final String SCANNER_ACTIVE = "com.melmerix.hub.logistics.activities.jobs.delivery.FixedJobScannerActivity";
    public static final Integer SCANNER_ACTIVE_REQUEST_CODE = 8854;

    private LinearLayout layout_manual_scanner;
    private EditText tv_barcode_text;
    private ImageButton bt_scan_item;
    private ListView lv_items;
    private Button bt_delivery_complete;
    private Button bt_delivery_failed;
    private TextView tv_scan_actual;
    private TextView tv_scan_expected;

    private FlowManager flowManager;
    /**
     * Id of the row last chosen in the context menu; onActivityResult uses it when the returned
     * intent carries no row id of its own.
     */
    private Long flowManagerItemId;
    /**
     * Rows shown in the list, replaced with a fresh query result on every refresh rather than
     * edited in place.
     */
    private List<FlowManagerItem> flowManagerItems;
    private Adapter_Delivery_Items_Item adapterDeliveryItemsItem;
    private Uri mCropImageUri;
    /**
     * Id of the delivery (FlowManager) this screen works on; zero means none was supplied and
     * makes onCreate close the screen.
     */
    private Long deliveryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_scanner);

        setupToolbar(this, R.id.toolbar, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, R.string.app_menu_delivery, 0);
        lv_items = (ListView) findViewById(R.id.lv_items);
        layout_manual_scanner = (LinearLayout) findViewById(R.id.layout_manual_scanner);
        tv_barcode_text = (EditText) findViewById(R.id.tv_barcode_text);
        bt_scan_item = (ImageButton) findViewById(R.id.bt_scan_item);
        bt_delivery_complete = (Button) findViewById(R.id.bt_delivery_complete);
        bt_delivery_failed = (Button) findViewById(R.id.bt_delivery_failed);
        tv_scan_expected = (TextView) findViewById(R.id.tv_scan_expected);
        tv_scan_actual = (TextView) findViewById(R.id.tv_scan_actual);

        // Back navigation closes the screen without setting a result, so the caller sees a cancel
        // unless a confirmed delivery set RESULT_OK first.
        this.toolbar.setNavigationOnClickListener((View v) -> DeliveryScannerActivity.this.finish());
        // The waiting message stays visible while the adapter has no rows, that is until a row is
        // found or given a photo or notes.
        lv_items.setEmptyView(findViewById(R.id.tv_wait_scan));
        flowManagerItems = new ArrayList<>();

        // A launch intent with no extras makes getExtras() return null, and the catch turns that
        // into id 0, which closes the screen below.
        try {
            this.deliveryId = getIntent().getExtras().getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);
        } catch (Exception e) {
            this.deliveryId = 0L;
        }

        if (this.deliveryId == 0l) {
            this.finish();
            return;
        }

        this.flowManager = SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(this.deliveryId)).querySingle();

        if (this.flowManager == null) {
            this.finish();
            return;
        }

        getSupportActionBar().setTitle(this.flowManager.getIdentifier2());
        getSupportActionBar().setSubtitle(this.flowManager.getIdentifier1());

        // The permission check in implementMethods runs right after and sets this same visibility
        // again, so the permission decides what stays on screen.
        layout_manual_scanner.setVisibility(getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_SCANNER ? View.VISIBLE : View.GONE);

        // Enables the long-press menu on list rows, handled by onCreateContextMenu and
        // onContextItemSelected.
        registerForContextMenu(lv_items);
        // Must run after the guards above, because the listeners and the expected count depend on
        // a valid deliveryId.
        this.implementMethods();

        // Runs after implementMethods so its real count replaces the zero written there, and rows
        // already touched in an earlier session show up at once.
        checkFlowManagerItemsIsModified(this.deliveryId);
        createMenuSpeedDialView();
    }

    private void implementMethods() {
        layout_manual_scanner.setVisibility(AppPermissions.hasPermission("MB0100_016") ? View.VISIBLE : View.GONE);
        // The expected figure counts every item of the delivery, while the actual figure counts
        // only rows shown in the list; for example 10 expected and 3 found reads 10 and 3.
        tv_scan_expected.setText(String.format(getString(R.string.app_scan_items_expected), String.valueOf(FlowManagerItemDao.countTotalItemsByFlow(this.deliveryId))));
        tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(0)));
        tv_barcode_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a scan, so a hardware scanner that ends each
                // code with Enter submits it in one press; every other key is left to the text
                // field.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    bt_scan_item.callOnClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
        bt_scan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String barcodeText = tv_barcode_text.getText().toString().trim();
                // Blank or whitespace-only input is ignored, with no sound and no message.
                if (StringUtils.isEmpty(barcodeText)) return;

                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(barcodeText);

                // A miss keeps the typed text so it can be corrected, and focus returns to the
                // field once the error dialog is dismissed; a hit clears the field for the next
                // code.
                if (!findFlowManagerItemByBarcode(barcodeReader)) {
                    SoundUtils.playReaderSound(DeliveryScannerActivity.this);
                    AppMessages.messageError(DeliveryScannerActivity.this, R.string.app_scan_barcode_not_found, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            tv_barcode_text.requestFocus();
                        }
                    });
                } else {
                    tv_barcode_text.setText("");
                    tv_barcode_text.requestFocus();
                    SoundUtils.playReaderSound(DeliveryScannerActivity.this);
                }
                // Runs in both branches so the list and count always match the database after a
                // scan attempt.
                refreshListItems();
            }
        });
        bt_delivery_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The delivery id goes on under the same key this screen was started with, and the
                // result comes back in onActivityResult under DELIVERY_CONFIRM_REQUEST_CODE.
                bundle.putLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", deliveryId);

                Intent intent = new Intent(DeliveryScannerActivity.this, DeliveryConfirmActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, DeliveryConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE);
            }
        });
    }

    /**
     * Returns true only when the code resolves to an item that belongs to this delivery and whose
     * Item row exists; any exception is printed and reported as false.
     */
    private boolean findFlowManagerItemByBarcode(BarcodeReader barcodeReader) {
        try {
            // The same trimmed code is looked up as a tag and as a beacon; when both exist the
            // tag's object id wins. Example: code "ABC123" with a tag pointing to object 42
            // targets item 42.
            ObjTag tag = ObjTagDAO.findTag(barcodeReader.getBarcode().trim());
            ObjBeacon beacon = ObjBeaconDAO.findBeacon(barcodeReader.getBarcode().trim());

            if ((beacon != null) || (tag != null)) {
                Integer itemId = tag != null ? tag.getObjId() : beacon.getObjId();

                // Placeholder id that matches no item
                if (itemId == null) {
                    itemId = -9887;
                }
                // limit(1) means that when the same item appears in two rows of this delivery,
                // only the first row returned is marked. Scanning an already found item updates it
                // again but does not raise the count.
                FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(this.deliveryId)).and(FlowManagerItem_Table.item_id.eq(Long.valueOf(itemId))).limit(1).querySingle();

                if (flowManagerItem != null) {
                    Item item = ItemDAO.selectItem(itemId);

                    if (item != null) {
                        // Either device that matched gets its last-seen time stamped, so a later
                        // lookup can tell when it was read.
                        if (tag != null) {
                            tag.setLastSeen(new Date());
                            tag.save();
                        }
                        if (beacon != null) {
                            beacon.setLastSeen(new Date());
                            beacon.save();
                        }
                        // The item is flagged found both for this task and in general before the
                        // delivery row is linked to it and stamped with the current user and time.
                        item.setFoundTask(Boolean.TRUE);
                        item.setFound(Boolean.TRUE);
                        item.setLastSeen(new Date());
                        item.save();
                        flowManagerItem.setItem(item);
                        flowManagerItem.setItemId(item.getId().longValue());
                        flowManagerItem.setFound(Boolean.TRUE);
                        flowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                        flowManagerItem.setModifiedDate(new Date());

                        // A scan proof image is stored only when the reader supplied one; manual
                        // and ZXing scans set no image, so those leave any earlier proof in place.
                        if (!StringUtils.isEmpty(barcodeReader.getBarcodeImage())) {
                            flowManagerItem.setPhotoProofScan(barcodeReader.getBarcodeImage());
                        }
                        flowManagerItem.save();
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private void refreshListItems() {
        try {
            this.flowManagerItems = null;
            // A row counts as shown when it is found, has a photo, or has notes, so a row with
            // only notes still raises the actual count. Example: 2 found rows plus 1 with notes
            // gives 3.
            this.flowManagerItems = new ArrayList<>(SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(this.deliveryId)).
                    and(OperatorGroup.clause().or(FlowManagerItem_Table.found.eq(Boolean.TRUE)).or(FlowManagerItem_Table.photo.isNotNull()).or(FlowManagerItem_Table.notes.isNotNull())).queryList());
            // A new adapter is built on every refresh, so the ListView never holds a stale list
            // reference.
            this.adapterDeliveryItemsItem = new Adapter_Delivery_Items_Item(this, this.flowManagerItems);
            this.lv_items.setAdapter(this.adapterDeliveryItemsItem);
            this.adapterDeliveryItemsItem.notifyDataSetChanged();
            tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(this.flowManagerItems.size())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the same query as refreshListItems but with the id passed in; onCreate calls it once to
     * fill the list before any scan.
     */
    private void checkFlowManagerItemsIsModified(Long deliveryId) {
        try {
            flowManagerItems = new ArrayList<>(SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId)).
                    and(OperatorGroup.clause().
                            or(FlowManagerItem_Table.found.eq(Boolean.TRUE)).
                            or(FlowManagerItem_Table.photo.isNotNull()).
                            or(FlowManagerItem_Table.notes.isNotNull())).queryList());

            this.adapterDeliveryItemsItem = new Adapter_Delivery_Items_Item(this, this.flowManagerItems);
            this.lv_items.setAdapter(this.adapterDeliveryItemsItem);
            this.adapterDeliveryItemsItem.notifyDataSetChanged();
            tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(this.flowManagerItems.size())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        super.onCreateContextMenu(menu, view, info);
        AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) info;

        getMenuInflater().inflate(R.menu.menu_delivery_items_item, menu);
        // The row is read from the current adapter at the pressed position, so this relies on the
        // adapter set by the last refresh.
        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(mi.position);

        if (flowManagerItem != null) {
            // Menu entries are looked up by position, so positions 1 (view photo) and 3 (clear
            // photo) must match the order in menu_delivery_items_item; both are hidden when the
            // row has no photo.
            MenuItem viewPhotoItem = menu.getItem(1);
            viewPhotoItem.setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));

            MenuItem clearPhotoItem = menu.getItem(3);
            clearPhotoItem.setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));

        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(mi.position);

        // Stored before the switch so a camera or scanner result arriving later in
        // onActivityResult can be tied to this row.
        this.flowManagerItemId = flowManagerItem.getId();

        switch (item.getItemId()) {
            case R.id.mni_clear_photo:
                // Both the encoded photo and the local file path are cleared. A row that is not
                // found and has no notes then drops out of the list on refresh.
                flowManagerItem.setPhoto(null);
                flowManagerItem.setPhotoLocal(null);
                flowManagerItem.save();
                refreshListItems();
                break;
            case R.id.mni_notes:
                // The dialog starts with the row's current notes; saving writes them back and
                // refreshes, and a row with notes stays listed even if it was never scanned.
                DialogNotes dialogNotes = new DialogNotes(this, flowManagerItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String notes) {
                        flowManagerItem.setNotes(notes);
                        flowManagerItem.save();
                        refreshListItems();
                    }
                });
                dialogNotes.show();
                break;
            case R.id.mni_scan_item:
                this.initSettingsScannerBarcode();
                this.flowManagerItemId = flowManagerItem.getId();
                break;
            case R.id.mni_take_photo:
                startCameraPicture(1, BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE);
                break;
            case R.id.mni_view_photo:
                Bundle bundle = new Bundle();
                // The viewer gets the local copy made in updateItemImage, not the encoded photo,
                // and a title built from the item's code and name.
                bundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", flowManagerItem.getPhotoLocal());
                bundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", Boolean.TRUE);
                bundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", "[" + flowManagerItem.getItem().getCode() + "] " + flowManagerItem.getItem().getName());

                Intent intent = new Intent(this, BaseActivityImageView.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no item id extra falls back to the row remembered from the context menu.
        Long activityId = this.flowManagerItemId != null ? this.flowManagerItemId : -1l;

        // A row id carried in the returned extras overrides the remembered one, and the remembered
        // value is the default when that key is absent.
        if (data != null) {
            if (data.getExtras() != null)
                activityId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id", activityId);
        }

        if ((requestCode == BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE) && (resultCode == RESULT_OK)) {
            String[] resultData = data.getStringArrayExtra("resultData");
            if ((resultData != null) && (resultData.length > 0)) {
                // Each returned image path is applied to the same row in turn, and a failure on
                // one path is printed without stopping the rest.
                for (String path : resultData) {
                    try {
                        updateItemImage(Uri.parse(path), activityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs only after every path has been handled, because updateItemImage reads the
                // camera files and keeps its own copy before they are removed.
                FileUtils.clearAllFiles(this, resultData[0]);
            }
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // A cancelled or empty scan gives null contents and is ignored; a hit marks the row
            // with no sound or message, and the list is not refreshed here.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if ((scanResult != null) && (scanResult.getContents() != null)) {
                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(scanResult.getContents().trim());
                findFlowManagerItemByBarcode(barcodeReader);
            }
        } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Codes from the continuous scan screen are read from the BarcodeReader table by
                // BarcodeScannerLotTask rather than from the result intent.
                new BarcodeScannerLotTask(DeliveryScannerActivity.this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if(requestCode == DeliveryConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                // A confirmed delivery passes OK on to this screen's caller and closes the scanner
                // as well.
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    /**
     * Looks up the row by id and does nothing if it is missing. The photo is stored as a base64
     * data URI plus a local file copy, then the row is saved and the list refreshed.
     */
    private void updateItemImage(Uri resultUri, Long activityId) {
        try {
            FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.id.eq(activityId)).querySingle();
            if (flowManagerItem != null) {
                if (!StringUtils.isEmpty(resultUri.getPath())) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
                        // The image is forced to 400 by 200 pixels whatever its shape, so a 4000
                        // by 3000 photo is squashed to that size; a file that fails to decode
                        // throws here and leaves the stored photo unchanged.
                        Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, 400, 200, false);
                        String base64 = Base64Converter.getImageString(bitmapResized);
                        flowManagerItem.setPhoto("data:image/png;base64," + base64);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The camera's files are deleted once the result is handled, so the row keeps a copy
                // of its photo in the app's own folder.
                flowManagerItem.setPhotoLocal(UtilsImage.keepPhoto(getFilesDir(), resultUri.getPath()));
                flowManagerItem.save();
                refreshListItems();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String errorDescription) {
        // Scanner errors show the library's description in an error dialog with no follow-up
        // action.
        AppMessages.messageError(this, errorDescription, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> rfidCodes, Integer requestCode) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    /**
     * RFID codes are matched on a background task with a wait message, and a code that matches
     * nothing is skipped without any sound or dialog.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> rfidCodes) {
        FindBarcodeList findBarcodeList = new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, rfidCodes);
        findBarcodeList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Applies every code saved in the BarcodeReader table to this delivery, then empties the table
     * so the same codes are not applied twice.
     */
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {

        BarcodeScannerLotTask(Context context, int iMessage) {
            super(context, iMessage);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The whole batch is posted to the main thread, so the database reads, writes and
                // the table delete run there rather than on the worker thread.
                DeliveryScannerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<BarcodeReader> items = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                        if (!items.isEmpty()) {
                            for (BarcodeReader item : items) {
                                findFlowManagerItemByBarcode(item);
                            }
                        }
                        // The table is cleared whether or not any code matched, so codes that did
                        // not match are dropped.
                        Delete.tables(BarcodeReader.class);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void OnFinishRequest(Void result) {
            // Reloads the list and count once the task finishes so that matched rows appear.
            refreshListItems();
        }

        @Override
        protected void OnFinishRequest(Void result, boolean isSuccess) {
        }
    }

    /**
     * Runs findFlowManagerItemByBarcode for each RFID code on the worker thread, ignoring the
     * per-code result, and refreshes the list when done.
     */
    private class FindBarcodeList extends AsyncService<Void, Void> {

        private List<BarcodeReader> mReaderList;

        FindBarcodeList(Context context, int iMessage, List<BarcodeReader> barcodeReaderList) {
            super(context, iMessage);
            mReaderList = barcodeReaderList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (BarcodeReader barcodeReader : this.mReaderList) {
                findFlowManagerItemByBarcode(barcodeReader);
            }
            return null;
        }

        @Override
        protected void OnFinishRequest(Void result) {
            refreshListItems();
        }

        @Override
        protected void OnFinishRequest(Void result, boolean isSuccess) {

        }
    }


}
