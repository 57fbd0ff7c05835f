package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListAdapter;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_ProductionOrder_Items;
import com.melmerix.hub.logistics.databinding.ActivityProductionOrderBinding;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.async.TaskProductionOrderFind;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Production order list: the orders kept on this device, filtered by the typed code. The search
 * button (or a scanned code) fetches the order with that code from the server; a row opens the
 * order's stock lines.
 */
public class ProductionOrderActivity extends JobListActivity {

    private ActivityProductionOrderBinding binding;
    private Adapter_ProductionOrder_Items mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductionOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_main_production_order, binding.lvItems, binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ProductionOrderStockActivity.class)
                .putExtra(ProductionOrderStockEditActivity.SELECTED_ORDER, mAdapter.getItem(position).getId())));
        binding.etSearchRoute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.ivSearch.setOnClickListener(v -> findOrder(binding.etSearchRoute.getText().toString().trim()));
        binding.ivBarcode.setOnClickListener(v -> initScannerBarcode(false));
    }

    /**
     * Keeps the new adapter for the code filter.
     */
    @Override
    protected ListAdapter listAdapter() {
        mAdapter = new Adapter_ProductionOrder_Items(this, ProductionOrderDAO.list());
        return mAdapter;
    }

    private void findOrder(String code) {
        if (StringUtils.isEmpty(code))
            return;
        new TaskProductionOrderFind(this, R.string.app_production_orders_find_wait, code, orders -> {
            if (orders == null || orders.isEmpty()) {
                AppMessages.messageError(this, R.string.app_production_orders_find_not_found, null);
                return;
            }
            for (ProductionOrder order : orders)
                order.save();
            loadList();
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                binding.etSearchRoute.setText(result.getContents().trim());
                findOrder(result.getContents().trim());
            }
        }
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
        if (barcodeList == null || barcodeList.isEmpty())
            return;
        binding.etSearchRoute.setText(barcodeList.get(0).getBarcode());
        findOrder(barcodeList.get(0).getBarcode());
    }

    /**
     * A push does not reload this list; it reloads on resume and after a search.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }
}
