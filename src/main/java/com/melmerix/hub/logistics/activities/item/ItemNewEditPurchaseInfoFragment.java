/*
 * Shows and edits the purchase details of the item held by ItemNewEditActivity: the purchase and
 * placed-in-service dates, order, vendor, costs with their currency spinners, service life and
 * invoice number. Each onCreateView reuses one cached root view, reads the current item again,
 * clears the fields, wires the click handlers, hides layouts by permission code and then fills the
 * fields from the item. The date fields keep their Date in the view tag, which the date pickers
 * read back. The invoice number can come from a camera scan through onActivityResult or from the
 * scanner dialog callback, and both paths write to the item and the invoice field.
 */
package com.melmerix.hub.logistics.activities.item;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;

public class ItemNewEditPurchaseInfoFragment extends FragmentSupport {

    /**
     * Static, so every instance shares it, and only newInstance sets it; it hosts the scanner
     * dialog, so a fragment built with the bare constructor uses whatever activity was stored
     * last.
     */
    private static BaseLocalActivity mainActivity;
    /**
     * Passed to initScannerBarcodeCamera and matched in onActivityResult to tell an invoice scan
     * from other results.
     */
    private final int mScanInvoiceReqCode = 61149;
    private Item mItemSelected;

    public ItemNewEditPurchaseInfoFragment() {
    }

    /**
     * The given bundle becomes the fragment arguments, and the activity is stored in the static
     * field shared by all instances.
     */
    public static ItemNewEditPurchaseInfoFragment newInstance(BaseLocalActivity activity, Bundle savedInstanceState) {
        ItemNewEditPurchaseInfoFragment fragment = new ItemNewEditPurchaseInfoFragment();
        fragment.setArguments(savedInstanceState);
        ItemNewEditPurchaseInfoFragment.mainActivity = activity;
        return fragment;
    }


    /**
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState Data Bundle
     * @return the fragment view
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The inflated view and context are kept across calls, so a later onCreateView reuses the
        // same view tree and only redoes the clearing and filling below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_new_edit_purchase_info, container, false);
            mContext = inflater.getContext();
        }

        // The item is read again on every view creation, so the screen follows the activity's
        // current selection.
        mItemSelected = ItemNewEditActivity.getItemSelected();

        //Limpa todos os campos (NULL)
        UtilsEditText.clearTexts(rootView, R.id.et_purchase_date, R.id.et_purchase_order,
                R.id.et_purchase_from, R.id.et_purchase_cost, R.id.et_replacement_cost,
                R.id.et_placed_in_service, R.id.et_service_life, R.id.et_invoice);

        // Filling comes last, after the clear above, so the item's values replace the emptied
        // fields.
        implementMethods();
        itemVisibility();
        populateScreen(mItemSelected);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This check runs before the result is parsed, so any activity result that arrives while
        // the camera is denied shows the error, whatever its request code.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            AppMessages.messageError(mContext, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
            return;
        }

        try {
            // A null result or null contents, as for a cancelled scan, leaves the item unchanged.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result == null) {
                return;
            }

            if (result.getContents() == null) { return; }

            if (requestCode == mScanInvoiceReqCode) {
                // Surrounding whitespace is trimmed, so " A12 " is stored as "A12"; the scanner
                // dialog path stores the barcode as it is.
                mItemSelected.setInvoiceNumber(result.getContents().trim());
                UtilsEditText.setEditText(rootView, R.id.et_invoice, mItemSelected.getInvoiceNumber());
            }
        } catch (Exception e) {
            // Any failure here is only printed, and the item and field keep their previous values.
            e.printStackTrace();
        }
    }

    /**
     * Each code for which hasPermission returns true hides the matching layout with GONE, so it
     * takes no space; the field is still filled by populateScreen.
     */
    private void itemVisibility() {
        if (AppPermissions.hasPermission("CP0020_060")){
            rootView.findViewById(R.id.lay_purchase_date).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_061")){
            rootView.findViewById(R.id.lay_purchase_order).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_062")){
            rootView.findViewById(R.id.lay_purchase_from).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_063")){
            rootView.findViewById(R.id.lay_purchase_cost).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_064")){
            rootView.findViewById(R.id.lay_purchase_replac).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_065")){
            rootView.findViewById(R.id.lay_purchase_placed_service).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_066")){
            rootView.findViewById(R.id.lay_purchase_service_life).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_068")){
            rootView.findViewById(R.id.lay_purchase_invoice_number).setVisibility(View.GONE);
        }
    }

    /**
     * Implements methods
     */
    private void implementMethods() {

        // The picker opens on the Date kept in the field's tag, or on today when the tag is null.
        rootView.findViewById(R.id.et_purchase_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Create Dialog
                Date purchase = (Date) rootView.findViewById(R.id.et_purchase_date).getTag();

                Calendar c = Calendar.getInstance();
                c.setTime(purchase == null ? new Date() : purchase);
                c.setTimeZone(TimeZone.getDefault());

                int year = c.get(Calendar.YEAR);
                // Calendar months are zero-based, as DatePickerDialog expects, so March is passed
                // as 2 without adjustment.
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        getContext(),
                        android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        listenerPurchaseDate, year, month, day);

                dialog.show();
            }
        });

        rootView.findViewById(R.id.et_placed_in_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Create Dialog
                Date placed = (Date) rootView.findViewById(R.id.et_placed_in_service).getTag();

                Calendar c = Calendar.getInstance();
                c.setTime(placed == null ? new Date() : placed);
                c.setTimeZone(TimeZone.getDefault());

                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        getContext(),
                        android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        listenerPlacedServiceDate, year, month, day);

                dialog.show();
            }
        });

        // The scan button may be absent from the layout, and this check keeps a missing button
        // from causing a NullPointerException.
        if (rootView.findViewById(R.id.bt_scan_invoice) != null) {
            rootView.findViewById(R.id.bt_scan_invoice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the configured barcode type is the mobile one, the camera scan runs
                    // with the invoice request code; otherwise the scanner progress dialog runs
                    // with request code 999991 on the stored activity.
                    Integer scannerType = getSettings().getBarcodeType();

                    if (scannerType.equals(AppInit.BARCODE_SCANNER_MOBILE)) {
                        initScannerBarcodeCamera(mScanInvoiceReqCode);
                    } else {

                        AppDialogManager.showScannerProgress(mainActivity, AppInit.SCAN_TYPE.BARCODE, 999991, false, new IDialog_Scanner() {
                            @Override
                            public void OnScannerRFIDResult(List<BarcodeReader> lstResult) {
                                // ignore
                            }

                            @Override
                            public void OnScannerRFIDResult(List<BarcodeReader> lstResult, Integer requestCode) {
                                // Only the two-argument callback acts, and only for the 999991
                                // code passed to the dialog above.
                                if (requestCode.equals(999991)) {
                                    if (lstResult == null) {
                                        return;
                                    }

                                    if (lstResult.isEmpty()) {
                                        return;
                                    }

                                    // Only the first barcode is used; any others in the list are
                                    // ignored.
                                    BarcodeReader barcode = lstResult.get(0);
                                    mItemSelected.setInvoiceNumber(barcode.getBarcode());
                                    UtilsEditText.setEditText(rootView, R.id.et_invoice, mItemSelected.getInvoiceNumber());
                                }
                            }

                            @Override
                            public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Populate screen with values
     *
     * @param item Item
     */
    private void populateScreen(Item item) {
        // Catching Throwable means the first failure, such as a null item or a spinner without an
        // adapter, stops filling the remaining fields and only prints a trace.
        try {
            // The date goes in as both arguments; the date click handlers cast the field's tag
            // back to Date, so the tag must hold a Date or null.
            UtilsEditText.setText(rootView, R.id.et_purchase_date, item.getPurDate(), item.getPurDate());
            UtilsEditText.setEditText(rootView, R.id.et_purchase_order, item.getPurOrder());
            UtilsEditText.setEditText(rootView, R.id.et_purchase_from, item.getPurFrom());

            UtilsEditText.setEditText(rootView, R.id.et_purchase_cost, item.getPurCost());
            UtilsEditText.setEditText(rootView, R.id.et_replacement_cost, item.getPurReplace());
            UtilsEditText.setText(rootView, R.id.et_placed_in_service, item.getDepInService(), item.getDepInService());
            // A null month count is shown as 0.
            UtilsEditText.setEditText(rootView, R.id.et_service_life, item.getDepMonths() == null ? 0L : item.getDepMonths().longValue());

            UtilsEditText.setEditText(rootView, R.id.et_invoice, item.getInvoiceNumber());

            Spinner spPurCostCur = rootView.findViewById(R.id.et_purchase_cost_unit);
            Spinner spPurReplaceCur = rootView.findViewById(R.id.et_replacement_cost_unit);

            selectSpinnerItemByValue(spPurCostCur, item.getPurCostCur());
            selectSpinnerItemByValue(spPurReplaceCur, item.getPurReplaceCur());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo que seleciona o valor de uma chave
     * @param spinner Spinner
     * @param value value to set in spinner
     */
    public static void selectSpinnerItemByValue(Spinner spinner, final String value) {

        // Searches linearly and case-insensitively and selects the first match, so "usd" selects
        // "USD". With no match or a null value the current selection stays, and the adapter items
        // must be Strings or the cast fails.
        final ArrayAdapter adapter = (ArrayAdapter) spinner.getAdapter();

        for (int i = 0; i < adapter.getCount(); i++) {
            String str = (String) adapter.getItem(i);
            if (str.equalsIgnoreCase(value)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    //region -> Date Listener
    private DatePickerDialog.OnDateSetListener listenerPurchaseDate = new DatePickerDialog.OnDateSetListener() {

        // when a date is set in the dialog, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            //Create calendar
            Date dt = new GregorianCalendar(selectedYear, selectedMonth, selectedDay).getTime();

            // The time fields are zero, so the stored Date is local midnight of the chosen day,
            // and it becomes both the shown text and the tag read by the next picker.
            UtilsEditText.setText(rootView, R.id.et_purchase_date, dt, dt);
        }
    };

    /**
     * Same as the purchase date listener, but it writes the placed-in-service field, whose tag
     * seeds that field's picker.
     */
    private DatePickerDialog.OnDateSetListener listenerPlacedServiceDate = new DatePickerDialog.OnDateSetListener() {

        // when a date is set in the dialog, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            //Create calendar
            Date dt = new GregorianCalendar(selectedYear, selectedMonth, selectedDay).getTime();

            UtilsEditText.setText(rootView, R.id.et_placed_in_service, dt, dt);
        }
    };
    //endregion


}
