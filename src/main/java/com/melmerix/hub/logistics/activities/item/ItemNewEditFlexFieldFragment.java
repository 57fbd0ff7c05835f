/*
 * Fills a fragment screen with up to twenty company-defined flexible fields of the item being
 * created or edited. onCreateView inflates the layout once and keeps it in the inherited rootView.
 * On every call it then reads the selected item from ItemNewEditActivity, blanks the twenty value
 * inputs and hands the item to populateScreen. populateScreen loads the company detail and, for
 * each index from 1 to 20, either writes that field's label and the item's value into the row or
 * sets the row GONE. A separate helper hides the serial and brand rows depending on permission
 * checks.
 */
package com.melmerix.hub.logistics.activities.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;

public class ItemNewEditFlexFieldFragment extends FragmentSupport {

    /**
     * Item whose flexible values are shown. It is re-read from ItemNewEditActivity on every
     * onCreateView, so it follows whatever item the activity holds at that moment rather than one
     * captured at creation.
     */
    private Item mItemSelected;

    /**
     * Builds the fragment and attaches the caller's bundle as its arguments. Nothing in this class
     * reads those arguments back; the item comes from the activity's static getter instead.
     */
    public static ItemNewEditFlexFieldFragment newInstance(final Bundle args) {
        final ItemNewEditFlexFieldFragment fragment = new ItemNewEditFlexFieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is inflated only on the first call. Later calls reuse the same rootView, so any
        // visibility or text set earlier is still present when the code below runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_new_edit_flex_field, container, false);
            mContext = inflater.getContext();
        }

        // Read before populateScreen, which dereferences it. If it is null, the failure is
        // swallowed by populateScreen's catch.
        mItemSelected = ItemNewEditActivity.getItemSelected();

        // Value inputs for indexes 1 to 20, in the same order as the et_flex_field_N ids used in
        // populateScreen. Adding a field means extending this array and adding a matching block
        // there.
        final Integer[] viewIds = new Integer[]{
                R.id.et_flex_field_1,
                R.id.et_flex_field_2,
                R.id.et_flex_field_3,
                R.id.et_flex_field_4,
                R.id.et_flex_field_5,
                R.id.et_flex_field_6,
                R.id.et_flex_field_7,
                R.id.et_flex_field_8,
                R.id.et_flex_field_9,
                R.id.et_flex_field_10,
                R.id.et_flex_field_11,
                R.id.et_flex_field_12,
                R.id.et_flex_field_13,
                R.id.et_flex_field_14,
                R.id.et_flex_field_15,
                R.id.et_flex_field_16,
                R.id.et_flex_field_17,
                R.id.et_flex_field_18,
                R.id.et_flex_field_19,
                R.id.et_flex_field_20
        };

        // Blanks every value input before repopulating. Because rootView can be reused, this keeps
        // a value from an earlier item out of a field that the item now being shown leaves unset.
        // Only the value inputs are cleared; the label inputs are overwritten only for rows that
        // stay visible.
        UtilsEditText.clearTexts(rootView, viewIds);

        populateScreen(mItemSelected);

        return rootView;
    }

    private void itemVisibility() {
        // When this permission check returns true, the serial row is set GONE. Nothing in this
        // class sets it back to VISIBLE.
        if (AppPermissions.hasPermission("CP0020_053")) {
            rootView.findViewById(R.id.layoutSerial).setVisibility(View.GONE);
        }

        // Same one-way hiding for the brand row under its own permission check; the two checks are
        // independent, so either, both or neither row may be hidden.
        if (AppPermissions.hasPermission("CP0020_051")) {
            rootView.findViewById(R.id.layoutBrand).setVisibility(View.GONE);
        }
    }

    // Shows each flexible field the company has named; the others are hidden.
    private void populateScreen(final Item item) {
        try {

            // Loaded once and used for all twenty labels. A null result makes the first getter
            // call below throw, and the catch at the end leaves every row as it was.
            final CompanyDetail company = CompanyDao.getCompanyDetail();

            // Each block pairs index N across four places: company name N, input
            // et_flex_field_name_N, item value N into et_flex_field_N, and row ll_flex_fields_N.
            // For example, if the company names only fields 1 and 3, rows 1 and 3 show their
            // labels and the item's values 1 and 3, and the other eighteen rows are hidden.
            if (!StringUtils.isEmpty(company.getFlexibleFieldName1())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_1, company.getFlexibleFieldName1());
                // The item is dereferenced only inside named branches. If no field is named, a
                // null item causes no exception here.
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_1, item.getFlexibleFieldValue1());
            } else {
                // Rows are only ever set GONE here, never back to VISIBLE. On a reused rootView, a
                // row hidden on an earlier pass stays hidden.
                rootView.findViewById(R.id.ll_flex_fields_1).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName2())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_2, company.getFlexibleFieldName2());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_2, item.getFlexibleFieldValue2());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_2).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName3())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_3, company.getFlexibleFieldName3());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_3, item.getFlexibleFieldValue3());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_3).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName4())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_4, company.getFlexibleFieldName4());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_4, item.getFlexibleFieldValue4());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_4).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName5())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_5, company.getFlexibleFieldName5());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_5, item.getFlexibleFieldValue5());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_5).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName6())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_6, company.getFlexibleFieldName6());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_6, item.getFlexibleFieldValue6());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_6).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName7())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_7, company.getFlexibleFieldName7());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_7, item.getFlexibleFieldValue7());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_7).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName8())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_8, company.getFlexibleFieldName8());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_8, item.getFlexibleFieldValue8());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_8).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName9())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_9, company.getFlexibleFieldName9());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_9, item.getFlexibleFieldValue9());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_9).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName10())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_10, company.getFlexibleFieldName10());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_10, item.getFlexibleFieldValue10());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_10).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName11())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_11, company.getFlexibleFieldName11());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_11, item.getFlexibleFieldValue11());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_11).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName12())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_12, company.getFlexibleFieldName12());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_12, item.getFlexibleFieldValue12());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_12).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName13())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_13, company.getFlexibleFieldName13());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_13, item.getFlexibleFieldValue13());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_13).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName14())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_14, company.getFlexibleFieldName14());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_14, item.getFlexibleFieldValue14());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_14).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName15())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_15, company.getFlexibleFieldName15());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_15, item.getFlexibleFieldValue15());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_15).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName16())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_16, company.getFlexibleFieldName16());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_16, item.getFlexibleFieldValue16());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_16).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName17())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_17, company.getFlexibleFieldName17());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_17, item.getFlexibleFieldValue17());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_17).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName18())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_18, company.getFlexibleFieldName18());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_18, item.getFlexibleFieldValue18());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_18).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName19())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_19, company.getFlexibleFieldName19());
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_19, item.getFlexibleFieldValue19());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_19).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(company.getFlexibleFieldName20())) {
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_name_20, company.getFlexibleFieldName20());
                // Last of the twenty blocks. Any exception in an earlier block skips every block
                // after it, so the rows that follow keep their previous text and visibility.
                UtilsEditText.setEditText(rootView, R.id.et_flex_field_20, item.getFlexibleFieldValue20());
            } else {
                rootView.findViewById(R.id.ll_flex_fields_20).setVisibility(View.GONE);
            }

            // The cast requires ll_flex_fields to be a LinearLayout in the layout. Otherwise a
            // ClassCastException is thrown here and swallowed by the catch below.
            final LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_flex_fields);
            // After the child rows have changed visibility, the parent refreshes its drawable
            // state and invalidate() asks for it to be redrawn.
            linearLayout.refreshDrawableState();
            linearLayout.invalidate();

        } catch (final Throwable e) {
            // Any Throwable, including errors as well as exceptions, is only printed. The view is
            // still returned by onCreateView with whatever rows were filled or hidden before the
            // failure.
            e.printStackTrace();
        }
    }
}
