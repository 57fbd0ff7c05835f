package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Work_Order_Items;
import com.melmerix.hub.logistics.databinding.ActivityWorkOrderBinding;
import com.melmerix.hub.logistics.services.FlowManager_Services;

import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Work-order list: the work orders ("W" flows) stored on the device. Pulling the list fetches them
 * from the server; a row opens its details, its buttons assign scanned items or audit them.
 */
public class WorkOrderActivity extends BaseLocalActivity implements Adapter_Work_Order_Items.IAdapter_Fixed_Job_Items_Actions {

    private ActivityWorkOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_work_order, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, WorkOrderDetailActivity.class)
                .putExtra(WorkOrderDetailActivity.DELIVERY_ID, ((FlowManager) parent.getItemAtPosition(position)).getId().longValue())));
        binding.pullToRefresh.setOnRefreshListener(() -> {
            binding.pullToRefresh.setRefreshing(false);
            try {
                FlowManager_Services.requestFromWeb(Collections.singletonList("W"), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadList();
    }

    private void loadList() {
        binding.lvItems.setAdapter(new Adapter_Work_Order_Items(this, FlowManagerDao.listFlows("W"), this));
    }

    private void open(Class<?> screen, FlowManager flow) {
        startActivity(new Intent(this, screen).putExtra("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", flow.getId().longValue()));
    }

    @Override
    public void OnButtonScanClick(FlowManager item) {
        open(WorkOrderAssignItemActivity.class, item);
    }

    @Override
    public void ObButtonAuditClick(FlowManager item) {
        open(WorkOrderAuditItemActivity.class, item);
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
        loadList();
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer index) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }
}
