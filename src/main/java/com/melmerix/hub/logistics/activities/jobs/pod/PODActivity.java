package com.melmerix.hub.logistics.activities.jobs.pod;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_POD_Items;
import com.melmerix.hub.logistics.databinding.ActivityPodBinding;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Proof-of-receipt list: the receipts ("P" flows) stored on the device; a row's buttons scan the
 * receipt or remove it from the device.
 */
public class PODActivity extends JobListActivity implements Adapter_POD_Items.IAdapter_DeliveryItems_Actions {

    private ActivityPodBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_pod, binding.lvItems, binding.tvNoItemsAvaiable);
    }

    @Override
    protected ListAdapter listAdapter() {
        return new Adapter_POD_Items(this, FlowManagerDao.listFlows("P"), this);
    }

    @Override
    public void OnButtonScanClick(FlowManager pFM) {
        open(PODScannerActivity.class, FLOW_ID, pFM);
    }

    @Override
    public void OnButtonCancelClick(FlowManager pFM) {
        confirmRemove(pFM);
    }
}
