package com.melmerix.hub.logistics.activities.jobs.pod;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_POD_Items;
import com.melmerix.hub.logistics.databinding.ActivityPodBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Proof-of-receipt list: the receipts ("P" flows) stored on the device; a row's buttons scan the
 * receipt or remove it from the device.
 */
public class PODActivity extends BaseLocalActivity implements Adapter_POD_Items.IAdapter_DeliveryItems_Actions {

    private ActivityPodBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_pod, 0);
        toolbar.setNavigationOnClickListener(v -> finish());
        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadList();
    }

    private void loadList() {
        binding.lvItems.setAdapter(new Adapter_POD_Items(this, FlowManagerDao.listFlows("P"), this));
    }

    @Override
    public void OnButtonScanClick(FlowManager pFM) {
        startActivity(new Intent(this, PODScannerActivity.class).putExtra("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", pFM.getId().longValue()));
    }

    @Override
    public void OnButtonCancelClick(FlowManager pFM) {
        AppMessages.messageConfirm(this, R.string.app_flow_cancel_confirm, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                FlowManagerDao.removeFlow(pFM.getId());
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
