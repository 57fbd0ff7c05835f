/*
 * Builds the home grid of screen entries and opens the screen chosen from it. createMenu rebuilds
 * the whole list each time, filtering entries through addMenu, and openMenu switches on each
 * entry's constant when its row is tapped. onCreate also starts two services, listens for the
 * password-expiry broadcast to open ResetPasswordActivity, and may show release notes; the
 * receiver it registers is released in onDestroy. Only the settings entry waits for a result,
 * which can lead to a resync and a rebuilt menu.
 */
package com.melmerix.hub.logistics.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.GridView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.ResetPasswordActivity;
import com.melmerix.hub.logistics.activities.about.AboutActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.jobs.routebook.RouteBookActivity;
import com.melmerix.hub.logistics.activities.jobs.shipping.ShippingActivity;
import com.melmerix.hub.logistics.activities.jobs.stock.ItemStockActivity;
import com.melmerix.hub.logistics.activities.jobs.stockAdjust.ItemStockAdjustActivity;
import com.melmerix.hub.logistics.activities.jobs.produtionOrder.ProductionOrderActivity;
import com.melmerix.hub.logistics.activities.jobs.riskBoundary.RiskBoundaryActivity;
import com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenanceActivity;
import com.melmerix.hub.logistics.activities.notification.NotificationActivity;
import com.melmerix.hub.logistics.activities.item.ItemActivity2;
import com.melmerix.hub.logistics.activities.item.ItemAssignTagActivity;
import com.melmerix.hub.logistics.activities.item.ItemAddTagStockActivity;
import com.melmerix.hub.logistics.activities.item.ItemFindAssetActivity;
import com.melmerix.hub.logistics.activities.item.ItemGeolocationActivity;
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryActivity;
import com.melmerix.hub.logistics.activities.jobs.workorder.WorkOrderActivity;
import com.melmerix.hub.logistics.activities.jobs.fixedjobs.FixedJobActivity;
import com.melmerix.hub.logistics.activities.jobs.pod.PODActivity;
import com.melmerix.hub.logistics.activities.jobs.blindinventory.BlindInventoryActivity;
import com.melmerix.hub.logistics.activities.jobs.transfer.TransferActivity;
import com.melmerix.hub.logistics.activities.jobs.action.ActionStatusChangeScannerActivity;
import com.melmerix.hub.logistics.activities.jobs.checkin.CheckInActivity;
import com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutActivity;
import com.melmerix.hub.logistics.activities.settings.SettingsActivity;
import com.melmerix.hub.logistics.activities.sync.SynchronizeItemActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Menu_Principal;
import com.melmerix.hub.logistics.model.MenuMainItem;
import com.melmerix.hub.logistics.services.Sincronize_Services;
import com.melmerix.hub.logistics.services.SwipingRecentApp;
import com.melmerix.hub.logistics.services.UserPasswordService;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.controller.Controller_ReleaseNotes;
import logistics.hub.melmerix.com.hublib.model.app.Permission;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.dialogs.DialogShowNews;

/**
 * Main menu, opened after the login. Each entry opens one screen and is shown only when the user
 * holds the permission codes given with it; the list is rebuilt when the user's data changes (the
 * UPDATE_MENU push) or, after the settings changed the server (result 99), once the user and data
 * are synchronized with the new server. Unread release notes are shown when it opens.
 */
public class MainActivity extends BaseLocalActivity {

    /**
     * Menu ids, each distinct; they go into MenuMainItem and are the values openMenu switches on,
     * so a new entry needs a new value here, an addMenu call and a case in openMenu.
     */
    private static final int MENU_SYNC_ITEMS = 1;
    private static final int MENU_SETTINGS = 2;
    private static final int MENU_ABOUT = 3;
    private static final int MENU_ITEMS = 4;
    private static final int MENU_TAG_ASSOCIATION = 5;
    private static final int MENU_TAG_STOCK = 6;
    private static final int MENU_FIND_ASSET = 7;
    private static final int MENU_GEOLOCATION = 8;
    private static final int MENU_DELIVERY = 9;
    private static final int MENU_WORK_ORDER = 10;
    private static final int MENU_FIXED_JOB = 11;
    private static final int MENU_POD = 12;
    private static final int MENU_BLIND_INVENTORY = 13;
    private static final int MENU_TRANSFER = 14;
    private static final int MENU_STATUS_CHANGE = 15;
    private static final int MENU_CHECK_IN = 16;
    private static final int MENU_CHECK_OUT = 17;
    private static final int MENU_ROUTE_BOOK = 18;
    private static final int MENU_SHIPPING = 19;
    private static final int MENU_STOCK = 20;
    private static final int MENU_STOCK_ADJUST = 21;
    private static final int MENU_PRODUCTION_ORDER = 22;
    private static final int MENU_RISK_BOUNDARY = 23;
    private static final int MENU_MAINTENANCE = 24;
    private static final int MENU_NOTIFICATION = 25;

    /**
     * Result code from SettingsActivity checked in openMenu; any other code, a cancel included,
     * just returns to the menu.
     */
    private static final int RESULT_SETTINGS_SERVER_CHANGED = 99;

    private GridView gv_menu;

    // Opens the password change when UserPasswordService finds the password expired.
    private final BroadcastReceiver mPasswordExpireBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new screen is started for each broadcast received; the strength flag is copied
            // from the broadcast and is false when it carries none.
            Intent reset = new Intent(MainActivity.this, ResetPasswordActivity.class);
            reset.putExtra("PWD_REQ_STR", intent.getBooleanExtra("PWD_REQ_STR", false));
            startActivity(reset);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupToolbar(this, R.id.toolbar, false, false, true, R.string.app_name, 0);

        gv_menu = findViewById(R.id.gv_menu);
        // openMenu expects the row id to be one of the MENU_ constants; an id without a case does
        // nothing.
        gv_menu.setOnItemClickListener((parent, view, position, id) -> openMenu((int) id));
        // Called here and again on UPDATE_MENU pushes and after a server change, each time
        // replacing the adapter.
        createMenu();

        // Stops the open reader dialog when the app is swiped away from the recent apps.
        startService(new Intent(this, SwipingRecentApp.class));

        // Registered before the service is started, so the service's broadcasts have a receiver;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(mPasswordExpireBroadcast, new IntentFilter(UserPasswordService.Service_Action), Context.RECEIVER_NOT_EXPORTED);
        startService(new Intent(this, UserPasswordService.class));

        // init runs before the check that decides whether DialogShowNews is shown.
        Controller_ReleaseNotes.init();
        if (Controller_ReleaseNotes.showReleaseNotes()) {
            new DialogShowNews(this).show();
        }

        // Only a form login asks for the item synchronization.
        if (getIntent().getBooleanExtra("SYNC_ITEMS_APP", false)) {
            // Runs last in onCreate, after the menu, services and release notes are set up, and
            // opens the same screen as tapping the sync entry.
            openMenu(MENU_SYNC_ITEMS);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mPasswordExpireBroadcast);
        super.onDestroy();
    }

    private void createMenu() {
        // The grid is rebuilt from scratch, a new list filled in display order and a new adapter
        // each call, so revoked permissions drop entries and granted ones add them; e.g. a user
        // without Permission.MAIN_GEOLOCATION gets no geolocation tile and the delivery tile
        // follows find-asset directly.
        List<MenuMainItem> menu = new ArrayList<>();
        addMenu(menu, new MenuMainItem(MENU_ITEMS, R.drawable.ic_item, R.string.app_item_title), Permission.MAIN_MY_ITEMS);
        // Entries given no permission code pass an empty array to the check.
        addMenu(menu, new MenuMainItem(MENU_TAG_ASSOCIATION, R.drawable.ic_tag, R.string.app_menu_tag_association));
        addMenu(menu, new MenuMainItem(MENU_TAG_STOCK, R.drawable.ic_rfid, R.string.app_tag_stock_title));
        addMenu(menu, new MenuMainItem(MENU_FIND_ASSET, R.drawable.ic_search_black_24dp, R.string.app_menu_main_find_asset));
        addMenu(menu, new MenuMainItem(MENU_GEOLOCATION, R.drawable.ic_icon_site, R.string.app_menu_geolocation_item), Permission.MAIN_GEOLOCATION);
        addMenu(menu, new MenuMainItem(MENU_DELIVERY, R.drawable.ic_scan, R.string.app_menu_delivery), Permission.MAIN_FLOW_DELIVERY);
        addMenu(menu, new MenuMainItem(MENU_WORK_ORDER, R.drawable.ic_assignment_late_black_24dp, R.string.app_menu_work_order));
        addMenu(menu, new MenuMainItem(MENU_FIXED_JOB, R.drawable.ic_barcode_scan, R.string.app_menu_fixed_job));
        addMenu(menu, new MenuMainItem(MENU_POD, R.drawable.ic_check, R.string.app_menu_pod));
        addMenu(menu, new MenuMainItem(MENU_BLIND_INVENTORY, R.drawable.ic_table_column, R.string.app_blind_inventory_title), Permission.MAIN_FLOW_COLLECT);
        addMenu(menu, new MenuMainItem(MENU_TRANSFER, R.drawable.ic_icon_zone, R.string.app_menu_transfer));
        addMenu(menu, new MenuMainItem(MENU_STATUS_CHANGE, R.drawable.ic_state, R.string.app_menu_action_status));
        addMenu(menu, new MenuMainItem(MENU_CHECK_IN, R.drawable.ic_checkbox_marked_circle, R.string.app_checkin_title));
        addMenu(menu, new MenuMainItem(MENU_CHECK_OUT, R.drawable.ic_card_wireless, R.string.app_checkout_title), Permission.MAIN_FLOW_CHECKOUT);
        addMenu(menu, new MenuMainItem(MENU_ROUTE_BOOK, R.drawable.baseline_access_time_filled_24, R.string.app_menu_route_book));
        addMenu(menu, new MenuMainItem(MENU_SHIPPING, R.drawable.ic_barcode_off, R.string.app_shipping_title));
        addMenu(menu, new MenuMainItem(MENU_STOCK, R.drawable.ic_rack_error, R.string.app_item_stock_title), Permission.MAIN_MY_STOCK);
        addMenu(menu, new MenuMainItem(MENU_STOCK_ADJUST, R.drawable.ic_pound, R.string.app_menu_add_item_stock_adjust));
        addMenu(menu, new MenuMainItem(MENU_PRODUCTION_ORDER, R.drawable.ic_form_textbox, R.string.app_menu_main_production_order));
        addMenu(menu, new MenuMainItem(MENU_RISK_BOUNDARY, R.drawable.ic_thermometer_lines, R.string.app_menu_main_risk_boundary));
        addMenu(menu, new MenuMainItem(MENU_MAINTENANCE, R.drawable.ic_baseline_rotate_right_24, R.string.app_item_action_mni_view_workorder), Permission.MAIN_ACT_MAINTENANCE);
        addMenu(menu, new MenuMainItem(MENU_NOTIFICATION, R.drawable.ic_alert_error, R.string.app_notification_title));
        // Sync, settings and about always come last in the grid and are given no permission code.
        addMenu(menu, new MenuMainItem(MENU_SYNC_ITEMS, R.drawable.ic_data_collect, R.string.app_sync_item_title));
        addMenu(menu, new MenuMainItem(MENU_SETTINGS, R.drawable.ic_power_settings, R.string.app_settings_title));
        addMenu(menu, new MenuMainItem(MENU_ABOUT, R.drawable.ic_baseline_info_24, R.string.app_about_activity_title));
        gv_menu.setAdapter(new Adapter_Menu_Principal(this, menu));
    }

    /**
     * An entry is added only when AppPermissions.hasAllPermission accepts the codes passed;
     * otherwise it is left out without notice.
     */
    private void addMenu(List<MenuMainItem> menu, MenuMainItem item, String... permissions) {
        if (AppPermissions.hasAllPermission(permissions)) {
            menu.add(item);
        }
    }

    /**
     * Each case starts its screen without extras or waiting for a result, except settings.
     */
    private void openMenu(int menuId) {
        switch (menuId) {
            case MENU_ITEMS:
                startActivity(new Intent(this, ItemActivity2.class));
                break;
            case MENU_TAG_ASSOCIATION:
                startActivity(new Intent(this, ItemAssignTagActivity.class));
                break;
            case MENU_TAG_STOCK:
                startActivity(new Intent(this, ItemAddTagStockActivity.class));
                break;
            case MENU_FIND_ASSET:
                startActivity(new Intent(this, ItemFindAssetActivity.class));
                break;
            case MENU_GEOLOCATION:
                startActivity(new Intent(this, ItemGeolocationActivity.class));
                break;
            case MENU_DELIVERY:
                startActivity(new Intent(this, DeliveryActivity.class));
                break;
            case MENU_WORK_ORDER:
                startActivity(new Intent(this, WorkOrderActivity.class));
                break;
            case MENU_FIXED_JOB:
                startActivity(new Intent(this, FixedJobActivity.class));
                break;
            case MENU_POD:
                startActivity(new Intent(this, PODActivity.class));
                break;
            case MENU_BLIND_INVENTORY:
                startActivity(new Intent(this, BlindInventoryActivity.class));
                break;
            case MENU_TRANSFER:
                startActivity(new Intent(this, TransferActivity.class));
                break;
            case MENU_STATUS_CHANGE:
                startActivity(new Intent(this, ActionStatusChangeScannerActivity.class));
                break;
            case MENU_CHECK_IN:
                startActivity(new Intent(this, CheckInActivity.class));
                break;
            case MENU_CHECK_OUT:
                startActivity(new Intent(this, CheckOutActivity.class));
                break;
            case MENU_ROUTE_BOOK:
                startActivity(new Intent(this, RouteBookActivity.class));
                break;
            case MENU_SHIPPING:
                startActivity(new Intent(this, ShippingActivity.class));
                break;
            case MENU_STOCK:
                startActivity(new Intent(this, ItemStockActivity.class));
                break;
            case MENU_STOCK_ADJUST:
                startActivity(new Intent(this, ItemStockAdjustActivity.class));
                break;
            case MENU_PRODUCTION_ORDER:
                startActivity(new Intent(this, ProductionOrderActivity.class));
                break;
            case MENU_RISK_BOUNDARY:
                startActivity(new Intent(this, RiskBoundaryActivity.class));
                break;
            case MENU_MAINTENANCE:
                startActivity(new Intent(this, MaintenanceActivity.class));
                break;
            case MENU_NOTIFICATION:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case MENU_SYNC_ITEMS:
                startActivity(new Intent(this, SynchronizeItemActivity.class));
                break;
            case MENU_SETTINGS:
                // Settings goes through the base class's activityLauncher so that its result code
                // reaches this callback.
                activityLauncher.launch(new Intent(this, SettingsActivity.class), result -> {
                    if (result.getResultCode() == RESULT_SETTINGS_SERVER_CHANGED) {
                        // The menu is rebuilt only in the completion callback, after
                        // synchronization reports back, so it is built from the user's data on the
                        // new server.
                        Sincronize_Services.sincronize(this, login -> createMenu());
                    }
                });
                break;
            case MENU_ABOUT:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
        // The constant comes first in equalsIgnoreCase, so a push without this extra gives false
        // instead of a NullPointerException; any letter case, e.g. "update_menu", also rebuilds
        // the menu.
        if ("UPDATE_MENU".equalsIgnoreCase(intent.getStringExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType"))) {
            createMenu();
        }
    }

    /**
     * Scanner and DataWedge input has no use on the menu, so these callbacks do nothing.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {

    }
}
