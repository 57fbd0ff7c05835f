package com.melmerix.hub.logistics.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.about.AboutActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.settings.SettingsActivity;
import com.melmerix.hub.logistics.activities.sync.SynchronizeItemActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Menu_Principal;
import com.melmerix.hub.logistics.model.MenuMainItem;
import com.melmerix.hub.logistics.services.SwipingRecentApp;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;

/**
 * Main menu, opened after the login. Each entry opens one screen and is shown only when the user
 * holds the permission codes given with it; the list is rebuilt when the user's data changes (the
 * UPDATE_MENU push) or the settings changed the server (result 99).
 */
public class MainActivity extends BaseLocalActivity {

    private static final int MENU_SYNC_ITEMS = 1;
    private static final int MENU_SETTINGS = 2;
    private static final int MENU_ABOUT = 3;

    private static final int RESULT_SETTINGS_SERVER_CHANGED = 99;

    private GridView gv_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupToolbar(this, R.id.toolbar, false, false, true, R.string.app_name, 0);

        gv_menu = findViewById(R.id.gv_menu);
        gv_menu.setOnItemClickListener((parent, view, position, id) -> openMenu((int) id));
        createMenu();

        // Stops the open reader dialog when the app is swiped away from the recent apps.
        startService(new Intent(this, SwipingRecentApp.class));

        // Only a form login asks for the item synchronization.
        if (getIntent().getBooleanExtra("SYNC_ITEMS_APP", false)) {
            openMenu(MENU_SYNC_ITEMS);
        }
    }

    private void createMenu() {
        List<MenuMainItem> menu = new ArrayList<>();
        addMenu(menu, new MenuMainItem(MENU_SYNC_ITEMS, R.drawable.ic_data_collect, R.string.app_sync_item_title));
        addMenu(menu, new MenuMainItem(MENU_SETTINGS, R.drawable.ic_power_settings, R.string.app_settings_title));
        addMenu(menu, new MenuMainItem(MENU_ABOUT, R.drawable.ic_baseline_info_24, R.string.app_about_activity_title));
        gv_menu.setAdapter(new Adapter_Menu_Principal(this, menu));
    }

    private void addMenu(List<MenuMainItem> menu, MenuMainItem item, String... permissions) {
        if (AppPermissions.hasAllPermission(permissions)) {
            menu.add(item);
        }
    }

    private void openMenu(int menuId) {
        switch (menuId) {
            case MENU_SYNC_ITEMS:
                startActivity(new Intent(this, SynchronizeItemActivity.class));
                break;
            case MENU_SETTINGS:
                activityLauncher.launch(new Intent(this, SettingsActivity.class), result -> {
                    if (result.getResultCode() == RESULT_SETTINGS_SERVER_CHANGED) {
                        createMenu();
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
        if ("UPDATE_MENU".equalsIgnoreCase(intent.getStringExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType"))) {
            createMenu();
        }
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer index) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {

    }
}
