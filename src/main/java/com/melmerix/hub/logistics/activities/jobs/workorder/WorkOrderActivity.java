/*
 * Lists the stored "W" flows using the list and refresh helpers of JobListActivity. listAdapter
 * builds the adapter over those flows and passes this activity in as the action listener. A row
 * click opens the detail screen; the adapter's scan and audit buttons call back into the two
 * action methods, which open the assign and audit screens.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Work_Order_Items;
import com.melmerix.hub.logistics.databinding.ActivityWorkOrderBinding;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Work-order list: the work orders ("W" flows) stored on the device. Pulling the list fetches them
 * from the server; a row opens its details, its buttons assign scanned items or audit them.
 */
public class WorkOrderActivity extends JobListActivity implements Adapter_Work_Order_Items.IAdapter_Fixed_Job_Items_Actions {

    private ActivityWorkOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_work_order, binding.lvItems, binding.tvNoItemsAvaiable);
        // The detail screen takes the flow under its own DELIVERY_ID key, while the assign and
        // audit screens use FLOW_ID.
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> open(WorkOrderDetailActivity.class, WorkOrderDetailActivity.DELIVERY_ID, (FlowManager) parent.getItemAtPosition(position)));
        // The refresh is given the same "W" type that listAdapter lists.
        setupRefresh(binding.pullToRefresh, "W");
    }

    @Override
    protected ListAdapter listAdapter() {
        // Passing this is what routes the row buttons to OnButtonScanClick and ObButtonAuditClick.
        return new Adapter_Work_Order_Items(this, FlowManagerDao.listFlows("W"), this);
    }

    @Override
    public void OnButtonScanClick(FlowManager item) {
        open(WorkOrderAssignItemActivity.class, FLOW_ID, item);
    }

    @Override
    public void ObButtonAuditClick(FlowManager item) {
        open(WorkOrderAuditItemActivity.class, FLOW_ID, item);
    }
}
