/*
 * Shows one route book entry and lets the user record loaded modules, material boxes and up to two
 * accessories, then judges whether the load matches the plan. The route is read from the database
 * by the id in the launching intent, and reloadScreen refreshes every view from it. On routes
 * counted by hand, the plus and minus buttons keep the module and material counts in proportion.
 * On tag routes, RFID reads are matched to local tags or beacons, and unknown codes are fetched
 * from the web. Either path ends in saveRouteWithTagItems, reloadItems and saveInfos, which
 * persist the counts and set the route's error flag.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.async.TaskMergeItemsByTag;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeItems;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class RouteBookMaterialDetailActivity extends BaseLocalActivity {

    private TextView tv_route_name,
            tv_route_description,
            tv_custody,
            tv_acessorie1_name,
            tv_acessorie1_value,
            tv_acessorie2_name,
            tv_acessorie2_value,
            tv_ammount_module,
            tv_ammount_module_view,
            tv_material_name,
            tv_material_ammount;

    private Button bt_view_read_items,
            bt_view_read_error_items,
            bt_confirm,
            bt_clear_data,
            bt_cancel;

    private ImageView iv_scan_material,
            iv_am_up,
            iv_am_down,
            iv_mat_up,
            iv_mat_down,
            iv_diff_modules,
            iv_accessorie1_up,
            iv_accessorie1_down,
            iv_accessorie2_up,
            iv_accessorie2_down;

    private ConstraintLayout ll_acessorie1,
            ll_acessorie2,
            ll_material;

    private LinearLayout ll_ammount_module,
            ll_material_scan,
            ll_material_add_remove,
            ll_module_add_remove,
            ll_module_diff;

    /**
     * Positive route id from the ROUTE_ID extra, checked in checkExtras; every later database read
     * and write for this screen uses it.
     */
    private Integer mRouteId;
    /**
     * Code shown in the toolbar subtitle; reloadScreen keeps the previous value whenever the route
     * has no shipping code.
     */
    private String mRouteCode;
    /**
     * Route loaded from the database on each reloadScreen, so unsaved edits to this object are
     * replaced on every refresh.
     */
    private RouteBook mRoute;

    /**
     * Items read or linked for a tag route, shared by the scan callbacks, saveInfos and
     * reloadItems; reloadScreen replaces it with the route's stored items.
     */
    private List<Item> mItemList = new ArrayList<>();

    public static final int RouteBookMaterialDetailActivity_RequestCode = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_routebook_material_detail);

        tv_route_name = findViewById(R.id.tv_route_name);
        tv_route_description = findViewById(R.id.tv_route_description);
        tv_custody = findViewById(R.id.tv_custody);
        ll_ammount_module = findViewById(R.id.ll_ammount_module);
        ll_material_scan = findViewById(R.id.ll_material_scan);
        ll_material_add_remove = findViewById(R.id.ll_material_add_remove);
        iv_scan_material = findViewById(R.id.iv_scan_material);
        iv_diff_modules = findViewById(R.id.iv_diff_modules);
        ll_acessorie1 = findViewById(R.id.ll_acessorie1);
        tv_acessorie1_name = findViewById(R.id.tv_acessorie1_name);
        tv_acessorie1_value = findViewById(R.id.tv_acessorie1_value);
        ll_acessorie2 = findViewById(R.id.ll_acessorie2);
        tv_acessorie2_name = findViewById(R.id.tv_acessorie2_name);
        tv_acessorie2_value = findViewById(R.id.tv_acessorie2_value);
        ll_material = findViewById(R.id.ll_material);
        ll_module_add_remove = findViewById(R.id.ll_module_add_remove);
        ll_module_diff = findViewById(R.id.ll_module_diff);
        tv_ammount_module = findViewById(R.id.tv_ammount_module);
        tv_ammount_module_view = findViewById(R.id.tv_ammount_module_view);
        tv_material_name = findViewById(R.id.tv_material_name);
        tv_material_ammount = findViewById(R.id.tv_material_ammount);
        iv_am_up = findViewById(R.id.iv_am_up);
        iv_am_down = findViewById(R.id.iv_am_down);
        iv_mat_up = findViewById(R.id.iv_mat_up);
        iv_mat_down = findViewById(R.id.iv_mat_down);
        iv_accessorie1_up = findViewById(R.id.iv_accessorie1_up);
        iv_accessorie1_down = findViewById(R.id.iv_accessorie1_down);
        iv_accessorie2_up = findViewById(R.id.iv_accessorie2_up);
        iv_accessorie2_down = findViewById(R.id.iv_accessorie2_down);
        bt_view_read_items = findViewById(R.id.bt_view_read_items);
        bt_view_read_error_items = findViewById(R.id.bt_view_read_error_items);
        bt_confirm = findViewById(R.id.bt_confirm);
        bt_clear_data = findViewById(R.id.bt_clear_data);
        bt_cancel = findViewById(R.id.bt_cancel);

        if (!checkExtras(getIntent())) {
            finish();
            return;
        } else {
            // A second database check follows, because an id can be positive and still match no
            // route.
            mRouteId = getIntent().getIntExtra("ROUTE_ID", 0);
            if (RouteBookDAO.get(mRouteId) == null) {
                finish();
            }
        }

        // Views are filled before the listeners are set, so the counters hold numbers before any
        // plus or minus button parses their text.
        reloadScreen();
        implEvents();
    }

    /**
     * Returns true only when ROUTE_ID is present and above zero; a missing extra and a default of
     * 0 are both rejected.
     */
    private boolean checkExtras(Intent data) {
        if (!data.hasExtra("ROUTE_ID")) {
            return false;
        } else {
            return data.getIntExtra("ROUTE_ID", 0) > 0;
        }
    }

    /**
     * Loads the route again and sets every label, visibility and counter from it; it is called
     * after any save, clear or return from a child screen so the views match the stored data.
     */
    private void reloadScreen() {
        try {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Read fresh on each refresh, so values saved by saveInfos or by the clear
                    // action are shown rather than stale fields.
                    mRoute = RouteBookDAO.get(mRouteId);

                    mRouteCode = StringUtils.isEmpty(mRoute.getShippingCode())
                            ? mRouteCode
                            : mRoute.getShippingCode();

                    setupToolbar(RouteBookMaterialDetailActivity.this,
                            R.id.toolbar,
                            true,
                            true,
                            true,
                            getString(R.string.app_menu_route_book),
                            String.format(getString(R.string.app_route_book_route_code), mRouteCode));

                    Category category = CategoryDAO.getCategory(mRoute.getIdCategoryInternal());
                    Custodian custodian = CustodianDAO.getCustodian(mRoute.getIdCustodyInternal());

                    tv_route_name.setText(String.format("%s - %s", mRoute.getDock(), mRoute.getRoute()));

                    tv_route_description.setText(mRoute.getDescription());
                    tv_custody.setText(custodian != null ? custodian.getDescription() : "N/A");
                    // The items button shows the category code, or the route's material name when
                    // that code is empty.
                    bt_view_read_items.setText(String.format(getString(R.string.app_route_book_items_param),
                            StringUtils.isEmpty(category.getCode()) ? mRoute.getMaterial() : category.getCode()));

                    // Each accessory row appears only when the route names a pallet or cover, and
                    // saveInfos checks an accessory only under the same condition.
                    ll_acessorie1.setVisibility(StringUtils.isEmpty(mRoute.getPallet()) ? View.GONE : View.VISIBLE);
                    ll_acessorie2.setVisibility(StringUtils.isEmpty(mRoute.getCover()) ? View.GONE : View.VISIBLE);
                    ll_module_add_remove.setVisibility(mRoute.isTag() ? View.GONE : View.VISIBLE);
                    tv_material_name.setText(mRoute.getMaterial());
                    tv_acessorie1_name.setText(mRoute.getPallet());
                    tv_acessorie2_name.setText(mRoute.getCover());

                    // Tag routes show the scan row and the item list buttons and hide the manual
                    // plus and minus controls; manual routes show the reverse.
                    ll_material_scan.setVisibility(mRoute.isTag() ? View.VISIBLE : View.GONE);
                    ll_material_add_remove.setVisibility(mRoute.isTag() ? View.GONE : View.VISIBLE);
                    findViewById(R.id.ll_view_items_tag).setVisibility(mRoute.isTag() ? View.VISIBLE : View.GONE);

                    ll_module_diff.setVisibility(View.GONE);

                    // For a manual route never saved, the planned amounts are shown with null read
                    // as 0; once a modified date exists, the loaded amounts saved by the user are
                    // shown.
                    if (!mRoute.isTag()) {
                        if (mRoute.getModifiedDate() == null) {

                            tv_ammount_module.setText(String.format("%s", mRoute.getAmountModule() == null ? 0 : mRoute.getAmountModule()));
                            tv_material_ammount.setText(String.format("%s", mRoute.getAmountBox() == null ? 0 : mRoute.getAmountBox()));

                            tv_acessorie1_value.setText(String.format("%s", mRoute.getAmountPallet() == null ? 0 : mRoute.getAmountPallet()));
                            tv_acessorie2_value.setText(String.format("%s", mRoute.getAmountCover() == null ? 0 : mRoute.getAmountCover()));

                        } else {

                            tv_ammount_module.setText(String.format("%s", mRoute.getAmountModuleLoaded()));
                            tv_material_ammount.setText(String.format("%s", mRoute.getAmountBoxLoaded()));

                            tv_acessorie1_value.setText(String.format("%s", mRoute.getAmountPalletLoaded()));
                            tv_acessorie2_value.setText(String.format("%s", mRoute.getAmountCoverLoaded()));
                        }
                    } else {

                        // Tag routes take their item list from the route book items already
                        // stored, so earlier scans count toward the next save.
                        mItemList = null;
                        mItemList = RouteBookDAO.listItemsByRouteBook(mRoute.getId());

                        // The module counter row is shown only when more than one module is
                        // planned; for example an amount module of 1 or null hides it.
                        ll_ammount_module.setVisibility(mRoute.getAmountModule() != null && mRoute.getAmountModule() > 1 ? View.VISIBLE : View.GONE);

                        if (mRoute.getModifiedDate() != null) {
                            tv_ammount_module.setText(String.format("%s", mRoute.getAmountModuleLoaded()));
                            tv_material_ammount.setText(String.format("%s", mRoute.getAmountBoxLoaded()));
                            tv_acessorie1_value.setText(String.format("%s", mRoute.getAmountPalletLoaded()));
                            tv_acessorie2_value.setText(String.format("%s", mRoute.getAmountCoverLoaded()));
                        } else {
                            // With no saved data yet, the module and box counters pass through
                            // StringUtils.ifElse on whether the planned amount is null, with 0 as
                            // one branch and the loaded amount as the other.
                            tv_ammount_module.setText(String.format("%s", StringUtils.ifElse(mRoute.getAmountModule() == null, 0, mRoute.getAmountModuleLoaded())));
                            tv_material_ammount.setText(String.format("%s", StringUtils.ifElse(mRoute.getAmountBox() == null, 0, mRoute.getAmountBoxLoaded())));
                            tv_acessorie1_value.setText(String.format("%s", mRoute.getAmountPallet() == null ? 0 : mRoute.getAmountPallet()));
                            tv_acessorie2_value.setText(String.format("%s", mRoute.getAmountCover() == null ? 0 : mRoute.getAmountCover()));
                        }
                    }
                }
            });

        } catch (Throwable exc) {
            exc.printStackTrace();
            finish();
        }
    }

    /**
     * Attaches every click handler; the counter handlers all parse their TextView text as an
     * integer, so those texts must hold plain whole numbers when they run.
     */
    private void implEvents() {

        iv_am_up.setOnClickListener(new View.OnClickListener() { //Amount Module UP
            @Override
            public void onClick(View v) {

                // Adds one module; on manual routes, material and both accessories are then
                // recomputed as planned amount per module times modules, for example 2 modules
                // with 5 boxes each gives 10.
                tv_ammount_module.setText(String.valueOf(Integer.parseInt(tv_ammount_module.getText().toString()) + 1));

                int amountModule = Integer.parseInt(tv_ammount_module.getText().toString());

                if (!mRoute.isTag()) {
                    tv_material_ammount.setText(String.format("%s", (mRoute.getAmountBox() == null ? 0 : mRoute.getAmountBox()) * amountModule));
                    tv_acessorie1_value.setText(String.format("%s", (mRoute.getAmountPallet() == null ? 0 : mRoute.getAmountPallet()) * amountModule));
                    tv_acessorie2_value.setText(String.format("%s", amountModule * (mRoute.getAmountCover() == null ? 0 : mRoute.getAmountCover())));
                }
            }
        });

        iv_am_down.setOnClickListener(new View.OnClickListener() { //Amount Module Down
            @Override
            public void onClick(View v) {

                // Decrements but never below 0; a value already at 0 or less is reset to "0"
                // before the derived counts are recomputed.
                if (Integer.parseInt(tv_ammount_module.getText().toString()) <= 0) {
                    tv_ammount_module.setText("0");
                } else {
                    tv_ammount_module.setText(String.valueOf(Integer.parseInt(tv_ammount_module.getText().toString()) - 1));
                }

                int amountModule = Integer.parseInt(tv_ammount_module.getText().toString());

                if (!mRoute.isTag()) {
                    tv_material_ammount.setText(String.format("%s", (mRoute.getAmountBox() == null ? 0 : mRoute.getAmountBox()) * amountModule));
                    tv_acessorie1_value.setText(String.format("%s", (mRoute.getAmountPallet() == null ? 0 : mRoute.getAmountPallet()) * amountModule));
                    tv_acessorie2_value.setText(String.format("%s", amountModule * (mRoute.getAmountCover() == null ? 0 : mRoute.getAmountCover())));
                }
            }
        });

        iv_mat_up.setOnClickListener(new View.OnClickListener() { //Material UP
            @Override
            public void onClick(View v) {

                // Adds one box and, on manual routes with a per-module box amount, sets modules to
                // the rounded-up quotient: 7 boxes at 3 per module gives ceil(7/3.0) = 3 modules.
                tv_material_ammount.setText(String.valueOf(Integer.parseInt(tv_material_ammount.getText().toString()) + 1));

                int amountBox = Integer.parseInt(tv_material_ammount.getText().toString());

                if (!mRoute.isTag() && mRoute.getAmountBox() != null) {
                    tv_ammount_module.setText(String.format("%s", Math.max((int) Math.ceil(amountBox / Double.valueOf(mRoute.getAmountBox())), 0)));
                }
            }
        });

        iv_mat_down.setOnClickListener(new View.OnClickListener() { //Material Down
            @Override
            public void onClick(View v) {

                // Same floor of 0 as the module counter; the module count is then rounded up from
                // the new box count, so 6 boxes at 3 per module gives exactly 2.
                if (Integer.parseInt(tv_material_ammount.getText().toString()) <= 0) {
                    tv_material_ammount.setText("0");
                } else {
                    tv_material_ammount.setText(String.valueOf(Integer.parseInt(tv_material_ammount.getText().toString()) - 1));
                }

                int amountBox = Integer.parseInt(tv_material_ammount.getText().toString());

                if (!mRoute.isTag() && mRoute.getAmountBox() != null) {
                    tv_ammount_module.setText(String.format("%s", Math.max((int) Math.ceil(amountBox / Double.valueOf(mRoute.getAmountBox())), 0)));
                }
            }
        });

        // Accessory counters change only their own value and do not affect modules or material.
        iv_accessorie1_up.setOnClickListener(new View.OnClickListener() { //Accessorie
            @Override
            public void onClick(View v) {

                tv_acessorie1_value.setText(String.valueOf(Integer.parseInt(tv_acessorie1_value.getText().toString()) + 1));
            }
        });

        iv_accessorie1_down.setOnClickListener(new View.OnClickListener() { //Accessorie
            @Override
            public void onClick(View v) {

                if (Integer.parseInt(tv_acessorie1_value.getText().toString()) <= 0) {
                    tv_acessorie1_value.setText("0");
                } else {
                    tv_acessorie1_value.setText(String.valueOf(Integer.parseInt(tv_acessorie1_value.getText().toString()) - 1));
                }
            }
        });

        iv_accessorie2_up.setOnClickListener(new View.OnClickListener() { //Accessorie
            @Override
            public void onClick(View v) {

                tv_acessorie2_value.setText(String.valueOf(Integer.parseInt(tv_acessorie2_value.getText().toString()) + 1));
            }
        });

        iv_accessorie2_down.setOnClickListener(new View.OnClickListener() { //Accessorie
            @Override
            public void onClick(View v) {

                if (Integer.parseInt(tv_acessorie2_value.getText().toString()) <= 0) {
                    tv_acessorie2_value.setText("0");
                } else {
                    tv_acessorie2_value.setText(String.valueOf(Integer.parseInt(tv_acessorie2_value.getText().toString()) - 1));
                }
            }
        });

        iv_scan_material.setOnClickListener(new View.OnClickListener() { //Read Tag
            @Override
            public void onClick(View view) {

                try {

                    // Looks up the device whose code equals the configured RFID reader; with no
                    // match the scan dialog is not opened at all.
                    CompanyDevices cd = SQLite.select().from(CompanyDevices.class)
                            .where(CompanyDevices_Table.code.eq(
                                    ApplicationSupport.getInstance().getAppSetting().getRfidReader())).querySingle();

                    if (cd == null) {
                        return;
                    }

                    // The activity passes itself as the scanner listener, so reads come back
                    // through OnScannerRFIDResult and failures through OnScannerError.
                    AppDialogManager.showScannerProgress(
                            RouteBookMaterialDetailActivity.this,
                            AppInit.SCAN_TYPE.RFID, null, false, RouteBookMaterialDetailActivity.this);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        iv_diff_modules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv_material_ammount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Both item buttons act only on tag routes and open the item list for this route, one with
        // all items and one with only error items; the result comes back to onActivityResult.
        bt_view_read_items.setOnClickListener(new View.OnClickListener() { //Verify Items
            @Override
            public void onClick(View view) {

                if (mRoute.isTag()) {
                    Intent intent = new Intent(RouteBookMaterialDetailActivity.this, RouteBookMaterialDetailItemActivity.class);
                    intent.putExtra("ROUTE_ID", mRoute.getId());
                    intent.putExtra("SHOW_ONLY_ERROR", false);
                    startActivityForResult(intent, 13);
                }
            }
        });

        bt_view_read_error_items.setOnClickListener(new View.OnClickListener() { //Verify Error Items
            @Override
            public void onClick(View view) {

                if (mRoute.isTag()) {
                    Intent intent = new Intent(RouteBookMaterialDetailActivity.this, RouteBookMaterialDetailItemActivity.class);
                    intent.putExtra("ROUTE_ID", mRoute.getId());
                    intent.putExtra("SHOW_ONLY_ERROR", true);
                    startActivityForResult(intent, 13);
                }
            }
        });

        bt_confirm.setOnClickListener(new View.OnClickListener() { //Confirm
            @Override
            public void onClick(View view) {

                // Saves the counts and, with goBack true, closes the screen with RESULT_OK.
                saveInfos(true);
            }
        });

        bt_clear_data.setOnClickListener(new View.OnClickListener() { //Clear all data
            @Override
            public void onClick(View view) {

                // After the user confirms, this detaches every item linked to the route, deletes
                // its route book items and resets the loaded amounts.
                AppMessages.messageConfirm(RouteBookMaterialDetailActivity.this, R.string.app_route_book_scan_clear_message, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {

                        try {
                            // A failure while detaching items is logged, and the route book items
                            // are still deleted and the route reset afterwards.
                            List<Item> items = ItemDAO.listItemsByRoute(Collections.singletonList(mRouteId));

                            for (Item item : items) {
                                item.setRouteBookId(null);
                                item.save();
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        RouteBookDAO.deleteRouteBookItem(mRouteId);

                        RouteBook route = RouteBookDAO.get(mRouteId);

                        route.setModifiedDate(new Date());
                        route.setAmountModuleLoaded(0);
                        // Tag routes reset the box count to 0, while manual routes reset it to the
                        // planned box amount; accessories follow the same rule, with a null plan
                        // read as 0.
                        route.setAmountBoxLoaded(route.isTag() ? 0 : route.getAmountBox());
                        route.setAmountPalletLoaded(route.isTag() || route.getAmountPallet() == null ? 0 : route.getAmountPallet());
                        route.setAmountCoverLoaded(route.isTag() || route.getAmountCover() == null ? 0 : route.getAmountCover());
                        // A cleared route is always marked as having an error, and the three
                        // justification texts are emptied.
                        route.setHasError(true);
                        route.setErrorBoxJustification("");
                        route.setErrorA1Justification("");
                        route.setErrorA2Justification("");
                        route.save();

                        reloadScreen();
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() { //Cancel
            @Override
            public void onClick(View view) {

                // Cancel also returns RESULT_OK; it leaves without calling saveInfos, so counter
                // edits are not stored.
                RouteBookMaterialDetailActivity.this.setResult(RESULT_OK);
                RouteBookMaterialDetailActivity.this.finish();
            }
        });
    }

    /**
     * Copies the four counters into the route, decides hasError, writes route book items for tag
     * routes and saves the route; goBack chooses between closing the screen and refreshing it.
     */
    private void saveInfos(boolean goBack) {

        try {

            // Each counter is parsed from its TextView; text that is not a whole number throws,
            // and the catch at the end stops the save before anything is stored.
            mRoute.setAmountModuleLoaded(Integer.parseInt(tv_ammount_module.getText().toString()));
            mRoute.setAmountBoxLoaded(Integer.parseInt(tv_material_ammount.getText().toString()));
            mRoute.setAmountPalletLoaded(Integer.parseInt(tv_acessorie1_value.getText().toString()));
            mRoute.setAmountCoverLoaded(Integer.parseInt(tv_acessorie2_value.getText().toString()));

            // Expected totals are the per-module amount times the daily maximum, for example 4
            // boxes times 3 gives 12; a null per-module amount gives a total of 0.
            int amountBoxTotal = mRoute.getAmountBox() == null ? 0 : (mRoute.getAmountBox() * mRoute.getAmountMaxDaily());
            int amountPalletTotal = mRoute.getAmountPallet() == null ? 0 : (mRoute.getAmountPallet() * mRoute.getAmountMaxDaily());
            int amountCoverTotal = mRoute.getAmountCover() == null ? 0 : (mRoute.getAmountCover() * mRoute.getAmountMaxDaily());

            // Starting rule: the route is correct only when the loaded box count is nonzero and
            // exactly equals the expected total, so 12 of 12 passes while 11 or 0 fails.
            boolean hasError = !(mRoute.getAmountBoxLoaded() != 0 && mRoute.getAmountBoxLoaded().equals(amountBoxTotal));

            // With tags, the flag is recomputed from the scanned items. A zero pallet count forces
            // an error when the route has a pallet accessory.
            if (mRoute.isTag()) { //Check if read items belong to another category or custodian
                // checkErrorInTag flags any scanned item whose category or custodian differs from
                // the route's, and otherwise applies the box total check itself.
                hasError = checkErrorInTag(mItemList);

                if (mRoute.getAmountPalletLoaded() != 0 || StringUtils.isEmpty(mRoute.getPallet())) {
                    // The form "!hasError ? test : true" keeps an error once found and only lets
                    // the new test add one; every later accessory check is chained the same way.
                    hasError = !hasError ? !(mRoute.getAmountBoxLoaded() != 0 && mRoute.getAmountBoxLoaded() == amountBoxTotal) : true;
                } else {
                    hasError = true;
                }
            }

            if (!StringUtils.isEmpty(mRoute.getPallet())) {

                // With a pallet named, the loaded pallet count must be nonzero and equal the
                // expected total, so 6 against an expected 6 passes and 0 always fails.
                hasError = !hasError ? (mRoute.getAmountPalletLoaded() == 0 || !(mRoute.getAmountPalletLoaded().equals(amountPalletTotal))) : true;

                if (mRoute.getAmountPalletLoaded() == 0) {
                    hasError = true;
                }
            }

            if (!StringUtils.isEmpty(mRoute.getCover())) {

                // Covers follow the pallet rule: a named cover needs a nonzero loaded count equal
                // to the per-module amount times the daily maximum.
                hasError = !hasError ? (mRoute.getAmountCoverLoaded() == 0 || !(mRoute.getAmountCoverLoaded().equals(amountCoverTotal))) : true ;

                if (mRoute.getAmountCoverLoaded() == 0) {
                    hasError = true;
                }
            }

                //Check if has items with error
                if (!hasError) {

                    // When the counts pass, the route can still be in error if any stored route
                    // book item for it is marked with an error.
                    int amountItems = RouteBookDAO.listItemsByRouteBookOnlyWithError(mRoute.getId()).size();

                    if (amountItems > 0) {
                        hasError = true;
                    } else {
                        hasError = false;
                    }
                }

            if (mRoute.isTag()) {

                // Writes or updates a route book item for each scanned item, marking it as an
                // error when its category or custodian differs from the route's.
                for (Item item : mItemList) {
                    RouteBookItem routeBookItem = RouteBookDAO.getRouteBookItem(mRoute.getId(), item.getId());

                    if (routeBookItem == null) {
                        routeBookItem = new RouteBookItem();
                        routeBookItem.setRouteBookId(mRoute.getId());
                        routeBookItem.setItemId(item.getId());
                        routeBookItem.setWithError(!item.getObjCategoryId().equals(mRoute.getIdCategoryInternal())
                                || !item.getObjCustodyOwnerId().equals(mRoute.getIdCustodyInternal()));
                    } else {
                        routeBookItem.setWithError(!item.getObjCategoryId().equals(mRoute.getIdCategoryInternal())
                                || !item.getObjCustodyOwnerId().equals(mRoute.getIdCustodyInternal()));
                    }

                    routeBookItem.save();
                }
            }

            // Stamps the save time and the current user; a non-null modified date makes
            // reloadScreen show the loaded amounts rather than the planned ones.
            mRoute.setModifiedDate(new Date());
            mRoute.setModifiedBy(getUser_2().getUserName());
            mRoute.setHasError(hasError);
            mRoute.setErrorBoxJustification("");
            mRoute.setErrorA1Justification("");
            mRoute.setErrorA2Justification("");
            mRoute.save();

            // With goBack false, as when called from reloadItems, the screen stays open and is
            // refreshed instead.
            if (goBack) {

                RouteBookMaterialDetailActivity.this.setResult(RESULT_OK);
                RouteBookMaterialDetailActivity.this.finish();
            }

            reloadScreen();

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child screen's return refreshes the views, whatever the request or result code,
        // because the item screens may have changed stored data.
        super.onActivityResult(requestCode, resultCode, data);

        reloadScreen();
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String s) {

        // Scanner errors are shown as an error message with the text the scanner supplied.
        AppMessages.messageError(RouteBookMaterialDetailActivity.this, s, null);
    }


    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodes) {

        findItemBarcodeList(barcodes);
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodes, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    /**
     * Resolves each read code to an item through its tag or beacon, updates the item's last
     * sighting, and collects unresolved codes for a web lookup.
     */
    private void findItemBarcodeList(List<BarcodeReader> barcodes) {

        try {

            List<BarcodeReader> unknownCodes = new ArrayList<>();
            ObjTag objTag;
            ObjBeacon objBeacon;
            Integer itemId;

            for (BarcodeReader barcodeReader : barcodes) {

                // Null entries in the read list are skipped.
                if (barcodeReader == null)
                    continue;

                // Codes are trimmed before lookup, so surrounding whitespace from the reader does
                // not cause a miss.
                objTag = ObjTagDAO.findTag(barcodeReader.getBarcode().trim());
                objBeacon = ObjBeaconDAO.findBeacon(barcodeReader.getBarcode().trim());

                if (objBeacon == null && objTag == null) {
                    unknownCodes.add(barcodeReader);
                    continue;
                }

                // The tag wins over the beacon when both match; a null object id is replaced by
                // -999 so selectItem gets a non-null id.
                itemId = objTag != null
                        ? objTag.getObjId()
                        : objBeacon.getObjId();
                itemId = itemId == null ? -999 : itemId;

                Item item = ItemDAO.selectItem(itemId);

                if (item == null) {
                    unknownCodes.add(barcodeReader);
                } else {   //Get info to update
                    // Location and last seen time come from the app's GPS tracker at the moment of
                    // the scan.
                    if (item.getRouteBookId() == null && RouteBookDAO.get(item.getRouteBookId()) == null) {
                        item.setLastSeen(new Date());
                        item.setLatitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLatitude()));
                        item.setLongitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLongitude()));
                        item.setTagRead(barcodeReader.getBarcode().trim());
                        item.save();

                        // The matched tag or beacon gets the same sighting time and position and
                        // is marked found.
                        if (objTag != null) {
                            objTag.setLastSeen(item.getLastSeen());
                            objTag.setLatitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLatitude()));
                            objTag.setLongitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLongitude()));
                            objTag.setFound(true);
                            objTag.save();
                        }

                        if (objBeacon != null) {
                            objBeacon.setLastSeen(item.getLastSeen());
                            objBeacon.setLatitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLatitude()));
                            objBeacon.setLongitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLongitude()));
                            objBeacon.setFound(true);
                            objBeacon.save();
                        }

                        // Removing before adding means an item read twice, if it compares equal to
                        // the listed one, appears once and moves to the end.
                        mItemList.remove(item);
                        mItemList.add(item);
                    }
                }
            }

            // When some codes are unknown, saving waits for the web lookup, whose callback saves
            // and reloads; otherwise the list is saved and shown at once.
            if (!unknownCodes.isEmpty()) {
                requestItemsFromWeb(unknownCodes);
            } else { //update local items and reload screen data
                saveRouteWithTagItems(mItemList);
                reloadItems(mItemList);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sends the unknown codes to TaskMergeItemsByTag and, when it answers, appends the returned
     * items from the local database before saving and reloading.
     */
    private void requestItemsFromWeb(List<BarcodeReader> barcodes) {

        try {
            Map<String, Boolean> validMacAddrs = new HashMap<>();

            for (BarcodeReader barcode : barcodes) {

                String tagRead = barcode.getBarcode();

                // Maps each trimmed code to whether the read had no beacon MAC address; a code
                // read twice collapses into one entry.
                validMacAddrs.put(tagRead.trim(), StringUtils.isEmpty(barcode.getBeaconMacAddress()));
            }

            if (validMacAddrs.isEmpty()) {
                return;
            }

            TaskMergeItemsByTag taskMergeItemsByTag = new TaskMergeItemsByTag(
                    this,
                    R.string.app_scan_item_search_tag_web,
                    R.string.app_sync_item_import_message2,
                    validMacAddrs,
                    new TaskMergeItemsByTag.ITaskMergeItems() {
                        @Override
                        public void OnIaskMergeItems(Vo_MergeItems data) {

                            // A null answer or an empty object list adds nothing, but the existing
                            // list is still saved and reloaded.
                            List<Integer> paramsItemIDs = new ArrayList<>();

                            if (data != null) {
                                if (data.getObjs() != null && !data.getObjs().isEmpty()) {
                                    for (Item item : data.getObjs()) {
                                        paramsItemIDs.add(item.getId());
                                    }
                                }
                            }

                            if (!paramsItemIDs.isEmpty()) {
                                // Items are fetched by id from the local database rather than
                                // taken from the answer directly.
                                mItemList.addAll(ItemDAO.selectItemsById(paramsItemIDs));
                            }

                            saveRouteWithTagItems(mItemList);

                            reloadItems(mItemList);
                        }
                    });

            // Runs on the thread pool executor so several such tasks are not queued behind one
            // another.
            taskMergeItemsByTag.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * For tag routes, creates or updates a route book item for every listed item and links the
     * item to the route only when its category and custodian both match.
     */
    private void saveRouteWithTagItems(List<Item> items) {

        try {

            if (mRoute.isTag()) {

                for (Item item : items) {
                    RouteBookItem routeBookItem = RouteBookDAO.getRouteBookItem(mRoute.getId(), item.getId());

                    if (routeBookItem == null) {
                        routeBookItem = new RouteBookItem();
                        routeBookItem.setRouteBookId(mRoute.getId());
                        routeBookItem.setItemId(item.getId());
                        routeBookItem.setWithError(!item.getObjCategoryId().equals(mRoute.getIdCategoryInternal())
                                || !item.getObjCustodyOwnerId().equals(mRoute.getIdCustodyInternal()));
                    } else {
                        routeBookItem.setWithError(!item.getObjCategoryId().equals(mRoute.getIdCategoryInternal())
                                || !item.getObjCustodyOwnerId().equals(mRoute.getIdCustodyInternal()));
                    }

                    routeBookItem.save();

                    // Items in error keep their previous route link, so only matching items count
                    // as loaded on this route.
                    if (!routeBookItem.isWithError()) {
                        item.setRouteBookId(mRoute.getId());
                        item.save();
                    }
                }
            }
        } catch (Throwable exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Returns true at the first item whose category or custodian differs from the route's; with
     * all items matching, it returns the box total check instead.
     */
    private boolean checkErrorInTag(List<Item> items) {

        // A one-element array lets the Runnable below write the result it returns.
        final boolean[] bError = {false};

        for (Item item : items) {
            if (!item.getObjCategoryId().equals(mRoute.getIdCategoryInternal()) ||
                    !item.getObjCustodyOwnerId().equals(mRoute.getIdCustodyInternal())) {
                bError[0] = true;
                break;
            }
        }

        if (!bError[0]) {
            // Called from the UI thread, runOnUiThread runs the block at once, so bError holds the
            // box total result before the return; for example 4 per module times 3 daily expects
            // 12 loaded.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int amountTotalItem = mRoute.getAmountBox() * mRoute.getAmountMaxDaily();
                    bError[0] = !(mRoute.getAmountBoxLoaded() != 0 && mRoute.getAmountBoxLoaded() == amountTotalItem);
                }
            });
        }
        return bError[0];
    }

    /**
     * Turns the item list into counts, writes them to the counters and the route, then calls
     * saveInfos without leaving and refreshes the screen.
     */
    private void reloadItems(final List<Item> mItemList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Counts only items matching both the route's category and custodian, so
                    // mismatched reads raise the module count but not the box count.
                    int total = 0;
                    for (Item item : mItemList) {
                        if (item.getObjCategoryId().equals(mRoute.getIdCategoryInternal()) && item.getObjCustodyOwnerId().equals(mRoute.getIdCustodyInternal())) {
                            total++;
                        }
                    }

                    // Modules are the total number of items, matching or not, divided by the daily
                    // maximum and rounded up: 5 items with a maximum of 2 gives ceil(2.5) = 3.
                    tv_ammount_module.setText(String.valueOf((int) Math.ceil(mItemList.size() / Double.valueOf(mRoute.getAmountMaxDaily()))));
                    tv_material_ammount.setText(String.valueOf(total));

                    if (mRoute == null) {
                        mRoute = RouteBookDAO.get(mRouteId);
                    }

                    if (mRoute != null) {
                        mRoute.setAmountModuleLoaded((int) Math.ceil(mItemList.size() / Double.valueOf(mRoute.getAmountMaxDaily())));
                        mRoute.setAmountBoxLoaded(total);

                        if (!StringUtils.isEmpty(mRoute.getPallet())) {
                            // A named pallet is set to the per-module pallet amount times the
                            // matching item count, for example 2 times 4 gives 8; a null or
                            // non-positive amount gives 0.
                            mRoute.setAmountPalletLoaded(mRoute.getAmountPallet() == null ? 0 : mRoute.getAmountPallet() > 0 ? mRoute.getAmountPallet() * total : 0);
                            tv_acessorie1_value.setText(String.valueOf(mRoute.getAmountPalletLoaded()));
                        }

                        if (!StringUtils.isEmpty(mRoute.getCover())) {
                            // Covers follow the same rule, so an amount of 1 with 4 matching items
                            // gives 4.
                            mRoute.setAmountCoverLoaded(mRoute.getAmountCover() == null ? 0 : mRoute.getAmountCover() > 0 ? mRoute.getAmountCover() * total : 0);
                            tv_acessorie2_value.setText(String.valueOf(mRoute.getAmountCoverLoaded()));
                        }

                        mRoute.save();
                    }

                    // The route is saved here first so that saveInfos reads the new counts from
                    // the counters just set and computes the error flag from them.
                    saveInfos(false);

                    reloadScreen();

                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        });
    }

    @Override
    public void OnFirebaseMessageReceived(Intent resultData) {

    }
}
