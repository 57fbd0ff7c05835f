/*
 * Lets an operator count and adjust the stock of one item in one zone. The zone is chosen from a
 * dialog, found by scanning a zone tag or beacon code, or restored from the saved last zone. The
 * item is chosen from the zone's stock list fetched by TaskListStockZoneItems, or found by
 * scanning its SKU. That item's stock-location rows for the zone are loaded into the list with
 * their new count set to 0. Each row's scan button adds one to that row's count per matching
 * barcode, and Save or a row's confirm button sends counts through TaskListStockZoneListUpdate.
 * The chosen zone and item live as the view tags of tvStockLocation and tvStockItem, and every
 * handler reads them back from there.
 */
package com.melmerix.hub.logistics.activities.jobs.stockAdjust;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Activity_ItemStockAdjust_Items;
import com.melmerix.hub.logistics.databinding.ActivityItemStockAdjustBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.async.TaskListStockFindBySKU;
import logistics.hub.smartx.com.hublib.async.TaskListStockZoneItems;
import logistics.hub.smartx.com.hublib.async.TaskListStockZoneListUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemStockSimple;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MLocationStock;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonListStockZoneUpdate;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Scan results arrive on two routes: camera scans through onActivityResult and scanner-dialog
 * results through OnScannerRFIDResult. Both routes branch on the same three request codes and end
 * in findZoneTagLocation, findItem or compareAndUpdateStockLocation.
 */
public class ItemStockAdjustActivity extends BaseLocalActivity implements View.OnCreateContextMenuListener {

    private ActivityItemStockAdjustBinding binding;
    private Adapter_Activity_ItemStockAdjust_Items mAdapter;
    /**
     * The three request codes decide which field a scan fills on both result routes, so they must
     * stay distinct from each other.
     */
    private final int mScanLocationReqCode = 255;
    private final int mScanItemReqCode = 511;
    private final int mScanItemLotReqCode = 767;
    /**
     * Row whose scan button was pressed last. The lot-scan branches do nothing while it is null,
     * and compareAndUpdateStockLocation sets it back to null after counting, so each further row
     * scan needs a new button press.
     */
    private StockLocation mStockLocationSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityItemStockAdjustBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        //Toolbar_base
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_add_item_stock_adjust, R.string.app_item_stock_adjust_subtitle);

        // Must run after the binding is set, because every listener registered there reads views
        // through it.
        implementMethods();
    }

    private void implementMethods() {
        createMenuSpeedDialView();

        // The SKU row stays hidden until an item has been chosen.
        binding.layoutUID.setVisibility(View.GONE);

        // Starts with a null item and an empty row list, so the empty view tvNoStockItem is what
        // shows until an item is loaded.
        mAdapter = new Adapter_Activity_ItemStockAdjust_Items(ItemStockAdjustActivity.this, null, new ArrayList<>(), mIItemStockInterface);
        binding.lvItems.setAdapter(mAdapter);
        binding.lvItems.setEmptyView(binding.tvNoStockItem);
        mAdapter.notifyDataSetChanged();

        // Only the zone is restored here. Rows appear only after an item is picked or scanned.
        loadLastSelectedItemStockZone();

        binding.btStockLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialogManager.showDialogLocationStock(ItemStockAdjustActivity.this, (Zone) binding.tvStockLocation.getTag(), R.string.app_dialog_select_location, true, new BaseDialogSearch.IDialogResult<Zone>() {
                    @Override
                    public void OnDialogItemSelected(Zone item) {
                        Zone previous = (Zone) binding.tvStockLocation.getTag();
                        // A first zone, or a zone with a different id, clears the item and rows
                        // because they belong to the old zone. Picking the same zone again keeps
                        // them. Objects.equals keeps the id check safe when an id is null.
                        if (previous == null || !Objects.equals(previous.getId(), item.getId())) clearScreen(false);

                        binding.tvStockLocation.setText(item.getNamed());
                        binding.tvStockLocation.setTag(item);

                        // The stored id is what loadLastSelectedItemStockZone reads on the next
                        // start.
                        SettingDAO.saveLastItemStockZone(item.getId());
                    }

                    @Override
                    public void OnDialogItemClear() {
                        // Clearing the zone also forgets the saved zone and replaces the adapter
                        // with an empty one.
                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        SettingDAO.saveLastItemStockZone(null);

                        //LIMPAR ITENS
                        mAdapter = new Adapter_Activity_ItemStockAdjust_Items(ItemStockAdjustActivity.this, null, new ArrayList<>(), mIItemStockInterface);
                        binding.lvItems.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Zone> selectedItems) {

                    }
                });

            }
        });

        binding.btStockScanLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the camera route the result comes back through onActivityResult. Otherwise
                // the scanner dialog gets this activity as its listener together with the request
                // code, and OnScannerRFIDResult routes on that code.
                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
                    initScannerBarcodeCamera(ItemStockAdjustActivity.this, mScanLocationReqCode);
                }
                else {
                    AppDialogManager.showScannerProgress(ItemStockAdjustActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanLocationReqCode, false, ItemStockAdjustActivity.this);
                }
            }
        });

        binding.btStockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listing items needs a zone. Without one the click does nothing.
                if (binding.tvStockLocation.getTag() == null) return;

                Zone mLocation = (Zone) binding.tvStockLocation.getTag();

                if (mLocation == null) return;

                // Clears the item and rows but keeps the zone before the fetch starts.
                clearScreen(false);

                new TaskListStockZoneItems(ItemStockAdjustActivity.this, R.string.app_item_stock_search_item_stock, mLocation, new TaskListStockZoneItems.ITaskListStockZoneItems() {
                    @Override
                    public void OnListStockZoneItems(List<StockLocation> list) {
                        List<ItemStock> listResponse = new ArrayList<>();

                        for (StockLocation item : list) {
                            // Locations without a stock object are skipped, so their items cannot
                            // be picked here.
                            if (item.getObjStock() == null) continue;

                            // Empty min and max become 0 before the row is saved locally.
                            item.setMin(StringUtils.isEmpty(item.getMin()) ? 0 : item.getMin());
                            item.setMax(StringUtils.isEmpty(item.getMax()) ? 0 : item.getMax());

                            // The stock object and the location are both saved with a new count of
                            // 0. This lets the StockDAO query on item and zone, run once an item
                            // is picked, find them.
                            item.getObjStock().save();
                            item.setNewCurrentValue(0);
                            item.save();

                            // Relies on ItemStock equality to list each item once. For example,
                            // two locations of item A and one of item B give [A, B] when the two A
                            // objects compare equal.
                            if (!listResponse.contains(item.getObjStock())) listResponse.add(item.getObjStock());
                        }

                        new DialogItemStockSimple(ItemStockAdjustActivity.this, R.mipmap.ic_launcher, mLocation, listResponse, new DialogItemStockSimple.IDialogItemSimple() {
                            @Override
                            public void OnDialogItemSimple(ItemStock item) {
                                if (item != null) {
                                    binding.tvStockItem.setText(item.getNamed());
                                    binding.tvStockItem.setTag(item);

                                    binding.layoutUID.setVisibility(View.VISIBLE);
                                    binding.tvItemUID.setText(String.format(getString(R.string.app_item_stock_adjust_sku_param), item.getSku()));

                                    // Rows are read back from the local store by item id and zone
                                    // id, so these are the rows just saved with count 0.
                                    mAdapter = new Adapter_Activity_ItemStockAdjust_Items(ItemStockAdjustActivity.this, item, StockDAO.listStockLocationByItemIdAndZoneId(item.getId(), mLocation.getId()), mIItemStockInterface);

                                    binding.lvItems.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                                else {
                                    // Choosing no item resets the item fields and empties the
                                    // rows, keeping the zone.
                                    binding.tvStockItem.setText("");
                                    binding.tvStockItem.setTag(null);

                                    binding.layoutUID.setVisibility(View.GONE);
                                    binding.tvItemUID.setText("");

                                    clearScreen(false);
                                }
                            }
                        }).show();
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        binding.btStockScanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item scanning needs a zone, as the rows are looked up by item and zone together.
                if (binding.tvStockLocation.getTag() == null) return;
                Zone zone = (Zone) binding.tvStockLocation.getTag();
                if (zone == null) return;

                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
                    initScannerBarcodeCamera(ItemStockAdjustActivity.this, mScanItemReqCode);
                }
                else {
                    AppDialogManager.showScannerProgress(ItemStockAdjustActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanItemReqCode, false, ItemStockAdjustActivity.this);
                }
            }
        });

        binding.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        binding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save needs both an item and a zone. Only the missing item gets an error message;
                // a missing zone returns silently.
                ItemStock stock = (ItemStock) binding.tvStockItem.getTag();
                if (stock == null) {
                    AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_adjust_error_no_item, null);
                    return;
                }

                Zone zone = (Zone) binding.tvStockLocation.getTag();
                if (zone == null) return;

                // Rows are read from the local store rather than from the adapter. This picks up
                // counts that compareAndUpdateStockLocation wrote with update().
                List<StockLocation> list = StockDAO.listStockLocationByItemIdAndZoneId(stock.getId(), zone.getId());
                if (list.isEmpty()) {
                    AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_adjust_error_no_list, null);
                    return;
                }

                List<Vo_MLocationStock> listLocation = new ArrayList<>();
                for (StockLocation item : list) {
                    Vo_MLocationStock location = new Vo_MLocationStock(item);
                    // The quantity sent is the counted value. A row not scanned since loading
                    // sends the 0 written when it was loaded.
                    location.setQtd(item.getNewCurrentValue());

                    listLocation.add(location);
                }

                new TaskListStockZoneListUpdate(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_wait, listLocation, new TaskListStockZoneListUpdate.ITaskListStockZoneUpdate() {
                    @Override
                    public void OnStockZoneItemsUpdate(JSonListStockZoneUpdate result) {
                        // A null result and a result with success false show the same error, and
                        // the screen is left as it is.
                        if (result == null) {
                            AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_error,null);
                        }
                        else {
                            if (!result.getSuccess()) {
                                AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_error,null);
                            }
                            else {
                                AppMessages.messageInformation(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                                    @Override
                                    public void onOKClick() {
                                        // After OK the item and rows are cleared, keeping the
                                        // zone, and StockDAO.clearStock is called.
                                        clearScreen(false);
                                        StockDAO.clearStock();
                                    }
                                });

                            }
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for confirmation only when some row has a count above 0. Otherwise it
                // clears straight away.
                List<StockLocation> list = mAdapter.getItems().stream().filter(x -> x.getNewCurrentValue() > 0).collect(Collectors.toList());

                if (list.size() > 0) {
                    AppMessages.messageConfirm(ItemStockAdjustActivity.this, R.string.app_item_stock_adjust_confirm_cancel, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            // Clearing with true also empties the zone on screen, but the saved
                            // last-zone setting is left as it is.
                            clearScreen(true);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
                else clearScreen(true);
            }
        });

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list, Integer requestCode) {
        // An empty or null result is ignored.
        if (list == null || list.isEmpty()) return;

        // Zone and item scans use only the first reading. The lot branch passes the whole list, so
        // every matching reading counts.
        if (requestCode == mScanLocationReqCode) {
            findZoneTagLocation(list.get(0));
        }
        else if (requestCode == mScanItemReqCode) {
            findItem(list.get(0));
        }
        else if (requestCode == mScanItemLotReqCode) {
            // A lot scan is dropped if the item or the pressed row is missing.
            ItemStock itemStock = (ItemStock) binding.tvStockItem.getTag();
            if (itemStock == null) return;

            if (mStockLocationSelected == null) return;

            compareAndUpdateStockLocation(itemStock, mStockLocationSelected, list);
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any failure while handling a camera result is printed and otherwise ignored.
        try {
            if (requestCode == mScanLocationReqCode) {
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);

                // Null contents means the camera scan returned nothing, so there is nothing to
                // look up.
                if (result.getContents() == null) return;

                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                // The text is trimmed and wrapped as a barcode reading so it takes the same path
                // as a scanner result.
                barcodeReader.setBarcode(result.getContents().trim());

                findZoneTagLocation(barcodeReader);
            }
            else if (requestCode == mScanItemReqCode) {
                //SCAN QRCODE
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);

                if (result.getContents() == null) return;

                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(result.getContents().trim());

                findItem(barcodeReader);
            }
            else if (requestCode == mScanItemLotReqCode) {
                //SCAN QRCODE
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);

                if (result.getContents() == null) return;

                // Same guards as the scanner-dialog lot branch: an item and a pressed row are
                // required.
                ItemStock itemStock = (ItemStock) binding.tvStockItem.getTag();
                if (itemStock == null) return;

                if (mStockLocationSelected == null) return;

                BarcodeReader reader = new BarcodeReader();
                reader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                reader.setBarcode(result.getContents().trim());

                // Wrapped as a one-element list so the count rises by at most one per camera scan.
                List<BarcodeReader> barcodeReaders = Collections.singletonList(reader);
                compareAndUpdateStockLocation(itemStock, mStockLocationSelected, barcodeReaders);
            }
        } catch (Throwable er){
            er.printStackTrace();
        }
    }


    void findStockItemsZoneWeb(Zone mLocation) {

    }

    private void findZoneTagLocation(BarcodeReader barcodeReader) {
        try {

            // The scanned code is upper-cased and looked up both as a zone tag and as a zone
            // beacon.
            ZoneTag zoneTag = ZoneTagDAO.findZoneTag(barcodeReader.getBarcode().toUpperCase());
            ZoneBeacon zoneBeacon = ZoneBeaconDAO.findZoneBeacon(barcodeReader.getBarcode().toUpperCase());
            // When neither lookup matches, only the zone on screen is cleared; the saved last zone
            // is kept.
            if ((zoneBeacon == null) && (zoneTag == null)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        findStockItemsZoneWeb(null);
                    }
                });

                return;
            }

            Zone finalZone = null;

            // A tag match wins over a beacon match when both exist.
            if (zoneTag != null) finalZone = ZoneDAO.getZone(zoneTag.getZoneId());
            else if (zoneBeacon != null) finalZone = ZoneDAO.getZone(zoneBeacon.getZoneId());

            // The tag or beacon points at a zone id that is not stored, so the zone is cleared and
            // the saved zone is forgotten too.
            if (finalZone == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        SettingDAO.saveLastItemStockZone(null);

                        findStockItemsZoneWeb(null);
                    }
                });

                return;
            }

            Zone mLocation = finalZone;
            // View changes go through runOnUiThread so this method can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Zone previous = (Zone) binding.tvStockLocation.getTag();
                    // Same rule as the zone dialog: only a new or different zone clears the item
                    // and rows.
                    if (previous == null || !Objects.equals(previous.getId(), mLocation.getId())) clearScreen(false);

                    binding.tvStockLocation.setText(mLocation.getNamed());
                    binding.tvStockLocation.setTag(mLocation);
                    SettingDAO.saveLastItemStockZone(mLocation.getId());
                }
            });

            findStockItemsZoneWeb(finalZone);
        }
        catch (Throwable er){
            er.printStackTrace();
        }
    }

    private void findItem(BarcodeReader barcodeReader) {
        try {

            // The raw scanned text is passed to the SKU lookup, without the trim-free upper-casing
            // used for zones.
            new TaskListStockFindBySKU(this, R.string.app_item_stock_search_item_stock, barcodeReader.getBarcode(), new TaskListStockFindBySKU.ITaskListStockItems() {
                @Override
                public void OnListStockItems(ItemStock item) {
                    // A null item clears the label and hides the SKU row, but the rows already
                    // shown are kept.
                    binding.tvStockItem.setText(item == null ? null: item.getNamed());
                    binding.tvStockItem.setTag(item);

                    binding.layoutUID.setVisibility(item == null ? View.GONE : View.VISIBLE);
                    binding.tvItemUID.setText(item == null ? "" : String.format(getString(R.string.app_item_stock_adjust_sku_param), item.getSku()));

                    if (item == null) return;

                    Zone mLocation = (Zone) binding.tvStockLocation.getTag();
                    // Without a zone the item is shown but no rows are loaded.
                    if (mLocation == null) return;

                    List<StockLocation> listResponse = new ArrayList<>();

                    List<StockLocation> list = StockDAO.listStockLocationByItemIdAndZoneId(item.getId(), mLocation.getId());
                    for (StockLocation stockLocation: list) {
                        // Same normalising as the dialog path: empty min and max become 0, the new
                        // count becomes 0, and each row is saved locally before display.
                        stockLocation.setMin(StringUtils.isEmpty(stockLocation.getMin()) ? 0 : stockLocation.getMin());
                        stockLocation.setMax(StringUtils.isEmpty(stockLocation.getMax()) ? 0 : stockLocation.getMax());

                        stockLocation.setNewCurrentValue(0);
                        stockLocation.save();

                        if (!listResponse.contains(stockLocation)) listResponse.add(stockLocation);
                    }

                    mAdapter = new Adapter_Activity_ItemStockAdjust_Items(ItemStockAdjustActivity.this, item, listResponse, mIItemStockInterface);
                    binding.lvItems.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Throwable er){
            binding.tvStockItem.setText("");
            binding.tvStockItem.setTag(null);
            binding.tvItemUID.setText("");
            er.printStackTrace();
        }
    }

    /**
     * Posted to the UI thread, so it runs after the current callback returns rather than straight
     * away. includeLocation decides whether the zone is cleared as well as the item and rows.
     */
    private void clearScreen(boolean includeLocation) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (includeLocation){
                    binding.tvStockLocation.setText("");
                    binding.tvStockLocation.setTag(null);
                }

                binding.tvStockItem.setText("");
                binding.tvStockItem.setTag(null);

                binding.layoutUID.setVisibility(View.GONE);
                binding.tvItemUID.setText("");

                //LIMPAR ITENS
                mAdapter = new Adapter_Activity_ItemStockAdjust_Items(ItemStockAdjustActivity.this, null, new ArrayList<>(), mIItemStockInterface);
                binding.lvItems.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts how many readings contain the item's SKU as a substring. Each match adds one to the
     * row's new count, starting from 1 when the count is null, and is written locally with
     * update(). For example, with SKU "AB1", the readings "X-AB1-7", "AB12" and "CD" add 2, since
     * "AB12" also contains "AB1".
     */
    private void compareAndUpdateStockLocation(ItemStock stock, StockLocation location,  List<BarcodeReader> list) {
        if (stock == null) return;
        if (location == null) return;
        if (list == null) return;

        try {
            // An empty list or an item without a SKU returns before the selected row is reset, so
            // that row stays selected.
            if (list.isEmpty()) return;
            if (StringUtils.isEmpty(stock.getSku())) return;

            for (BarcodeReader barcodeRead : list) {
                if (barcodeRead.getBarcode().contains(stock.getSku())) {
                    location.setNewCurrentValue(location.getNewCurrentValue() == null ? 1 : location.getNewCurrentValue() + 1);
                    location.update();
                }
            }

            // The adapter is told about the changed row so its count is redrawn.
            mAdapter.updateItem(location);
            mAdapter.notifyDataSetChanged();

            mStockLocationSelected = null;
        }
        catch (Exception er){
            er.printStackTrace();
        }
    }

    /**
     * Callbacks from the list rows' scan and confirm buttons.
     */
    Adapter_Activity_ItemStockAdjust_Items.IItemStockInterface mIItemStockInterface = new Adapter_Activity_ItemStockAdjust_Items.IItemStockInterface() {
        @Override
        public void setOnScanButton(ItemStock item, StockLocation location) {
            // Remembers the row so that the scan result, arriving later under the lot request
            // code, knows which row to count.
            mStockLocationSelected = location;

            if (getSettings().getBarcodeType().equals(AppInit.BARCODE_SCANNER_MOBILE)) {
                initScannerBarcodeCamera(ItemStockAdjustActivity.this, mScanItemLotReqCode);
            }
            else {
                AppDialogManager.showScannerProgress(ItemStockAdjustActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanItemLotReqCode, true, ItemStockAdjustActivity.this);
            }
        }

        // Sends just this one row with its current count, unlike Save, which sends every row of
        // the item and zone.
        @Override
        public void setOnConfirmButton(ItemStock item, StockLocation location) {
            if (item == null) {
                AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_adjust_error_no_item, null);
                return;
            }

            // A missing zone returns without a message, while a missing item or row shows an
            // error.
            Zone zone = (Zone) binding.tvStockLocation.getTag();
            if (zone == null) return;

            if (location == null) {
                AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_adjust_error_no_list, null);
                return;
            }

            List<Vo_MLocationStock> listLocation = new ArrayList<>();

            Vo_MLocationStock loc = new Vo_MLocationStock(location);
            loc.setQtd(location.getNewCurrentValue());

            listLocation.add(loc);

            new TaskListStockZoneListUpdate(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_wait, listLocation, new TaskListStockZoneListUpdate.ITaskListStockZoneUpdate() {
                @Override
                public void OnStockZoneItemsUpdate(JSonListStockZoneUpdate result) {
                    if (result == null) {
                        AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_error,null);
                    }
                    else {
                        if (!result.getSuccess()) {
                            AppMessages.messageError(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_error,null);
                        }
                        else {
                            // Success only redraws the list. Nothing is cleared and
                            // StockDAO.clearStock is not called, so the counts stay on screen.
                            AppMessages.messageInformation(ItemStockAdjustActivity.this, R.string.app_item_stock_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * Shows the zone stored in settings. If that id no longer matches a stored zone, the field
     * stays empty and the setting is left unchanged.
     */
    private void loadLastSelectedItemStockZone() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getSettings().getLastItemStockZone() != null) {
                    Zone zone = ZoneDAO.getZone(getSettings().getLastItemStockZone());
                    if (zone != null) {
                        binding.tvStockLocation.setText(zone.getNamed());
                        binding.tvStockLocation.setTag(zone);
                    }
                }
            }
        });
    }
}
