/*
 * Shows one flow record in two tabs, job details and items, whose fragments are both built from
 * the same intent extras. The DELIVERY_ID extra selects the record whose subject and second
 * identifier fill the toolbar, and a missing extra or record closes the screen. The scanner and
 * message callbacks have empty bodies, so scans are ignored here.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_Delivery;

import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class WorkOrderDetailActivity extends BaseLocalActivity {
    /**
     * Extras key for the flow record id, read as a long and also passed on to both fragments.
     */
    public final static String DELIVERY_ID = "DELIVERY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_work_order, 0);

        TabLayout tabLayout = findViewById(R.id.tabs);
        ViewPager viewPager = findViewById(R.id.viewPager);

        try {
            // requireNonNull turns missing extras into an exception, which the catch handles by
            // closing the screen.
            mountScreen(Objects.requireNonNull(getIntent().getExtras()).getLong(DELIVERY_ID));
        } catch (Exception ignored) {
            finish();
        }

        Adapter_Fragment_Delivery adapter = new Adapter_Fragment_Delivery(getSupportFragmentManager());
        adapter.addFragment(WorkOrderFragmentDetails.newInstance(getIntent().getExtras()), getString(R.string.app_work_order_details_job));
        adapter.addFragment(WorkOrderFragmentItems.newInstance(getIntent().getExtras()), getString(R.string.app_work_order_details_items));
        // A limit of 2 keeps both tab fragments in memory while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        tabLayout.setupWithViewPager(viewPager);
    }

    private void mountScreen(Long id) {
        try {
            // A lookup that finds no record, or that throws, closes the screen rather than showing
            // an empty toolbar.
            FlowManager flow = SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(id)).querySingle();
            if (flow == null) {
                finish();
            } else {
                getSupportActionBar().setTitle(flow.getSubject());
                getSupportActionBar().setSubtitle(flow.getIdentifier2());
            }
        } catch (Throwable e) {
            finish();
        }
    }

    /**
     * Like the other scanner and message callbacks below, this one has an empty body, so that
     * input is dropped on this screen.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data, Integer requestCode) {

    }
}
