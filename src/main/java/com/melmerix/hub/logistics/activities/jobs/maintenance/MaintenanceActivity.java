/*
 * Work orders in two tabs, to do and done. On creation the screen fetches the open maintenances
 * from the server in the background. It stores each one unless the device holds a locally edited
 * copy, then both tabs reload their lists. Scanned RFID tags go by broadcast only to the tab
 * currently on show.
 */
package com.melmerix.hub.logistics.activities.jobs.maintenance;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_Maintenance;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.async.TaskMaintenanceList;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;

/**
 * Maintenances (work orders) in two tabs, to do and done. The open ones are fetched from the
 * server on entry; scanned tags go to the tab on show, which narrows its list to their items.
 */
public class MaintenanceActivity extends BaseLocalActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_item_action_mni_view_workorder, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        Adapter_Fragment_Maintenance adapter = new Adapter_Fragment_Maintenance(getSupportFragmentManager());
        adapter.addFragment(MaintenanceToDoFragment.newInstance(getIntent().getExtras()), getString(R.string.app_maintenance_to_do));
        adapter.addFragment(MaintenanceDoneFragment.newInstance(getIntent().getExtras()), getString(R.string.app_maintenance_done));
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        importFromWeb();
    }

    /**
     * Stores the server's open maintenances; one edited on the device and not sent yet keeps its
     * local copy.
     */
    private void importFromWeb() {
        // A null list, such as a failed request, stores nothing and leaves both tabs as they were.
        new TaskMaintenanceList(this, R.string.app_maintenance_list_request, list -> {
            if (list == null)
                return;
            for (Maintenance maintenance : list) {
                Maintenance local = MaintenanceDAO.getMaintenanceId(maintenance.getId());
                // A local copy with a local modified date wins, so unsent edits on the device are
                // never overwritten by the server copy.
                if (local != null && local.getModifiedDateLocal() != null)
                    continue;
                // A maintenance counts as finished exactly when the server gives it an executed
                // date, which decides which tab it belongs in.
                maintenance.setMaintenanceFinished(maintenance.getExecutedOn() != null);
                maintenance.save();
                // Old checklist fields are deleted before the fetched ones are saved, so fetching
                // again replaces the fields rather than adding duplicates.
                MaintenanceDAO.removeAllWorkOrderFields(maintenance.getId());
                for (MaintenanceCheckList field : maintenance.getListWorkOrderFields())
                    field.save();
            }
            // Both tabs are reloaded through their static instances after all rows are stored.
            MaintenanceToDoFragment.getInstance().refreshList();
            MaintenanceDoneFragment.getInstance().refreshList();
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
        ArrayList<String> tags = new ArrayList<>();
        for (BarcodeReader barcode : barcodeList)
            tags.add(barcode.getBarcode());

        // Page 0 is the to-do tab; any other page sends to the done tab's action and extra key.
        boolean toDo = viewPager.getCurrentItem() == 0;
        Intent intent = new Intent(toDo ? MaintenanceToDoFragment.ACTION_READER_TAG_LIST_RECEIVER : MaintenanceDoneFragment.ACTION_READER_TAG_LIST_RECEIVER);
        intent.putStringArrayListExtra(toDo ? MaintenanceToDoFragment.ACTION_READER_TAG_LIST_ARRAY : MaintenanceDoneFragment.ACTION_READER_TAG_LIST_ARRAY, tags);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }
}
