package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_ProductionOrder_SelectItem;
import com.melmerix.hub.logistics.databinding.ActivityProductionOrderStockItemListSelectItemsBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemAddRequest;
import logistics.hub.smartx.com.hublib.async.TaskProductionOrderStockItemAdd;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;

/**
 * Lets the user pick which of several scanned items ("SLORSTK_ITEMS") go into a production order
 * stock line ("SLOR" order, "SLORSTK" line), and adds the picked ones on the server.
 */
public class ProductionOrderStockItemSelectItemActivity extends BaseLocalActivity {

    private ActivityProductionOrderStockItemListSelectItemsBinding binding;
    private Adapter_ProductionOrder_SelectItem mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductionOrderStockItemListSelectItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ProductionOrderStock stock = ProductionOrderDAO.getOrderStock(getIntent().getIntExtra("SLORSTK", 0));
        ArrayList<Integer> itemIds = getIntent().getIntegerArrayListExtra("SLORSTK_ITEMS");
        if (stock == null || itemIds == null) {
            finish();
            return;
        }
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_main_production_order, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        List<Item> items = new ArrayList<>();
        for (Integer id : itemIds) {
            Item item = ItemDAO.selectItem(id);
            if (item != null)
                items.add(item);
        }
        mAdapter = new Adapter_ProductionOrder_SelectItem(this, items);
        binding.lvItems.setAdapter(mAdapter);
        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> mAdapter.toggleSelection(position));

        binding.btAssociate.setOnClickListener(v -> {
            List<Item> selected = new ArrayList<>();
            SparseBooleanArray ids = mAdapter.getSelectedIds();
            for (int i = 0; i < ids.size(); i++)
                selected.add(mAdapter.getItem(ids.keyAt(i)));
            if (selected.isEmpty())
                return;

            JSonProductionOrderStockItemAddRequest request = new JSonProductionOrderStockItemAddRequest();
            request.setProductionOrderId(getIntent().getIntExtra("SLOR", 0));
            request.setProductionOrderStockId(stock.getId());
            request.setObjStockId(stock.getObjStockId());
            for (Item item : selected)
                request.getObjIds().add(item.getId());

            new TaskProductionOrderStockItemAdd(this, R.string.app_production_orders_stock_items_message_wait, request, result -> {
                if (result == null || !result.getSuccess()) {
                    AppMessages.messageError(this, result != null && result.getErrorConsole().startsWith("INVALID_MAX_TOTAL_ITEMS")
                            ? R.string.app_production_orders_stock_items_message_error_max_items
                            : R.string.app_production_orders_stock_items_message_error, null);
                    return;
                }
                for (ProductionOrderStockItem stockItem : result.getData())
                    stockItem.save();
                // Reserved items are the ones the order's item list lets the user take out again.
                for (Item item : selected) {
                    item.setObjDispositionId(Disposition.DISP_RESERVED);
                    item.update();
                }
                setResult(RESULT_OK);
                finish();
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }
}
