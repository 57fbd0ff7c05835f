package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Shipping_Items;
import com.melmerix.hub.logistics.databinding.ActivityShippingBinding;

import java.util.stream.Collectors;

import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.json.JSonShipmentReserveRequest;
import logistics.hub.smartx.com.hublib.async.TaskShipmentCancelReserveDocument;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;

/**
 * Shipping list: the shipments reserved on this device. The button reserves a new one (truck,
 * transport document, invoices); a row's buttons scan the shipment or cancel its reservation.
 */
public class ShippingActivity extends JobListActivity implements Adapter_Shipping_Items.IAdapter_Shipment_Actions {

    private ActivityShippingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShippingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_shipping_title, binding.lvItems, binding.tvNoItemsAvaiable);
        binding.btnShippingNew.setOnClickListener(v -> activityLauncher.launch(new Intent(this, ShippingTruckActivity.class), result -> {
            // The new shipment is scanned straight away.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null)
                OnButtonScanClick(JobShippingDAO.getShipping(result.getData().getLongExtra("JOB_ID", 0)));
        }));
    }

    @Override
    protected ListAdapter listAdapter() {
        return new Adapter_Shipping_Items(this, JobShippingDAO.getShippingsAll(), this);
    }

    @Override
    public void OnButtonScanClick(JobShipping item) {
        if (item == null)
            return;
        startActivity(new Intent(this, ShippingScanActivity.class)
                .putExtra(ShippingScanActivity.JOB_SHIPMENT_ID, item.getId().longValue())
                .putExtra(ShippingScanActivity.JOB_SHIPMENT_CODE, item.getShippingNumber()));
    }

    @Override
    public void OnButtonCancelClick(JobShipping item) {
        AppMessages.messageConfirm(this, getString(R.string.app_shipping_cancel_confirm, item.getShippingNumber()), new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                JSonShipmentReserveRequest request = new JSonShipmentReserveRequest();
                request.setShippingNumber(item.getShippingNumber());
                request.setItemId(item.getObjItemId().longValue());
                request.setItemTagId(item.getObjTagId().longValue());
                request.setNfeIds(JobShippingDAO.getShippingNFECode(item.getId()).stream().map(n -> n.getNfeCodeId()).collect(Collectors.toList()));
                new TaskShipmentCancelReserveDocument(ShippingActivity.this, R.string.app_shipping_cancel_wait, request, isCanceled -> {
                    if (!isCanceled) {
                        AppMessages.messageError(ShippingActivity.this, R.string.app_shipping_cancel_error, null);
                        return;
                    }
                    JobShippingDAO.delete(item.getId());
                    loadList();
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onNoClick() {
            }
        });
    }
}
