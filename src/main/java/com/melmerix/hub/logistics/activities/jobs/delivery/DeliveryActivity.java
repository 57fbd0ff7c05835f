package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Delivery_Items;
import com.melmerix.hub.logistics.databinding.ActivityDeliveryBinding;
import com.melmerix.hub.logistics.services.FlowManager_Services;

import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskDeliveryCloseItem;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Delivery list: the deliveries stored on the device. Pulling the list fetches them from the
 * server; a row opens its details, its buttons assign items, scan the delivery or close it.
 */
public class DeliveryActivity extends BaseLocalActivity implements Adapter_Delivery_Items.IAdapter_DeliveryItems_Actions {

    private ActivityDeliveryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeliveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_delivery, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, DeliveryDetailActivity.class)
                .putExtra(DeliveryDetailActivity.DELIVERY_ID, ((FlowManager) parent.getItemAtPosition(position)).getId().longValue())));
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
        binding.lvItems.setAdapter(new Adapter_Delivery_Items(this, FlowManagerDao.listFlows("D"), this));
    }

    private void open(Class<?> screen, FlowManager flow) {
        startActivity(new Intent(this, screen).putExtra("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", flow.getId().longValue()));
    }

    @Override
    public void OnButtonScanClick(FlowManager flowManager) {
        open(DeliveryScannerActivity.class, flowManager);
    }

    @Override
    public void OnButtonAssignItemClick(FlowManager flowManager) {
        open(DeliveryAssignItemActivity.class, flowManager);
    }

    /**
     * Closes the delivery on the server; once accepted it leaves the device.
     */
    @Override
    public void OnButtonCompleteItemClick(FlowManager flowManager) {
        AppMessages.messageConfirm(this, R.string.app_delivery_close_confirm, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                new TaskDeliveryCloseItem(DeliveryActivity.this, R.string.app_flow_confirm_message_wait, flowManager.getId(), result -> {
                    if (result != null && result.getSuccess()) {
                        FlowManagerDao.removeFlow(flowManager.getId());
                        loadList();
                    } else {
                        AppMessages.messageError(DeliveryActivity.this, result == null ? R.string.app_flow_confirm_message_error_generic : R.string.app_flow_confirm_message_error_success_false, null);
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onNoClick() {
            }
        });
    }

    /**
     * The flow refresh sent after a download or a push reloads the list.
     */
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
