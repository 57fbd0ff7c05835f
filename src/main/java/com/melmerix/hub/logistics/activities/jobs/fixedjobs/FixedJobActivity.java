/*
 * Fixed-job list showing the "T" flows stored on the device, built on the shared job list screen.
 * A row click opens the tabbed detail screen and the row's scan button opens the scanner, each
 * given the flow id under the key that screen reads. Pulling the list fetches "T" flows from the
 * server.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fixed_Job_Items;
import com.melmerix.hub.logistics.databinding.ActivityFixedJobBinding;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Fixed-job list: the fixed jobs ("T" flows) stored on the device. Pulling the list fetches them
 * from the server; a row opens its details, its button scans the job.
 */
public class FixedJobActivity extends JobListActivity implements Adapter_Fixed_Job_Items.IAdapter_Fixed_Job_Items_Actions {

    private ActivityFixedJobBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFixedJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_fixed_job, binding.lvItems, binding.tvNoItemsAvaiable);
        // The detail screen reads the id under its own DELIVERY_ID key.
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> open(FixedJobDetailActivity.class, FixedJobDetailActivity.DELIVERY_ID, (FlowManager) parent.getItemAtPosition(position)));
        setupRefresh(binding.pullToRefresh, "T");
    }

    @Override
    protected ListAdapter listAdapter() {
        // Reads the same "T" type that the pull-to-refresh fetches.
        return new Adapter_Fixed_Job_Items(this, FlowManagerDao.listFlows("T"), this);
    }

    @Override
    public void OnButtonScanClick(FlowManager flowManager) {
        // The scanner gets the id under the FlowManager class name plus ".id", the same key
        // FixedJobConfirmActivity reads.
        open(FixedJobScannerActivity.class, FlowManager.class.getName() + ".id", flowManager);
    }
}
