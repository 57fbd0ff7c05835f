/*
 * Delivery list showing the "D" flows stored on the device, built on the shared job list screen. A
 * row click opens the delivery detail and the row buttons open the scanner or the item assignment
 * screen, each given the flow id. Closing a delivery asks for confirmation, sends the close to the
 * server on a background task and, only on success, removes the flow locally and reloads the list.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Delivery_Items;
import com.melmerix.hub.logistics.databinding.ActivityDeliveryBinding;

import logistics.hub.smartx.com.hublib.async.TaskDeliveryCloseItem;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Delivery list: the deliveries stored on the device. Pulling the list fetches them from the
 * server; a row opens its details, its buttons assign items, scan the delivery or close it.
 */
public class DeliveryActivity extends JobListActivity implements Adapter_Delivery_Items.IAdapter_DeliveryItems_Actions {

    private ActivityDeliveryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeliveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_delivery, binding.lvItems, binding.tvNoItemsAvaiable);
        // The clicked row's flow id goes under DeliveryDetailActivity.DELIVERY_ID, the key that
        // screen reads.
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> open(DeliveryDetailActivity.class, DeliveryDetailActivity.DELIVERY_ID, (FlowManager) parent.getItemAtPosition(position)));
        // Pulling fetches the "D" flow type, the same type listAdapter reads back from the device.
        setupRefresh(binding.pullToRefresh, "D");
    }

    @Override
    protected ListAdapter listAdapter() {
        // A new adapter is built on each load, so the list always reflects the flows stored at
        // that moment.
        return new Adapter_Delivery_Items(this, FlowManagerDao.listFlows("D"), this);
    }

    @Override
    public void OnButtonScanClick(FlowManager flowManager) {
        // Scanner and assignment screens both read the flow id under the shared FLOW_ID key.
        open(DeliveryScannerActivity.class, FLOW_ID, flowManager);
    }

    @Override
    public void OnButtonAssignItemClick(FlowManager flowManager) {
        open(DeliveryAssignItemActivity.class, FLOW_ID, flowManager);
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
                    // On success the flow is removed and the list reloaded. Any other outcome
                    // leaves the flow on the device and shows an error: the generic one for no
                    // result, another when the server answered without success.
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
}
