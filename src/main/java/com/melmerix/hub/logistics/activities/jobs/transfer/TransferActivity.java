package com.melmerix.hub.logistics.activities.jobs.transfer;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Transfer_Items;
import com.melmerix.hub.logistics.databinding.ActivityTransferBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Transfer list: the transfers ("F" flows) stored on the device; a row goes on scanning its
 * transfer, the button starts a new one.
 */
public class TransferActivity extends BaseLocalActivity {

    private ActivityTransferBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_transfer, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, TransferScannerActivity.class)
                .putExtra("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", ((FlowManager) parent.getItemAtPosition(position)).getId().longValue())));
        binding.btnNewTransfer.setOnClickListener(v -> startActivity(new Intent(this, TransferScannerActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.lvItems.setAdapter(new Adapter_Transfer_Items(this, FlowManagerDao.listFlows("F"), null));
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
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer index) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }
}
