/*
 * Loads, edits and scans the additional-info fields of the item returned by
 * ItemNewEditActivity.getItemSelected(). Each time the view is created it clears the eight text
 * fields, wires the expiration-date picker and the optional scan button, hides field layouts based
 * on permission checks, and then writes the item's values into the fields. The expiration date is
 * read back from the field's tag as a Date, so the picker opens on the date already chosen. A
 * barcode scan started by the button comes back through onActivityResult, which stores the trimmed
 * code as the item's property and shows it in the aux id field.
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
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;

public class ItemNewEditAdditionalInfoFragment extends FragmentSupport {

    /**
     * Reassigned from the activity on every onCreateView, and scan results are written straight
     * into this object.
     */
    private Item mItemSelected;

    /**
     * Request code given to the scanner and compared in onActivityResult to recognise the aux-code
     * scan; results with any other request code change nothing.
     */
    private final int mScanAuxCodeReqCode = 61166;

    /**
     * The bundle becomes the fragment's arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static ItemNewEditAdditionalInfoFragment newInstance(Bundle bundle) {
        ItemNewEditAdditionalInfoFragment myFragment = new ItemNewEditAdditionalInfoFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated only on the first call and later calls reuse rootView, but every
        // step after this block runs on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_new_edit_addition_info, container, false);
            mContext = inflater.getContext();
        }
        mItemSelected = ItemNewEditActivity.getItemSelected();

        // Fields are cleared before populateScreen runs, so a reused view starts empty and then
        // gets only the current item's values; doing it afterwards would wipe those values.
        UtilsEditText.clearTexts(rootView,
                R.id.et_aux_id,
                R.id.et_brand,
                R.id.et_model,
                R.id.et_critical_index,
                R.id.et_classification,
                R.id.et_tec_name,
                R.id.et_lot,
                R.id.et_expiration_date);

        implementMethods();
        itemVisibility();
        populateScreen(mItemSelected);

        return rootView;
    }

    /**
     * Each check is independent: a layout is hidden when hasPermission returns true for its code,
     * so any combination of fields can be hidden. Hidden fields are still filled by
     * populateScreen.
     */
    private void itemVisibility() {
        if (AppPermissions.hasPermission("CP0020_023")) {
            rootView.findViewById(R.id.layoutAuxId).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_045")) {
            rootView.findViewById(R.id.layoutCritIndex).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_044")) {
            rootView.findViewById(R.id.layoutClassification).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_043")) {
            rootView.findViewById(R.id.layoutTecLoc).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_041")) {
            rootView.findViewById(R.id.layoutLot).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_042")) {
            rootView.findViewById(R.id.layoutExpDate).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_051")) {
            rootView.findViewById(R.id.layoutBrand).setVisibility(View.GONE);
        }

        if (AppPermissions.hasPermission("CP0020_052")) {
            rootView.findViewById(R.id.layoutModel).setVisibility(View.GONE);
        }
    }

    private void implementMethods() {
        rootView.findViewById(R.id.et_expiration_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tag is cast to Date, and when it is null the dialog opens on today.
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is
                // passed through as is.
                Date date = (Date) rootView.findViewById(R.id.et_expiration_date).getTag();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date == null ? new Date() : date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, listenerExpirationDate, year, month, day);
                datePickerDialog.show();
            }
        });

        // The scan button may be absent from the layout, and this null check lets such layouts
        // work without a listener.
        if (rootView.findViewById(R.id.bt_scan_auxcode) != null)
            rootView.findViewById(R.id.bt_scan_auxcode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    initScannerBarcodeCamera(mScanAuxCodeReqCode);
                }
            });
    }

    /**
     * Any exception, including one from a null obj, is caught and printed, and the fields after
     * the failing call stay cleared. The expiration date is passed as both the value and the tag,
     * which the picker listener reads back.
     */
    private void populateScreen(final Item obj) {
        try {
            UtilsEditText.setEditText(rootView, R.id.et_aux_id, obj.getProperty());
            UtilsEditText.setEditText(rootView, R.id.et_brand, obj.getBrand());
            UtilsEditText.setEditText(rootView, R.id.et_model, obj.getModel());
            UtilsEditText.setEditText(rootView, R.id.et_critical_index, obj.getCriticalityIndex());
            UtilsEditText.setEditText(rootView, R.id.et_classification, obj.getClassification());
            UtilsEditText.setEditText(rootView, R.id.et_tec_name, obj.getTechnicalLocation());
            UtilsEditText.setEditText(rootView, R.id.et_lot, obj.getLot());
            UtilsEditText.setText(rootView, R.id.et_expiration_date, obj.getExpirationDate(), obj.getExpirationDate());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * GregorianCalendar takes the same zero-based month as DatePicker, so 15 March arrives as
     * month 2 and is used unchanged. The resulting Date is midnight in the default time zone, and
     * it is stored as both the text and the tag.
     */
    private DatePickerDialog.OnDateSetListener listenerExpirationDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Date date = new GregorianCalendar(year, month, day).getTime();
            UtilsEditText.setText(rootView, R.id.et_expiration_date, date, date);
        }
    };

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs for every activity result, whatever the request code: if camera
        // permission is denied, an error is shown and the result is discarded.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            AppMessages.messageError(mContext, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
        } else {

            // obtém o resultado
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // A null result or null contents ends the handling, leaving the item and the field
            // unchanged.
            if (result == null) {
                return;
            }
            if (result.getContents() == null) {
                return;
            }

            if (requestCode == mScanAuxCodeReqCode) {
                // Surrounding whitespace is trimmed before the code is stored, and the field is
                // then filled from the item so that both hold the same value.
                mItemSelected.setProperty(result.getContents().trim());
                UtilsEditText.setEditText(rootView, R.id.et_aux_id, mItemSelected.getProperty());
            }
        }
    }
}
