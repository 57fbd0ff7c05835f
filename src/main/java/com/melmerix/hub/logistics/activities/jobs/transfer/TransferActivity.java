package com.melmerix.hub.logistics.activities.jobs.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Transfer_Items;
import com.melmerix.hub.logistics.databinding.ActivityTransferBinding;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Transfer list: the transfers ("F" flows) stored on the device; a row goes on scanning its
 * transfer, the button starts a new one.
 */
public class TransferActivity extends JobListActivity {

    private ActivityTransferBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_transfer, binding.lvItems, binding.tvNoItemsAvaiable);
        // A row resumes scanning of its stored flow, passed under FLOW_ID; the button starts the
        // scanner without that extra, for a new transfer.
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> open(TransferScannerActivity.class, FLOW_ID, (FlowManager) parent.getItemAtPosition(position)));
        binding.btnNewTransfer.setOnClickListener(v -> startActivity(new Intent(this, TransferScannerActivity.class)));
    }

    @Override
    protected ListAdapter listAdapter() {
        // "F" selects transfers; the work-order list reads the same DAO with "W".
        return new Adapter_Transfer_Items(this, FlowManagerDao.listFlows("F"), null);
    }

    /**
     * A push does not reload this list; it reloads on resume only.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }
}
