package com.melmerix.hub.logistics.activities.jobs.maintenance;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;

/**
 * One maintenance (work order), given by its id in the int extra "ID", filled in and sent by
 * MaintenanceDetailEditingFragment, which sets RESULT_OK when it is done.
 */
public class MaintenanceDetailActivity extends BaseLocalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_item_action_mni_view_workorder, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_maintenance_detail, MaintenanceDetailEditingFragment.newInstance(getIntent().getExtras()))
                    .commit();
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }
}
