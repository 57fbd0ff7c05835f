/*
 * Edits one stock line of a production order, or creates a new one, and sends it to the server.
 * onCreate resolves the order from the intent and, when editing, loads the existing line and
 * copies it into the form. Item and category are chosen in search dialogs and kept as objects in
 * the fields' tags. The lot can be typed, read from a scanner callback, or scanned with the
 * camera. The confirm button checks the form, copies it into the stock object and starts an update
 * task; only a successful response ends the activity with RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityProductionOrderStockEditBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskProductionOrderStockUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemStockSimple;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockUpdateResponse;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;

/**
 * Editing screen for a single ProductionOrderStock, reached through intent extras that carry the
 * order id and either an existing stock id or the new-stock flag.
 */
public class ProductionOrderStockEditActivity extends BaseLocalActivity {

    private ActivityProductionOrderStockEditBinding binding;

    /**
     * Intent extra holding the int id of the parent production order; it must be present and
     * nonzero.
     */
    public static final String SELECTED_ORDER = "SLOR";
    /**
     * Intent extra holding the int id of the stock line to edit; it is read only when
     * SELECTED_ORDER_STOCK_NEW is false.
     */
    public static final String SELECTED_ORDER_STOCK = "SLORSTK";
    public static final String SELECTED_ORDER_STOCK_NEW = "SLORSTK_NEW";
    /**
     * Decides at confirm time whether a fresh ProductionOrderStock is built or the loaded one is
     * changed in place.
     */
    private boolean isNewStock = false;

    private ProductionOrder mProductionOrder;
    /**
     * Stays null for a new line until confirm creates it; for an edit it holds the object read
     * from ProductionOrderDAO.
     */
    private ProductionOrderStock mProductionOrderStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductionOrderStockEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order must exist in the intent, be nonzero and resolve through the DAO, or the
        // activity closes without setting a result.
        if (!getIntent().hasExtra(SELECTED_ORDER)) {
            finish();
            return;
        }
        // A value of 0 is treated the same as a missing extra.
        int orderId = getIntent().getIntExtra(SELECTED_ORDER, 0);
        if (orderId == 0) {
            finish();
            return;
        }
        mProductionOrder = ProductionOrderDAO.get(orderId);
        if (mProductionOrder == null) {
            finish();
            return;
        }


        // Defaults to false, so a caller that omits the flag is treated as editing an existing
        // line.
        isNewStock = getIntent().getBooleanExtra(SELECTED_ORDER_STOCK_NEW, false);
        if (!isNewStock) {
            int orderStockId = getIntent().getIntExtra(SELECTED_ORDER_STOCK, 0);
            if (orderStockId == 0)
                finish();
            mProductionOrderStock = ProductionOrderDAO.getOrderStock(orderStockId);
            if (mProductionOrderStock == null)
                finish();

            loadProductionOrderStock(mProductionOrderStock);
        }

        // The subtitle puts the order's code into a formatted string resource, so mProductionOrder
        // must be non-null from here on.
        setupToolbar(this, R.id.toolbar,
                true, true, true,
                getString(R.string.app_menu_main_production_order),
                String.format(getString(R.string.app_production_orders_production_order_param), String.valueOf(mProductionOrder.getCode())));

        // Listeners are attached after the fields are filled, so the search dialogs see the loaded
        // category as their current selection.
        implementMethods();
    }

    /**
     * Looks up the item and category by the ids stored on the line. If a lookup fails, the field
     * shows "N/A" and its tag is null, so confirm then rejects it until the user picks again. Any
     * exception is printed and leaves the form partly filled.
     */
    private void loadProductionOrderStock(final ProductionOrderStock stock) {
        try {
            ItemStock item = StockDAO.get(stock.getObjStockId());
            binding.etItem.setText(item == null ? "N/A" : item.getNamed());
            binding.etItem.setTag(item);

            Category category = CategoryDAO.getCategory(stock.getObjCategoryId());
            binding.etCategory.setText(category == null ? "N/A" : category.getDescription());
            binding.etCategory.setTag(category);

            binding.etOrderLote.setText(stock.getStockLot());

            // Quantities are shown as plain decimal strings, which confirm later parses back with
            // Integer.valueOf.
            binding.etQuantityPackage.setText(String.valueOf(stock.getQuantityPackage()));
            binding.etQuantityTotal.setText(String.valueOf(stock.getQuantityTotal()));

            // Focus is put on the lot field, the only field that scanning fills.
            binding.etOrderLote.requestFocus();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR mScannerError, String error) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list, Integer requestCode) {

    }

    /**
     * Only the first reading of a batch is used and it replaces the lot text; a null or empty list
     * changes nothing.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
        try {
            if (barcodeList == null || barcodeList.isEmpty())
                return;

            BarcodeReader barcode = barcodeList.get(0);

            binding.etOrderLote.setText(barcode.getBarcode());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void OnDataWedgeReceiveMessage(String dataString) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    private void implementMethods() {
        binding.ivSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the full item list from StockDAO. A null result clears both
                // the text and the tag, so confirm then fails on the item check.
                DialogItemStockSimple dialogItemStockSimple = new DialogItemStockSimple(ProductionOrderStockEditActivity.this,
                        R.mipmap.ic_launcher,
                        null,
                        StockDAO.listItemStock(),
                        new DialogItemStockSimple.IDialogItemSimple() {
                            @Override
                            public void OnDialogItemSimple(ItemStock resultItem) {
                                if (resultItem != null) {
                                    binding.etItem.setText(resultItem.getNamed());
                                    binding.etItem.setTag(resultItem);
                                } else {
                                    binding.etItem.setText("");
                                    binding.etItem.setTag(null);
                                }
                            }
                        });
                dialogItemStockSimple.show();
            }
        });
        binding.ivSearchCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category already in the tag is passed in so the dialog can start with it
                // selected.
                Category selectedCategory = (binding.etCategory.getTag() != null ? (Category) binding.etCategory.getTag() : null);
                AppDialogManager.showDialogCategory(ProductionOrderStockEditActivity.this,
                        selectedCategory,
                        R.string.app_production_orders_order_category,
                        false,
                        7,
                        new BaseDialogSearch.IDialogResult() {
                            @Override
                            public void OnDialogItemSelected(Object item) {
                                Category category = (Category) item;

                                // The chosen Category object is passed along with its description
                                // for the category field; OnDialogItemClear passes null and an
                                // empty string.
                                UtilsEditText.setText(ProductionOrderStockEditActivity.this,
                                        R.id.et_category,
                                        item,
                                        category.getDescription());
                            }

                            @Override
                            public void OnDialogItemsSelected(ArrayList items) {

                            }

                            @Override
                            public void OnDialogItemClear() {
                                UtilsEditText.setText(ProductionOrderStockEditActivity.this,
                                        R.id.et_category,
                                        null,
                                        "");

                            }
                        });
            }
        });

        // Starts a camera scan. Scan results that come back under IntentIntegrator's request code
        // are handled in onActivityResult.
        binding.ivBarcodeLote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initScannerBarcode(false);
            }
        });
        binding.btConfirmAddStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: item, category, lot, package quantity, total quantity.
                // The first failure shows its message and stops. Text that Integer.valueOf cannot
                // parse, such as "12a" or "99999999999", throws and is only printed by the catch
                // below, with no message shown.
                try {
                    ItemStock item = null;
                    if (binding.etItem.getTag() != null)
                        item = (ItemStock) binding.etItem.getTag();
                    if (item == null) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_item,
                                null);
                        return;
                    }
                    Category category = null;
                    if (binding.etCategory.getTag() != null)
                        category = (Category) binding.etCategory.getTag();
                    if (category == null) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_category,
                                null);
                        return;
                    }
                    String lot = binding.etOrderLote.getText().toString();
                    if (StringUtils.isEmpty(lot)) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_lot,
                                null);
                        return;
                    }
                    if (StringUtils.isEmpty(binding.etQuantityPackage.getText().toString())) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_quantity_package,
                                null);
                        return;
                    }
                    Integer quantityPackage = Integer.valueOf(binding.etQuantityPackage.getText().toString());
                    // Zero and negatives such as "-3" get the same message as an empty field.
                    if (quantityPackage <= 0) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_quantity_package,
                                null);
                        return;
                    }
                    if (StringUtils.isEmpty(binding.etQuantityTotal.getText().toString())) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_quantity_total,
                                null);
                        return;
                    }
                    Integer quantityTotal = Integer.valueOf(binding.etQuantityTotal.getText().toString());
                    if (quantityTotal <= 0) {
                        AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                R.string.app_production_orders_add_stock_confirm_error_quantity_total,
                                null);
                        return;
                    }
                    // A new line is created only after every check passes. When editing, the
                    // loaded object is changed in place, so any fields not set below keep their
                    // stored values.
                    if (isNewStock)
                        mProductionOrderStock = new ProductionOrderStock();

                    // Ties the line to the order resolved in onCreate, whatever order id the
                    // loaded line held before.
                    mProductionOrderStock.setProductionOrderId(mProductionOrder.getId());
                    mProductionOrderStock.setObjStockId(item.getId());
                    mProductionOrderStock.setObjCategoryId(category.getId());
                    mProductionOrderStock.setStockLot(lot);
                    mProductionOrderStock.setQuantityPackage(quantityPackage);
                    mProductionOrderStock.setQuantityTotal(quantityTotal);

                    sendUpdateProductionOrderStock(mProductionOrderStock);

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 11 is passed back to this activity's caller, and
        // the screen closes.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
        else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            try {
                // IntentIntegrator gives null contents when the scan was cancelled, so a cancel
                // leaves the current lot text as it is.
                final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result.getContents() != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.etOrderLote.setText(StringUtils.isEmpty(result.getContents()) ?
                                    "" :
                                    result.getContents());
                        }
                    });
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the update in the background and handles the reply in the callback. A null response
     * shows a generic error, and success false shows the server's error text; in both cases the
     * screen stays open for another try.
     */
    private void sendUpdateProductionOrderStock(final ProductionOrderStock item) {
        try {
            TaskProductionOrderStockUpdate task = new TaskProductionOrderStockUpdate(
                    ProductionOrderStockEditActivity.this,
                    R.string.app_production_orders_stock_message_wait,
                    item,
                    new TaskProductionOrderStockUpdate.ITaskProductionOrderUpdate() {
                        @Override
                        public void OnTaskProductionOrderResult(JSonProductionOrderStockUpdateResponse response) {
                            if (response == null) {
                                AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                        R.string.app_production_orders_stock_message_error,
                                        null);
                                return;
                            }
                            if (!response.getSuccess()) {
                                AppMessages.messageError(ProductionOrderStockEditActivity.this,
                                        response.getErrorConsole(),
                                        null);
                                return;
                            }

                            // The stock returned in the response, not the object that was sent, is
                            // saved locally before the caller is given RESULT_OK.
                            response.getData().save();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
            // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of on the
            // default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
