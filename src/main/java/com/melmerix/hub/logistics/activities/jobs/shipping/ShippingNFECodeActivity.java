/*
 * Shows the invoices (NFE codes) available for one shipment number, lets the user pick some or all
 * of them, and reserves them on the server. It then stores a local JobShipping with one row per
 * product category. onCreate checks the intent extras and calls implementMethods. implementMethods
 * starts the invoice request and wires the list, pull-to-refresh and continue button. The button
 * shows a confirmation, and a Yes answer goes through checkAndSaveShipment to saveAndReserveWeb.
 * The reserve callback writes the job and its items, then finishes with RESULT_OK and the new job
 * id. The activity fields carry the truck, tag and shipment values that every step uses.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.core.text.HtmlCompat;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Shipping_Available_NfeCode;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityShippingNfecodeBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.async.TaskShipmentReserveDocument;
import logistics.hub.smartx.com.hublib.async.TaskShippingAvailableInvoices;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmationHtml;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingNFECode;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import logistics.hub.smartx.com.hublib.model.app.NFECodeItem;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShipmentReserveErrorDocument;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonShipmentReserveRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingAvailableListResponse;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ShippingNFECodeActivity extends BaseLocalActivity {

    private ActivityShippingNfecodeBinding binding;
    private ActionMode mActionMode;
    /**
     * Starts as an empty object. checkAndSaveShipment sets it to null on a duplicate, and the
     * reserve callback creates a new one if it is null before filling and saving it.
     */
    private JobShipping mJobShipping = new JobShipping();
    private String mItemCode;
    private String mItemNamed;
    private String mShipmentNumber;
    /**
     * The tag and item ids come from intent extras with a default of 0, so 0 is treated as missing
     * and closes the screen.
     */
    private Integer mTagId;
    private Integer mItemId;
    private Adapter_Shipping_Available_NfeCode mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShippingNfecodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_shipping_document_available_documents, R.string.app_shipping_title);


        // All five extras must be present or the activity closes without a result. Only TAG_ID,
        // ITEM_ID and ITEM_CODE are then checked for empty or zero values; ITEM_NAMED and
        // SHIPMENT_NUMBER may be null or empty.
        if (!getIntent().hasExtra("TAG_ID") || !getIntent().hasExtra("ITEM_ID") || !getIntent().hasExtra("ITEM_NAMED") || !getIntent().hasExtra("ITEM_CODE") || !getIntent().hasExtra("SHIPMENT_NUMBER"))
            finish();
        else {
            mTagId = getIntent().getIntExtra("TAG_ID", 0);
            mItemId = getIntent().getIntExtra("ITEM_ID", 0);
            mItemCode = getIntent().getStringExtra("ITEM_CODE");
            mItemNamed = getIntent().getStringExtra("ITEM_NAMED");
            mShipmentNumber = getIntent().getStringExtra("SHIPMENT_NUMBER");
            if (mTagId == 0 || mItemId == 0 || StringUtils.isEmpty(mItemCode))
                finish();
            else
                implementMethods();
        }
    }


    /**
     * The invoice request is started before the empty adapter is installed. When its callback
     * runs, it replaces mAdapter and the list adapter with one holding the fetched invoices. If
     * that callback ran before the adapter assignment below, its list would be overwritten by the
     * empty one.
     */
    private void implementMethods() {
        try {
            requestInvoices(mShipmentNumber);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        mAdapter = new Adapter_Shipping_Available_NfeCode(this, new ArrayList<>());
        binding.lvItems.setEmptyView(binding.tvNoItemsAvaiable);
        binding.lvItems.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // A tap toggles selection on whichever adapter is current, so a refresh that swaps the
        // adapter also drops the previous selection.
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> onListItemSelect(position));

        binding.pullToRefresh.setOnRefreshListener(() -> {
            // The pull indicator is cleared at once rather than when the response arrives; the
            // request itself is simply repeated for the same shipment number.
            binding.pullToRefresh.setRefreshing(false);
            try {
                requestInvoices(mShipmentNumber);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        });

        binding.btContinueWithAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> mNfeIds = new ArrayList<>();
                for (NFECode nfeCode : getAdapterSelected(mAdapter.getSelectedCount() == 0))
                    mNfeIds.add(nfeCode.getId());

                // With nothing selected, every loaded invoice is used; otherwise only the selected
                // ones are. For example, with three invoices listed and none ticked, all three are
                // confirmed and reserved.
                final List<NFECode> mNfeCodes = getAdapterSelected(mAdapter.getSelectedCount() == 0);
                // Invoice codes are joined with " / ", so codes 123 and 456 show as "123 / 456".
                final String mNfeCodesString = org.apache.commons.lang3.StringUtils.join(mNfeCodes.stream().map(p -> p.getNfeCode()).collect(Collectors.toList()), " / ");
                final long mTotalItems = totalItemsInShipping(mNfeCodes);
                // Legacy HTML mode renders the truck name, shipment number, invoice list and
                // category item total as bold blocks separated by line breaks.
                final Spanned mMessage = HtmlCompat.fromHtml(
                        "<html><center><h2>" + getString(R.string.app_shipping_document_confirm_operation) + "</h2></center><br>" +
                                getString(R.string.app_shipping_document_confirm_truck) + "<b><br>" + mItemNamed + "</b><br><br>" +
                                getString(R.string.app_shipping_document_confirm_document) + "<br><b>" + mShipmentNumber + "</b><br><br>" +
                                getString(R.string.app_shipping_document_confirm_invoice) + "<br><b>" + mNfeCodesString + "</b><br><br>" +
                                getString(R.string.app_shipping_document_confirm_total_categories_item) + "<br><b>" + mTotalItems + "</b><br><br>" +
                                "<h4>" + getString(R.string.app_shipping_document_confirm_continue) + "</h4>" +
                                "</html>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY);
                AppMessages.messageConfirmHtml(ShippingNFECodeActivity.this, mMessage, new DialogMessageConfirmationHtml.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // Only Yes continues with the same list used to build the message; No
                        // leaves the screen unchanged.
                        checkAndSaveShipment(mNfeCodes);
                    }

                    @Override
                    public void onNoClick() {
                    }
                });
            }
        });
    }

    /**
     * A local job with the same shipment number and truck code blocks a second one. The error
     * names both values, and the method returns before any server reservation is attempted.
     */
    private void checkAndSaveShipment(final List<NFECode> mNfeCodes) {
        JobShipping jobShipping = JobShippingDAO.getShipping(mShipmentNumber, mItemCode);
        if (jobShipping != null) {
            AppMessages.messageError(this, String.format(getString(R.string.app_shipping_already_exist_document_trucklicense_message), mShipmentNumber, mItemCode), null);
            mJobShipping = null;
            return;
        }
        saveAndReserveWeb(mNfeCodes);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sends the shipment number, item id, tag id and the ids of the chosen invoices in one
     * reservation request. Exceptions thrown while building or starting the task are only printed.
     */
    private void saveAndReserveWeb(final List<NFECode> mNfeCodes) {
        try {
            // 2º Tentar reservar o documento.
            final JSonShipmentReserveRequest mRequest = new JSonShipmentReserveRequest();
            mRequest.setShippingNumber(mShipmentNumber);
            mRequest.setItemId(mItemId.longValue());
            mRequest.setItemTagId(mTagId.longValue());
            mRequest.setNfeIds(mNfeCodes.stream().map(p -> p.getId()).collect(Collectors.toList()));

            TaskShipmentReserveDocument mReserveDocument = new TaskShipmentReserveDocument(ShippingNFECodeActivity.this, R.string.app_shipping_document_reserve_reserve_wait, mRequest, new TaskShipmentReserveDocument.ITaskShipmentReserveShipment() {
                @Override
                public void OnTaskShipmentReserveDocument(final JSonShippingAvailableListResponse shipmentResponse) {
                    try {
                        // A null response, null data and an empty list all lead to the same
                        // no-data message, and nothing is saved.
                        if (shipmentResponse == null)
                            AppMessages.messageError(ShippingNFECodeActivity.this, R.string.app_shipping_document_reserve_no_data, null);
                        else if (shipmentResponse.getData() == null)
                            AppMessages.messageError(ShippingNFECodeActivity.this, R.string.app_shipping_document_reserve_no_data, null);
                        else if (shipmentResponse.getData().isEmpty())
                            AppMessages.messageError(ShippingNFECodeActivity.this, R.string.app_shipping_document_reserve_no_data, null);
                        else {
                            if (mJobShipping == null) mJobShipping = new JobShipping();
                            mJobShipping.setShippingNumber(mShipmentNumber);
                            mJobShipping.setTruckLicense(mItemCode);
                            mJobShipping.setObjItemId(mItemId);
                            mJobShipping.setObjTagId(mTagId);
                            // The related-codes text is built from the invoices the server
                            // returned, not from the user's selection.
                            mJobShipping.setNfeCodeRelated(org.apache.commons.lang3.StringUtils.join(shipmentResponse.getData().stream().map(p -> p.getNfeCode()).collect(Collectors.toList()), " / "));
                            mJobShipping.setCreatedDate(new Date());
                            mJobShipping.setCreatedBy(Application.getInstance().getUser_2().getUserName());
                            mJobShipping.setHasSent(false);
                            mJobShipping.setHasError(false);
                            // The job is saved first with a zero total so that it has an id for
                            // the link and item rows. The real total is written after the loop.
                            mJobShipping.setTotalItems(0);
                            mJobShipping.save();

                            // Any link and item rows already tied to this job id are removed
                            // before they are rebuilt from the response.
                            JobShippingDAO.deleteNFECode(mJobShipping.getId());
                            JobShippingDAO.deleteNFECodeItems(mJobShipping.getId());

                            Integer mTotalItems = 0;
                            for (NFECode nfeCode : shipmentResponse.getData()) {
                                new JobShippingNFECode(mJobShipping.getId(), nfeCode.getId()).save();
                                // An invoice without an item list still gets its link row but adds
                                // nothing to the total.
                                if (nfeCode.getNfeItems() == null) continue;

                                for (NFECodeItem nfeItem : nfeCode.getNfeItems()) {
                                    // Items are keyed by job id and trimmed category code, so the
                                    // same category in several invoices merges into one row. For
                                    // example, category X with 5 in invoice A and 3 in invoice B
                                    // gives one row with total 8, whose nfeCode is B, the last
                                    // invoice written.
                                    JobShippingItem item = SQLite.select().from(JobShippingItem.class)
                                            .where(JobShippingItem_Table.jobShippingId.eq(mJobShipping.getId()))
                                            .and(JobShippingItem_Table.categoryCode.eq(nfeItem.getCategoryCode().trim())).querySingle();
                                    final boolean exist = (item != null);
                                    if (item == null) item = new JobShippingItem();
                                    item.setNfeCode(nfeCode.getNfeCode());
                                    item.setJobShippingId(mJobShipping.getId());
                                    item.setCreatedDate(new Date());
                                    item.setCategoryId(nfeItem.getCategoryId());
                                    item.setCategoryName(nfeItem.getCategory() == null ? null : nfeItem.getCategory().getName());
                                    item.setCategoryCode(nfeItem.getCategoryCode().trim());
                                    item.setCategoryTotal(exist ? item.getCategoryTotal() + nfeItem.getCategoryTotal() : nfeItem.getCategoryTotal());
                                    // Each category row starts with a scan count of 0, is flagged
                                    // as present in the invoice, and has its error flag set to
                                    // true.
                                    item.setHasError(true);
                                    item.setAmountFoundScan(0);
                                    item.setCategoryInNFe(true);
                                    item.save();

                                    // The job total adds every item line, merged or not, so the
                                    // example above contributes 8.
                                    mTotalItems = mTotalItems + nfeItem.getCategoryTotal();
                                }
                            }
                            mJobShipping.setTotalItems(mTotalItems);
                            mJobShipping.save();

                            // The caller receives the saved job id under JOB_ID with RESULT_OK;
                            // the activity closes only on this path.
                            final Bundle bundle = new Bundle();
                            bundle.putLong("JOB_ID", mJobShipping.getId());
                            final Intent intent = new Intent();
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } catch (final Exception ex) {
                        // Any failure while saving is shown to the user with its message, prefixed
                        // with FATAL ERROR. Rows already saved before the failure stay in place.
                        AppMessages.messageError(ShippingNFECodeActivity.this, "FATAL ERROR\n\n" + ex.getMessage(), null);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void OnTaskShipmentReserveDocumentError(final Vo_ShipmentReserveErrorDocument errorResponse) {
                    // The message is filled with the shipment number, the user who holds the
                    // reservation, and the formatted reservation date from the error response.
                    final String mMesage = String.format(getString(R.string.app_shipping_document_reserve_already_reserved), errorResponse.getShippingNumber(), errorResponse.getReservedUserName(), DateUtils.formatDateTimeToString(errorResponse.getReservedDate()));
                    AppMessages.messageError(ShippingNFECodeActivity.this, mMesage, null);
                }
            });
            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            mReserveDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (final Throwable tw) {
            tw.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {

    }

    /**
     * Scanner, RFID and message callbacks do nothing here, so scans have no effect on this screen.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR type, String mDetails) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodes) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodes, Integer requestCode) {

    }

    /**
     * The contextual action mode offers no actions; its only work is clearing the stored mode when
     * it is destroyed.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            setNullToActionMode();
        }
    };

    private void onListItemSelect(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * Clears the reference kept in mActionMode; nothing else about the mode changes.
     */
    public void setNullToActionMode() {
        if (mActionMode != null)
            mActionMode = null;
    }

    /**
     * The selection array is walked from its highest index down, and only entries still marked
     * true are kept. The result is therefore in reverse order: positions 1 and 4 selected yield
     * [item 4, item 1]. Keys are used directly as adapter positions.
     */
    public List<NFECode> getAdapterSelected(final boolean selectAll) {
        List<NFECode> mListSelected = new ArrayList<>();
        if (!selectAll) {
            SparseBooleanArray selected = mAdapter.getSelectedIds();
            for (int i = selected.size() - 1; i >= 0; i--)
                if (selected.valueAt(i))
                    mListSelected.add(mAdapter.getItem(selected.keyAt(i)));
        } else
            mListSelected = mAdapter.getAll();
        return mListSelected;
    }

    //---------------------------------------------------------------------------------------------

    private void requestInvoices(final String shippingNumber) throws Exception {
        // 1º ir buscar as faturas.
        final JSonShipmentReserveRequest mRequest = new JSonShipmentReserveRequest();
        // Only the shipment number is set; the same request type is reused for the later
        // reservation with its other fields filled.
        mRequest.setShippingNumber(shippingNumber);
        TaskShippingAvailableInvoices mTaskShippingAvailableInvoices = new TaskShippingAvailableInvoices(this, R.string.app_shipping_loading_available_nfecode, mRequest, new TaskShippingAvailableInvoices.ITaskShippingAvaiableInvoiceList() {
            @Override
            public void OnITaskShippingAvailableTransportDocumentList(List<NFECode> nfeCodes) {
                // Each response builds a new adapter, so any earlier selection is lost and the
                // click listener acts on the new one.
                mAdapter = new Adapter_Shipping_Available_NfeCode(ShippingNFECodeActivity.this, nfeCodes);
                binding.lvItems.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
        mTaskShippingAvailableInvoices.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sums the category totals of every item across the given invoices; null or empty input gives
     * 0. For example, invoices with items of 4 and 6 give 10. If any invoice has a null item list,
     * the method returns 0 for the whole set, even if earlier invoices were already counted.
     */
    private Integer totalItemsInShipping(List<NFECode> nfeCodes) {
        Integer mTotalItems = 0;
        if (nfeCodes == null) return mTotalItems;
        if (nfeCodes.isEmpty()) return mTotalItems;

        for (NFECode nfeCode : nfeCodes) {
            if (nfeCode.getNfeItems() == null) return 0;
            for (NFECodeItem nfeCodeItem : nfeCode.getNfeItems())
                mTotalItems = mTotalItems + nfeCodeItem.getCategoryTotal();
        }
        return mTotalItems;
    }

    /**
     * Push messages are ignored while this screen is open.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }
}
