/*
 * Builds a transfer, a FlowManager row of type "F", by scanning item tags or beacons and recording
 * each matched item as a FlowManagerItem row linked to it. onCreate either loads the transfer id
 * passed in the intent or inserts a new transfer, then re-reads it from the database. Each item
 * scan path (typed code, camera scan, lot scan, RFID list) goes through
 * findFlowManagerItemByBarcode, which writes rows, and the list is then rebuilt from the database.
 * The context menu stores the chosen row id in flowManagerItemId before starting camera
 * activities, and onActivityResult applies their results to that row. The finishing zone can be
 * picked from a dialog, scanned with the camera, or chosen from zones found among RFID reads, and
 * each choice is saved on the transfer and in the settings.
 */
package com.melmerix.hub.logistics.activities.jobs.transfer;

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

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Transfer_Items_Item;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivityImageView;
import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogLocationTagSelect;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.SoundUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

/**
 * Works on a single transfer per screen instance. The list, the counter and the finishing-zone
 * label are always refreshed from database state rather than kept in memory.
 */
public class TransferScannerActivity extends BaseLocalActivity {
    //********************************************************************************************************************
    // Constants
    //********************************************************************************************************************
    public final static String SCANNER_ACTIVE = TransferScannerActivity.class.getName();
    public final static Integer TRANSFER_SCANNER_ACTIVE_REQUEST_CODE = 8954;

    //********************************************************************************************************************
    // Variables
    //********************************************************************************************************************
    private Long mTransferId;
    /**
     * Transfer being edited. It is re-read from the database in onCreate and saved each time its
     * finishing zone changes.
     */
    private FlowManager mFlowManager;
    /**
     * Rows currently shown in the list. Each rebuild replaces this list with a new one instead of
     * changing it in place, and its size feeds the scan counter.
     */
    private List<FlowManagerItem> flowManagerItems;
    /**
     * Request code for the camera scan of a location tag. onActivityResult uses it to tell that
     * scan apart from item scans, which arrive under IntentIntegrator.REQUEST_CODE.
     */
    private final int mScanLocationReqCode = 0xFF;

    //********************************************************************************************************************
    // Properties
    //********************************************************************************************************************
    private LinearLayout layout_manual_scanner;
    private ListView lv_items;
    private EditText tv_barcode_text;
    private ImageButton bt_scan_item;
    private Button bt_delivery_complete;
    private Uri mCropImageUri;
    private TextView tv_scan_actual;
    private TextView tv_pod_location;
    private ImageButton bt_pod_location;
    private ImageButton bt_pod_scan_location;

    //********************************************************************************************************************
    // Adapter
    //********************************************************************************************************************
    private Adapter_Transfer_Items_Item adapterDeliveryItemsItem;

    //********************************************************************************************************************
    // Objects
    //********************************************************************************************************************
    private Long flowManagerItemId;

    /**
     * Sets up the screen in a fixed order. Views are looked up first, then the transfer is
     * resolved or created, then listeners are wired. The listeners and the zone label read
     * mFlowManager, so they must come after it is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_scanner);
        lv_items = findViewById(R.id.lv_items);
        lv_items.setEmptyView(findViewById(R.id.tv_wait_scan));
        layout_manual_scanner = findViewById(R.id.layout_manual_scanner);
        tv_barcode_text = findViewById(R.id.tv_barcode_text);
        bt_scan_item = findViewById(R.id.bt_scan_item);
        bt_delivery_complete = findViewById(R.id.bt_delivery_complete);
        tv_scan_actual = findViewById(R.id.tv_scan_actual);
        tv_pod_location = findViewById(R.id.tv_pod_location);
        bt_pod_location = findViewById(R.id.bt_pod_location);
        bt_pod_scan_location = findViewById(R.id.bt_pod_scan_location);
        flowManagerItems = new ArrayList<>();
        // When the intent has no extras, getExtras() returns null and the lookup throws. The catch
        // then falls back to 0, which is handled the same as an absent id.
        try {
            Bundle bundle = getIntent().getExtras();
            mTransferId = bundle.getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0);
        }
        catch (Exception ex){
            mTransferId = 0L;
        }
        // An id of 0 means no transfer was passed in, so a new one is created with status
        // "picking_mount" and assigned to and stamped by the current user. Its code also serves as
        // identifier1. For example, a clock reading of 123456 ms gives the code "F-123456".
        if(mTransferId == 0){
            String codeFlow = "F-" + String.valueOf(System.currentTimeMillis());
            mFlowManager = new FlowManager();
            mFlowManager.setId(null);
            mFlowManager.setCompanyId(Application.getApplication().getAppUser().getCompanyId().longValue());
            mFlowManager.setFlowType("F");
            mFlowManager.setCode(codeFlow);
            mFlowManager.setStatus("picking_mount");
            mFlowManager.setIdentifier1(codeFlow);
            mFlowManager.setIdentifier2(getString(R.string.app_transfer_new_identifier));
            mFlowManager.setUserAssigned(Application.getApplication().getAppUser());
            mFlowManager.setUserAssignedId(Application.getApplication().getAppUser().getId().longValue());
            mFlowManager.setAlreadySent(false);
            mFlowManager.setScheduledDate(new Date());
            mFlowManager.setRequestedDate(new Date());
            mFlowManager.setFinishedZoneId(null);
            mFlowManager.setCreatedBy(Application.getApplication().getAppUser().getUserName());
            mFlowManager.setCreateDate(new Date());
            mFlowManager.setModifiedBy(Application.getApplication().getAppUser().getUserName());
            mFlowManager.setModifiedDate(new Date());
            // A zone code remembered for transfers becomes the new transfer's finishing zone only
            // if it still resolves to a zone. Otherwise the zone stays null.
            if(!StringUtils.isEmpty(getSettings().getLastSelectZoneCodeTransfer())) {
                Zone tmp = ZoneDAO.getZoneByCode(getSettings().getLastSelectZoneCodeTransfer());
                if(tmp != null) {
                    mFlowManager.setFinishedZoneId(tmp.getId().longValue());
                }
            }
            // insert() returns the generated row id, and that id becomes mTransferId for every
            // later query.
            mTransferId = mFlowManager.insert();
        }
        // The row is always re-read, even one just inserted, so mFlowManager holds what is stored.
        // If no row has that id, the screen closes before any view wiring runs.
        mFlowManager = SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(mTransferId)).querySingle();
        if(mFlowManager == null){
            finish();
            return;
        }
        else {
            loadUiResources();
        }
        setupToolbar(this, R.id.toolbar, true, true, true, mFlowManager.getIdentifier2(), mFlowManager.getIdentifier1());
        // Visibility set here is set again in implementMethods from a permission check. That later
        // call determines what stays on screen.
        layout_manual_scanner.setVisibility(getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_SCANNER ? View.VISIBLE : View.GONE);
        // Registering the list enables onCreateContextMenu and onContextItemSelected for
        // long-pressed rows.
        registerForContextMenu(lv_items);
        implementMethods();
        // Replaces the list set by loadUiResources with only the rows that are found, have a photo
        // or have notes. The counter is then set to that number.
        checkFlowManagerItemsIsModified(mTransferId);
        createMenuSpeedDialView();
    }

    /**
     * Shows every row of the transfer. When there are none, no adapter is set, so the list's empty
     * view stays visible. Database errors are printed and leave the list unchanged.
     */
    private void loadUiResources() {
        try {
            flowManagerItems = FlowManagerItemDao.listByFlowId(mFlowManager.getId());
            if (!flowManagerItems.isEmpty()) {
                adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(TransferScannerActivity.this, flowManagerItems);
                lv_items.setAdapter(adapterDeliveryItemsItem);
                adapterDeliveryItemsItem.notifyDataSetChanged();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Wires all view listeners and shows the stored finishing zone. It runs once from onCreate,
     * after mFlowManager is known to be non-null.
     */
    private void implementMethods() {
        layout_manual_scanner.setVisibility(AppPermissions.hasPermission("MB0100_016") ?  View.VISIBLE : View.GONE);
        // The counter starts at 0 until checkFlowManagerItemsIsModified sets the real count.
        tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(0)));
        //******************************************************************************
        // EditText: Key Down
        //******************************************************************************
        tv_barcode_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // An Enter key press in the field acts like a tap on the search button. Returning
                // true consumes the event. The matching key-up event and all other keys fall
                // through.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    bt_scan_item.callOnClick();
                    return true;
                }
                return false;
            }
        });
        //******************************************************************************
        // ImageButton: Search Barcode
        //******************************************************************************
        bt_scan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, and blank input is ignored. On a hit the field is cleared for
                // the next code and the list is rebuilt. On a miss the text stays and an error
                // dialog returns focus to the field. The reader sound plays in both cases.
                String barcodeID = tv_barcode_text.getText().toString().trim();
                if(StringUtils.isEmpty(barcodeID)) return;
                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(barcodeID);
                if(!findFlowManagerItemByBarcode(barcodeReader)) {
                    SoundUtils.playReaderSound(TransferScannerActivity.this);
                    AppMessages.messageError(TransferScannerActivity.this, R.string.app_scan_barcode_not_found, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            tv_barcode_text.requestFocus();
                        }
                    });
                }
                else{
                    tv_barcode_text.setText("");
                    tv_barcode_text.requestFocus();
                    SoundUtils.playReaderSound(TransferScannerActivity.this);
                    refreshListItems(null);
                }
            }
        });
        bt_delivery_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the transfer id under the same extra key that onCreate reads, so the
                // confirm screen works on the same row.
                Bundle bundle = new Bundle();
                bundle.putLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", mTransferId);
                Intent i = new Intent(TransferScannerActivity.this, TransferConfirmActivity.class);
                i.putExtras(bundle);
                startActivityForResult(i, TransferConfirmActivity.TRANSFER_CONFIRM_REQUEST_CODE);
            }
        });
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the item view for the row's item, with its id narrowed to int. Rows
                // without an item object at that position do nothing.
                FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(position);
                if(flowManagerItem != null){
                    showItemView(flowManagerItem.getItemId().intValue());
                }
            }
        });
        bt_pod_location.setOnClickListener(view -> {
            // A chosen zone is stored on the transfer and in the settings. A null selection clears
            // the label, the transfer's zone and the setting alike.
            AppDialogManager.showDialogLocation(TransferScannerActivity.this, null, R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
                @Override
                public void OnDialogItemSelected(Zone item) {
                    if(item != null) {
                        tv_pod_location.setTag(item);
                        tv_pod_location.setText(item.getNamed());
                        mFlowManager.setFinishedZoneId(item.getId().longValue());
                        mFlowManager.save();
                        Setting setting = getSettings();
                        setting.setLastSelectedZoneCollect(item.getId());
                        setting.save();
                    }
                    else {
                        tv_pod_location.setText("");
                        tv_pod_location.setTag(null);
                        mFlowManager.setFinishedZoneId(null);
                        mFlowManager.save();
                        Setting setting = getSettings();
                        setting.setLastSelectedZoneCollect(null);
                        setting.save();
                    }
                    // Focus returns to the typed-code field only when that field's layout is
                    // shown, so the next scanner input lands there.
                    try {
                        if (layout_manual_scanner.getVisibility() == View.VISIBLE) {
                            tv_barcode_text.requestFocus();
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                @Override
                public void OnDialogItemClear() {}
                @Override
                public void OnDialogItemsSelected(ArrayList<Zone> items) {}
            });
        });
        bt_pod_scan_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera scanner with mScanLocationReqCode, so the result goes to the
                // location branch of onActivityResult and not to item matching.
                initScannerBarcodeCameraAsResult(TransferScannerActivity.this, mScanLocationReqCode);
            }
        });
        // When a zone id is stored, the label shows that zone's name, or blank if the id no longer
        // resolves. With no stored id, the label is left as laid out.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFlowManager.getFinishedZoneId() != null) {
                    Zone zone = ZoneDAO.getZone(mFlowManager.getFinishedZoneId().intValue());
                    tv_pod_location.setTag(zone);
                    tv_pod_location.setText(zone == null ? "" : zone.getNamed());
                }
            }
        });
    }

    /**
     * Resolves a code to an item, looking up a tag first and then a beacon. It marks the item and
     * its tag or beacon as seen and inserts or updates this transfer's row for that item. It
     * returns true only when an item was found and its row saved.
     */
    private boolean findFlowManagerItemByBarcode(BarcodeReader barcodeReader) {
        try {
            ObjTag objTag = ObjTagDAO.findTag(barcodeReader.getBarcode().trim());
            ObjBeacon objBeacon = ObjBeaconDAO.findBeacon(barcodeReader.getBarcode().trim());
            if(objBeacon != null || objTag != null) {
                // When both a tag and a beacon match the code, the tag's object id is used. Both
                // still get their last-seen time updated below.
                Integer itemId = objTag != null ? objTag.getObjId() : objBeacon.getObjId();
                // A null object id is replaced by a fixed id so the int lookup gets a value. If no
                // item has that id, the method returns false.
                itemId = itemId == null ? -9887 : itemId;
                Item item = ItemDAO.selectItem(itemId);
                if(item != null) {
                    if(objTag != null) {
                        objTag.setLastSeen(new Date());
                        objTag.save();
                    }
                    if(objBeacon != null){
                        objBeacon.setLastSeen(new Date());
                        objBeacon.save();
                    }
                    item.setFoundTask(true);
                    item.setFound(true);
                    item.setLastSeen(new Date());
                    item.save();
                    // Keeps at most one row per item in this transfer. Scanning the same item
                    // twice updates its existing row instead of adding a second one. Only a new
                    // row gets its creator, status "found" and found flag.
                    FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class)
                            .where(FlowManagerItem_Table.flow_manager_id.eq(mTransferId))
                            .and(FlowManagerItem_Table.item_id.eq(Long.valueOf(itemId.longValue()))).limit(1).querySingle();
                    if(flowManagerItem == null){
                        flowManagerItem = new FlowManagerItem();
                        flowManagerItem.setFlowManagerId(mTransferId);
                        flowManagerItem.setCreatedDate(new Date());
                        flowManagerItem.setCreatedBy(getUser_2().getUserName());
                        flowManagerItem.setStatus("found");
                        flowManagerItem.setFound(true);
                    }
                    // Scan type, code, GPS position, beacon address and modifier are overwritten
                    // on every scan, so the row reflects the latest read.
                    flowManagerItem.setBarcodeType(barcodeReader.getBarcodeType());
                    flowManagerItem.setBarcode(barcodeReader.getBarcode());
                    flowManagerItem.setBarcodeLatitude(getGpsTracker().getLatitude());
                    flowManagerItem.setBarcodeLongitude(getGpsTracker().getLongitude());
                    flowManagerItem.setBarcodeMacAddress(barcodeReader.getBeaconMacAddress());
                    flowManagerItem.setItem(item);
                    flowManagerItem.setItemId(item.getId().longValue());
                    flowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                    flowManagerItem.setModifiedDate(new Date());
                    // A scan image replaces the proof photo only when one is present. A later scan
                    // without an image keeps the earlier one.
                    if(!StringUtils.isEmpty(barcodeReader.getBarcodeImage())){
                        flowManagerItem.setPhotoProofScan(barcodeReader.getBarcodeImage());
                    }
                    flowManagerItem.save();
                    return true;
                }
                else return false;
            }
            else return false;
        }
        catch (Throwable ex){
            AppMessages.messageError(TransferScannerActivity.this, "Fatal error. Low memory.", null);
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Reloads all of the transfer's rows into a new adapter and sets the counter to their count.
     * Unlike loadUiResources, it also sets an adapter when the list is empty.
     */
    private void refreshListItems(FlowManagerItem flowManagerItem){
        try {
            flowManagerItems = FlowManagerItemDao.listByFlowId(mFlowManager.getId());
            adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(TransferScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            // runOnUiThread runs the update at once when already on the UI thread, and posts it
            // otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Keeps only rows that are found, have a photo, or have notes. For example, a row not found
     * but with notes "x" is listed, while a row not found with no photo and no notes is left out.
     */
    private void checkFlowManagerItemsIsModified(Long flowID){
        try {
            // The query result is copied into a new ArrayList, so the adapter gets a list separate
            // from the one DBFlow returned.
            flowManagerItems = new ArrayList<>(SQLite.select().from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(flowID))
                    .and(OperatorGroup.clause().or(FlowManagerItem_Table.found.eq(true))
                    .or(FlowManagerItem_Table.photo.isNotNull())
                    .or(FlowManagerItem_Table.notes.isNotNull())).queryList());
            adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(TransferScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the row menu for the long-pressed position and adjusts it to that row.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_transfer_items_item, menu);
        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        if(flowManagerItem != null) {
            // The menu entries at positions 1 and 3 are shown only when the row has photo data.
            // The other entries keep their inflated visibility.
            menu.getItem(1).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
            menu.getItem(3).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        // The row id is stored before any action. The reject dialog and onActivityResult read this
        // field after the menu has closed.
        flowManagerItemId = flowManagerItem.getId();
        switch (item.getItemId()) {
            case R.id.mni_take_photo:
                // The captured images come back in onActivityResult under
                // CAMERA_IMAGE_REQUEST_CODE and are applied to the stored row id.
                startCameraPicture(1, CAMERA_IMAGE_REQUEST_CODE);
                break;
            case R.id.mni_clear_photo:
                // Clearing removes both the encoded photo and the local file path, so the photo
                // menu entries hide on the next long press.
                flowManagerItem.setPhoto(null);
                flowManagerItem.setPhotoLocal(null);
                flowManagerItem.save();
                refreshListItems(flowManagerItem);
                break;
            case R.id.mni_take_reject_item:
                // Removal happens only after the user confirms. The callback uses the field, not
                // the local row object.
                AppMessages.messageConfirm(TransferScannerActivity.this, R.string.app_transfer_item_reject_item_msg, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        removeItemFromFlow(flowManagerItemId);
                    }

                    @Override
                    public void onNoClick() {}
                });
                break;
            case R.id.mni_scan_item:
                // The camera scan result is matched by its code in onActivityResult, like any
                // other scan. It updates whichever row that code resolves to.
                initScannerBarcodeCamera();
                flowManagerItemId = flowManagerItem.getId();
                break;
            case R.id.mni_notes:
                // Notes are saved and the list rebuilt only when the dialog reports them back. The
                // dialog starts with the row's current notes.
                new DialogNotes(TransferScannerActivity.this, flowManagerItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String notes) {
                        flowManagerItem.setNotes(notes);
                        flowManagerItem.save();
                        refreshListItems(flowManagerItem);
                    }
                }).show();
                break;
            case R.id.mni_view_photo:
                // Views the local photo copy, titled "[code] name". For example, item code "A1"
                // with name "Box" gives "[A1] Box".
                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", flowManagerItem.getPhotoLocal());
                bundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", true);
                bundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", "["+flowManagerItem.getItem().getCode()+"] " + flowManagerItem.getItem().getName());
                Intent i = new Intent(TransferScannerActivity.this, BaseActivityImageView.class);
                i.putExtras(bundle);
                startActivity(i);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Looks the row up by both transfer and id, so only a row of this transfer is removed. The
     * item's found flags are cleared before deletion, and the list and counter are rebuilt
     * afterwards.
     */
    private void removeItemFromFlow(Long flowManagerItemId){
        FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(mTransferId))
                .and(FlowManagerItem_Table.id.eq(flowManagerItemId)).limit(1).querySingle();
        if(flowManagerItem != null) {
            Item item = ItemDAO.selectItem(flowManagerItem.getItemId().intValue());
            if(item != null) {
                item.setFoundTask(false);
                item.setFound(false);
                item.setLastSeen(new Date());
                item.save();
            }
            // Deletion by id alone is limited to this transfer by the lookup above, which must
            // succeed first.
            SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.id.eq(flowManagerItemId)).executeUpdateDelete();
            flowManagerItems = FlowManagerItemDao.listByFlowId(mTransferId);
            adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(TransferScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
                }
            });
        }
    }

    /**
     * Routes each returned result by request code. Every branch except the camera-image one
     * ignores the row id chosen below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row id stored when the menu item was chosen is the default when the result carries
        // no row id.
        Long flowManagerItemId = this.flowManagerItemId;
        if(data != null && data.getExtras() != null && data.getExtras().containsKey("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id")) {
            flowManagerItemId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id");
        }
        // Each returned path is applied to the same row, so with several images the last one
        // processed sets the photo.
        if (requestCode == CAMERA_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            String[] resultData = data.getStringArrayExtra("resultData");
            if (resultData != null && resultData.length > 0) {
                for (String imagePath : resultData) {
                    try {
                        updateItemImage(Uri.parse(imagePath), flowManagerItemId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleanup is given the first path once after all images have been copied. It must
                // stay after the loop, or the later copies would find no file.
                FileUtils.clearAllFiles(this, resultData[0]);
            }
        }
        //******************************************************************************
        // Scanner
        //******************************************************************************
        else if(requestCode == IntentIntegrator.REQUEST_CODE){
            // A cancelled scan gives null contents and changes nothing. A scanned code that
            // matches no item shows no error here, unlike typed input, but the list is still
            // rebuilt.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if(result.getContents() != null){
                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(result.getContents().trim());
                findFlowManagerItemByBarcode(barcodeReader);
                refreshListItems(null);
            }
        }
        //******************************************************************************
        // Lot
        //******************************************************************************
        else if(requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST){
            // The lot task processes every BarcodeReader row stored in the database, then empties
            // that table.
            if(resultCode == RESULT_OK){
                new BarcodeScannerLotTask(TransferScannerActivity.this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        else if(requestCode == TransferConfirmActivity.TRANSFER_CONFIRM_REQUEST_CODE){
            // An OK result from the confirm screen is passed on to this screen's caller, and this
            // screen closes. Any other result keeps the user here.
            if(resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }
        else if(requestCode == mScanLocationReqCode){
            // The location camera scan selects the zone whose tag was read.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // Both an OK result and non-null contents are needed. The zone lookup result is
            // applied even when null, and a null zone clears the current selection.
            if(resultCode == RESULT_OK && result.getContents() != null){
                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(result.getContents().trim());
                selectTagLocation(locateZoneTagLocation(barcodeReader));
            }
        }
    }

    /**
     * Saves a 400x200 PNG base64 copy of the image as the row's photo and the path of a copy of
     * the file as its local photo. If decoding fails, only the path is saved and any earlier photo
     * data remains.
     */
    private void updateItemImage(Uri uri, Long flowManagerItemId) {
        // The row is found by id alone. If it no longer exists, nothing is saved and the list is
        // not refreshed.
        try {
            FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.id.eq(flowManagerItemId)).querySingle();
            if(flowManagerItem != null) {
                if (!StringUtils.isEmpty(uri.getPath())) {
                    Bitmap OutImage = null;
                    try {
                        OutImage = BitmapFactory.decodeFile(uri.getPath());
                        // Scaling ignores the aspect ratio, so a 4000x3000 image becomes 400x200.
                        // Filtering is off.
                        OutImage = Bitmap.createScaledBitmap(OutImage, 400, 200, false);
                        flowManagerItem.setPhoto("data:image/png;base64," + Base64Converter.getImageString(OutImage));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The camera's files are deleted once the result is handled, so the row keeps a copy
                // of its photo in the app's own folder.
                flowManagerItem.setPhotoLocal(UtilsImage.keepPhoto(getFilesDir(), uri.getPath()));
                flowManagerItem.save();
                // The list is rebuilt after each image, so the photo entries reflect the saved
                // state.
                refreshListItems(flowManagerItem);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
        // Scanner errors are shown with the scanner's own message. The error type is not used.
        AppMessages.messageError(this, message, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readers) {
        // A batch of RFID reads is matched off the UI thread with a progress dialog. Location tags
        // are looked for afterwards.
        new FindBarcodeList(TransferScannerActivity.this, R.string.app_search_tags_dialog_wait, readers).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstReaders, Integer requestCode) {
        // Empty
    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {
        // Empty
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
        // Empty
    }

    //********************************************************************************************************************
    // Barcode Lot Scanner
    //********************************************************************************************************************
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {
        /**
         * The progress message is shown by AsyncService while the task runs.
         */
        BarcodeScannerLotTask(Context context, int progressMessage) {
            super(context, progressMessage);
        }
        @Override
        protected Void doInBackground(final Void... params) {
            // The whole batch is posted to the UI thread, so the background thread only queues it.
            // Matching, list refresh and table cleanup then run in order on the UI thread.
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<BarcodeReader> listBarcodeReaders = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                        if(!listBarcodeReaders.isEmpty()){
                            for(BarcodeReader barcodeReader : listBarcodeReaders) {
                                findFlowManagerItemByBarcode(barcodeReader);
                            }
                            refreshListItems(null);
                        }
                        // The stored reads are deleted after processing, even when none were
                        // found, so the same lot is not applied twice.
                        Delete.tables(BarcodeReader.class);
                    }
                });
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
            return null;
        }
        @Override
        protected void OnFinishRequest(Void result) {
            // Empty
        }
        @Override
        protected void OnFinishRequest(Void result, boolean bForce) {
            // Empty
        }
    }

    //********************************************************************************************************************
    // Find Barcode List
    //********************************************************************************************************************
    private class FindBarcodeList extends AsyncService<Void, Void> {
        /**
         * The reads to match. The same list is later handed to TaskFindTagLocation.
         */
        private List<BarcodeReader> mReaderList;
        public FindBarcodeList(Context context, int progressMessage, List<BarcodeReader> readerList) {
            super(context, progressMessage);
            this.mReaderList = readerList;
        }
        @Override
        protected Void doInBackground(final Void... params) {
            // Reads are handled in order. A read that matches no item or throws is skipped, and
            // the loop continues with the next one.
            for(BarcodeReader barcodeReader : mReaderList) {
                findFlowManagerItemByBarcode(barcodeReader);
            }
            return null;
        }
        @Override
        protected void OnFinishRequest(Void result) {
            // After all reads are matched, the list is rebuilt and the same reads are checked for
            // location tags.
            refreshListItems(null);
            new TaskFindTagLocation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mReaderList);
        }
        @Override
        protected void OnFinishRequest(Void result, boolean bForce) {
            // Empty
        }
    }

    //********************************************************************************************************************
    // Task Find Location Tags.
    //********************************************************************************************************************
    private class TaskFindTagLocation extends AsyncTask<List<BarcodeReader>, Void, List<Zone>> {
        /**
         * Collects the distinct zones found among a batch of reads and offers them for selection
         * as the finishing zone.
         */
        @Override
        protected List<Zone> doInBackground(List<BarcodeReader>... lists) {
            List<Zone> zones = new ArrayList<>();
            for(BarcodeReader barcodeReader : lists[0]){
                Zone zone = locateZoneTagLocation(barcodeReader);
                // Duplicates and reads without a zone are dropped. For example, reads A, B and C,
                // where A and C map to zone Z1 and B to none, give [Z1].
                if(zone != null && zones.contains(zone)) continue;
                if(zone != null) zones.add(zone);
            }
            return zones;
        }
        @Override
        protected void onPostExecute(List<Zone> zones) {
            super.onPostExecute(zones);
            // The prompt appears only when at least one zone was found, and it shows their count.
            // On confirm, the selector's choice goes to selectTagLocation.
            if(!zones.isEmpty()){
                String message = String.format(getString(R.string.app_location_tag_select_confirm_message), String.valueOf(zones.size()));
                AppMessages.messageConfirm(TransferScannerActivity.this, message, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        new DialogLocationTagSelect(TransferScannerActivity.this, zones, zone -> selectTagLocation(zone)).show();
                    }
                    @Override
                    public void onNoClick() {
                        // Nothing
                    }
                });
            }
        }
    }

    /**
     * Applies a zone as the finishing zone on the UI thread, because it is called from dialog and
     * activity-result paths. A null zone clears the label, the transfer's zone and the stored
     * setting.
     */
    private void selectTagLocation(Zone zone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_pod_location.setTag(zone);
                tv_pod_location.setText(zone == null ? "" : zone.getNamed());
                // The zone id is widened to Long to match the transfer's column, and null stays
                // null.
                mFlowManager.setFinishedZoneId(zone == null ? null : Long.valueOf(zone.getId().longValue()));
                mFlowManager.save();
                Setting setting = getSettings();
                setting.setLastSelectedZoneCollect(zone != null ? zone.getId() : null);
                setting.save();
            }
        });
    }
}
