/*
 * Screen for creating, cloning or editing one item, with its fields spread over tabbed fragments.
 * onCreate reads the intent extras and either loads the item through ItemDAO or builds a new local
 * one. implementMethods then fills a ViewPager with tabs chosen by permissions and by whether the
 * company has flex fields. The item is kept in a static field that other classes reach through
 * getItemSelected. The send menu action runs saveItem, which validates the fields, copies every
 * field into the item and saves it locally, then either finishes at once when working offline or
 * uploads the item with TaskItemUpdateMerge and finishes with a result.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityItemNewEditBinding;
import com.melmerix.hub.logistics.widget.ItemViewWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskItemUpdateMerge;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemSettingsDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemSettings;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;
import logistics.hub.smartx.com.hublib.utils.NetworkUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;

/**
 * The activity's fields are plain instance state, except the item and the custom fields fragment,
 * which are static. Those two outlive a single activity instance and are shared with any caller of
 * the static getters.
 */
public class ItemNewEditActivity extends BaseLocalActivity {
    //region CONSTANTS
    public static final int  WINDOW_KEY       = 5213;
    //endregion

    //region PRIVATE PROPERTIES
    private Integer                        mItemZoneId;
    /**
     * Static, so it keeps whatever the last onCreate or getItemSelected stored. Every onCreate
     * overwrites it from the intent extras before anything reads it.
     */
    private static Item                    mItemSelected;
    private RelativeLayout                 relativeLayoutItemNewEdit;
    private Adapter_Fragment               adapterFragment;
    /**
     * True when the intent carries ITEM_NEW_CLONE. A clone is saved and uploaded as a new item,
     * not as an update, and its tags and beacons are reattached like a new item's.
     */
    private boolean                        mIsClone;
    /**
     * Set only when the custom fields tab is added. When the tab is skipped the field is not
     * cleared, so it keeps whatever an earlier call stored, or null.
     */
    private static ItemNewEditCustomFieldsFragment mItemNewEditCustomFieldsFragment;
    private ActivityItemNewEditBinding binding;
    /**
     * True when the intent carries ITEM_NEW_EDIT. It picks the title, the discard-or-reload
     * behaviour of the toolbar navigation, the new/update flags on save, and whether the chosen
     * ids are written to ItemSettings.
     */
    private boolean mNewItem;
    //endregion

    //region ACTIVITY
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityItemNewEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras() is dereferenced directly, so the starting intent must carry extras. A
        // missing boolean key reads as false.
        mNewItem       = getIntent().getExtras().getBoolean("ITEM_NEW_EDIT");
        mIsClone       = getIntent().getExtras().getBoolean("ITEM_NEW_CLONE");
        // The item is looked up by the integer stored under the Item key. A missing key reads as
        // 0.
        mItemSelected  = ItemDAO.selectItem(getIntent().getExtras().getInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key"));
        // getInt yields 0 when this extra is absent.
        mItemZoneId    = getIntent().getExtras().getInt("ITEM_NEW_ZONE_ID");
        relativeLayoutItemNewEdit = findViewById(R.id.relativeLayoutItemNewEdit);

        // The title follows mNewItem only, so a clone gets the edit title unless ITEM_NEW_EDIT is
        // also set.
        String title = getString(mNewItem ? R.string.app_item_new_title : R.string.app_item_edit_title );

        // Si es un Item Nuevo crear uno nuevo
        if (mItemSelected == null && mNewItem) {
            // A new item is built only when no stored item was found and the new flag is set. Its
            // id is the current time in whole seconds, cast to int. For example, 1,234,567,890 ms
            // gives id 1,234,567.
            mItemSelected = new Item();
            mItemSelected.setId((int) (System.currentTimeMillis() / 1000));
            mItemSelected.setObjNew(true);
            mItemSelected.setObjUpdate(false);
            // With auto code enabled, the code is the id as text, e.g. "1234567". Otherwise the
            // code is left empty, and saveItem will refuse to save until the user types one.
            mItemSelected.setCode(getSettings().isNewItemGenerateAutoCode() ? String.valueOf(mItemSelected.getId()) : "");
            // Marking the item local makes saveItem treat it as new (objNew true, objUpdate false)
            // and reattach its tags and beacons, even when it is being edited.
            mItemSelected.setLocalItem(true);
            setupToolbar(this, R.id.toolbar, true, true, true, title, "");
        } else {
            // In edit mode with no stored item, the subtitle shows "NO ITEM". The code then
            // carries on, and saveItem would later dereference the null item inside its try block.
            setupToolbar(this, R.id.toolbar, true, true, true, title, mItemSelected == null ? "NO ITEM" : mItemSelected.getName());
        }

        // NAVEGACION: DESCARTAR EL ITEM NUEVO O RECARGAR EL ITEM EDITADO
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a new item, leaving asks for confirmation. Yes removes the item from local
                // storage and closes the screen; No leaves everything as it is.
                if (mNewItem) {
                    AppMessages.messageConfirm(ItemNewEditActivity.this, R.string.app_item_edit_save_item_not_saved, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            if (mItemSelected != null)  ItemDAO.remove(mItemSelected);
                            finish();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                } else {
                    // For an existing item, load() is called on the in-memory object before
                    // closing. Any exception is only printed, and the screen closes either way.
                    try {
                        if (mItemSelected != null) {
                            mItemSelected.load();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    finish();
                }
            }
        });

        // The tabs are built after the item is resolved, so getItemSelected already returns the
        // item by the time each fragment is created.
        implementMethods();
    }

    private void implementMethods() {
        // Tabs appear in the order they are added here. getFragment positions follow that order,
        // so hiding a tab shifts the positions of all later tabs.
        adapterFragment = new Adapter_Fragment(getSupportFragmentManager());

        // ADD FRAGMENTS
        adapterFragment.addFragment(ItemNewEditGeneralFragment.newInstance(this, getIntent().getExtras()), getString(R.string.app_item_general_settings));
        // The face group tab is added only when the user holds this permission.
        if (AppPermissions.hasPermission("MB0100_034")) adapterFragment.addFragment(ItemNewEditFaceGroupFragment.newInstance(getIntent().getExtras()), getString(R.string.app_item_face_group_access_control));

        // pageLimit starts at 4. It goes up by one when the additional info tab is shown, and down
        // by one for each of the purchase, custom fields and flex fields tabs that is skipped.
        // Example: additional info shown, purchase hidden, custom fields shown, flex hidden gives
        // 4 + 1 − 1 − 1 = 3.
        int pageLimit = 4;

        // The additional info tab is added unless the user holds all eight of these permissions.
        // Missing any single one shows the tab.
        if (!(AppPermissions.hasPermission("CP0020_045")
           && AppPermissions.hasPermission("CP0020_044")
           && AppPermissions.hasPermission("CP0020_043")
           && AppPermissions.hasPermission("CP0020_042")
           && AppPermissions.hasPermission("CP0020_041")
           && AppPermissions.hasPermission("CP0020_023")
           && AppPermissions.hasPermission("CP0020_051")
           && AppPermissions.hasPermission("CP0020_052"))) {
            pageLimit++;
            adapterFragment.addFragment(ItemNewEditAdditionalInfoFragment.newInstance(getIntent().getExtras()), getString(R.string.app_item_additional_info));
        }
        // The purchase info tab is shown when the permission is absent and hidden when it is
        // present.
        if (!AppPermissions.hasPermission("CP0020_035")) adapterFragment.addFragment(ItemNewEditPurchaseInfoFragment.newInstance(this, getIntent().getExtras()), getString(R.string.app_item_purchase_information));
        else pageLimit--;
        if (!AppPermissions.hasPermission("MB0100_038")) {
            // This fragment is kept in the static field so other code can reach it through
            // getmItemNewEditCustomFieldsFragment.
            mItemNewEditCustomFieldsFragment = ItemNewEditCustomFieldsFragment.newInstance(getIntent().getExtras());
            adapterFragment.addFragment(mItemNewEditCustomFieldsFragment, getString(R.string.app_item_custom_field_title));
        } else {
            pageLimit--;
        }
        // The flex fields tab depends on company data, not on a permission.
        if (CompanyDao.hasFlexFields()) adapterFragment.addFragment(ItemNewEditFlexFieldFragment.newInstance(getIntent().getExtras()), getString(R.string.app_item_flex_fields));
        else pageLimit--;

        // SET ADAPTER
        binding.viewPager.setOffscreenPageLimit(pageLimit);
        // The offscreen limit set just above keeps the tab pages' views alive. saveItem relies on
        // this, because it finds every field, including those on tabs not being shown, through the
        // activity's findViewById.
        binding.viewPager.setAdapter(adapterFragment);
        binding.viewPager.setCurrentItem(0);

        // SETUP ADAPTER WITH TABS
        binding.tabs.setupWithViewPager(binding.viewPager);

        try {
            // If the theme colour cannot be read, the exception is printed and the default tab
            // indicator stays.
            binding.tabs.setSelectedTabIndicatorColor(getThemeColorPrimary());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    public Fragment getFragment(int position) {
        // Returns the fragment at the given tab position, counted in the order the tabs were added
        // in implementMethods.
        return adapterFragment.getItem(position);
    }

    /**
     * Lazily creates the same kind of local new item that onCreate builds (id in seconds, optional
     * auto code, local flag). It reads the static settings because no activity instance is
     * available here.
     */
    public static Item getItemSelected() {
        if (mItemSelected == null) {
            mItemSelected = new Item();
            mItemSelected.setId((int) (System.currentTimeMillis() / 1000));
            mItemSelected.setObjNew(true);
            mItemSelected.setObjUpdate(false);
            mItemSelected.setCode(getStaticSettings().isNewItemGenerateAutoCode() ? String.valueOf(mItemSelected.getId()) : "");
            mItemSelected.setLocalItem(true);
        }

        return mItemSelected;
    }

    /**
     * The scanner and RFID callbacks required by the base activity do nothing on this screen.
     */
    @Override
    public void  OnScannerError(AppInit.SCAN_ERROR scanError, String message) {}

    @Override
    public void  OnScannerRFIDResult(List<BarcodeReader> rfidResults) {

    }

    @Override
    public void  OnScannerRFIDResult(List<BarcodeReader> rfidResults, Integer requestCode) {

    }

    /**
     * Returns null until a custom fields tab has been created, or the fragment from an earlier
     * instance if this one skipped the tab.
     */
    public static ItemNewEditCustomFieldsFragment getmItemNewEditCustomFieldsFragment() {
        return mItemNewEditCustomFieldsFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_item_add_edit, menu);

        // EDITAR TAGS SOLO PARA ITEMS EXISTENTES
        try {
            // Tag editing is offered only for existing items, never for new or cloned ones. If the
            // menu lacks the entry, the exception is printed and the menu still shows.
            menu.findItem(R.id.app_edit_tag).setVisible(!(mNewItem || mIsClone));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The send action runs the whole validate-save-upload sequence. It returns true
            // whether or not the save succeeds.
            case R.id.app_bar_send: {
                saveItem();
                return true;
            }
            case R.id.app_edit_tag: {
                // Uses the current item's id, which for a new item is still the local
                // seconds-based id.
                showItemEditTags(mItemSelected.getId());
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks are made in a fixed order, and the first failure shows an error and stops the save.
     * The order is: code present, code not used by another item, name, type/category, condition,
     * status, home and current location, allowed status, then serial when required. Group,
     * department, cost center and custodians are optional.
     */
    private void saveItem() {
        // Validar campos obligatorios

        if (StringUtils.isEmpty(UtilsEditText.getEditTextValue(this, R.id.et_code))) {
            // The generic error text is formatted with the label of the missing field, so one
            // string serves every required-field check.
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_code)), null);
            findViewById(R.id.et_code).requestFocus();
            return;
        }

        // Looks for other items that already use the typed code while excluding this item's own
        // id. Null or an empty list both count as no duplicate.
        List<Item> mItemsCodeDiff = ItemDAO.isExistsItemCodeDiff(mItemSelected.getId(), UtilsEditText.getEditTextValue(this, R.id.et_code));
        if (mItemsCodeDiff != null && mItemsCodeDiff.size() > 0) {
            AppMessages.messageError(this, getString(R.string.app_item_edit_item_code_duplicate_save_error), null);
            findViewById(R.id.et_code).requestFocus();
        } else if (StringUtils.isEmpty(UtilsEditText.getEditTextValue(this, R.id.et_name))) {
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_name)), null);
            findViewById(R.id.et_name).requestFocus();
        } else if (UtilsEditText.getEditTagValue(this, R.id.et_type_category) == null) {
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_type_category)), null);
        } else if (UtilsEditText.getEditTagValue(this, R.id.et_condition) == null) {
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_condition)), null);
        } else if (UtilsEditText.getEditTagValue(this, R.id.et_status) == null) {
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_status)), null);
        } else if (UtilsEditText.getEditTagValue(this, R.id.et_home_location) == null) {
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_home_location)), null);
        } else if (UtilsEditText.getEditTagValue(this, R.id.et_current_location) == null) {
            AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_current_location)), null);
        } else {
            // Non-null here because the status check above passed.
            Disposition mDisposition = (Disposition) UtilsEditText.getEditTagValue(this, R.id.et_status);
            // These five dispositions cannot be set from this screen. Picking any of them shows an
            // error and saves nothing.
            if (mDisposition.getId().equals(Disposition.DISP_CHECK_OUT) ||
                mDisposition.getId().equals(Disposition.DISP_RESERVED) ||
                mDisposition.getId().equals(Disposition.DISP_DISPOSED) ||
                mDisposition.getId().equals(Disposition.DISP_FLOW_DELIVERY) ||
                mDisposition.getId().equals(Disposition.DISP_FLOW_COLLECT)) {
                AppMessages.messageError(this, getString(R.string.app_dialog_disposition_not_allowed), null);
            } else {
                // The serial number is required only while this permission is held.
                if (AppPermissions.hasPermission("CP0020_098") && StringUtils.isEmpty(UtilsEditText.getEditTextValue(this, R.id.et_serial))) {
                    AppMessages.messageError(this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_serial)), null);
                } else {
                    // Any exception while copying fields, saving or starting the upload is printed
                    // only. No message appears and the screen stays open.
                    try {
                        mItemSelected.setCode(UtilsEditText.getEditTextValue(this, R.id.et_code));
                        mItemSelected.setName(UtilsEditText.getEditTextValue(this, R.id.et_name));
                        mItemSelected.setSerial(UtilsEditText.getEditTextValue(this, R.id.et_serial));
                        // Every save stamps lastSeen with the current time, marks the status as
                        // "MODIFIED", clears both pending flags, turns off auto code and drops the
                        // template id.
                        mItemSelected.setLastSeen(new Date());
                        mItemSelected.setAutoCode(false);
                        mItemSelected.setTplId(null);
                        mItemSelected.setStatus("MODIFIED");
                        mItemSelected.setChangeIsPending(false);
                        mItemSelected.setMoveIsPending(false);

                        // Additional Info
                        mItemSelected.setNotes(UtilsEditText.getEditTextValue(this, R.id.et_notes));
                        // Latitude and longitude come from the app's GPS tracker at the moment of
                        // saving, converted to text.
                        mItemSelected.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
                        mItemSelected.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));
                        mItemSelected.setProperty(UtilsEditText.getEditTextValue(this, R.id.et_aux_id));
                        mItemSelected.setBrand(UtilsEditText.getEditTextValue(this, R.id.et_brand));
                        mItemSelected.setModel(UtilsEditText.getEditTextValue(this, R.id.et_model));
                        mItemSelected.setCriticalityIndex(UtilsEditText.getEditTextValue(this, R.id.et_critical_index));
                        mItemSelected.setClassification(UtilsEditText.getEditTextValue(this, R.id.et_classification));
                        mItemSelected.setTechnicalLocation(UtilsEditText.getEditTextValue(this, R.id.et_tec_name));
                        mItemSelected.setLot(UtilsEditText.getEditTextValue(this, R.id.et_lot));
                        mItemSelected.setExpirationDate(UtilsEditText.getEditTextDateValue(this, R.id.et_expiration_date));
                        // Purchase Info
                        mItemSelected.setPurDate(UtilsEditText.getEditTextDateValue(this, R.id.et_purchase_date));
                        mItemSelected.setPurFrom(UtilsEditText.getEditTextValue(this, R.id.et_purchase_from));
                        // Costs are read as doubles and paired with the currency chosen in the
                        // spinner next to each one.
                        mItemSelected.setPurCost(UtilsEditText.getEditTextDoubleValue(this, R.id.et_purchase_cost));
                        mItemSelected.setPurCostCur(UtilsEditText.getSpinnerValue(this, R.id.et_purchase_cost_unit));
                        mItemSelected.setPurReplace(UtilsEditText.getEditTextDoubleValue(this, R.id.et_replacement_cost));
                        mItemSelected.setPurReplaceCur(UtilsEditText.getSpinnerValue(this, R.id.et_replacement_cost_unit));
                        mItemSelected.setPurOrder(UtilsEditText.getEditTextValue(this, R.id.et_purchase_order));
                        mItemSelected.setDepInService(UtilsEditText.getEditTextDateValue(this, R.id.et_placed_in_service));
                        mItemSelected.setDepMonths(UtilsEditText.getEditTextIntegerValue(this, R.id.et_service_life).longValue());
                        // Flex Fields
                        mItemSelected.setFlexibleFieldValue1(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_1));
                        mItemSelected.setFlexibleFieldValue2(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_2));
                        mItemSelected.setFlexibleFieldValue3(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_3));
                        mItemSelected.setFlexibleFieldValue4(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_4));
                        mItemSelected.setFlexibleFieldValue5(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_5));
                        mItemSelected.setFlexibleFieldValue6(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_6));
                        mItemSelected.setFlexibleFieldValue7(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_7));
                        mItemSelected.setFlexibleFieldValue8(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_8));
                        mItemSelected.setFlexibleFieldValue9(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_9));
                        mItemSelected.setFlexibleFieldValue10(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_10));
                        mItemSelected.setFlexibleFieldValue11(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_11));
                        mItemSelected.setFlexibleFieldValue12(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_12));
                        mItemSelected.setFlexibleFieldValue13(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_13));
                        mItemSelected.setFlexibleFieldValue14(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_14));
                        mItemSelected.setFlexibleFieldValue15(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_15));
                        mItemSelected.setFlexibleFieldValue16(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_16));
                        mItemSelected.setFlexibleFieldValue17(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_17));
                        mItemSelected.setFlexibleFieldValue18(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_18));
                        mItemSelected.setFlexibleFieldValue19(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_19));
                        mItemSelected.setFlexibleFieldValue20(UtilsEditText.getEditTextValue(this, R.id.et_flex_field_20));
                        // OBJECT
                        Category mCategory = (Category) UtilsEditText.getEditTagValue(this, R.id.et_type_category);
                        Type mType = TypeDAO.getType(mCategory.getTypeId());
                        mItemSelected.setObjType(mType);
                        mItemSelected.setObjCategory(mCategory);
                        mItemSelected.setObjGroup((Group) UtilsEditText.getEditTagValue(this, R.id.et_group));
                        mItemSelected.setObjDepartment((Department) UtilsEditText.getEditTagValue(this, R.id.et_department));
                        mItemSelected.setObjCondition((Condition) UtilsEditText.getEditTagValue(this, R.id.et_condition));
                        mItemSelected.setObjDisposition((Disposition) UtilsEditText.getEditTagValue(this, R.id.et_status));
                        mItemSelected.setObjCostCenter((CostCenter) UtilsEditText.getEditTagValue(this, R.id.et_cost_center));
                        mItemSelected.setZoneHome((Zone) UtilsEditText.getEditTagValue(this, R.id.et_home_location));
                        mItemSelected.setZoneCurrent((Zone) UtilsEditText.getEditTagValue(this, R.id.et_current_location));
                        mItemSelected.setObjCustodyOwner((Custodian) UtilsEditText.getEditTagValue(this, R.id.et_custody_owner));
                        mItemSelected.setObjCustodyAssig((Custodian) UtilsEditText.getEditTagValue(this, R.id.et_custody_assigned));
                        mItemSelected.setInvoiceNumber(UtilsEditText.getEditTextValue(this, R.id.et_invoice));

                        // SET AS NEW
                        mItemSelected.setObjUpdate(!mNewItem);
                        mItemSelected.setObjNew(mNewItem);

                        if (mIsClone || mItemSelected.isLocalItem()) {
                            mItemSelected.setObjUpdate(false);
                            mItemSelected.setObjNew(true);
                        }

                        // ANEXAR LOS TAGS MANUALMENTE A ESTE ITEM
                        if (mNewItem || mIsClone || mItemSelected.isLocalItem()) {
                            // RESET
                            mItemSelected.getObjTags().clear();
                            // Tags stored for this item id are re-read and attached, each with
                            // objId set to 0. The list is cleared first so no tag is attached
                            // twice.
                            for (ObjTag mTag : TagDAO.getTagsByItem(mItemSelected.getId())) {
                                mTag.setObjId(0);
                                mItemSelected.getObjTags().add(mTag);
                            }
                            // ANEXAR LOS BEACONS MANUALMENTE A ESTE ITEM
                            mItemSelected.getObjBeacons().clear();
                            // Beacons are handled the same way as the tags: the list is cleared,
                            // reloaded by item id, and each beacon's objId is set to 0.
                            for (ObjBeacon mBeacon : BeaconDAO.getBeaconsItem(mItemSelected.getId())) {
                                mBeacon.setObjId(0);
                                mItemSelected.getObjBeacons().add(mBeacon);
                            }
                        }

                        // Images and custom field values are reloaded from local storage by item
                        // id and replace the item's lists, so whatever the tabs stored is what
                        // gets saved and sent.
                        mItemSelected.setImages((ArrayList) ImageDAO.selectAllImages( mItemSelected.getId() ));
                        mItemSelected.setCustomFields((ArrayList) ItemCustomFieldDAO.listByItem(mItemSelected.getId() ));
                        
                        // The item is saved locally before any upload, so it survives a failed
                        // upload or a missing network.
                        mItemSelected.save();

                        if (mNewItem) {
                            // For a new item, the ids of the type, category, group, department,
                            // condition, status, cost center, custodians and zones just chosen are
                            // written into the ItemSettings record.
                            ItemSettings settings = ItemSettingsDAO.getSettings();

                            settings.setObjTypeId(mItemSelected.getObjTypeId());
                            settings.setObjCategoryId(mItemSelected.getObjCategoryId());
                            settings.setObjGroupId(mItemSelected.getObjGroupId());
                            settings.setObjDepartmentId(mItemSelected.getObjDepartmentId());
                            settings.setObjConditionId(mItemSelected.getObjConditionId());
                            settings.setObjDispositionId(mItemSelected.getObjDispositionId());
                            settings.setObjCostCenterId(mItemSelected.getObjCostCenterId());
                            settings.setObjCustodyOwnerId(mItemSelected.getObjCustodyOwnerId());
                            settings.setObjCustodyAssigId(mItemSelected.getObjCustodyAssigId());
                            settings.setObjZoneHomeId(mItemSelected.getZoneHomeId());
                            settings.setObjZoneCurrentId(mItemSelected.getZoneCurrentId());

                            settings.update();
                        }

                        // In offline mode nothing is uploaded. The screen finishes with RESULT_OK
                        // and ITEM_ID set to the local id.
                        if (getSettings().isWorkOffline()) {
                            Intent intent = new Intent();
                            intent.putExtra("ITEM_ID", mItemSelected.getId());

                            // Both branches set the same result.
                            if (mNewItem || mIsClone ) {
                                setResult(RESULT_OK, intent);
                            } else {
                                setResult(RESULT_OK, intent);
                            }

                            finish();
                        } else {
                            // With no network, the user sees an error. OK finishes with RESULT_OK
                            // but no ITEM_ID, and the item stays saved locally only.
                            if (!NetworkUtils.isNetworkConnected(this)) {
                                AppMessages.messageError(this, R.string.app_item_edit_save_item_error_generic, new DialogMessageError.OnDialogMessage() {
                                    @Override
                                    public void onOKClick() {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            } else {
                                // The single item is sent in a one-element list on the thread-pool
                                // executor. The callback below decides how the screen closes.
                                new TaskItemUpdateMerge(this, R.string.app_item_edit_save_item, Collections.singletonList(mItemSelected), new TaskItemUpdateMerge.ITaskItemUpdate() {
                                    @Override
                                    public void OnTaskItemUpdate(JSonItemUpdate result) {
                                        // A null result is treated like a network failure: an
                                        // error, then RESULT_OK with no ITEM_ID.
                                        if (result == null) {
                                            AppMessages.messageError(ItemNewEditActivity.this, R.string.app_item_edit_save_item_error_generic, new DialogMessageError.OnDialogMessage() {
                                                @Override
                                                public void onOKClick() {
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            });
                                        } else {
                                            // A failure, or success with any failed action, shows
                                            // the server error code mapped through
                                            // AppParams.parseError. The screen stays open so the
                                            // user can correct the fields and send again.
                                            if (!result.getSuccess() || !result.isAllActionsSuccess()) {
                                                String message = String.format(getString(R.string.app_item_edit_save_item_error_web), AppParams.parseError(result.getErrorCode()));

                                                AppMessages.messageError(ItemNewEditActivity.this, message, new DialogMessageError.OnDialogMessage() {
                                                    @Override
                                                    public void onOKClick() {
                                                        // Only for this error code does dismissing the
                                                        // message move focus to the serial field.
                                                        if ("OB011".equalsIgnoreCase(result.getErrorCode())) {
                                                            findViewById(R.id.et_serial).requestFocus();
                                                        }
                                                    }
                                                });
                                            } else {
                                                // mItem stays 0 unless a new or cloned item receives
                                                // a server id below, so an edit returns ITEM_ID 0.
                                                Integer mItem = 0;
                                                List<Item> mItemInsert = new ArrayList<>();

                                                // For new or cloned items, each returned entry
                                                // deletes the local copy and takes the server's
                                                // objId. If several entries come back, the last
                                                // one's id is returned.
                                                for (JSonReturnItem mItemUpdate : result.getData()) {
                                                        if (mNewItem || mIsClone) {
                                                            mItemSelected.delete();
                                                            mItem = mItemUpdate.getObjId();
                                                        }
                                                    }

                                                    if (mNewItem || mIsClone) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("ITEM_ID", mItem);
                                                        setResult(RESULT_OK, intent);
                                                    } else {
                                                        // After a successful edit, only the in-memory update
                                                        // flag is cleared. The item is not saved again after
                                                        // this change.
                                                        mItemSelected.setObjUpdate(false);

                                                        Intent intent = new Intent();
                                                        intent.putExtra("ITEM_ID", mItem);
                                                        setResult(RESULT_OK, intent);
                                                    }

                                                    // Any successful upload closes the screen with
                                                    // RESULT_OK.
                                                    finish();
                                            }
                                        }
                                    }
                                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions are only printed here, so an error leaves the screen open
                        // with no message to the user.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The item widget is told to refresh whenever this screen is destroyed, whether or not
        // anything was saved.
        ItemViewWidget.sendRefreshBroadcast(this);
        super.onDestroy();
    }

    /**
     * DataWedge scans and Firebase messages are ignored on this screen.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String barcodeString) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    /**
     * Not calling super is what keeps the back key from finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled; the toolbar navigation handles leaving the screen
    }
}
