/*
 * Shows the app's main settings list and routes each row to a dialog or a sub-screen.
 * createMenuList reads the stored Setting and the matching CompanyDevices row, then rebuilds the
 * list rows with their current values. A click is dispatched by row id: most ids open a dialog,
 * and ids 2 and 3 start SettingsItemActivity or SettingsRFIDSettingsActivity for a result. Every
 * dialog callback ends by calling createMenuList, so the row descriptions show the new values.
 * Changes to the server or the protocol are remembered in two flags, and leaving the screen then
 * reports result code 99 to the caller.
 */
package com.melmerix.hub.logistics.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.LogInActivity;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Settings_Item;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogSelectBarcodeScannerType;
import com.melmerix.hub.logistics.dialogs.DialogSelectCustomServer;
import com.melmerix.hub.logistics.dialogs.DialogSelectHttpProtocol;
import com.melmerix.hub.logistics.dialogs.DialogSelectItemSettings;
import com.melmerix.hub.logistics.dialogs.DialogSelectLanguageType;
import com.melmerix.hub.logistics.dialogs.DialogSelectRFIDType;
import com.melmerix.hub.logistics.dialogs.DialogSelectScanOption;
import com.melmerix.hub.logistics.model.MenuSettingsItem;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.smartx.com.hublib.locale.LocaleManager;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class SettingsActivity extends BaseLocalActivity
        implements DialogSelectBarcodeScannerType.IDialogSelectBarcodeScannerType, DialogSelectLanguageType.IDialogSelectLanguageType,
        DialogSelectRFIDType.IDialogSelectRFIDType, DialogSelectCustomServer.IDialogSelectCustomServer,
        DialogSelectHttpProtocol.IDialogSelectHttpProtocol, DialogSelectScanOption.IDialogSelectScanOption,
        DialogSelectItemSettings.IDialogSelectItemSettings {

    public static final int WINDOW_KEY = 5321;

    /**
     * Holds the rows built by createMenuList; each rebuild gives it a new adapter instead of
     * changing the old one.
     */
    private ListView lv_item;

    /**
     * Set by the custom-server and protocol callbacks from the dialog's hasChangedValue; if either
     * is true on exit, the caller gets result 99.
     */
    private boolean hasChangedServer = false;
    private boolean hasChangedProtocol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_settings_title, 0);

        lv_item = findViewById(R.id.lv_item);
        lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up by position but dispatched by its stored id, so the display
                // order in createMenuList can differ from the id numbers without sending clicks to
                // the wrong action.
                MenuSettingsItem settingsItem = (MenuSettingsItem)lv_item.getAdapter().getItem(position);
                listViewOnItemClickListener(settingsItem.getId());
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches onBackPressed so the toolbar arrow and the back key report the same
                // result; setResult has to run before finish for the caller to receive it.
                if (hasChangedServer || hasChangedProtocol) {
                    setResult(99);
                }
                finish();
            }
        });

        createMenuList();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, because that call finishes the activity.
        if (hasChangedServer || hasChangedProtocol) {
            setResult(99);
        }
        super.onBackPressed();
    }

    /**
     * Ids 0, 1, 4, 5, 6 and 7 open dialogs built with this activity as listener, so each choice
     * comes back through one of the On... callbacks below; ids 2 and 3 open sub-screens using
     * their own request codes; any other id does nothing.
     */
    private void listViewOnItemClickListener(int itemId) {
        if (itemId == 0) { // Barcode Type
            new DialogSelectBarcodeScannerType(this, this).show();
        } else if (itemId == 1) { // Language Type
            new DialogSelectLanguageType(this, this).show();
        } else if (itemId == 2) { // Item Settings
            startActivityForResult(new Intent(this, SettingsItemActivity.class), SettingsItemActivity.INTENT_REQUEST);
        } else if (itemId == 3) { // RFID Settings
            startActivityForResult(new Intent(this, SettingsRFIDSettingsActivity.class), SettingsRFIDSettingsActivity.INTENT_REQUEST);
        } else if (itemId == 4) { // RFID Reader
            new DialogSelectRFIDType(this, this).show();
        } else if (itemId == 5) { // Custom Server
            new DialogSelectCustomServer(this, this).show();
        } else if (itemId == 6) { // Use HTTPS / HTTP
            new DialogSelectHttpProtocol(this, this).show();
        } else if (itemId == 7) { // Scan Option
            new DialogSelectScanOption(this, this).show();
        }
    }

    /**
     * Rebuilds every row from the current Setting, and is called from onCreate and from each
     * dialog callback. Rows are added in id order 1, 2, 4, 0, 3, 7, 5, and id 6 is added last only
     * when the default-server value is 1.
     */
    private void createMenuList() {
        ArrayList<MenuSettingsItem> items = new ArrayList<>();
        MenuSettingsItem settingsItem;
        Integer id;
        Integer iconId;
        Integer titleId;
        Integer descriptionId;

        Setting setting = Application.getApplication().getAppSetting();

        // querySingle gives null when no device has the stored reader code, and the RFID row then
        // shows the no-device text instead of a name.
        CompanyDevices rfidReader = SQLite.select().from(CompanyDevices.class).where(CompanyDevices_Table.code.eq(setting.getRfidReader())).querySingle();

        // DataWedge is the fallback text; only the mobile and scanner barcode types switch it to
        // the camera or manual text.
        Integer bcStrId = R.string.app_settings_menu_barcode_datawedge;

        if (setting.getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE)
            bcStrId = R.string.app_settings_menu_barcode_camera;
        else if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_SCANNER)
            bcStrId = R.string.app_settings_menu_barcode_manual;

        // A stored language value outside 0 to 2 shows the default-language text.
        Integer languageStrId = getSelectedLanguageType(setting.getLanguageType());

        Integer dataStorageStrId = setting.getDataStorageType() == 0
                ? R.string.app_settings_menu_data_storage_cloud
                : R.string.app_settings_menu_data_storage_local;

        Integer scanItemOptionResId = setting.isScanSentInfoAuto()
                ? R.string.app_settings_scan_item_option_sent_auto
                : R.string.app_settings_scan_item_option_sent_off;

        String customServerAddress = setting.getCustomServerAddress();

        String dataStoreItems = getString(setting.isNewItemGenerateAutoCode()
                ? R.string.app_settings_item_settings_auto_gen_code
                : R.string.app_settings_item_settings_no_auto_gen_code);

        // ---------------------------------------------------------------------
        // Settings Language
        // ---------------------------------------------------------------------
        {
            id = 1;
            iconId = R.drawable.ic_language;
            titleId = R.string.app_settings_menu_language;
            descriptionId = languageStrId;
            settingsItem = new MenuSettingsItem(id, iconId, titleId, getString(descriptionId), true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // Settings Item Section
        // ---------------------------------------------------------------------
        {
            id = 2;
            iconId = R.drawable.ic_item;
            titleId = R.string.app_settings_item_settings;
            descriptionId = R.string.app_settings_item_settings_desc;
            settingsItem = new MenuSettingsItem(id, iconId, titleId, getString(descriptionId), true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // Settings RFID
        // ---------------------------------------------------------------------
        {
            id = 4;
            iconId = R.drawable.ic_data_collect;
            titleId = R.string.app_settings_menu_data_collection;
            descriptionId = R.string.app_settings_menu_data_collection_no_device;
            // Shows the matched device's name, or the no-device string when the lookup above found
            // nothing.
            settingsItem = new MenuSettingsItem(id, iconId, titleId, rfidReader == null ? getString(descriptionId) : rfidReader.getName(), true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // Settings Barcode
        // ---------------------------------------------------------------------
        {
            id = 0;
            iconId = R.drawable.ic_barcode_scan;
            titleId = R.string.app_settings_menu_barcode;
            descriptionId = bcStrId;
            settingsItem = new MenuSettingsItem(id, iconId, titleId, getString(descriptionId), true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // RFID Settings Defaults
        // ---------------------------------------------------------------------
        {
            id = 3;
            iconId = R.drawable.ic_power_settings;
            titleId = R.string.app_settings_menu_rfid_settings;
            descriptionId = R.string.app_settings_menu_rfid_settings_defaults;
            settingsItem = new MenuSettingsItem(id, iconId, titleId, getString(descriptionId), true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // Scan Option
        // ---------------------------------------------------------------------
        {
            id = 7;
            iconId = R.drawable.ic_scan;
            titleId = R.string.app_settings_scan_item_option;
            descriptionId = scanItemOptionResId;
            settingsItem = new MenuSettingsItem(id, iconId, titleId, getString(descriptionId), true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // Settings Custom Server Address
        // ---------------------------------------------------------------------
        {
            id = 5;
            iconId = R.drawable.ic_server;
            titleId = R.string.app_settings_custom_server;
            descriptionId = R.string.app_settings_custom_server_server_default;
            // Only a default-server value of exactly 1 shows the stored custom address. For
            // example, 0 shows the default-server text and also leaves out the protocol row below.
            settingsItem = new MenuSettingsItem(id, iconId, titleId, setting.getDefaultServer() != 1 ? getString(descriptionId) : customServerAddress, true);
            items.add(settingsItem);
        }

        // ---------------------------------------------------------------------
        // Settings Custom Server HTTP Protocol
        // ---------------------------------------------------------------------
        if (setting.getDefaultServer() == 1) {
            id = 6;
            iconId = R.drawable.ic_server_security;
            titleId = R.string.app_settings_custom_server_http;
            descriptionId = setting.isUseCustomServerHttps()
                    ? R.string.app_settings_custom_server_http_use_https
                    : R.string.app_settings_custom_server_http_use_http;
            settingsItem = new MenuSettingsItem(id, iconId, titleId, getString(descriptionId), true);
            items.add(settingsItem);
        }

        // A new adapter over the new list replaces the previous one, so no old rows are left
        // behind.
        Adapter_Settings_Item adap = new Adapter_Settings_Item(this, items);
        lv_item.setAdapter(adap);

        adap.notifyDataSetChanged();
    }

    @Override
    public void OnDialogSelectBarcodeScannerType(Integer selectedBarcodeTypeId) {
        createMenuList();
    }

    @Override
    public void OnDialogSelectLanguageType(Integer selectedLanguageTypeId) {
        // Refreshes the rows, then sets the locale: -1 and 0 both give English, 1 Portuguese and 2
        // Spanish. Any other id leaves the locale as it is, but the app still restarts.
        createMenuList();
        switch (selectedLanguageTypeId) {
            case 0:
            case -1:
                LocaleManager.setNewLocale(this, "en");
                break;
            case 1:
                LocaleManager.setNewLocale(this, "pt");
                break;
            case 2:
                LocaleManager.setNewLocale(this, "es");
                break;
        }
        // NEW_TASK together with CLEAR_TASK starts the login screen as the only activity in a new
        // task, and System.exit(0) then ends the current process.
        startActivity(new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        System.exit(0);
    }

    @Override
    public void OnDialogSelectRFIDType(String readerName) {
        // Refreshes the reader name and drops the current Bluetooth link after a new reader is
        // chosen.
        createMenuList();
        disconnectBluetooth();
    }

    @Override
    public void OnDialogSelectCustomServer(boolean hasChangedValue, int currentRadioButtonSelected) {
        // The HTTPS flag is set to true when the default-server value is 0 and false otherwise. It
        // is saved before the rebuild so the protocol row reads the new value.
        Setting setting = SettingDAO.getSetting();
        setting.setUseCustomServerHttps(setting.getDefaultServer() == 0);
        setting.save();
        hasChangedServer = hasChangedValue;
        createMenuList();
    }

    @Override
    public void OnDialogSelectHttpProtocol(boolean hasChangedValue) {
        // Only recorded for the exit result; the rebuild shows the new protocol text.
        hasChangedProtocol = hasChangedValue;
        createMenuList();
    }

    @Override
    public void OnDialogSelectScanOption(Integer scanOption) {
        Setting setting = SettingDAO.getSetting();
        // Option 0 turns automatic sending on, and any other value turns it off; the Scan Option
        // row text follows this flag.
        setting.setScanSentInfoAuto((scanOption == 0));
        setting.save();
        createMenuList();
    }

    @Override
    public void OnChangeItemSettings() {
        createMenuList();
    }
    
    /**
     * Converts a stored language value into the string shown under the Language row; this uses the
     * same 0 to 2 numbering as OnDialogSelectLanguageType.
     */
    private int getSelectedLanguageType(int savedLanguageType) {
        switch (savedLanguageType) {
            case 0:
                return R.string.app_settings_menu_language_english;
            case 1:
                return R.string.app_settings_menu_language_portuguese;
            case 2:
                return R.string.app_settings_menu_language_spanish;
            default:
                return R.string.app_settings_menu_language_default;
        }
    }

    /**
     * This screen does not use scanner, push-message or DataWedge events, so these overrides are
     * left empty.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String deviceName) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList, Integer requestCode) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String barcodeData) {

    }
}
