/*
 * Runs the scanning screen for one fixed job. It loads a flow record by the id passed in the
 * intent and lists that flow's item rows that are found or that have a photo or notes. Scans can
 * come from typed or keyed barcodes, the camera scanner, RFID result lists or a stored batch of
 * scans. Each scan resolves to an object id through the tag and beacon tables, then marks the
 * matching flow row and its Item as found. The deliveryId field limits every query to the current
 * flow, and flowManagerItemId holds the row chosen from the context menu until a camera result
 * comes back.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.app.Activity;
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

/**
 * Hosts the job's item list, the manual barcode entry panel and the completion button, all bound
 * to the one flow loaded in onCreate.
 */
public class FixedJobScannerActivity extends BaseLocalActivity {

    public static final String SCANNER_ACTIVE = "com.melmerix.hub.logistics.activities.jobs.delivery.FixedJobScannerActivity";
    public static final Integer SCANNER_ACTIVE_REQUEST_CODE = 8854;
    private Adapter_Delivery_Items_Item adapterDeliveryItemsItem;
    private List<FlowManagerItem> flowManagerItems;
    /**
     * Id of the flow being scanned; 0 means no id was passed, and every item query filters on it.
     */
    private Long deliveryId = 0L;
    private FlowManager flowManager;
    private LinearLayout layout_manual_scanner;
    private EditText tv_barcode_text;
    private TextView tv_scan_expected;
    private TextView tv_scan_actual;
    private ImageButton bt_scan_item;
    private ListView lv_items;
    private Button bt_delivery_complete;
    private Uri mCropImageUri;
    /**
     * Id of the list row picked in the context menu, kept so onActivityResult can attach a photo
     * to that row after the camera returns.
     */
    private Long flowManagerItemId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_job_scanner);
        this.setupToolbar(FixedJobScannerActivity.this,
                R.id.toolbar,
                true,
                true,
                true,
                R.string.app_menu_fixed_job,
                0);

        lv_items = findViewById(R.id.lv_items);
        layout_manual_scanner = findViewById(R.id.layout_manual_scanner);
        tv_barcode_text = findViewById(R.id.tv_barcode_text);
        bt_scan_item = findViewById(R.id.bt_scan_item);
        bt_delivery_complete = findViewById(R.id.bt_delivery_complete);
        tv_scan_expected = findViewById(R.id.tv_scan_expected);
        tv_scan_actual = findViewById(R.id.tv_scan_actual);
        lv_items.setEmptyView(findViewById(R.id.tv_wait_scan));

        flowManagerItems = new ArrayList<>();

        //Load manager delivery
        try {
            // The key is the FlowManager class name plus ".id", the same key this screen uses when
            // it starts the confirm activity. Missing extras throw here and fall back to 0.
            deliveryId = this.getIntent().getExtras().getLong(FlowManager.class.getName() + ".id", 0L);

        } catch (final Exception ignored) {
            deliveryId = 0L;
        }

        if (deliveryId == 0L) {
            finish();
        }

        // With an id of 0 this query is expected to find no flow, and the null check below then
        // stops setup with a return.
        flowManager = SQLite
                .select()
                .from(FlowManager.class)
                .where(FlowManager_Table.id.eq(deliveryId))
                .querySingle();

        if (flowManager == null) {
            finish();
            return;
        }

        //Set data Title
        getSupportActionBar().setTitle(flowManager.getSubject());
        getSupportActionBar().setSubtitle(flowManager.getIdentifier1());

        // Shows the manual entry panel only when the settings select the hardware scanner type;
        // implementMethods runs next and sets this visibility again.
        layout_manual_scanner.setVisibility((getSettings().getBarcodeType() != AppInit.BARCODE_SCANNER_SCANNER) ? View.GONE : View.VISIBLE);
        //Register Context menu
        registerForContextMenu(lv_items);
        //Register Events and functions
        implementMethods();

        // Runs after implementMethods, so the "actual" counter set to 0 there is replaced at once
        // by the count of rows already found or annotated.
        checkFlowManagerItemsIsModified(deliveryId);

        //Create menu float
        createMenuSpeedDialView();

    }

    private void implementMethods() {
        // This runs after the barcode-type check in onCreate, so the permission check is what
        // decides whether the panel ends up visible.
        layout_manual_scanner.setVisibility((AppPermissions.hasPermission("MB0100_016")) ? View.VISIBLE : View.GONE);

        // The expected total counts every item in the flow, not only the rows shown in the list.
        tv_scan_expected.setText(String.format(getString(R.string.app_scan_items_expected), String.valueOf(FlowManagerItemDao.countTotalItemsByFlow(deliveryId))));
        tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(0)));

        // Enter in the text field acts like pressing the scan button. Only the key-down event is
        // consumed, so the key-up event falls through to default handling.
        tv_barcode_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    bt_scan_item.callOnClick();
                    return true;
                }
                return false;
            }
        });

        bt_scan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed before the lookup, and an empty field
                // does nothing.
                String XBarCode = tv_barcode_text.getText().toString().trim();
                if (StringUtils.isEmpty(XBarCode))
                    return;

                BarcodeReader reader = new BarcodeReader();
                reader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                reader.setBarcode(XBarCode);
                // The reader sound plays whether or not the code matches. A miss keeps the typed
                // text so the user can correct it, and focus returns to the field once the error
                // dialog is closed.
                if (!findFlowManagerItemByBarcode(reader)) {
                    SoundUtils.playReaderSound(FixedJobScannerActivity.this);
                    AppMessages.messageError(FixedJobScannerActivity.this, R.string.app_scan_barcode_not_found, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            tv_barcode_text.requestFocus();
                        }
                    });

                } else {
                    // On a match the field is cleared for the next code and the list is reloaded,
                    // so the new row and the counter appear.
                    tv_barcode_text.setText("");
                    tv_barcode_text.requestFocus();
                    SoundUtils.playReaderSound(FixedJobScannerActivity.this);
                    refreshListItems();
                }
            }
        });

        bt_delivery_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the flow id under the same key onCreate reads; the confirm result is
                // handled in onActivityResult.
                bundle.putLong(FlowManager.class.getName() + ".id", deliveryId);
                final Intent intentDeliveryConfirm = new Intent(FixedJobScannerActivity.this, FixedJobConfirmActivity.class);
                intentDeliveryConfirm.putExtras(bundle);
                startActivityForResult(intentDeliveryConfirm, FixedJobConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE);
            }
        });
    }

    /**
     * Marks one scanned code as found in the current flow. It returns true only when the code maps
     * to a tag or beacon, a flow row exists for that object id, and the Item exists. Any exception
     * is logged and gives false.
     */
    private boolean findFlowManagerItemByBarcode(BarcodeReader reader) {
        try {
            Integer flowItemId;
            // Both tables are searched with the trimmed code. When both match, the tag's object id
            // is used.
            ObjTag objTag = ObjTagDAO.findTag(reader.getBarcode().trim());
            ObjBeacon objBeacon = ObjBeaconDAO.findBeacon(reader.getBarcode().trim());
            if (objBeacon == null && objTag == null) {
                return false;
            }

            flowItemId = (objTag != null) ? objTag.getObjId() : objBeacon.getObjId();
            // A null object id is replaced with a fixed number so the query below still has a
            // value to compare with.
            if (flowItemId == null) {
                flowItemId = -9887;
            }

            // Takes at most one row where the flow id matches and the item id equals the object
            // id.
            FlowManagerItem flowItem = SQLite
                    .select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                    .and(FlowManagerItem_Table.item_id.eq(flowItemId.longValue()))
                    .limit(1)
                    .querySingle();

            if (flowItem != null) {
                Item item = ItemDAO.selectItem(flowItemId);
                if (item != null) {

                    // The last-seen time is updated on whichever of the tag and beacon matched,
                    // and on the Item below.
                    if (objTag != null) {
                        objTag.setLastSeen(new Date());
                        objTag.save();
                    }

                    if (objBeacon != null) {
                        objBeacon.setLastSeen(new Date());
                        objBeacon.save();
                    }

                    item.setFoundTask(true);
                    item.setFound(true);
                    item.setLastSeen(new Date());
                    item.save();

                    flowItem.setItem(item);
                    flowItem.setItemId(item.getId().longValue());
                    flowItem.setFound(true);
                    // The row records who scanned it, when, where (from the GPS tracker) and with
                    // which scan type.
                    flowItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                    flowItem.setModifiedDate(new Date());
                    flowItem.setBarcode(reader.getBarcode());
                    flowItem.setBarcodeLatitude(getGpsTracker().getLatitude());
                    flowItem.setBarcodeLongitude(getGpsTracker().getLongitude());
                    flowItem.setBarcodeType(reader.getBarcodeType());
                    if (reader.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE) {
                        flowItem.setBarcode((reader.getBarcode() == null) ? "NO BARCODE FOUND" : reader.getBarcode().toUpperCase().trim());
                    } else if (reader.getBarcodeType() == AppInit.SCAN_TYPE.RFID) {
                        flowItem.setBarcode((reader.getRfidEPC() == null) ? "NO EPC FOUND" : reader.getRfidEPC().toUpperCase().trim());
                    } else if (reader.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) {
                        flowItem.setBarcode(reader.getBarcode().toUpperCase());
                        flowItem.setBarcodeMacAddress(reader.getBeaconMacAddress().toUpperCase());
                    }

                    // A scan image replaces the proof photo only when the reader carries one;
                    // otherwise the earlier value stays.
                    if (!StringUtils.isEmpty(reader.getBarcodeImage())) {
                        flowItem.setPhotoProofScan(reader.getBarcodeImage());
                    }
                    flowItem.save();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reloads from the database the rows that are found, have a photo or have notes, and rebinds a
     * new adapter. For example, a flow of 5 rows with 2 found and 1 with notes only shows 3 rows,
     * and the counter reads 3.
     */
    private void refreshListItems() {
        try {
            flowManagerItems = null;
            flowManagerItems = new ArrayList<>(SQLite
                    .select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                    .and(OperatorGroup.clause()
                            .or(FlowManagerItem_Table.found.eq(true))
                            .or(FlowManagerItem_Table.photo.isNotNull())
                            .or(FlowManagerItem_Table.notes.isNotNull())
                    )
                    .queryList());

            adapterDeliveryItemsItem = new Adapter_Delivery_Items_Item(FixedJobScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the same query and rebinding as refreshListItems, using the id passed in. onCreate uses
     * it to show rows already found, photographed or noted from an earlier session.
     */
    private void checkFlowManagerItemsIsModified(Long deliveryId) {
        try {
            flowManagerItems = new ArrayList<>(SQLite
                    .select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                    .and(OperatorGroup.clause()
                            .or(FlowManagerItem_Table.found.eq(true))
                            .or(FlowManagerItem_Table.photo.isNotNull())
                            .or(FlowManagerItem_Table.notes.isNotNull())
                    )
                    .queryList());
            adapterDeliveryItemsItem = new Adapter_Delivery_Items_Item(FixedJobScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the long-press menu for a list row and hides the photo entries when the row has no
     * photo.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        getMenuInflater().inflate(R.menu.menu_delivery_items_item, menu);
        FlowManagerItem item = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        if (item != null) {
            // Positions 1 and 3 depend on the item order in R.menu.menu_delivery_items_item. Both
            // are shown only when the row has a photo string.
            menu.getItem(1).setVisible(!StringUtils.isEmpty(item.getPhoto()));
            menu.getItem(3).setVisible(!StringUtils.isEmpty(item.getPhoto()));

        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The row is read from the adapter at the pressed position, and its id is stored before
        // the switch so any later camera result can find it.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final FlowManagerItem itemSelected = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        flowManagerItemId = itemSelected.getId();
        switch (item.getItemId()) {
            case R.id.mni_scan_item:
                // Opens the camera barcode scanner; its result comes back under
                // IntentIntegrator.REQUEST_CODE.
                initScannerBarcodeCamera();
                flowManagerItemId = itemSelected.getId();
                break;
            case R.id.mni_take_photo:
                // The photo arrives in onActivityResult under CAMERA_IMAGE_REQUEST_CODE and is
                // saved on the row whose id was stored above.
                startCameraPicture(1, BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE);
                break;
            case R.id.mni_view_photo:
                Bundle bundle = new Bundle();
                // The image viewer receives the local file path, a flag that the path is local,
                // and a title made from the item code and name.
                bundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", itemSelected.getPhotoLocal());
                bundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", true);
                bundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", "[" + itemSelected.getItem().getCode() + "] " + itemSelected.getItem().getName());
                final Intent intentImageView = new Intent(FixedJobScannerActivity.this, BaseActivityImageView.class);
                intentImageView.putExtras(bundle);
                startActivity(intentImageView);
                break;
            // Clearing removes both the encoded photo and the local path. If the row is neither
            // found nor noted, it then drops out of the list on refresh.
            case R.id.mni_clear_photo:
                itemSelected.setPhoto(null);
                itemSelected.setPhotoLocal(null);
                itemSelected.save();
                refreshListItems();
                break;
            case R.id.mni_notes:
                // The dialog opens with the current notes. Whatever text it returns is saved and
                // the list reloads, so a row with notes stays listed even when it is not found.
                new DialogNotes(this, itemSelected.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String text) {
                        itemSelected.setNotes(text);
                        itemSelected.save();
                        refreshListItems();

                    }
                }).show();
                break;
        }

        // The superclass result is returned for every choice, including the ones handled above.
        return super.onContextItemSelected(item);
    }

    /**
     * Sends each returning activity to its handler by request code: camera photos, a single camera
     * barcode, a batch of continuous scans, or the confirm screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row id comes from the result extras and defaults to the row chosen from the menu,
        // or -1; with no matching row, updateItemImage finds nothing and does nothing.
        Long flowItemManagerId = (flowManagerItemId != null) ? flowManagerItemId : -1L;
        if (data != null && data.getExtras() != null) {
            flowItemManagerId = data.getExtras().getLong(FlowManagerItem.class.getName() + ".id", flowItemManagerId);
        }
        if ((requestCode == CAMERA_IMAGE_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            // Every returned image path is attached to the same row in turn, so each later image
            // replaces the earlier one's photo and local copy. A single failure is logged and the
            // loop continues.
            String returnValue[] = data.getStringArrayExtra("resultData");
            if ((returnValue != null) && (returnValue.length > 0)) {
                for (String aValue : returnValue) {
                    try {
                        Uri imageTaked = Uri.parse(aValue);
                        updateItemImage(imageTaked, flowItemManagerId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                FileUtils.clearAllFiles(this, returnValue[0]);
            }


        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            //Barcode Scanner
            IntentResult scanner = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled scan returns null contents and is ignored; a code is matched the same
            // way as a typed one.
            if (scanner.getContents() != null) {
                BarcodeReader reader = new BarcodeReader();
                reader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                reader.setBarcode(scanner.getContents().trim());
                findFlowManagerItemByBarcode(reader);
            }


        } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            // The continuous scanner leaves its reads in the BarcodeReader table, which the lot
            // task then matches and empties.
            if (resultCode == Activity.RESULT_OK) {

                new BarcodeScannerLotTask(this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == FixedJobConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE) {
            // Only a confirmed completion closes this screen, and it passes RESULT_OK back to the
            // screen that opened it.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }

        }
    }

    /**
     * Saves a photo on the flow row with the given id. Nothing happens when no row has that id.
     */
    private void updateItemImage(Uri imageTaked, Long flowItemManagerId) {
        try {

            FlowManagerItem flowItem = SQLite
                    .select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.id.eq(flowItemManagerId)).querySingle();

            if (flowItem != null) {
                String imageBase64 = null;
                if (!StringUtils.isEmpty(imageTaked.getPath())) {
                    try {
                        // The decoded file is scaled to 400 by 200 pixels without filtering,
                        // encoded, and given a PNG data-URI prefix. If decoding or encoding
                        // throws, the earlier photo string is kept but the local copy below is
                        // still saved.
                        imageBase64 = "data:image/png;base64," + Base64Converter.getImageString(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imageTaked.getPath()), 400, 200, false));
                        flowItem.setPhoto(imageBase64);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The camera's files are deleted once the result is handled, so the row keeps a copy
                // of its photo in the app's own folder.
                flowItem.setPhotoLocal(UtilsImage.keepPhoto(getFilesDir(), imageTaked.getPath()));
                flowItem.save();

                // Reloading shows the row even when it was not found, since having a photo
                // qualifies it for the list.
                refreshListItems();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Required callback; this screen ignores push messages.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String errorDescription) {
        // Scanner errors only show their description, and the scan state is left unchanged.
        AppMessages.messageError(this, errorDescription, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList) {
        // RFID reads are matched off the calling thread, with a wait message shown.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, barcodeReaderList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This overload takes a request code and is left empty, so those results are ignored here.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList, final Integer requestCode) {

    }

    /**
     * Required callback; DataWedge messages are ignored on this screen.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    /**
     * Matches a list of RFID reads against the flow one at a time, then reloads the list once
     * after all of them.
     */
    private class FindBarcodeList extends AsyncService<Void, Void> {
        private List<BarcodeReader> mReaderList;

        public FindBarcodeList(final Context context, final int messageId, List<BarcodeReader> readerList) {
            super(context, messageId);
            this.mReaderList = readerList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (BarcodeReader readerBarcode : mReaderList) {
                // Each read is matched separately, and codes that do not match are skipped without
                // a message.
                findFlowManagerItemByBarcode(readerBarcode);
            }
            return null;
        }

        @Override
        protected void OnFinishRequest(Void aVoid) {
            // Refreshes the list once after the whole batch, not once per read.
            refreshListItems();
        }

        @Override
        protected void OnFinishRequest(Void aVoid, boolean success) {

        }
    }

    /**
     * Processes the batch of reads that the continuous scanner stored in the BarcodeReader table.
     */
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {
        BarcodeScannerLotTask(final Context context, final int messageId) {
            super(context, messageId);

        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(final Void... params) {
            try {
                // The reading, matching and clearing are all posted as one Runnable through
                // runOnUiThread and run in this order.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        List<BarcodeReader> barcodeReaderList = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                        if (!barcodeReaderList.isEmpty()) {
                            for (BarcodeReader readerBarcode : barcodeReaderList) {
                                findFlowManagerItemByBarcode(readerBarcode);
                            }
                        }
                        // Clears the whole BarcodeReader table after matching, whether or not any
                        // rows were present or matched, so the next batch starts empty.
                        Delete.tables(BarcodeReader.class);
                    }
                });
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Nothing happens when the task finishes, so the list is not reloaded here after a batch.
         */
        @Override
        protected void OnFinishRequest(Void aVoid) {

        }

        @Override
        protected void OnFinishRequest(Void aVoid, boolean success) {

        }
    }
}
