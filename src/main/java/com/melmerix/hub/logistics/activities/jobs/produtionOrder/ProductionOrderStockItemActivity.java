/*
 * Shows the items linked to one production-order stock entry and lets the user add items by
 * scanning or remove reserved items through a long-press menu. onCreate loads the
 * ProductionOrderStock whose id arrives in the intent and keeps it in mProductionOrderStock, which
 * every later method and background task reads. Camera scans, continuous-scan batches and RFID
 * reads all become BarcodeReader lists passed to FindBarcodeList. That task keeps only new items
 * of the stock's category, then either adds a single item through the server or opens a selection
 * screen for several. After each change, refreshList rebuilds the list from the local database.
 */
package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryConfirmActivity;
import com.melmerix.hub.logistics.adapter.Adapter_ProductionOrder_Stock_ItemList_Item;
import com.melmerix.hub.logistics.databinding.ActivityProductionOrderStockItemListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskProductionOrderStockItemAdd;
import logistics.hub.smartx.com.hublib.async.TaskProductionOrderStockItemRemove;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemAddRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemAddResponse;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemRemoveResponse;

public class ProductionOrderStockItemActivity extends BaseLocalActivity {

    /**
     * Intent extra key for the ProductionOrderStock id; the same literal is passed on to the
     * selection screen when several items are found.
     */
    public static final String SELECTED_ORDER = "SLORSTK";


    private ActivityProductionOrderStockItemListBinding binding;
    /**
     * Set once in onCreate before implementMethods runs, so code reached after onCreate can
     * dereference it without a null check.
     */
    private ProductionOrderStock mProductionOrderStock;


    // Android
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProductionOrderStockItemListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        //region Initialize FLow Order
        if (!getIntent().hasExtra(SELECTED_ORDER)) {
            this.finish();
            return;
        }


        // getIntExtra returns the default 0 when the value is absent or of another type, so 0 is
        // treated as "no order" and closes the screen.
        int mIdSelectedOrder = getIntent().getIntExtra(SELECTED_ORDER, 0);
        if (mIdSelectedOrder == 0) {
            finish();
            return;
        }

        mProductionOrderStock = ProductionOrderDAO.getOrderStock(mIdSelectedOrder);
        if (mProductionOrderStock == null) {
            finish();
            return;
        }

        // finish() only schedules the close, so each guard returns right after it and a missing
        // order or stock never reaches the next dereference.
        ItemStock mObjStock = StockDAO.get(mProductionOrderStock.getObjStockId());
        if (mObjStock == null) {
            finish();
            return;
        }

        // The stock's name becomes the toolbar subtitle; String.valueOf shows the text "null"
        // rather than failing if the name is missing.
        this.setupToolbar(this, R.id.toolbar, true, true, true, this.getString(R.string.app_menu_main_production_order), String.valueOf(mObjStock.getNamed()));
        //endregion


        this.implementMethods();
    }

    /**
     * Runs only after onCreate has validated the order and stock, so the first refreshList can
     * query by mProductionOrderStock's id.
     */
    private void implementMethods() {


        this.createMenuSpeedDialView();


        // List
        binding.lvItems.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
        // Registering the list makes a long-press on a row go through onCreateContextMenu and
        // onContextItemSelected.
        registerForContextMenu(binding.lvItems);

        this.refreshList();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the other request codes: an OK result for request 11 is forwarded
        // unchanged to this screen's caller and the screen closes.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            this.finish();
            return;
        }

        try {

            if (requestCode == IntentIntegrator.REQUEST_CODE) {

                // A camera scan is trimmed and wrapped as a single BARCODE-type reader, so it
                // follows the same FindBarcodeList path as RFID reads.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result.getContents() != null) {
                    BarcodeReader barcodeReader = new BarcodeReader();
                    barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                    barcodeReader.setBarcode(result.getContents().trim());

                   new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, Arrays.asList(barcodeReader)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
            } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
                if (resultCode == RESULT_OK) {
                    new BarcodeScannerLotTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (requestCode == DeliveryConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // A confirmed delivery closes this screen and reports RESULT_OK to the caller
                    // without data.
                    setResult(RESULT_OK);
                    finish();
                }
            }


        } catch (Throwable e) {
            // Any failure while parsing or dispatching a result is only logged, so the screen
            // stays open with its list unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listResult) {

        // RFID reads go straight to the same filtering task as barcode scans, with no request-code
        // check.
        new FindBarcodeList(this, R.string.app_search_tags_dialog_wait, listResult).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {


    }


    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) {

    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;


        final ProductionOrderStockItemActivity fileActivity = this;
        MenuInflater inflater = getMenuInflater();
        // The same item menu is inflated for every row; whether an action is allowed is decided
        // when it is selected.
        inflater.inflate(R.menu.menu_production_order_list_items_item, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        // info.position indexes the adapter currently set on the list, which refreshList replaces
        // after each change.
        ProductionOrderStockItem flowManagerItem = (ProductionOrderStockItem) binding.lvItems.getAdapter().getItem(info.position);
        if (item.getItemId() == R.id.mni_take_reject_item) {


            if (flowManagerItem == null)
                return false;


            // The item is read fresh from the database so its current disposition is checked, not
            // the one shown in the row.
            Item dbItem = ItemDAO.selectItem(flowManagerItem.getObjId());
            if (dbItem == null)
                return false;

            int idDispReserved = Disposition.DISP_RESERVED;

            // Only reserved items can be taken off the order; anything else shows an error and no
            // request is sent.
            if (dbItem.getObjDispositionId() != idDispReserved) {
                AppMessages.messageError(this, R.string.app_production_orders_stock_items_remove_message_error2, null);
                return false;
            }

            // Removal waits for explicit confirmation with the item's name; choosing no does
            // nothing.
            AppMessages.messageConfirm(this, String.format(this.getString(R.string.app_production_orders_stock_items_remove_message_confirm), dbItem.getNamed()), new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {
                    removeItemFromOrder(flowManagerItem);
                }

                @Override
                public void onNoClick() {

                }
            });
        }

        // Other menu ids, and the remove action once the dialog is shown, fall through to the
        // superclass result.
        return super.onContextItemSelected(item);
    }

    /**
     * Sends the remove request in the background. In the callback, a null response, success false
     * and null data all show the same error. Only a response that passes all three checks changes
     * local data.
     */
    private void removeItemFromOrder(ProductionOrderStockItem flowManagerItem) {
        try {


            new TaskProductionOrderStockItemRemove(this, R.string.app_production_orders_stock_items_remove_message_wait, flowManagerItem, new TaskProductionOrderStockItemRemove.ITaskProductionOrderUpdate() {
                @Override
                public void OnTaskProductionOrderResult(JSonProductionOrderStockItemRemoveResponse result) {

                    Integer mMessageError = R.string.app_production_orders_stock_items_remove_message_error;
                    if (result == null) {
                        AppMessages.messageError(ProductionOrderStockItemActivity.this, mMessageError, null);
                        return;
                    }

                    if (!result.getSuccess()) {
                        AppMessages.messageError(ProductionOrderStockItemActivity.this, mMessageError, null);
                        return;
                    }

                    if (result.getData() == null) {
                        AppMessages.messageError(ProductionOrderStockItemActivity.this, mMessageError, null);
                        return;
                    }

                    // The local row is found by the id returned by the server. If no such row
                    // exists locally, nothing is deleted, the list is not refreshed and no message
                    // appears.
                    ProductionOrderStockItem mFlowManagerItem = ProductionOrderDAO.getOrderStockItem(result.getData().getId());
                    if (mFlowManagerItem != null) {
                        mFlowManagerItem.delete();
                        refreshList();

                        AppMessages.messageInformation(ProductionOrderStockItemActivity.this, R.string.app_production_orders_stock_items_remove_message_success, null);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ----------------------------------------------------------------------
    // region ListView
    // ----------------------------------------------------------------------

    private void refreshList() {

        try {

            // Posting to the UI thread lets task callbacks and the selection-screen result call
            // this directly. Each call re-queries the stock's items and installs a new adapter.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Adapter_ProductionOrder_Stock_ItemList_Item mAdapter = new Adapter_ProductionOrder_Stock_ItemList_Item(ProductionOrderStockItemActivity.this, ProductionOrderDAO.listStockItems(mProductionOrderStock.getId()));
                    binding.lvItems.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // endregion ListView


    //region Sub Class FindBarcodeList
    private class FindBarcodeList extends AsyncService<List<Integer>, Void> {
        private final List<BarcodeReader> mReaderList;
        private List<Item> mItemList;


        public FindBarcodeList(Context context, int resMensagem, List<BarcodeReader> readerList) {
            super(context, resMensagem);
            this.mReaderList = readerList;
        }

        /**
         * Each read must resolve to a tag, then to an item, match the stock's category and not
         * already be linked to this order and stock. Example: reads A (unknown tag), B (other
         * category) and C (new item) give [C's id]. The duplicate check queries only the database,
         * so a tag read twice yields its id twice.
         */
        @Override
        protected List<Integer> doInBackground(Void... voids) {
            List<Integer> list = new ArrayList<Integer>();

            try {

                for (BarcodeReader barcodeReader : mReaderList) {
                    ObjTag mObjTag = ObjTagDAO.findTag(barcodeReader.getBarcode());
                    if (mObjTag == null)
                        continue;

                    Item mItem = ItemDAO.selectItem(mObjTag.getObjId());
                    if (mItem == null)
                        continue;

                    if (!mItem.getObjCategoryId().equals(mProductionOrderStock.getObjCategoryId()))
                        continue;


                    ProductionOrderStockItem mProductionOrderItem = ProductionOrderDAO.getOrderStockItem(mProductionOrderStock.getProductionOrderId(), mProductionOrderStock.getId(), mItem.getId());
                    if (mProductionOrderItem != null)
                        continue;


                    list.add(mItem.getId());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return list;
        }

        /**
         * The overload with the error flag does nothing; results are handled in the
         * single-argument overload below.
         */
        @Override
        protected void OnFinishRequest(List<Integer> result, boolean error) {
        }

        @Override
        protected void OnFinishRequest(List<Integer> result) {

            // No matching item produces no message and no change.
            if (result.isEmpty()) return;

            // With exactly one candidate, the add request carries the order id, the order-stock
            // id, the storage stock id and that single item id.
            if (result.size() == 1) {
                final Item mItem = ItemDAO.selectItem(result.get(0));

                JSonProductionOrderStockItemAddRequest mRequest = new JSonProductionOrderStockItemAddRequest();
                mRequest.setProductionOrderId(mProductionOrderStock.getProductionOrderId());
                mRequest.setProductionOrderStockId(mProductionOrderStock.getId());
                mRequest.setObjStockId(mProductionOrderStock.getObjStockId());
                mRequest.getObjIds().add(mItem.getId());



                new TaskProductionOrderStockItemAdd(ProductionOrderStockItemActivity.this, R.string.app_production_orders_stock_items_message_wait, mRequest, new TaskProductionOrderStockItemAdd.ITaskProductionOrderUpdate() {
                    @Override
                    public void OnTaskProductionOrderResult(JSonProductionOrderStockItemAddResponse result) {
                        Integer mMessageError = R.string.app_production_orders_stock_items_message_error;

                        if (result == null) {
                            AppMessages.messageError(ProductionOrderStockItemActivity.this, mMessageError, null);
                            return;
                        }

                        if (!result.getSuccess()) {
                            // A server error whose console text starts with
                            // INVALID_MAX_TOTAL_ITEMS gets its own message; every other failure
                            // shows the generic add error.
                            if (result.getErrorConsole().startsWith("INVALID_MAX_TOTAL_ITEMS")) {
                                AppMessages.messageError(ProductionOrderStockItemActivity.this, R.string.app_production_orders_stock_items_message_error_max_items, null);
                                return;
                            }

                            AppMessages.messageError(ProductionOrderStockItemActivity.this, mMessageError, null);
                            return;
                        }

                        // Each link row returned by the server is saved locally before the item is
                        // marked reserved. Marking it reserved is what later lets the remove
                        // action accept it.
                        for (ProductionOrderStockItem flowManagerItem : result.getData()) {
                            flowManagerItem.save();
                        }

                        mItem.setObjDispositionId(Disposition.DISP_RESERVED);
                        mItem.update();

                        refreshList();
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                // Several candidates open the selection screen with the order id, the stock id and
                // all candidate ids. The cast holds because doInBackground builds an ArrayList.
                Intent mIntent = new Intent(ProductionOrderStockItemActivity.this, ProductionOrderStockItemSelectItemActivity.class);
                mIntent.putExtra("SLOR", mProductionOrderStock.getProductionOrderId());
                mIntent.putExtra("SLORSTK", mProductionOrderStock.getId());
                mIntent.putIntegerArrayListExtra("SLORSTK_ITEMS", (ArrayList<Integer>) result);
                activityLauncher.launch(mIntent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The list reloads when the selection screen returns, whatever its result.
                        refreshList();
                    }
                });

            }

            // This refresh runs at once, before an asynchronous add completes, so the add callback
            // refreshes again after saving.
            refreshList();

        }

    }


    /**
     * Drains the reads saved by the continuous scanner. It loads every stored BarcodeReader row,
     * then empties the table so the same reads are not processed again.
     */
    private class BarcodeScannerLotTask extends AsyncTask<Void, Void, List<BarcodeReader>> {

        @SafeVarargs
        @Override
        protected final List<BarcodeReader> doInBackground(Void... params) {

            List<BarcodeReader> list = new ArrayList<>();

            try {

                list = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                Delete.tables(BarcodeReader.class);
            } catch (Exception e) {
                // If the query fails, the empty list is passed on and FindBarcodeList does
                // nothing. If only the delete fails, the loaded reads are still returned.
                e.printStackTrace();
            }


            return list;
        }


        @Override
        protected void onPostExecute(List<BarcodeReader> barcodeReaders) {
            // Runs on the UI thread and starts the filtering task with the drained reads, the same
            // path as camera and RFID scans.
            new FindBarcodeList(ProductionOrderStockItemActivity.this, R.string.app_search_tags_dialog_wait, barcodeReaders).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    //endregion Sub Class FindBarcodeList


}
