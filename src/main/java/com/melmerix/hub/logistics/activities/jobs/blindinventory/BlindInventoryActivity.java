package com.melmerix.hub.logistics.activities.jobs.blindinventory;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_BlindInventory_Items;
import com.melmerix.hub.logistics.databinding.ActivityBlindInventoryBinding;
import com.melmerix.hub.logistics.services.FlowManager_Services;

import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Blind-inventory list: the collects ("C" flows) stored on the device. Pulling the list fetches
 * the open flows from the server; a row's buttons count the collect or remove it from the device.
 */
public class BlindInventoryActivity extends BaseLocalActivity implements Adapter_BlindInventory_Items.IAdapter_BlindInventoryItems_Actions {

    private ActivityBlindInventoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlindInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_blind_inventory_title, 0);
        toolbar.setNavigationOnClickListener(v -> finish());
        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.pullToRefresh.setOnRefreshListener(() -> {
            binding.pullToRefresh.setRefreshing(false);
            try {
                FlowManager_Services.requestFromWeb(Collections.singletonList("D"), this);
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
        binding.lvItems.setAdapter(new Adapter_BlindInventory_Items(this, FlowManagerDao.listFlows("C"), this));
    }

    @Override
    public void OnButtonScanClick(FlowManager item) {
        startActivity(new Intent(this, BlindInventoryScannerActivity.class).putExtra(FlowManager.class.getName() + ".id", item.getId().longValue()));
    }

    @Override
    public void OnButtonCancelClick(FlowManager item) {
        AppMessages.messageConfirm(this, R.string.app_flow_cancel_confirm, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                FlowManagerDao.removeFlow(item.getId());
                loadList();
            }

            @Override
            public void onNoClick() {
            }
        });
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
