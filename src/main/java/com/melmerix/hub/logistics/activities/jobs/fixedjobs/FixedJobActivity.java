package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fixed_Job_Items;
import com.melmerix.hub.logistics.databinding.ActivityFixedJobBinding;
import com.melmerix.hub.logistics.services.FlowManager_Services;

import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Fixed-job list: the fixed jobs ("T" flows) stored on the device. Pulling the list fetches them
 * from the server; a row opens its details, its button scans the job.
 */
public class FixedJobActivity extends BaseLocalActivity implements Adapter_Fixed_Job_Items.IAdapter_Fixed_Job_Items_Actions {

    private ActivityFixedJobBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFixedJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_fixed_job, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, FixedJobDetailActivity.class)
                .putExtra(FixedJobDetailActivity.DELIVERY_ID, ((FlowManager) parent.getItemAtPosition(position)).getId().longValue())));
        binding.pullToRefresh.setOnRefreshListener(() -> {
            binding.pullToRefresh.setRefreshing(false);
            try {
                FlowManager_Services.requestFromWeb(Collections.singletonList("T"), this);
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
        binding.lvItems.setAdapter(new Adapter_Fixed_Job_Items(this, FlowManagerDao.listFlows("T"), this));
    }

    @Override
    public void OnButtonScanClick(FlowManager flowManager) {
        startActivity(new Intent(this, FixedJobScannerActivity.class).putExtra(FlowManager.class.getName() + ".id", flowManager.getId().longValue()));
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
