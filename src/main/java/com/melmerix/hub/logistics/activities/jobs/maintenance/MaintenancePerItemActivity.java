/*
 * Lists one item's maintenance records for the current user, with the item taken from the ITEM_ID
 * extra, and opens the detail screen on tap. When local storage holds none, it fetches the item's
 * list from the server with TaskMaintenanceItemList. It merges the result into storage without
 * overwriting records that carry a local modified date, then reloads the list from storage. The
 * scanner, DataWedge and Firebase callbacks are empty.
 */
package com.melmerix.hub.logistics.activities.jobs.maintenance;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_MaintenancePerItem;
import com.melmerix.hub.logistics.databinding.ActivityMaintenancePerItemBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskMaintenanceItemList;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class MaintenancePerItemActivity extends BaseLocalActivity {
    private Item mItemSelected;
    private ActivityMaintenancePerItemBinding binding;
    private Adapter_MaintenancePerItem mRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaintenancePerItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing ITEM_ID, or an id that ItemDAO cannot find, closes the screen before the
        // toolbar or the list is set up.
        if (!getIntent().hasExtra("ITEM_ID")) {
            finish();
            return;
        }

        mItemSelected = ItemDAO.selectItem(getIntent().getIntExtra("ITEM_ID", 0));
        if (mItemSelected == null) {
            finish();
            return;
        }

        setupToolbar(this, R.id.toolbar, true, true, true, getString(R.string.app_item_action_mni_view_workorder), mItemSelected.getNamed());
        implementMethods();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void implementMethods() {
        List<Maintenance> list = MaintenanceDAO.listAllByUserAndItem(getUser_2().getId(), mItemSelected.getId());

        mRecyclerViewAdapter = new Adapter_MaintenancePerItem(this, list, new Adapter_MaintenancePerItem.AdapterClickListener<Maintenance>() {
            @Override
            public void onItemRecycleClick(Maintenance o, int position) {
                if (o != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", o.getId());
                    Intent detailIntent = new Intent(MaintenancePerItemActivity.this, MaintenanceDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    // After the detail screen returns, only the tapped record has load() called on
                    // it and the list is redrawn; the item's list is not queried again.
                    activityLauncher.launch(detailIntent, result -> {
                        o.load();
                        mRecyclerViewAdapter.notifyDataSetChanged();
                    });
                }
            }
        });

        ViewCompat.setNestedScrollingEnabled(binding.mRecyclerView, false);
        binding.mRecyclerView.setEmptyView(binding.listEmpty);
        binding.mRecyclerView.setAdapter(mRecyclerViewAdapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The server is asked only when storage has nothing for this user and item; a non-empty
        // local list is shown as it is.
        if (list.isEmpty()) {
            importFromWeb();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void importFromWeb() {
        try {
            TaskMaintenanceItemList mTaskMaintenanceList = new TaskMaintenanceItemList(this,
                    mItemSelected.getId(),
                    R.string.app_maintenance_list_request, listMaintenance -> {
                // A null result leaves both storage and the shown list untouched.
                if (listMaintenance == null) {
                    return;
                }

                MaintenanceDAO.removeAllMaintenanceNotModified();

                // Each server record is saved in one of two cases: no local copy exists, or the
                // local copy has no modified date. Its checklist fields are then cleared for that
                // id and saved again from the server record. A local copy with a modified date
                // keeps its data, and the server version is skipped.
                for (Maintenance x : listMaintenance) {
                    Maintenance m = MaintenanceDAO.getMaintenanceId(x.getId());
                    if (m == null) {
                        x.save();
                        MaintenanceDAO.removeAllWorkOrderFields(x.getId());
                        for (MaintenanceCheckList f : x.getListWorkOrderFields()) {
                            f.save();
                        }
                    }

                    if (m != null && m.getModifiedDateLocal() == null) {
                        x.save();
                        MaintenanceDAO.removeAllWorkOrderFields(x.getId());
                        for (MaintenanceCheckList f : x.getListWorkOrderFields()) {
                            f.save();
                        }
                    }
                }

                try {
                    // Reloads from storage instead of showing listMaintenance directly, so the
                    // list reflects the merged records for this user and item.
                    mRecyclerViewAdapter.cleaAdd(MaintenanceDAO.listAllByUserAndItem(getUser_2().getId(), mItemSelected.getId()));
                    mRecyclerViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // THREAD_POOL_EXECUTOR lets the request run in parallel with other AsyncTasks instead
            // of queuing behind them on the default serial executor.
            mTaskMaintenanceList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Scan results do nothing on this screen.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {

    }
}
