/*
 * Hosts a check-in as two tabs, details and items, and turns every kind of scan into a list of tag
 * strings sent by broadcast to the items tab. RFID reads arrive through OnScannerRFIDResult. A
 * single camera scan and a continuous-scan session both come back through onActivityResult. All
 * three paths end in sendTags, so the items tab sees the same message whatever the source. Both
 * tab fragments receive the screen's own intent extras.
 */
package com.melmerix.hub.logistics.activities.jobs.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_CheckOut;
import com.melmerix.hub.logistics.databinding.ActivityCheckInBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Hosts the check-in as two tabs, details first and items second, and passes scanned tags on to
 * the items tab by broadcast.
 */
public class CheckInActivity extends BaseLocalActivity {

    private ActivityCheckInBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_checkin_title, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Tab order matters: details is added first (index 0) and items second (index 1), which
        // showItemFragment relies on.
        Adapter_Fragment_CheckOut adapter = new Adapter_Fragment_CheckOut(getSupportFragmentManager());
        adapter.addFragment(CheckInDetailsFragment.newInstance(getIntent().getExtras()), getString(R.string.app_checkout_tag_detail));
        adapter.addFragment(CheckInItemsFragment.newInstance(getIntent().getExtras()), getString(R.string.app_checkout_tag_item));
        // Both tabs stay alive, so the items tab receives tags while the details tab shows.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    /**
     * Index 1 is the items tab.
     */
    public void showItemFragment() {
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Addresses the broadcast to the action and extra key CheckInItemsFragment defines; setPackage
     * limits delivery to this app's own package.
     */
    private void sendTags(ArrayList<String> tags) {
        Intent intent = new Intent(CheckInItemsFragment.ACTION_READER_TAG_LIST_RECEIVER);
        intent.putStringArrayListExtra(CheckInItemsFragment.ACTION_READER_TAG_LIST_ARRAY, tags);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Each RFID read becomes one tag string, in read order, with duplicates kept; an empty read
     * list still sends an empty broadcast.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
        ArrayList<String> tags = new ArrayList<>();
        for (BarcodeReader barcode : barcodeList)
            tags.add(barcode.getBarcode());
        sendTags(tags);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A single camera scan yields one trimmed code. When the contents are null, for example a
        // scan backed out of, nothing is sent.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult.getContents() != null) {
                ArrayList<String> tags = new ArrayList<>();
                tags.add(scanResult.getContents().trim());
                sendTags(tags);
            }
        } else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The continuous scanner leaves its reads in the BarcodeReader table.
            ArrayList<String> tags = new ArrayList<>();
            for (BarcodeReader barcode : SQLite.select().from(BarcodeReader.class).queryList())
                tags.add(barcode.getBarcode());
            // The table is emptied after it is read, so the next continuous session starts empty
            // and the same reads are not sent twice.
            Delete.tables(BarcodeReader.class);
            sendTags(tags);
        }
    }

    /**
     * The remaining scanner, push and DataWedge callbacks ignore their input on this screen.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }
}
