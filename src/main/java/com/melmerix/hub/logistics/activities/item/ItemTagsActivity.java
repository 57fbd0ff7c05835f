/*
 * Hosts the item-tag fragment, handing it this screen's intent extras, and keeps the action mode
 * the fragment reports.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.view.ActionMode;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Tags of one item (extra Item.Key): hosts ItemTagsRFIDFragment, whose selection mode it keeps.
 */
public class ItemTagsActivity extends BaseLocalActivity {

    private ActionMode mActionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_tags);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_item_tags_title, 0);

        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.item_tags_container, ItemTagsRFIDFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    /**
     * Called by the hosted fragment with its current action mode; this screen only stores it.
     */
    public void setActionMode(ActionMode actionMode) {
        mActionMode = actionMode;
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) { }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) { }
}
