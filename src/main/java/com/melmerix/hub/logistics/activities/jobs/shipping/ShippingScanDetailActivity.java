/*
 * Shows the scanned items recorded for one line of a shipping job, read from the local database
 * using the job id and line id that the scan screen passes in the intent. onCreate reads the two
 * ids, then implementMethods queries the related-item rows and the line itself, sets the toolbar
 * subtitle from the line and binds the rows to the list.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Shipping_ScanDetail_Item;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ShippingScanDetailActivity extends BaseLocalActivity {
    private ListView lv_items;
    /**
     * Both ids come from the JOB_ID and JOB_ITEM_ID extras and together select the rows shown.
     */
    private Long jobShippingId,jobShippingItemId;
    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }
    @Override
    public void OnDataWedgeReceiveMessage(String resData) {

    }
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR err, String msg) {

    }
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> scanResult) {

    }
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> scanResult, Integer requestCode) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_category_detail);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_shipping_title, R.string.app_shipping_scan_detail_subtitle);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Both extras are required; if either is missing, the screen is finished.
        if(getIntent().hasExtra("JOB_ID") && getIntent().hasExtra("JOB_ITEM_ID")){
            jobShippingId       = getIntent().getLongExtra("JOB_ID",0);
            jobShippingItemId   = getIntent().getLongExtra("JOB_ITEM_ID",0);
        }
        else
            finish();
        implementMethods();
    }
    private void implementMethods(){
        lv_items = findViewById(R.id.lv_items);
        // The ListView shows this empty view when the query returns no rows.
        lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
        try{
            // Rows are sorted by their tag or beacon value, so the list keeps a stable order
            // between visits.
            List<JobShippingRelatedItem> mItems = new ArrayList<>(SQLite.select().from(JobShippingRelatedItem.class)
                    .where(JobShippingRelatedItem_Table.jobShippingId.eq(jobShippingId))
                    .and(JobShippingRelatedItem_Table.jobShippingItemId.eq(jobShippingItemId))
                    .orderBy(JobShippingRelatedItem_Table.tagBeacon.asc())
                    .queryList());
            JobShippingItem shippingItem = SQLite.select().from(JobShippingItem.class)
                    .where(JobShippingItem_Table.jobShippingId.eq(jobShippingId))
                    .and(JobShippingItem_Table.id.eq(jobShippingItemId))
                    .querySingle();
            if(shippingItem!=null){
                // The subtitle joins the line's code, name and expected total; the total first
                // goes through StringUtils.padLeft with "0" and 2.
                String toolbarTitle = shippingItem.getCategoryCode() + " - " + shippingItem.getCategoryName() + " - Total: " +  StringUtils.padLeft(""+shippingItem.getCategoryTotal(),"0",2);
                setupToolbar(this, R.id.toolbar, true, true, true, getString(R.string.app_shipping_title),toolbarTitle);
            }
            Adapter_Shipping_ScanDetail_Item mAdpater = new Adapter_Shipping_ScanDetail_Item(this,mItems);
            lv_items.setAdapter(mAdpater);
            mAdpater.notifyDataSetChanged();
        }
        catch (Exception e){
            // Any query failure closes the screen.
            finish();
        }
    }


}
