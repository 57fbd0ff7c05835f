/*
 * Shows one delivery record, chosen by the long id in the DELIVERY_ID extra, on a screen with two
 * tabs. onCreate sets up the toolbar. It then calls mountScreen, which loads the FlowManager row
 * with that id and either closes the screen or puts the row's identifiers in the action bar. Both
 * tab fragments get the same intent extras, so each reads the same id and runs its own query. The
 * scanner and message callbacks the base class requires do nothing here.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_Delivery;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class DeliveryDetailActivity extends BaseLocalActivity {

    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////       D E C L A R A T I O N S       /////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    // ------------------------  Strings ------------------------
    public static final String DELIVERY_ID = "DELIVERY_ID";

    // ------------------------ Controls ------------------------

    private Adapter_Fragment_Delivery adapterFragmentDelivery;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ListView lv_items;

    ////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////       I N I T I A L I Z A T I O N       ///////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_detail);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_delivery, 0);


        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);

        // getExtras() must not be null here, or this line throws. If the extra is absent, getLong
        // returns 0 and mountScreen looks up id 0.
        mountScreen(getIntent().getExtras().getLong(DELIVERY_ID));

        // The back arrow in the toolbar just finishes the activity and saves nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /** SETUP TABS */
        adapterFragmentDelivery = new Adapter_Fragment_Delivery(getSupportFragmentManager());
        // Each fragment gets the whole extras bundle, not only the id, and reads DELIVERY_ID from
        // its own arguments.
        adapterFragmentDelivery.addFragment(DeliveryFragmentDetails.newInstance(getIntent().getExtras()), getString(R.string.app_delivery_details));
        adapterFragmentDelivery.addFragment(DeliveryFragmentItems.newInstance(getIntent().getExtras()), getString(R.string.app_delivery_items));

        // With two pages and a limit of 2, both fragments stay created when the user switches
        // tabs, so neither rebuilds its view on a tab change.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapterFragmentDelivery);
        viewPager.setCurrentItem(0);
        // Links the tabs to the pager so a tap on a tab and a swipe of the pager stay in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////    M E T H O D S    /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    private void mountScreen(Long idFlowengManager) {
        FlowManager _fm = SQLite.select().from(FlowManager.class)
                .where(FlowManager_Table.id.eq(idFlowengManager))
                .querySingle();

        // finish() only asks for the activity to close, so onCreate goes on and still builds the
        // tabs for a row that does not exist.
        if (_fm == null) {
            finish();
        } else {
            // The title shows identifier2 and the subtitle identifier1.
            getSupportActionBar().setTitle(_fm.getIdentifier2());
            getSupportActionBar().setSubtitle(_fm.getIdentifier1());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////    I N T E R F A C E S    /////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void OnFirebaseMessageReceived(Intent m) {

    }

    /**
     * No RFID, DataWedge or scanner-error handling happens on this screen; the items tab reads
     * barcode results in its own onActivityResult.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String barcodeData) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String errorMessage) {

    }
}
