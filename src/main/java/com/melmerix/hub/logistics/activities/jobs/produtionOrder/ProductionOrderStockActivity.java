package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_ProductionOrderStock_Items;
import com.melmerix.hub.logistics.databinding.ActivityProductionOrderStockBinding;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.async.TaskListStockItems;
import logistics.hub.smartx.com.hublib.async.TaskProductionOrderFinish;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;

/**
 * The stock lines of one production order ("SLOR"): the menu adds a line, a row's buttons edit the
 * line or open its items, and the button finishes the order.
 */
public class ProductionOrderStockActivity extends BaseLocalActivity implements Adapter_ProductionOrderStock_Items.IAdapter_Actions {

    private ActivityProductionOrderStockBinding binding;
    private ProductionOrder mProductionOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductionOrderStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mProductionOrder = ProductionOrderDAO.get(getIntent().getIntExtra(ProductionOrderStockEditActivity.SELECTED_ORDER, 0));
        if (mProductionOrder == null) {
            finish();
            return;
        }
        setupToolbar(this, R.id.toolbar, true, true, true, getString(R.string.app_menu_main_production_order),
                getString(R.string.app_production_orders_production_order_param, mProductionOrder.getCode()));
        toolbar.setNavigationOnClickListener(v -> finish());

        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        // The stock items the lines name (and the edit screen offers) are kept on the device.
        new TaskListStockItems(this, R.string.app_item_stock_search_item_stock, stockItems -> loadList())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        binding.btFinishOrder.setOnClickListener(v -> AppMessages.messageConfirm(this, R.string.app_production_orders_finish_confirm, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                finishOrder();
            }

            @Override
            public void onNoClick() {
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mProductionOrder != null)
            loadList();
    }

    private void loadList() {
        binding.lvItems.setAdapter(new Adapter_ProductionOrderStock_Items(this, ProductionOrderDAO.listStock(mProductionOrder.getId()), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.app_bar_add_stock, Menu.NONE, R.string.app_production_orders_stock_new)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.app_bar_add_stock) {
            startActivity(new Intent(this, ProductionOrderStockEditActivity.class)
                    .putExtra(ProductionOrderStockEditActivity.SELECTED_ORDER, mProductionOrder.getId())
                    .putExtra(ProductionOrderStockEditActivity.SELECTED_ORDER_STOCK_NEW, true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnButtonEditClick(ProductionOrderStock item) {
        startActivity(new Intent(this, ProductionOrderStockEditActivity.class)
                .putExtra(ProductionOrderStockEditActivity.SELECTED_ORDER, mProductionOrder.getId())
                .putExtra(ProductionOrderStockEditActivity.SELECTED_ORDER_STOCK, item.getId()));
    }

    @Override
    public void OnButtonViewItemsClick(ProductionOrderStock item) {
        startActivity(new Intent(this, ProductionOrderStockItemActivity.class)
                .putExtra(ProductionOrderStockItemActivity.SELECTED_ORDER, item.getId()));
    }

    private void finishOrder() {
        new TaskProductionOrderFinish(this, R.string.app_production_orders_finish_wait, mProductionOrder, response -> {
            if (response == null || !response.getSuccess() || response.getData() == null) {
                AppMessages.messageError(this, R.string.app_production_orders_finish_error, null);
                return;
            }
            response.getData().save();
            AppMessages.messageInformation(this, R.string.app_production_orders_finish_success, () -> finish());
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
