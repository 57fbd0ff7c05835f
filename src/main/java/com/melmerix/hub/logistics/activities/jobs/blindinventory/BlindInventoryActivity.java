package com.melmerix.hub.logistics.activities.jobs.blindinventory;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_BlindInventory_Items;
import com.melmerix.hub.logistics.databinding.ActivityBlindInventoryBinding;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Blind-inventory list: the collects ("C" flows) stored on the device. Pulling the list fetches
 * the open flows from the server; a row's buttons count the collect or remove it from the device.
 */
public class BlindInventoryActivity extends JobListActivity implements Adapter_BlindInventory_Items.IAdapter_BlindInventoryItems_Actions {

    private ActivityBlindInventoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlindInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_blind_inventory_title, binding.lvItems, binding.tvNoItemsAvaiable);
        setupRefresh(binding.pullToRefresh, "D");
    }

    @Override
    protected ListAdapter listAdapter() {
        // Rebuilt from the stored "C" flows on each resume and after a removal.
        return new Adapter_BlindInventory_Items(this, FlowManagerDao.listFlows("C"), this);
    }

    @Override
    public void OnButtonScanClick(FlowManager item) {
        // The key is FlowManager's class name plus ".id", which is not the FLOW_ID string. It must
        // match what BlindInventoryScannerActivity reads.
        open(BlindInventoryScannerActivity.class, FlowManager.class.getName() + ".id", item);
    }

    @Override
    public void OnButtonCancelClick(FlowManager item) {
        // Removal asks first; declining leaves the collect on the device.
        confirmRemove(item);
    }
}
