/*
 * Shows the shipment numbers available for one truck, which was picked on the previous screen, and
 * forwards the chosen shipment to the invoice-code screen. onCreate checks the truck extras before
 * wiring anything, and implementMethods connects the filter field, pull-to-refresh and row taps.
 * loadAvailableVehicles fetches the shipments in the background and turns each map entry into one
 * list row. A tap is refused when a local shipping record already exists for that shipment and
 * truck. When the next screen returns RESULT_OK, that result is passed back to this screen's
 * caller.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Shipping_Available_Transport_Document;
import com.melmerix.hub.logistics.databinding.ActivityShippingTransportDocumentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskShippingAvailableShippingList;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import logistics.hub.smartx.com.hublib.model.app.NFECodeItem;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableDocument;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingAvailableShipmentNumberResponse;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ShippingTransportDocActivity extends BaseLocalActivity {

    public static final Integer SHIPPING_CODE_RESULT = 35;
    private ActivityShippingTransportDocumentBinding binding;
    private Adapter_Shipping_Available_Transport_Document mAdapter;
    private JobShipping mJobShipping = new JobShipping();
    /**
     * Truck tag id, item id, code and name received in the extras; they are forwarded unchanged,
     * together with the shipment number, to the invoice-code screen.
     */
    private Integer mTagId;
    private Integer mItemId;
    private String mItemCode;
    private String mItemNamed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShippingTransportDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_shipping_document_available_documents, R.string.app_shipping_title);

        // All four extras must be present. getIntExtra defaults to 0, so a zero id is treated the
        // same as a missing one, and ITEM_NAMED is only checked for presence.
        if (getIntent().hasExtra("TAG_ID") && getIntent().hasExtra("ITEM_ID") && getIntent().hasExtra("ITEM_NAMED") && getIntent().hasExtra("ITEM_CODE")) {
            mTagId = getIntent().getIntExtra("TAG_ID", 0);
            mItemId = getIntent().getIntExtra("ITEM_ID", 0);
            mItemCode = getIntent().getStringExtra("ITEM_CODE");
            mItemNamed = getIntent().getStringExtra("ITEM_NAMED");

            if(mTagId == 0 || mItemId == 0 || StringUtils.isEmpty(mItemCode)) {
                finish();
                return;
            }

            implementMethods();
        }
        else {
            finish();
        }
    }

    private void implementMethods()  {
        // Placeholder adapter that is not attached to the list; the list only gets an adapter when
        // a load completes.
        mAdapter = new Adapter_Shipping_Available_Transport_Document(ShippingTransportDocActivity.this, new ArrayList<>());
        // While the attached adapter holds no rows, the list shows the no-items text instead.
        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.tvTruckName.setText(mItemNamed);
        binding.tvTruckLicense.requestFocus();

        // Exceptions thrown while starting the task are printed and swallowed, so the screen stays
        // open with an empty list.
        try {
            loadAvailableVehicles();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        binding.btContinue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.DKGRAY));
        binding.pullToRefresh.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once, before the reload starts, rather than when
            // the data arrives.
            binding.pullToRefresh.setRefreshing(false);
            try {
                loadAvailableVehicles();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        binding.tvTruckLicense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the current adapter with the upper-cased text. Before the first load
                // this is the detached placeholder, and after a reload the new adapter starts
                // unfiltered even if the field still holds text.
                mAdapter.getFilter().filter(charSequence.toString().toUpperCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                final Vo_ShippingAvailableDocument mAvaiable = mAdapter.getItem(i);
                // A tap that yields no row is ignored.
                if(mAvaiable == null) {
                    return;
                }

                checkAndSaveShipment(mAvaiable);
            }
        });
    }

    /**
     * Looks up a locally stored shipping by shipment number and truck code. A match shows an error
     * naming both values and stays on this screen; otherwise the invoice-code screen is opened.
     */
    private void checkAndSaveShipment(Vo_ShippingAvailableDocument vo) {
        JobShipping js = JobShippingDAO.getShipping(vo.getShippingNumber(), mItemCode);
        if (js != null) {

            String tmp = String.format(getString(R.string.app_shipping_already_exist_document_trucklicense_message), vo.getShippingNumber(), mItemCode);

            AppMessages.messageError(ShippingTransportDocActivity.this, tmp, null);
            mJobShipping = null;
        }
        else {

            // Carries the same four truck extras this screen required, plus the selected shipment
            // number.
            Bundle bundle = new Bundle();
            bundle.putInt("TAG_ID", mTagId);
            bundle.putInt("ITEM_ID", mItemId);
            bundle.putString("ITEM_CODE", mItemCode);
            bundle.putString("ITEM_NAMED", mItemNamed);
            bundle.putString("SHIPMENT_NUMBER", vo.getShippingNumber());

            Intent intent = new Intent(ShippingTransportDocActivity.this, ShippingNFECodeActivity.class);
            intent.putExtras(bundle);
            activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK passes the next screen's result code and data up to this
                    // screen's caller and closes this screen; any other result leaves the list
                    // open for another choice.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        setResult(result.getResultCode(), result.getData());
                        finish();
                    }
                }
            });
        }
    }

    private void saveAndReserveWeb(Vo_ShippingAvailableDocument vo) {
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadAvailableVehicles() throws Throwable {
        // Runs on the thread-pool executor, so it runs in parallel with other AsyncTasks instead
        // of waiting in the serial queue. The callback rebuilds the whole list each time.
        new TaskShippingAvailableShippingList(ShippingTransportDocActivity.this, R.string.app_shipping_loading_available_nfecode, new TaskShippingAvailableShippingList.ITaskShippingAvaiableTransportDocumentList() {
            @Override
            public void OnITaskShippingAvailableTransportDocumentList(JSonShippingAvailableShipmentNumberResponse result) {

                List<Vo_ShippingAvailableDocument> availableTruckList = new ArrayList<>();
                // A null data map yields an empty list, so the no-items text is shown.
                if (result.getData() != null) {
                    // Each key of the response map is a shipment number and becomes one row,
                    // holding the invoice codes mapped to it.
                    for (String shipmentNumber : result.getData().keySet()) {
                        Vo_ShippingAvailableDocument vo = new Vo_ShippingAvailableDocument();
                        vo.setShippingNumber(shipmentNumber);
                        vo.setNfeCodeIds(new ArrayList<>());
                        vo.setNfeCodeList(result.getData().get(shipmentNumber));

                        // requireNonNull throws a NullPointerException when a shipment maps to a
                        // null list, rather than skipping that shipment.
                        for (NFECode nfeCode : Objects.requireNonNull(result.getData().get(shipmentNumber))) {
                            vo.getNfeCodeIds().add(nfeCode.getId().intValue());

                            // The count starts at 1 when unset and is then incremented once per
                            // code, so a shipment with three codes ends at 3.
                            Integer tc = vo.getTotalCategories() == null ? 1 : vo.getTotalCategories() + 1;
                            vo.setTotalCategories(tc);

                            vo.getNfeNumber().add(nfeCode.getNfeCode());

                            for(NFECodeItem item : nfeCode.getNfeItems()) {
                                // Adds each item's category total across every code of the
                                // shipment; items with totals 3 and 4 under one code and 5 under
                                // another add 12.
                                vo.setTotalCategoriesItems(vo.getTotalCategoriesItems() + item.getCategoryTotal());
                            }
                        }

                        availableTruckList.add(vo);
                    }
                }

                // Replacing mAdapter here is what makes the text filter and row taps act on the
                // freshly loaded rows.
                mAdapter = new Adapter_Shipping_Available_Transport_Document(ShippingTransportDocActivity.this, availableTruckList);
                binding.lvItems.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * The scanner, DataWedge and push-message overrides are empty, so such events do nothing while
     * this screen is in front.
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
