/*
 * Shows the item synchronization log. onCreate inflates the layout, sets up the toolbar, and puts
 * the entries returned by ItemSynLogDAO.listItemSyncLog into an AdapterSynchronizeItemError
 * attached to the lvItems list. The scanner and messaging callbacks do nothing on this screen.
 */
package com.melmerix.hub.logistics.activities.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.AdapterSynchronizeItemError;
import com.melmerix.hub.logistics.databinding.ActivitySynchronizeItemErrorBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.ItemSynLogDAO;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

import org.joda.time.LocalDateTime;

public class SynchronizeItemErrorActivity extends BaseLocalActivity {

    private ActivitySynchronizeItemErrorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySynchronizeItemErrorBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        this.setupToolbar(this,
                R.id.toolbar,
                true,
                true,
                true,
                R.string.app_sync_item_error_title,
                0);

        LocalDateTime startDate = LocalDateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(1);
        LocalDateTime endDate = LocalDateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);

        // The log is read once, in onCreate, and nothing in this activity reloads it, so entries
        // written while the screen is open do not appear until it is created again.
        AdapterSynchronizeItemError adapterSynchronizeItemError = new AdapterSynchronizeItemError(this, ItemSynLogDAO.listItemSyncLog());
        binding.lvItems.setAdapter(adapterSynchronizeItemError);
        // The adapter is notified right after it is set, so the list draws the loaded entries.
        adapterSynchronizeItemError.notifyDataSetChanged();

    }

    /**
     * These overrides are empty because this screen reacts to no messages or scans.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String msg) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String msg) {

    }
}
