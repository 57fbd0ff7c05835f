/*
 * Runs a scanning screen for a status-change flow. It opens a flow record, or creates one of type
 * "SC", then matches each scanned code to a tag or beacon, whether the code is typed, read by
 * camera, sent as an RFID list or stored as a batch. A match marks the linked item found and
 * creates or updates one flow row per item. The list and the scanned-count label are rebuilt from
 * the database after each change. Row menus add photos or notes or remove rows, and a finish zone
 * picked from a dialog or a scan is saved on the flow and in settings.
 */
package com.melmerix.hub.logistics.activities.jobs.action;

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

public class ActionStatusChangeScannerActivity extends BaseLocalActivity {

    public static final String SCANNER_ACTIVE = "com.melmerix.hub.logistics.activities.jobs.action.ActionStatusChangeScannerActivity";
    public static final Integer TRANSFER_SCANNER_ACTIVE_REQUEST_CODE = 8954;
    /**
     * Request code for the camera scan of a location; onActivityResult sends results with this
     * code to the zone branch instead of the item branch.
     */
    private final int mScanLocationReqCode = 255;
    private ListView lv_items;
    /**
     * Rows shown in the list. Each reload replaces this list instead of editing it in place, so
     * the count label reads its size only after the new list is assigned.
     */
    private List<FlowManagerItem> flowManagerItems;
    private Adapter_Transfer_Items_Item adapterDeliveryItemsItem;
    private Long mTransferId;
    /**
     * Id of the row last chosen from the context menu. The reject confirmation and the photo
     * result read it after the menu has closed.
     */
    private Long flowManagerItemId;
    private ImageButton bt_scan_item;
    private ImageButton bt_pod_location;
    private ImageButton bt_pod_scan_location;
    private TextView tv_scan_actual;
    private TextView tv_pod_location;
    private Button bt_delivery_complete;
    private EditText tv_barcode_text;
    private LinearLayout layout_manual_scanner;

    private Uri mCropImageUri;
    /**
     * Loaded once in onCreate; the zone pickers change it and save it directly.
     */
    private FlowManager mFlowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_status_change_scanner);
        lv_items = (ListView) findViewById(R.id.lv_items);
        lv_items.setEmptyView(findViewById(R.id.tv_wait_scan));
        layout_manual_scanner = (LinearLayout) findViewById(R.id.layout_manual_scanner);
        tv_barcode_text = (EditText) findViewById(R.id.tv_barcode_text);
        bt_scan_item = (ImageButton) findViewById(R.id.bt_scan_item);
        bt_delivery_complete = (Button) findViewById(R.id.bt_delivery_complete);
        tv_scan_actual = (TextView) findViewById(R.id.tv_scan_actual);
        tv_pod_location = (TextView) findViewById(R.id.tv_pod_location);
        bt_pod_location = (ImageButton) findViewById(R.id.bt_pod_location);
        bt_pod_scan_location = (ImageButton) findViewById(R.id.bt_pod_scan_location);
        flowManagerItems = new ArrayList<>();


        // getExtras() is null when the intent has no extras; the catch turns that, like a missing
        // key, into id 0 so that a new flow is made.
        try {
            // Load flow manager id
            mTransferId = getIntent().getExtras().getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);
        } catch (Exception e) {
            mTransferId = 0L;
        }

        if (mTransferId == 0) {
            // Create a new flow when no id was passed
            FlowManager flowManager;
            // Code is "SC-" plus the current milliseconds, e.g. 12345 gives "SC-12345"; it is
            // stored both as the code and as the first identifier passed to the toolbar.
            String TransferCode = "SC-" + String.valueOf(System.currentTimeMillis());

            flowManager = new FlowManager();
            // A null id lets the database assign one; insert() returns the new row id, which
            // becomes mTransferId and is read back just below.
            flowManager.setId(null);
            flowManager.setCompanyId(Application.getApplication().getAppUser().getCompanyId().longValue());
            flowManager.setFlowType("SC");
            flowManager.setCode(TransferCode);
            flowManager.setStatus("picking_mount");
            flowManager.setIdentifier1(TransferCode);
            flowManager.setIdentifier2(getString(R.string.app_menu_action_status));
            flowManager.setUserAssigned(Application.getApplication().getAppUser());
            flowManager.setUserAssignedId(Application.getApplication().getAppUser().getId().longValue());
            flowManager.setAlreadySent(false);
            flowManager.setScheduledDate(new Date());
            flowManager.setRequestedDate(new Date());
            flowManager.setFinishedZoneId(null);
            flowManager.setCreatedBy(Application.getApplication().getAppUser().getUserName());
            flowManager.setCreateDate(new Date());
            flowManager.setModifiedBy(Application.getApplication().getAppUser().getUserName());
            flowManager.setModifiedDate(new Date());
            mTransferId = flowManager.insert();
        }
        // Load Flow manager
        mFlowManager = SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(mTransferId)).querySingle();
        // A flow that can't be read ends the screen here, before any listener or view is set up,
        // so the later code can rely on mFlowManager not being null.
        if (mFlowManager == null) {
            // Exit if not found;
            finish();
            return;
        } else {
            loadUiResources();
        }
        setupToolbar(this, R.id.toolbar, true, true, true, mFlowManager.getIdentifier2(), mFlowManager.getIdentifier1());

        // Shows the manual field when the barcode-type setting is 1; implementMethods sets this
        // visibility again from a permission, and that later value is the one that stays.
        layout_manual_scanner.setVisibility(getSettings().getBarcodeType().intValue() == 1 ? View.VISIBLE : View.GONE);

        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(lv_items);

        // Listeners are set before the filtered load, so the count of 0 written in
        // implementMethods is overwritten right after with the real count.
        implementMethods();
        checkFlowManagerItemsIsModified(mTransferId);
        createMenuSpeedDialView();
    }

    /**
     * Fills the list with every row listByFlowId returns for the flow. On an empty result no
     * adapter is set and the empty view stays; errors are only logged.
     */
    private void loadUiResources() {
        try {
            flowManagerItems = FlowManagerItemDao.listByFlowId(mFlowManager.getId());
            if (!flowManagerItems.isEmpty()) {
                adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(this, flowManagerItems);
                lv_items.setAdapter(adapterDeliveryItemsItem);
                adapterDeliveryItemsItem.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void implementMethods() {
        // The manual entry field is shown only when the user holds this permission code; this
        // replaces the choice made from the barcode-type setting in onCreate.
        layout_manual_scanner.setVisibility(AppPermissions.hasPermission("MB0100_016") ? View.VISIBLE : View.GONE);

        tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(0)));

        tv_barcode_text.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    bt_scan_item.callOnClick();
                    return true;
                }
                return false;
            }
        });

        bt_scan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding spaces don't stop a match; empty input returns at once,
                // with no sound and no message.
                final String edit_tv_barcode = tv_barcode_text.getText().toString().trim();
                if (StringUtils.isEmpty(edit_tv_barcode)) return;

                final BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(edit_tv_barcode);
                // The sound plays on both outcomes. Only a miss shows the error, and its OK puts
                // focus back in the field for the next code.
                if (!findFlowManagerItemByBarcode(barcodeReader)) {
                    SoundUtils.playReaderSound(ActionStatusChangeScannerActivity.this);
                    AppMessages.messageError(ActionStatusChangeScannerActivity.this, R.string.app_scan_barcode_not_found, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            tv_barcode_text.requestFocus();
                        }
                    });
                } else {
                    // Clearing and refocusing the field lets the next code be typed at once; the
                    // reload then shows the new or updated row and the new count.
                    tv_barcode_text.setText("");
                    tv_barcode_text.requestFocus();
                    SoundUtils.playReaderSound(ActionStatusChangeScannerActivity.this);
                    refreshListItems(null);
                }
            }
        });

        bt_delivery_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the flow id is passed, under the same key onCreate reads; a RESULT_OK from
                // that screen closes this one in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", mTransferId);

                Intent i = new Intent(ActionStatusChangeScannerActivity.this, ActionStatusChangeConfirmActivity.class);
                i.putExtras(bundle);
                startActivityForResult(i, ActionStatusChangeConfirmActivity.ACTION_STATUS_CHANGE_CONFIRM_REQUEST_CODE);
            }
        });

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
                // The adapter's element at that position is the flow row; its item id opens that
                // item's view.
                final FlowManagerItem item = ((FlowManagerItem) lv_items.getAdapter().getItem(position));
                if (item != null) {
                    showItemView(item.getItemId().intValue());
                }
            }
        });
        bt_pod_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen zone is kept on the label's tag, saved as the flow's finish zone and
                // as the last selected collect zone in settings.
                AppDialogManager.showDialogLocation(ActionStatusChangeScannerActivity.this, null, R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
                    @Override
                    public void OnDialogItemSelected(Zone value) {
                        if (value != null) {
                            tv_pod_location.setTag(value);
                            tv_pod_location.setText(value.getNamed());
                            mFlowManager.setFinishedZoneId(value.getId().longValue());
                            mFlowManager.save();
                            Setting settings = getSettings();
                            settings.setLastSelectedZoneCollect(value.getId());
                            settings.save();
                        } else {
                            tv_pod_location.setText("");
                            tv_pod_location.setTag(null);
                            mFlowManager.setFinishedZoneId(null);
                            mFlowManager.save();
                            Setting settings = getSettings();
                            settings.setLastSelectedZoneCollect(null);
                            settings.save();
                        }

                        try {
                            if (layout_manual_scanner.getVisibility() == View.VISIBLE) {
                                tv_barcode_text.requestFocus();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Zone> values) {

                    }

                    @Override
                    public void OnDialogItemClear() {

                    }
                });
            }
        });

        bt_pod_scan_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initScannerBarcodeCameraAsResult(ActionStatusChangeScannerActivity.this, mScanLocationReqCode);
            }
        });


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Restores the saved finish zone to the label when a flow is reopened; a zone id
                // that no longer resolves leaves empty text and a null tag.
                if (mFlowManager.getFinishedZoneId() != null) {
                    Zone zn = ZoneDAO.getZone(mFlowManager.getFinishedZoneId().intValue());
                    tv_pod_location.setTag(zn);
                    tv_pod_location.setText((zn == null) ? "" : zn.getNamed());
                }
            }
        });


    }

    /**
     * Returns true only when the code maps to a tag or beacon whose object is an item. In that
     * case the tag, the beacon and the item get a last-seen time, the item is marked found, and
     * the flow row for that item is created or updated, then saved.
     */
    private boolean findFlowManagerItemByBarcode(BarcodeReader barcodeReader) {
        try {
            ObjTag tag = ObjTagDAO.findTag(barcodeReader.getBarcode().trim());
            ObjBeacon beacon = ObjBeaconDAO.findBeacon(barcodeReader.getBarcode().trim());
            if (beacon == null && tag == null) return false;

            // A tag wins over a beacon when the code matches both.
            Integer objId = (tag != null) ? tag.getObjId() : beacon.getObjId();
            // Placeholder id that matches no item
            if (objId == null) objId = -9887;

            Item item = ItemDAO.selectItem(objId);
            if (item != null) {
                if (tag != null) {
                    tag.setLastSeen(new Date());
                    tag.save();
                }
                if (beacon != null) {
                    beacon.setLastSeen(new Date());
                    beacon.save();
                }

                item.setFoundTask(true);
                item.setFound(true);
                item.setLastSeen(new Date());
                item.save();

                // Looks up an existing row for this flow and item, so scanning the same item twice
                // updates one row instead of adding a second.
                FlowManagerItem flowItem = SQLite.select().from(FlowManagerItem.class)
                        .where(FlowManagerItem_Table.flow_manager_id.eq(mTransferId))
                        .and(FlowManagerItem_Table.item_id.eq(objId.longValue()))
                        .limit(1)
                        .querySingle();
                // Creation fields and the initial "found" status are set only on a new row; a
                // rescan keeps them and overwrites only the scan data below.
                if (flowItem == null) {
                    flowItem = new FlowManagerItem();
                    flowItem.setFlowManagerId(mTransferId);
                    flowItem.setCreatedDate(new Date());
                    flowItem.setCreatedBy(getUser_2().getUserName());
                    flowItem.setStatus("found");
                    flowItem.setFound(true);
                }
                flowItem.setBarcodeType(barcodeReader.getBarcodeType());
                flowItem.setBarcode(barcodeReader.getBarcode());
                // Position is read from the GPS tracker at the moment the row is saved.
                flowItem.setBarcodeLatitude(getGpsTracker().getLatitude());
                flowItem.setBarcodeLongitude(getGpsTracker().getLongitude());
                flowItem.setBarcodeMacAddress(barcodeReader.getBeaconMacAddress());
                flowItem.setItem(item);
                flowItem.setItemId(item.getId().longValue());
                flowItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                flowItem.setModifiedDate(new Date());
                // A read without an image keeps any proof photo that an earlier scan stored.
                if (!StringUtils.isEmpty(barcodeReader.getBarcodeImage())) {
                    flowItem.setPhotoProofScan(barcodeReader.getBarcodeImage());
                }
                flowItem.save();

                return true;
            }
            return false;
        } catch (Throwable e) {
            AppMessages.messageError(this, "Fatal error. Low memory.", null);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reloads all rows of the flow through listByFlowId, sets a new adapter and updates the count
     * label.
     */
    private void refreshListItems(final FlowManagerItem item) {
        try {
            flowManagerItems = FlowManagerItemDao.listByFlowId(mFlowManager.getId());
            adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(ActionStatusChangeScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The label shows the row count, e.g. three scanned items put "3" into the
                    // format string.
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows only the rows that are found or that have a photo or notes. It is called from
     * onCreate, so a reopened flow lists the rows already worked on; later reloads go through
     * listByFlowId instead.
     */
    private void checkFlowManagerItemsIsModified(Long flowId) {
        try {
            // OperatorGroup.clause() groups the three ORs, so the condition reads flow = id AND
            // (found OR photo NOT NULL OR notes NOT NULL).
            flowManagerItems = new ArrayList<>(SQLite.select().from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                    .and(OperatorGroup.clause()
                            .or(FlowManagerItem_Table.found.eq(true))
                            .or(FlowManagerItem_Table.photo.isNotNull())
                            .or(FlowManagerItem_Table.notes.isNotNull())).queryList());
            adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(ActionStatusChangeScannerActivity.this, flowManagerItems);
            lv_items.setAdapter(adapterDeliveryItemsItem);
            adapterDeliveryItemsItem.notifyDataSetChanged();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(flowManagerItems.size())));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_transfer_items_item, menu);
        // Index-based: the second and fourth entries of the inflated menu appear only when the row
        // already has a photo. Reordering the menu resource changes which entries this hides.
        FlowManagerItem item = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        if (item != null) {
            (menu.getItem(1)).setVisible(!StringUtils.isEmpty(item.getPhoto()));
            (menu.getItem(3)).setVisible(!StringUtils.isEmpty(item.getPhoto()));
        }
    }

    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        FlowManagerItem menuItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        // Kept in a field because the confirm dialog and the camera result both run after this
        // method returns.
        flowManagerItemId = menuItem.getId();
        switch (item.getItemId()) {
            case R.id.mni_take_photo: {
                // The camera result comes back in onActivityResult, which falls back to this field
                // when the result extras carry no flow item id.
                startCameraPicture(1, CAMERA_IMAGE_REQUEST_CODE);
                break;
            }
            case R.id.mni_take_reject_item: {
                AppMessages.messageConfirm(ActionStatusChangeScannerActivity.this, R.string.app_transfer_item_reject_item_msg, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        removeItemFromFlow(flowManagerItemId);
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                break;
            }
            case R.id.mni_scan_item: {
                initScannerBarcodeCamera();
                flowManagerItemId = menuItem.getId();
                break;
            }
            case R.id.mni_notes: {
                DialogNotes dialogNotes = new DialogNotes(this, menuItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String text) {
                        // The new text replaces the old notes and is saved at once, then the list
                        // reloads.
                        menuItem.setNotes(text);
                        menuItem.save();
                        refreshListItems(menuItem);
                    }
                });
                dialogNotes.show();
                break;
            }
            case R.id.mni_clear_photo: {
                // Both the encoded photo and the local copy are cleared, which also hides the view
                // and clear entries the next time the menu opens.
                menuItem.setPhoto(null);
                menuItem.setPhotoLocal(null);
                menuItem.save();
                refreshListItems(menuItem);
                break;
            }
            case R.id.mni_view_photo: {
                final Bundle bundle = new Bundle();
                // The local file path is shown, not the base64 copy; the title is "[code] name" of
                // the row's item.
                bundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", menuItem.getPhotoLocal());
                bundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", true);
                bundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", "[" + menuItem.getItem().getCode() + "] " + menuItem.getItem().getName());
                final Intent intent = new Intent(ActionStatusChangeScannerActivity.this, BaseActivityImageView.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Deletes a row only if it belongs to the current flow. The linked item is first unmarked as
     * found, then the list and count reload. An id from another flow, or one with no row, changes
     * nothing.
     */
    private void removeItemFromFlow(final Long menuItemId) {
        FlowManagerItem flowItem = SQLite.select().from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(mTransferId))
                .and(FlowManagerItem_Table.id.eq(menuItemId))
                .limit(1)
                .querySingle();
        if (flowItem != null) {
            Item item = ItemDAO.selectItem(flowItem.getItemId().intValue());
            if (item != null) {
                item.setFoundTask(false);
                item.setFound(false);
                item.setLastSeen(new Date());
                item.save();
            }
            // Deletes by id alone; the lookup above has already checked the flow.
            SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.id.eq(menuItemId)).executeUpdateDelete();

            flowManagerItems = FlowManagerItemDao.listByFlowId(mTransferId);
            adapterDeliveryItemsItem = new Adapter_Transfer_Items_Item(ActionStatusChangeScannerActivity.this, flowManagerItems);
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row id stored when the menu item was chosen is the default when the result carries
        // no row id.
        Long flowItemId = this.flowManagerItemId;
        // An explicit row id in the result wins over the field.
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id")) {
            flowItemId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id");
        }
        if (requestCode == CAMERA_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Each returned file is applied to the same row and saved in turn, so when there are
            // several photos the last one stays on the row.
            final String[] files = data.getStringArrayExtra("resultData");
            if (files == null || files.length <= 0) return;
            for (final String file : files) {
                try {
                    updateItemImage(Uri.parse(file), flowItemId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Files are cleared only after the loop, once updateItemImage has copied every image.
            FileUtils.clearAllFiles(this, files[0]);
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // ZXing IntentIntegrator request code
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled scan has null contents and is ignored. Whether the code matched is not
            // reported here; the list is just reloaded.
            if (scanResult.getContents() != null) {
                final BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(scanResult.getContents().trim());
                findFlowManagerItemByBarcode(barcodeReader);
                refreshListItems(null);
            }
        } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The continuous scanner leaves its reads in the BarcodeReader table; this task
                // processes that table and then empties it.
                new BarcodeScannerLotTask(this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (requestCode == ActionStatusChangeConfirmActivity.ACTION_STATUS_CHANGE_CONFIRM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Passes the confirm screen's OK on to this screen's caller.
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == mScanLocationReqCode) {
            // The location camera scan selects the zone whose tag was read.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (resultCode == RESULT_OK && scanResult.getContents() != null) {
                final BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(scanResult.getContents().trim());
                // A null result from the zone lookup clears the finish zone on the flow and in the
                // saved setting.
                selectTagLocation(locateZoneTagLocation(barcodeReader));
            }
        }
    }

    /**
     * Looks the row up by id alone and stores a base64 PNG data URL of a resized copy of the
     * image, plus the path of a local copy, then saves and reloads. An id with no row leaves
     * everything unchanged.
     */
    private void updateItemImage(Uri file, Long flowItemId) {
        try {
            FlowManagerItem flowItem = SQLite.select().from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.id.eq(flowItemId))
                    .querySingle();
            if (flowItem != null) {
                if (!StringUtils.isEmpty(file.getPath())) {
                    try {
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                        // Scaled to a fixed 400x200 with no aspect check, so a 4000x3000 photo is
                        // squashed from 4:3 to 2:1. If decoding gives null, the scale call throws,
                        // the catch skips the encoded photo, and the local copy is still saved.
                        bm = Bitmap.createScaledBitmap(bm, 400, 200, false);
                        flowItem.setPhoto("data:image/png;base64," + Base64Converter.getImageString(bm));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The camera's files are deleted once the result is handled, so the row keeps a copy
                // of its photo in the app's own folder.
                flowItem.setPhotoLocal(UtilsImage.keepPhoto(getFilesDir(), file.getPath()));
                flowItem.save();

                refreshListItems(flowItem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR errorCode, String errorMessage) {
        // Scanner errors are shown as they arrive, with no follow-up action.
        AppMessages.messageError(ActionStatusChangeScannerActivity.this, errorMessage, null);

    }

    @Override
    public void OnDataWedgeReceiveMessage(String dataString) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList) {
        // RFID reads are matched off the main thread behind a wait message, and then the same
        // reads are checked for zone tags.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, readerList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) {

    }

    /**
     * Matches every reader in the batch. When done it reloads the list once and starts the zone
     * search on the same list.
     */
    private class FindBarcodeList extends AsyncService<Void, Void> {
        private List<BarcodeReader> mReaderList;

        public FindBarcodeList(Context context, int messageFormatResource, List<BarcodeReader> readerList) {
            super(context, messageFormatResource);
            mReaderList = readerList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (BarcodeReader barcodeReaderWrapper : mReaderList) {
                findFlowManagerItemByBarcode(barcodeReaderWrapper);
            }
            return null;
        }

        @Override
        protected void OnFinishRequest(Void result) {
            refreshListItems(null);
            // The zone search starts only after matching, so its confirm dialog appears over a
            // list that is already up to date.
            new TaskFindTagLocation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mReaderList);
        }

        @Override
        protected void OnFinishRequest(Void result, boolean canceled) {

        }
    }


    /**
     * Drains the stored BarcodeReader rows: each one is matched, the list reloads once if any rows
     * existed, and then the table is emptied either way, so the next lot starts from nothing.
     */
    private class BarcodeScannerLotTask extends AsyncService<Void, Void> {

        BarcodeScannerLotTask(Context context, int messageFormatResource) {
            super(context, messageFormatResource);
        }

        @Override
        @SafeVarargs
        protected final Void doInBackground(Void... params) {
            try {
                // The work is posted to the UI thread, so matching and the adapter changes run
                // there, and this background call returns as soon as it has posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<BarcodeReader> barcodeReaders = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                        if (!barcodeReaders.isEmpty()) {
                            for (BarcodeReader br : barcodeReaders) {
                                findFlowManagerItemByBarcode(br);
                            }
                            refreshListItems(null);
                        }
                        // Runs even when no rows were read.
                        Delete.tables(BarcodeReader.class);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void OnFinishRequest(Void result) {

        }

        @Override
        protected void OnFinishRequest(Void result, boolean canceled) {

        }
    }

    /**
     * Collects the distinct zones whose tags appear among the reads and, when there are any, asks
     * the user to pick one.
     */
    private class TaskFindTagLocation extends AsyncTask<List<BarcodeReader>, Void, List<Zone>> {
        @Override
        protected List<Zone> doInBackground(List<BarcodeReader>... params) {
            final List<Zone> zones = new ArrayList<>();
            for (final BarcodeReader br : params[0]) {
                Zone zn = locateZoneTagLocation(br);
                // contains() uses Zone.equals, so a zone read through several tags is listed once;
                // e.g. reads giving zones A, A and none produce [A].
                if (zn != null && !zones.contains(zn)) {
                    zones.add(zn);
                }
            }
            return zones;
        }

        @Override
        protected void onPostExecute(List<Zone> result) {
            super.onPostExecute(result);
            if (!result.isEmpty()) {
                // The count of distinct zones fills the message, e.g. "1" for the example above.
                String msg = String.format(getString(R.string.app_location_tag_select_confirm_message), String.valueOf(result.size()));
                AppMessages.messageConfirm(ActionStatusChangeScannerActivity.this, msg, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // The chosen zone goes through selectTagLocation, the same save path a
                        // scanned location uses.
                        new DialogLocationTagSelect(ActionStatusChangeScannerActivity.this, result, zone -> selectTagLocation(zone)).show();
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
            }
        }
    }

    /**
     * Like the manual location picker, this also saves the zone as the flow's finish zone. A
     * null zone clears both the flow and the setting.
     */
    private void selectTagLocation(Zone zn) {
        // Posting to the UI thread lets this be called from dialog callbacks and from
        // onActivityResult alike; the label, the flow and the setting are updated together inside
        // the posted block.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_pod_location.setTag(zn);
                tv_pod_location.setText((zn == null) ? "" : zn.getNamed());
                mFlowManager.setFinishedZoneId((zn == null) ? null : zn.getId().longValue());
                mFlowManager.save();
                Setting settings = getSettings();
                settings.setLastSelectedZoneCollect(zn != null ? zn.getId() : null);
                settings.save();
            }
        });
    }

}
