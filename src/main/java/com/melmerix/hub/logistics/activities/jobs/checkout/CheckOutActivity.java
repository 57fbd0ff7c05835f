/*
 * Runs a two-page check-out screen: a details page and an items page, both built from the
 * launching intent's extras and switched by a tab strip. Scan results arrive from three sources:
 * the reader callback, a single camera scan returned to onActivityResult, and a continuous-scan
 * screen that stages its reads in the local BarcodeReader table. Each source is reduced to a list
 * of barcode strings and sent as a broadcast whose action and extra key are named after the items
 * fragment. Leaving by the toolbar arrow or the back key first asks for confirmation.
 */
package com.melmerix.hub.logistics.activities.jobs.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_CheckOut;
import com.melmerix.hub.logistics.databinding.ActivityCheckOutBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class CheckOutActivity extends BaseLocalActivity {

    private ActivityCheckOutBinding binding;
    private Adapter_Fragment_CheckOut adapterFragmentCheckOut;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckOutBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_checkout_title, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AppMessages.messageConfirm(CheckOutActivity.this, R.string.app_checkout_concel_message,
                    new DialogMessageConfirmation.OnDialogMessage(){
                        // CheckOutActivity.super.onBackPressed skips this class's own
                        // onBackPressed override, so answering yes leaves at once instead of
                        // showing the same confirmation a second time.
                        @Override public void onYesClick() { CheckOutActivity.super.onBackPressed(); }
                        @Override public void onNoClick() { }
                    });
            }
        });

        adapterFragmentCheckOut = new Adapter_Fragment_CheckOut(getSupportFragmentManager());
        // Both pages get the same extras bundle, and the order they are added sets their indexes:
        // 0 is details and 1 is items, which showItemFragment relies on.
        adapterFragmentCheckOut.addFragment(CheckOutDetailsFragment.newInstance(getIntent().getExtras()), getString(R.string.app_checkout_tag_detail));
        adapterFragmentCheckOut.addFragment(CheckOutItemsFragment.newInstance(getIntent().getExtras()), getString(R.string.app_checkout_tag_item));
        // With only two pages, a limit of 2 keeps both fragments and their views alive while the
        // other page is shown, so values typed on either page survive swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapterFragmentCheckOut);
        binding.viewPager.setCurrentItem(0);
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listReadBarcode) {
        // Only the barcode string of each read is forwarded; an empty read list still sends a
        // broadcast, carrying an empty array.
        ArrayList<String> TAGs = new ArrayList<>();
        for (BarcodeReader item : listReadBarcode)
            TAGs.add(item.getBarcode());

        Intent intent = new Intent("com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS");
        intent.putStringArrayListExtra("com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY", TAGs);
        sendBroadcast(intent);

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listReadBarcode, Integer requestCode) { }

    @Override public void OnScannerError(AppInit.SCAN_ERROR errorType, String errorMessage) { }

    @Override public void OnFirebaseMessageReceived(Intent intent) { }

    @Override public void OnDataWedgeReceiveMessage(String message) { }

    @Override public void onBackPressed() {
        // This checks the framework fragment manager, not the support manager the pager uses; if
        // it holds back-stack entries, one is popped instead of asking to cancel.
        if (getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        } else {
            AppMessages.messageConfirm(CheckOutActivity.this, R.string.app_checkout_concel_message,
                new DialogMessageConfirmation.OnDialogMessage(){
                    @Override public void onYesClick() { CheckOutActivity.super.onBackPressed(); }
                    @Override public void onNoClick() {}
                });
        }
    }

    public void showItemFragment() {
        try {
            // Index 1 is the items page as added in onCreate; any exception is only printed.
            binding.viewPager.setCurrentItem(1);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultIntent);
            // ZXing returns null contents when the scan is cancelled, and then nothing is sent;
            // otherwise the trimmed code travels as a one-element list on the same broadcast the
            // reader callback uses.
            if (scanResult.getContents() != null){
                BarcodeReader barcodeReader = new BarcodeReader();
                barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcodeReader.setBarcode(scanResult.getContents().trim());

                ArrayList<String> TAGs = new ArrayList<>();
                String mBarcode = barcodeReader.getBarcode();
                TAGs.add(mBarcode);

                Intent intent = new Intent("com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS");
                intent.putStringArrayListExtra("com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY", TAGs);
                this.sendBroadcast(intent);
            }
        }
        else if (requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST) {
            // The continuous scanner leaves its reads in the BarcodeReader table. All rows are
            // read first and the table is emptied afterwards, so the next session does not resend
            // old codes; reversing the order would lose the reads.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> TAGs = new ArrayList<>();

                List<BarcodeReader> _scanBarcodes = SQLite.select().from(BarcodeReader.class).queryList();
                for (BarcodeReader item : _scanBarcodes)
                    TAGs.add(item.getBarcode());
                Delete.tables(BarcodeReader.class);

                Intent intent = new Intent("com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS");
                intent.putStringArrayListExtra("com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY", TAGs);
                sendBroadcast(intent);

                // The same list is also handed to the items fragment directly through its static
                // method, in addition to the broadcast.
                CheckOutItemsFragment.receiveTagMessage(TAGs);
            }
        }
    }
}
