/*
 * Runs a blind inventory count for one stored flow. Reads from the typed field, the camera
 * scanner, the continuous scanner and RFID all go through FindBarcodeList, which finds or creates
 * a FlowManagerItem row for each read value under the current flow and marks it found. onCreate
 * loads the flow from the id in the launching intent, then loadFields shows the flow's saved zone
 * and TaskLoadBlindItems fills the list with rows already found or annotated. The finishing zone
 * is kept as the tag of tv_pod_location, and saveAndSendInventory needs it before it gathers the
 * flow's rows and sends them with TaskBlindInventoryUpdate. After each scan batch
 * TaskFindTagLocation checks the reads against zone tags and offers to set the zone from them.
 */
package com.melmerix.hub.logistics.activities.jobs.blindinventory;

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
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryConfirmActivity;
import com.melmerix.hub.logistics.adapter.AdapterBlindInventoryItemsItem;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivityImageView;
import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.async.TaskBlindInventoryUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogLocationTagSelect;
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
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonCollectUpdate;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.SoundUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

/**
 * Screen state is held in the fields below. mFlowManager is the flow being counted. mFlowManagerId
 * is the flow id that background scan lookups use. The tag of tv_pod_location is the zone the
 * inventory will be sent with.
 */
public class BlindInventoryScannerActivity extends BaseLocalActivity {
    public static final String SCANNER_ACTIVE = "com.melmerix.hub.logistics.activities.jobs.collect.CollectScannerActivity";
    public static final String SCANNER_ACTIVE_NEW = SCANNER_ACTIVE + ".New";
    public static final Integer SCANNER_ACTIVE_REQUEST_CODE = 6654;

    /**
     * Request code for the camera scan that reads a zone tag. onActivityResult uses it to tell
     * that result apart from an item scan.
     */
    private final int mScanLocationReqCode = 0xFF;

    private Button bt_delivery_complete;
    private ListView lv_items;
    private AdapterBlindInventoryItemsItem adapterDeliveryItemsItem;
    private LinearLayout layout_manual_scanner;
    private EditText tv_barcode_text;
    private TextView tv_scan_actual;
    private ImageButton bt_scan_item;
    private TextView tv_pod_location;
    private ImageButton bt_pod_location;
    private ImageButton bt_pod_scan_location;

    private FlowManager mFlowManager;
    /**
     * Read by FindBarcodeList on a worker thread, so scans are stored under this flow id. It is
     * set from the intent extra and from the scan-item menu action.
     */
    private Long mFlowManagerId;
    /**
     * Id of the row picked for a photo. The camera result uses it in place of any id in the
     * returned extras.
     */
    private Long mPhotoItemId;
    /**
     * Last id handed out by nextNewItemId. It is static, so ids keep rising across instances of
     * this screen within one process.
     */
    private static long sLastNewItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_inventory_scanner);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_blind_inventory_title, 0);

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

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives 0L, and the query then matches only a flow stored with id 0.
        mFlowManagerId = this.getIntent().getLongExtra(FlowManager.class.getName() + ".id", 0L);
        mFlowManager = SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(mFlowManagerId)).querySingle();
        getSupportActionBar().setTitle(mFlowManager.getIdentifier2());
        getSupportActionBar().setSubtitle(mFlowManager.getIdentifier1());

        // implementMethods sets this visibility again from a permission, and that later value is
        // the one that stays.
        layout_manual_scanner.setVisibility(getSettings().getBarcodeType().intValue() == 1 ? View.VISIBLE : View.GONE);
        registerForContextMenu(lv_items);

        this.implementMethods();
        // loadFields must run after implementMethods, because TaskLoadBlindItems adds rows to the
        // adapter that implementMethods creates.
        this.loadFields();

        createMenuSpeedDialView();
    }

    /**
     * Wires the list adapter and every click and key handler. The list starts empty, and rows
     * arrive later from TaskLoadBlindItems and FindBarcodeList.
     */
    private void implementMethods() {
        //initialize inventory items adapter
        this.adapterDeliveryItemsItem = new AdapterBlindInventoryItemsItem(this, new ArrayList<>());
        this.lv_items.setAdapter(adapterDeliveryItemsItem);
        this.adapterDeliveryItemsItem.notifyDataSetChanged();

        layout_manual_scanner.setVisibility(AppPermissions.hasPermission("MB0100_016") ? View.VISIBLE : View.GONE);

        // The counter shows 0 until a load or scan task replaces it with the adapter count.
        this.tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(0)));
        tv_barcode_text.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter fires the scan, so one key press scans once.
                // Returning true consumes the event, so the field does not handle the Enter
                // itself.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    bt_scan_item.callOnClick();
                    tv_barcode_text.requestFocus();
                    return true;
                }
                return false;
            }
        });
        bt_scan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored. Other text is trimmed and sent as a
                // single BARCODE read.
                String str_barcode_text = tv_barcode_text.getText().toString().trim();
                if (StringUtils.isEmpty(str_barcode_text)) {
                    return;
                }
                BarcodeReader readerItem = new BarcodeReader();
                readerItem.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                readerItem.setBarcode(str_barcode_text);

                new FindBarcodeList(BlindInventoryScannerActivity.this
                        , R.string.app_search_tags_dialog_wait
                        , Arrays.asList(new BarcodeReader[]{readerItem})).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The field is cleared as soon as the task starts, so the next code can be typed
                // while the lookup runs.
                tv_barcode_text.setText("");
                tv_barcode_text.requestFocus();
                SoundUtils.playReaderSound(BlindInventoryScannerActivity.this);
            }
        });
        bt_delivery_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSendInventory();
            }
        });
        //region POD - Location
        bt_pod_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen zone is written to three places: the label tag, which
                // saveAndSendInventory reads; the flow's finished zone id; and the last selected
                // zone in the settings. Clearing the dialog empties all three.
                AppDialogManager.showDialogLocation(BlindInventoryScannerActivity.this, null, R.string.app_dialog_select_location
                        , false, new BaseDialogSearch.IDialogResult<Zone>() {
                            @Override
                            public void OnDialogItemSelected(Zone item) {
                                if (item != null) {
                                    tv_pod_location.setTag(item);
                                    tv_pod_location.setText(item.getNamed());
                                    mFlowManager.setFinishedZoneId(item.getId().longValue());
                                    mFlowManager.save();
                                    //persist settings
                                    Setting settings = getSettings();
                                    settings.setLastSelectedZoneCollect(item.getId());
                                    settings.save();

                                } else {
                                    tv_pod_location.setText("");
                                    tv_pod_location.setTag(null);
                                    mFlowManager.setFinishedZoneId(null);
                                    mFlowManager.save();
                                    //persist settings
                                    Setting settings = getSettings();
                                    settings.setLastSelectedZoneCollect(null);
                                    settings.save();
                                }
                                try {
                                    if (layout_manual_scanner.getVisibility() == View.VISIBLE) {
                                        tv_barcode_text.requestFocus();
                                    }
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void OnDialogItemsSelected(ArrayList<Zone> items) {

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
                // The scan result returns through onActivityResult under mScanLocationReqCode and
                // is matched to a zone there.
                initScannerBarcodeCameraAsResult(BlindInventoryScannerActivity.this, mScanLocationReqCode);
            }
        });
        //endregion POD - Location
    }

    /**
     * Shows the zone already saved on the flow and starts loading its rows. It does nothing when
     * the flow was not found.
     */
    private void loadFields() {
        if (mFlowManager == null) {
            return;
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A saved zone id that no longer matches a zone leaves the label empty and the
                    // tag null, so sending would ask for a zone again.
                    if (mFlowManager.getFinishedZoneId() != null) {
                        Zone zone = ZoneDAO.getZone(mFlowManager.getFinishedZoneId().intValue());
                        tv_pod_location.setTag(zone);
                        tv_pod_location.setText(zone == null ? "" : zone.getNamed());

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            // The rows load on the thread pool. TaskLoadBlindItems then adds them to the adapter
            // and updates the counter on the UI thread.
            new TaskLoadBlindItems().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mFlowManager.getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches one camera file to a row of this flow. The row gets a scaled base64 copy for
     * sending and a path to a kept local copy for viewing.
     */
    private void updateItemImage(Uri mUri, Long flowManagerItemId) {
        try {
            // The id is the row's own id, which blind-inventory rows have even with no item.
            FlowManagerItem item = SQLite.select().from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.id.eq(flowManagerItemId))
                    .and(FlowManagerItem_Table.flow_manager_id.eq(mFlowManager.getId()))
                    .querySingle();
            // An id that matches no row of this flow, such as the -1 default from
            // onActivityResult, leaves everything unchanged.
            if (item != null) {
                //scale bitmap down before storing it as base64
                if (!StringUtils.isEmpty(mUri.getPath())) {
                    try {
                        Bitmap myBitmap = BitmapFactory.decodeFile(mUri.getPath());
                        // Scales to exactly 400 by 200 pixels whatever the source shape, so a 4000
                        // by 3000 photo is stretched to a 2:1 frame.
                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(myBitmap, 400, 200, false);
                        String image64Base = Base64Converter.getImageString(scaleBitmap);
                        // The encoded string is stored with a data URI prefix, so it can be used
                        // directly as an image source.
                        item.setPhoto("data:image/png;base64," + image64Base);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The camera's files are deleted once the result is handled, so the row keeps a copy
                // of its photo in the app's own folder. Its path is kept even when encoding failed,
                // so the item can show a local file with no photo data.
                item.setPhotoLocal(UtilsImage.keepPhoto(getFilesDir(), mUri.getPath()));
                item.save();
                adapterDeliveryItemsItem.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the inventory. It stops with an error when no zone is chosen. Otherwise it copies the
     * zone onto the flow, gathers the flow's rows from FlowManagerItemDao, marks the flow as sent
     * and saves it before the upload starts.
     */
    private void saveAndSendInventory() {
        try {
            if (mFlowManager == null) {
                return;
            }

            Zone selectedZone = (Zone) tv_pod_location.getTag();
            if (selectedZone == null) {
                AppMessages.messageError(this, R.string.app_blind_inventory_no_zone, null);
                return;
            }

            mFlowManager.setFinishedZoneId(selectedZone.getId().longValue());
            mFlowManager.setFinishedZoneName(selectedZone.getNamed());
            // The item list is cleared first and then rebuilt from the database, so rows created
            // or deleted on this screen are included as stored, not as the adapter holds them.
            mFlowManager.setFlowManagerItems(null);
            mFlowManager.setFlowManagerItems(new ArrayList<FlowManagerItem>(FlowManagerItemDao.listByFlowId(mFlowManager.getId())));
            // The sent flag is saved before the result is known, so it stays set even when the
            // upload fails.
            mFlowManager.setAlreadySent(true);
            mFlowManager.save();
            // More than 200 rows, for example 201, selects the wait text for a large upload; 200
            // or fewer selects the normal one.
            int wait_message = mFlowManager.getFlowManagerItems().size() > 200 ? R.string.app_blind_inventory_confirm_message_wait_high : R.string.app_blind_inventory_confirm_message_wait;

            new TaskBlindInventoryUpdate(this, wait_message, mFlowManager, new TaskBlindInventoryUpdate.ITaskCollectUpdate() {
                @Override
                public void OnTaskCollectUpdate(JSonCollectUpdate serviceResultCollect) {
                    // There are three outcomes. On success the local flow is removed once the user
                    // confirms. A false success flag only shows an error and keeps the screen
                    // open. A null result shows an error, then closes with RESULT_OK and keeps the
                    // local flow.
                    if (serviceResultCollect != null) {
                        if (serviceResultCollect.getSuccess()) {
                            AppMessages.messageInformation(BlindInventoryScannerActivity.this, R.string.app_blind_inventory_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    FlowManagerDao.removeFlow(mFlowManager.getId());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                            return;
                        } else {
                            AppMessages.messageError(BlindInventoryScannerActivity.this, R.string.app_blind_inventory_confirm_message_error_success_false, null);
                            return;
                        }
                    } else {
                        AppMessages.messageError(BlindInventoryScannerActivity.this, R.string.app_blind_inventory_confirm_message_error_generic, new DialogMessageError.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The position in the menu info is the list row that was long-pressed, and it indexes the
        // adapter directly.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_blind_inventory_items_item, menu);

        FlowManagerItem item = (FlowManagerItem) lv_items.getAdapter().getItem(acmi.position);
        if (item != null) {
            // The menu entries are addressed by position, so this depends on their order in the
            // menu resource. The first entry is hidden for every row, and entries 1 and 3 appear
            // only when the row already has encoded photo data.
            menu.getItem(0).setVisible(false);
            boolean has_photo = !StringUtils.isEmpty(item.getPhoto());

            menu.getItem(1).setVisible(has_photo);//view photo
            menu.getItem(3).setVisible(has_photo);//clear photo
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Every action below works on the row under the long press, taken from the adapter by
        // position.
        final FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);

        switch (item.getItemId()) {

            case R.id.mni_take_reject_item:
                AppMessages.messageConfirm(this, R.string.app_blind_inventory_reject_item_msg, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // The row is taken out of the list and then deleted from the database. The
                        // scan counter is not recalculated here.
                        adapterDeliveryItemsItem.notifyDataSetChanged();
                        adapterDeliveryItemsItem.remove(flowManagerItem);
                        flowManagerItem.delete();
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                break;

            case R.id.mni_notes:
                new DialogNotes(this, flowManagerItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String notes) {
                        // Saved notes also keep the row in TaskLoadBlindItems results after a
                        // reload, even when it is not marked found.
                        flowManagerItem.setNotes(notes);
                        flowManagerItem.save();
                        adapterDeliveryItemsItem.notifyDataSetChanged();
                    }
                }).show();
                break;

            case R.id.mni_take_photo:
                // The photo request carries no item id, so the item is remembered here for the
                // result.
                mPhotoItemId = flowManagerItem.getId();
                startCameraPicture(5, CAMERA_IMAGE_REQUEST_CODE);
                break;

            case R.id.mni_view_photo:
                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", flowManagerItem.getPhotoLocal());
                bundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", true);
                // The viewer opens the kept local file, titled with the row's barcode.
                bundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", flowManagerItem.getBarcode());

                Intent intentImageView = new Intent(this, BaseActivityImageView.class);
                intentImageView.putExtras(bundle);
                startActivity(intentImageView);
                break;

            case R.id.mni_clear_photo:
                // Clearing both fields hides the view and clear entries the next time the menu
                // opens, because those depend on the encoded photo.
                flowManagerItem.setPhoto(null);
                flowManagerItem.setPhotoLocal(null);
                flowManagerItem.save();
                adapterDeliveryItemsItem.notifyDataSetChanged();
                break;

            case R.id.mni_scan_item:
                initScannerBarcodeCamera();
				// The flow id stays that of this inventory, so later scans look up and create
				// items under it.
				mFlowManagerId = mFlowManager.getId();
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 matches no stored row, so a result with no id in its extras updates nothing.
        Long flowManagerItemId = -1L;
        if (data != null && data.getExtras() != null) {
            // The item id comes from the returned extras; a camera result uses the item chosen
            // from the menu.
            flowManagerItemId = data.getExtras().getLong(FlowManagerItem.class.getName() + ".id");
        }
        if (requestCode == CAMERA_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera returns its file paths in this array. An empty or missing array ends
            // handling with nothing saved.
            String[] mPath = data.getStringArrayExtra("resultData");
            if (mPath == null || mPath.length <= 0) {
                return;
            }
            if (mPhotoItemId != null) {
                flowManagerItemId = mPhotoItemId;
            }

            // Every returned file is applied to the same row in turn, so with several files the
            // last one's data and local path are what stay.
            for (String aFileName : mPath) {
                try {
                    updateItemImage(Uri.parse(aFileName), flowManagerItemId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // The camera files are removed only after every path has been processed, because
            // updateItemImage reads them.
            FileUtils.clearAllFiles(this, mPath[0]);
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult res = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled scan yields no contents and is ignored. Otherwise the trimmed text goes
            // through the same lookup as a typed code.
            if (res.getContents() != null) {
                BarcodeReader readerItem = new BarcodeReader();
                readerItem.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                readerItem.setBarcode(res.getContents().trim());
                new FindBarcodeList(BlindInventoryScannerActivity.this
                        , R.string.app_search_tags_dialog_wait
                        , Arrays.asList(new BarcodeReader[]{readerItem})).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The continuous scanner leaves its reads as BarcodeReader rows in the database.
                // BarcodeScannerLotTask collects them and passes them on to FindBarcodeList.
                new BarcodeScannerLotTask(this, R.string.app_scan_lot_wait_process).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (requestCode == DeliveryConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmation further along the flow closes this screen too, passing RESULT_OK
                // back to the caller.
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == mScanLocationReqCode) {
            if (resultCode == Activity.RESULT_OK) {
                IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (intentResult.getContents() != null) {
                    BarcodeReader readerItem = new BarcodeReader();
                    readerItem.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                    readerItem.setBarcode(intentResult.getContents().trim());
                    // The scanned text is matched to a zone tag. No match clears the zone on the
                    // label and on the flow. Unlike the zone dialog, this path does not write the
                    // last selected zone into the settings.
                    Zone zone = locateZoneTagLocation(readerItem);
                    tv_pod_location.setTag(zone);
                    tv_pod_location.setText(zone == null ? "" : zone.getNamed());
                    mFlowManager.setFinishedZoneId(zone == null ? null : Long.valueOf(zone.getId().longValue()));
                    mFlowManager.setFinishedZoneName(zone == null ? null : zone.getNamed());
                    mFlowManager.save();
                }
            }
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String message) {
        AppMessages.messageError(this, message, null);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> uniqueBarcode) {
        // Hardware RFID reads arrive as one list and are stored in a single FindBarcodeList pass.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, uniqueBarcode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> uniqueBarcode, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String mDataWedgeScannMessage) {

    }

    /**
     * Gives the value a read is stored under, by the same rules FindBarcodeList uses to set the
     * barcode. Lookups and stores must agree, or a rescan creates a second row. For example, a
     * BARCODE read " A12 " gives "A12", and a null barcode gives "NO BARCODE FOUND".
     */
    private static String storedBarcode(BarcodeReader aReaderItem) {
        if (aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE || aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.DATAWEDGE) {
            return aReaderItem.getBarcode() == null ? "NO BARCODE FOUND" : aReaderItem.getBarcode().trim();
        } else if (aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.RFID) {
            return aReaderItem.getRfidEPC() == null ? "NO EPC FOUND" : aReaderItem.getRfidEPC().trim();
        } else if (aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) {
            return aReaderItem.getBarcode();
        }
        // Reads of any other type are matched on the upper-cased barcode.
        return aReaderItem.getBarcode().toUpperCase();
    }

    /**
     * Hands out ids for new rows from the clock in milliseconds, always above the last one given.
     * Two calls in the same millisecond 1000 give 1000 and then 1001. It is synchronized because
     * several FindBarcodeList tasks can run at once on the thread pool.
     */
    private static synchronized long nextNewItemId() {
        long id = Math.max(System.currentTimeMillis(), sLastNewItemId + 1);
        sLastNewItemId = id;
        return id;
    }

    /**
     * Applies a zone picked from scanned tags. It updates the label, the flow's zone id and the
     * last selected zone in the settings, in the same way as the zone dialog. It runs on the UI
     * thread because it touches views.
     */
    private void selectTagLocation(Zone zone) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_pod_location.setTag(zone);
                tv_pod_location.setText(zone == null ? "" : zone.getNamed());
                mFlowManager.setFinishedZoneId(zone == null ? null : Long.valueOf(zone.getId().longValue()));
                mFlowManager.save();
                //persist settings
                Setting settings = getSettings();
                settings.setLastSelectedZoneCollect(zone == null ? null : zone.getId());
                settings.save();
            }
        });
    }

    /**
     * Turns a list of reads into saved rows of the current flow, one per distinct stored value.
     * Each read finds its existing row or creates one with a fresh id, then the row is stamped
     * with user, time, GPS position and type and marked found.
     */
    private class FindBarcodeList extends AsyncService<List<FlowManagerItem>, Void> {
        private final List<BarcodeReader> mReaderList;

        public FindBarcodeList(Context context, int message, List<BarcodeReader> mReaderList) {
            super(context, message);
            this.mReaderList = mReaderList;
        }

        @Override
        protected List<FlowManagerItem> doInBackground(Void... params) {
            try {
                List<FlowManagerItem> mFlowItemList = new ArrayList<>();
                // No reads, a null list or an empty one, returns an empty list, so nothing is
                // added and the tag lookup sees no readers.
                if (this.mReaderList == null) {
                    return new ArrayList<>();
                }
                if (this.mReaderList.isEmpty()) return new ArrayList<>();
                for (BarcodeReader aReaderItem : this.mReaderList) {
                    if (aReaderItem == null) {
                        continue;
                    }
                    // Each read is looked up by the same value it is stored under below.
                    FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class)
                            .where(FlowManagerItem_Table.barcode.eq(storedBarcode(aReaderItem)))
                            .and(FlowManagerItem_Table.flow_manager_id.eq(mFlowManagerId))
                            .querySingle();
                    // A value not yet in this flow becomes a new row with the creation fields
                    // filled. An existing row keeps its id and creation data and is only
                    // restamped.
                    if (flowManagerItem == null) {
                        flowManagerItem = new FlowManagerItem();
                        // The id is the current time in milliseconds, raised past the last id
                        // given so new items in one batch never share an id.
                        flowManagerItem.setId(nextNewItemId());
                        flowManagerItem.setFlowManagerId(mFlowManagerId);
                        flowManagerItem.setCreatedDate(new Date());
                        flowManagerItem.setCreatedBy(Application.getApplication().getAppUser().getUserName());
                    }

                    // A proof image is set only when the read carries one, so a rescan without an
                    // image keeps the earlier image.
                    if (aReaderItem.getBarcodeImage() != null) {
                        flowManagerItem.setPhotoProofScan(aReaderItem.getBarcodeImage());
                    }

                    flowManagerItem.setModifiedDate(new Date());
                    flowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());

                    // Reads of types other than these three leave the barcode unchanged, so a new
                    // row created from such a read has no barcode.
                    if (aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE || aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.DATAWEDGE) {
                        flowManagerItem.setBarcode(aReaderItem.getBarcode() == null ? "NO BARCODE FOUND" : aReaderItem.getBarcode().trim());
                    } else if (aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.RFID) {
                        flowManagerItem.setBarcode(aReaderItem.getRfidEPC() == null ? "NO EPC FOUND" : aReaderItem.getRfidEPC().trim());
                    } else if (aReaderItem.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) {
                        flowManagerItem.setBarcode(aReaderItem.getBarcode());
                        flowManagerItem.setBarcodeMacAddress(StringUtils.isEmpty(aReaderItem.getBeaconName()) ? aReaderItem.getBeaconMacAddress() : aReaderItem.getBeaconName());
                    }
                    flowManagerItem.setBarcodeLatitude(ApplicationSupport.getInstance().getGpsTracker().getLatitude());
                    flowManagerItem.setBarcodeLongitude(ApplicationSupport.getInstance().getGpsTracker().getLongitude());
                    flowManagerItem.setBarcodeType(aReaderItem.getBarcodeType());
                    flowManagerItem.setFound(true);
                    flowManagerItem.setStatus("found");
                    // Each row is saved as it is built, so rows saved before an exception stay in
                    // the database even though an empty list is returned. Those rows show up when
                    // TaskLoadBlindItems runs again.
                    flowManagerItem.save();
                    mFlowItemList.add(flowManagerItem);
                }
                return mFlowItemList;
            } catch (Exception ex) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void OnFinishRequest(List<FlowManagerItem> newItems) {
            // The adapter replaces a row with the same id, so rescanning a barcode keeps one row
            // and the count.
            for (FlowManagerItem aItem : newItems) {
                adapterDeliveryItemsItem.add(aItem);
            }

            //find tag location
            new TaskFindTagLocation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mReaderList);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(adapterDeliveryItemsItem.getCount())));
                }
            });
        }

        @Override
        protected void OnFinishRequest(List<FlowManagerItem> response, boolean hasError) {

        }
    }

    /**
     * Loads the rows of one flow that are found or that carry a photo or notes. Rows with none of
     * these are left out of the list and the counter.
     */
    private class TaskLoadBlindItems extends AsyncTask<Long, Void, List<FlowManagerItem>> {

        @Override
        protected List<FlowManagerItem> doInBackground(Long... flowId) {
            // Only the first argument is used, and it must be the flow id.
            Long idFlow = flowId[0];
            try {
                List<FlowManagerItem> flowManagerItemList = new ArrayList<FlowManagerItem>(SQLite.select().from(FlowManagerItem.class)
                        .where(FlowManagerItem_Table.flow_manager_id.eq(idFlow))
                        .and(OperatorGroup.clause()
                                .or(FlowManagerItem_Table.found.eq(true))
                                .or(FlowManagerItem_Table.photo.isNotNull())
                                .or(FlowManagerItem_Table.notes.isNotNull()))
                        .queryList());
                return flowManagerItemList;
            } catch (Exception ex) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<FlowManagerItem> result) {

            // Rows are added one by one, so the adapter's replace-by-id rule also holds for rows
            // already added by a scan.
            for (FlowManagerItem aItem : result) {
                adapterDeliveryItemsItem.add(aItem);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(adapterDeliveryItemsItem.getCount())));
                }
            });
        }
    }

    /**
     * Takes the batch saved by the continuous scanner. All BarcodeReader rows are read and the
     * table is then emptied, so each batch is handled once.
     */
    private class BarcodeScannerLotTask extends AsyncService<List<BarcodeReader>, Void> {

        BarcodeScannerLotTask(Context context, int message) {
            super(context, message);
        }

        @SafeVarargs
        @Override
        protected final List<BarcodeReader> doInBackground(Void... objects) {
            List<BarcodeReader> readerList = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
            // Deleting after the read means rows written between the two calls are dropped without
            // being read.
            Delete.tables(BarcodeReader.class);
            return readerList;
        }

        @Override
        protected void OnFinishRequest(List<BarcodeReader> newItems) {
            new FindBarcodeList(BlindInventoryScannerActivity.this, R.string.app_search_tags_dialog_wait, newItems).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This count is taken before FindBarcodeList has added the batch.
                    // FindBarcodeList sets the counter again when it finishes.
                    tv_scan_actual.setText(String.format(getString(R.string.app_scan_items_actual), String.valueOf(adapterDeliveryItemsItem.getCount())));
                }
            });
        }

        @Override
        protected void OnFinishRequest(List<BarcodeReader> response, boolean hasError) {

        }
    }

    /**
     * Looks up which of the scanned values are zone tags and offers the matching zones to the
     * user. Only the first list passed in is read.
     */
    private class TaskFindTagLocation extends AsyncTask<List<BarcodeReader>, Void, List<Zone>> {

        @Override
        protected List<Zone> doInBackground(List<BarcodeReader>... lists) {
            try {
                List<Zone> zoneList = new ArrayList<>();
                if (lists == null) {
                    return new ArrayList<>();
                }
                for (BarcodeReader aReaderItem : lists[0]) {
                    Zone zone = locateZoneTagLocation(aReaderItem);
                    // Each zone is listed once. A read with no matching tag adds nothing.
                    if (zone != null && !zoneList.contains(zone)) {
                        zoneList.add(zone);
                    }
                }

                return zoneList;
            } catch (Throwable ex) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(final List<Zone> zones) {
            super.onPostExecute(zones);
            // The confirm text includes the number of distinct zones found. On yes the user picks
            // one, and selectTagLocation applies it.
            if (!zones.isEmpty()) {
                String msg = String.format(getString(R.string.app_location_tag_select_confirm_message)
                        , String.valueOf(zones.size()));

                AppMessages.messageConfirm(BlindInventoryScannerActivity.this, msg, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        new DialogLocationTagSelect(BlindInventoryScannerActivity.this, zones, zone -> selectTagLocation(zone)).show();
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
            }
        }
    }
}
