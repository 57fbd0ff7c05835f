/*
 * Tabbed detail screen for one fixed job, looked up by the id in the DELIVERY_ID extra. The
 * toolbar shows the flow's subject as title and its first identifier as subtitle. A details tab
 * and an items tab both receive the screen's own intent extras. The scanner, push and DataWedge
 * callbacks do nothing here.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_Delivery;
import com.melmerix.hub.logistics.databinding.ActivityFixedJobDetailBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Tabbed detail view of one fixed job (the DELIVERY_ID extra): a details tab and an items tab.
 */
public class FixedJobDetailActivity extends BaseLocalActivity {

    /**
     * The key FixedJobActivity uses when it opens this screen on a row.
     */
    public static final String DELIVERY_ID = "DELIVERY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFixedJobDetailBinding binding = ActivityFixedJobDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_fixed_job, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        // A missing extra falls back to id 0; when no flow matches, the screen closes before the
        // tabs are built.
        FlowManager flow = FlowManagerDao.getFlowManager(getIntent().getLongExtra(DELIVERY_ID, 0L));
        if (flow == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(flow.getSubject());
        getSupportActionBar().setSubtitle(flow.getIdentifier1());

        Adapter_Fragment_Delivery adapter = new Adapter_Fragment_Delivery(getSupportFragmentManager());
        // Both tabs get the same extras, DELIVERY_ID included.
        adapter.addFragment(FixedJobFragmentDetails.newInstance(getIntent().getExtras()), getString(R.string.app_delivery_details));
        adapter.addFragment(FixedJobFragmentItems.newInstance(getIntent().getExtras()), getString(R.string.app_delivery_items));
        // Both tabs are kept alive while either one is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {
    }
}
