/*
 * Lists the trucks available for shipping and lets the user pick one, which starts the shipment
 * selection for that truck. implementMethods wires the license filter, pull-to-refresh and row
 * taps. loadAvailableVehicles fills the list from a background task. A tapped truck that already
 * has local shippings is refused with an error; otherwise a confirmation leads to
 * ShippingTransportDocActivity. When that screen returns RESULT_OK, the result travels back to
 * this screen's caller.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Shipping_Available_Truck;
import com.melmerix.hub.logistics.databinding.ActivityShippingTruckBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskShippingAvailableTruckList;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableTruck;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class ShippingTruckActivity extends BaseLocalActivity {

    public static final Integer SHIPPING_CODE_RESULT = 35;
    private ActivityShippingTruckBinding binding;
    private Adapter_Shipping_Available_Truck mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShippingTruckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_shipping_truck_available_truck, R.string.app_shipping_title);
        implementMethods();

    }

    private void implementMethods()  {
        // Placeholder adapter that is not attached to the list; the list gets its adapter only
        // when a load delivers trucks.
        mAdapter = new Adapter_Shipping_Available_Truck(ShippingTruckActivity.this, new ArrayList<>());
        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.tvTruckLicense.requestFocus();

        // There is no try/catch here, so exceptions from starting the task propagate out of
        // onCreate.
        loadAvailableVehicles();


        binding.pullToRefresh.setOnRefreshListener(() -> {
            // The spinner is hidden immediately, before the reload starts, rather than when the
            // reload finishes.
            binding.pullToRefresh.setRefreshing(false);
            loadAvailableVehicles();
        });

        binding.tvTruckLicense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Upper-cases the typed text before filtering. Before the first load this filters
                // the detached placeholder, and a reload installs a new adapter that does not
                // reapply the text already in the field.
                mAdapter.getFilter().filter(charSequence.toString().toUpperCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                final Vo_ShippingAvailableTruck mTruck = mAdapter.getItem(i);
                // Rows without a truck item are ignored, because the item's code and name are
                // needed for the lookup and for the extras.
                if(mTruck == null)
                    return;
                if(mTruck.getItem() == null)
                    return;

                // Any locally stored shipping already tied to this truck code blocks reuse of the
                // truck.
                List<JobShipping> sh = JobShippingDAO.listShippingByTruck(mTruck.getItem().getCode());

                if(!sh.isEmpty()) {
                    AppMessages.messageError(ShippingTruckActivity.this, ShippingTruckActivity.this.getString(R.string.app_shipping_already_exist_trucklicense_message), null);
                }
                else {
                    // The confirmation message is formatted with the truck name, and only a yes
                    // answer proceeds.
                    AppMessages.messageConfirm(ShippingTruckActivity.this, String.format(ShippingTruckActivity.this.getString(R.string.app_shipping_confirm_message_use_truck), mTruck.getItem().getNamed()), new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            Bundle bundle = new Bundle();
                            // TAG_ID comes from the row id and ITEM_ID from its object id; the
                            // next screen closes itself if either is 0 or the code is empty.
                            bundle.putInt("TAG_ID", mTruck.getId());
                            bundle.putInt("ITEM_ID", mTruck.getObjId());
                            bundle.putString("ITEM_CODE", mTruck.getItem().getCode());
                            bundle.putString("ITEM_NAMED", mTruck.getItem().getNamed());

                            Intent intent = new Intent(ShippingTruckActivity.this, ShippingTransportDocActivity.class);
                            intent.putExtras(bundle);
                            activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                                @Override
                                public void onActivityResult(ActivityResult result) {
                                    // Only RESULT_OK is passed up to this screen's caller together
                                    // with its data, closing this screen; other results keep the
                                    // truck list open.
                                    if (result.getResultCode() == Activity.RESULT_OK) {
                                        setResult(result.getResultCode(), result.getData());
                                        finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadAvailableVehicles() {
        // Runs on the thread-pool executor rather than the default serial one. The callback
        // receives ready-built truck rows.
        new TaskShippingAvailableTruckList(ShippingTruckActivity.this, R.string.app_shipping_loading_available_nfecode, new TaskShippingAvailableTruckList.ITaskShippingAvailableTruckList() {
            @Override
            public void OnITasShippingAvailableTruckList(List<Vo_ShippingAvailableTruck> vos) {

                // A new adapter is attached on every load, so filtering and taps act on the latest
                // rows.
                mAdapter = new Adapter_Shipping_Available_Truck(ShippingTruckActivity.this, vos);
                binding.lvItems.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Scanner, DataWedge and push-message overrides are empty, so those events have no effect on
     * this screen.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readers) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readers, Integer requestCode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR errno, final String message) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

}
