package com.melmerix.hub.logistics.activities.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.services.FlowManager_Services;

import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * A job list screen: the toolbar, a list with its empty view, reloaded on resume and on a flow
 * refresh push. The scanner callbacks do nothing unless a screen overrides them.
 */
public abstract class JobListActivity extends BaseLocalActivity {

    /**
     * The flow id extra most job screens read.
     */
    protected static final String FLOW_ID = "logistics.hub.smartx.com.hublib.model.app.FlowManager.id";

    /**
     * Set only by setupList; loadList uses it, so a subclass must call setupList in onCreate
     * before the first onResume.
     */
    private ListView list;

    /**
     * The adapter showing the list's current rows.
     */
    protected abstract ListAdapter listAdapter();

    /**
     * Sets the toolbar (its arrow closes the screen) and the list with its empty view.
     */
    protected void setupList(int title, ListView list, View emptyView) {
        setupToolbar(this, R.id.toolbar, true, true, true, title, 0);
        toolbar.setNavigationOnClickListener(v -> finish());
        this.list = list;
        list.setEmptyView(emptyView);
    }

    /**
     * Pulling the list fetches the flows of the type from the server.
     */
    protected void setupRefresh(SwipeRefreshLayout pullToRefresh, String type) {
        pullToRefresh.setOnRefreshListener(() -> {
            // The spinner stops at once; the list reloads later, when the flow refresh arrives,
            // not in this callback.
            pullToRefresh.setRefreshing(false);
            try {
                // A failing request is only logged, and the list keeps the rows already stored.
                FlowManager_Services.requestFromWeb(Collections.singletonList(type), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so flows changed on a job screen show on return.
        loadList();
    }

    protected void loadList() {
        // Each call builds a fresh adapter, so the rows are read again from the device store.
        list.setAdapter(listAdapter());
    }

    /**
     * Opens the job screen on the flow, its id under the key that screen reads.
     */
    protected void open(Class<?> screen, String idKey, FlowManager flow) {
        // The id goes in as a primitive long. The job screens read it with getLongExtra and a 0
        // default. The flow's id must not be null.
        startActivity(new Intent(this, screen).putExtra(idKey, flow.getId().longValue()));
    }

    /**
     * Once confirmed, the flow leaves the device.
     */
    protected void confirmRemove(FlowManager flow) {
        AppMessages.messageConfirm(this, R.string.app_flow_cancel_confirm, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                // Removes the flow from the device store and redraws the list at once; "No" leaves
                // everything as it was.
                FlowManagerDao.removeFlow(flow.getId());
                loadList();
            }

            @Override
            public void onNoClick() {
            }
        });
    }

    /**
     * The flow refresh sent after a download or a push reloads the list.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
        loadList();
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
