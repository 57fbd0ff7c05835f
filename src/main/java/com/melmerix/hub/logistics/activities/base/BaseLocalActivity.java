/*
 * Serves as the shared base for the app's screens, tying activity start and stop to a broadcast
 * receiver, a store update check and a Bluetooth/GPS prompt for one configured reader. It builds a
 * floating speed-dial scan menu from the user's permission codes and routes each choice to the
 * camera scanner or to a scanner dialog from AppDialogManager, with this activity passed as the
 * IDialog_Scanner listener. Scanned values are resolved to items through tag and beacon lookups,
 * and the matching flow manager item rows are written to the local database. It also launches the
 * item screens and the camera and gallery pickers. createMenuSpeedDialView must run after a layout
 * holding R.id.speedDial is in place, because the view is found by id.
 */
package com.melmerix.hub.logistics.activities.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.item.ItemMapsActivity;
import com.melmerix.hub.logistics.activities.item.ItemNewEditActivity;
import com.melmerix.hub.logistics.activities.item.ItemTagsActivity;
import com.melmerix.hub.logistics.activities.item.ItemViewActivity;
import com.melmerix.hub.logistics.app.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Local Activity Base
 */
public abstract class BaseLocalActivity  extends BaseActivity implements SpeedDialView.OnActionSelectedListener, IDialog_Scanner {

    /**
     * Holds the receiver registered in the latest onStart, so that onStop unregisters that same
     * instance.
     */
    private BroadcastReceiver mFirebaseMessageBroacast;

    /**
     * Subclasses handle each broadcast with the notification action while the activity is between
     * onStart and onStop. It runs on the main thread because the receiver is registered without a
     * handler.
     */
    public abstract void OnFirebaseMessageReceived(Intent intent);

    /**
     * Subclasses implement this to handle the text of a scan delivered as a string.
     */
    public abstract void OnDataWedgeReceiveMessage(String scanData);

    /**
     * Set by createMenuSpeedDialView, and null until then or when the layout has no speedDial
     * view. onActionSelected, onBackPressed and the main fab listener each check it for null
     * before use.
     */
    protected SpeedDialView mSpeedDialView;

    /**
     * 0xffff equals 65535, the largest value that fits in 16 bits.
     */
    private final int mScanCodeReqCode = 0xffff;

    /**
     * The Bluetooth enable request and the location settings screen are started with these request
     * codes, so a subclass's onActivityResult can tell their results apart.
     */
    private static final int REQUEST_ENABLE_BT = 11;
    private static final int GPS_REQUEST_CODE = 5;
    /**
     * Request code passed to initScannerBarcodeCameraContinuous for item barcode scans from the
     * menu and from initScannerBarcode.
     */
    protected static final Long ITEM_BARCODE_SCAN = 9L;



    /**
     * Three separate try blocks mean a failure in the receiver, the update check or the reader
     * check never stops the others from running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // register broadcast
        try {

            // A new receiver is created on every start and replaces the previous reference. This
            // works only because onStop unregisters the old one first.
            mFirebaseMessageBroacast = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    OnFirebaseMessageReceived(intent);
                }
            };

            // Only intents with this exact action string reach the receiver. The not-exported flag
            // limits delivery to broadcasts sent from inside this app.
            registerReceiver(mFirebaseMessageBroacast, new IntentFilter("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification"), Context.RECEIVER_NOT_EXPORTED);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The update check runs only when settings exist and the default server index is 0. With
        // any other index it is skipped. The dialog is not cancelable, so the user must act on it.
        try {
            // check for a new app version on Google Play
            if (getSettings() != null)
                if (getSettings().getDefaultServer() == 0) {
                    AppUpdater appUpdater =
                            new AppUpdater(this)
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                                    .setDisplay(Display.DIALOG)
                                    .setCancelable(false);
                    appUpdater.start();
                }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            // Any error from the reader check is dropped without logging, so onStart always
            // finishes.
            checkDeviceBluetoothAndGPSActiveForScannerRodinbell();
        } catch (Throwable ex) {

        }
    }

    @Override
    protected void onStop() {
        // Unregistering runs after super.onStop, which mirrors the registration in onStart.
        super.onStop();
        // unregister broadcast
        try {

            // The field can be set even when registration failed, because it is assigned before
            // registerReceiver. Unregistering a receiver that was never registered throws
            // IllegalArgumentException, which the catch logs.
            if (mFirebaseMessageBroacast != null) {
                unregisterReceiver(mFirebaseMessageBroacast);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the item create/edit screen
     */
    public void newEditItem(Integer itemId, boolean isNew, boolean isClone) {

        // putInt unboxes itemId, so a null id throws NullPointerException here. Every edit and tag
        // screen uses result code 5213, so one onActivityResult branch can refresh after any of
        // them.
        Bundle arguments = new Bundle();
        arguments.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", itemId);
        arguments.putBoolean("ITEM_NEW_EDIT", isNew);
        arguments.putBoolean("ITEM_NEW_CLONE", isClone);
        Intent intent = new Intent(this, ItemNewEditActivity.class);
        intent.putExtras(arguments);
        startActivityForResult(intent, 5213);
    }

    /**
     * Opens the item create/edit screen, started from the given activity
     */
    public void newEditItem(Activity activity, Integer itemId, boolean isNew, boolean isClone) {

        Bundle arguments = new Bundle();
        arguments.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", itemId);
        arguments.putBoolean("ITEM_NEW_EDIT", isNew);
        arguments.putBoolean("ITEM_NEW_CLONE", isClone);
        // The intent is built with this activity as context but started from the given activity,
        // so the result goes to that activity's onActivityResult and not to this one.
        Intent intent = new Intent(this, ItemNewEditActivity.class);
        intent.putExtras(arguments);
        activity.startActivityForResult(intent, 5213);
    }

    /**
     * Opens the item create/edit screen with a preselected zone
     */
    public void newEditItem(Integer itemId, boolean isNew, boolean isClone, Integer zoneId) {

        Bundle arguments = new Bundle();
        arguments.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", itemId);
        arguments.putBoolean("ITEM_NEW_EDIT", isNew);
        arguments.putBoolean("ITEM_NEW_CLONE", isClone);
        // The zone id is unboxed as well, so a null zoneId throws before the screen opens.
        arguments.putInt("ITEM_NEW_ZONE_ID", zoneId);
        Intent intent = new Intent(this, ItemNewEditActivity.class);
        intent.putExtras(arguments);
        startActivityForResult(intent, 5213);
    }

    /**
     * This is a function to show item edit tags
     */
    public void showItemEditTags(Integer itemId) {

        // Uses the same item key and result code 5213 as newEditItem, so callers treat a tag edit
        // like an item edit.
        Bundle arguments = new Bundle();
        arguments.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", itemId);
        Intent intent = new Intent(this, ItemTagsActivity.class);
        intent.putExtras(arguments);
        startActivityForResult(intent, 5213);
    }

    /**
     * This is a function to view Item details
     */
    protected void showItemView(Integer itemId) {
        // Both null and 0 mean no item, and in that case nothing is launched. The view screen
        // returns under request code 4178.
        if (itemId != null && itemId != 0) {
            Intent intent = new Intent(this, ItemViewActivity.class);
            intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", itemId);
            startActivityForResult(intent, 4178);
        }
    }

    /**
     * This is a function to show map details
     */
    protected void showItemOnMap(Integer itemId) {
        // Same guard as showItemView. startActivity is used here, so no result comes back from the
        // map screen.
        if (itemId != null && itemId != 0) {
            Intent intent = new Intent(this, ItemMapsActivity.class);
            intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemMapsActivity.ItemKey", itemId);
            startActivity(intent);
        }
    }

    /***
     * Create the floating menu
     ***/
    public void createMenuSpeedDialView() {
        // Actions are added in the order RFID (MB0100_012), barcode (MB0100_014), beacon
        // (MB0100_013), keyboard (MB0100_016), one for each granted code. For example, with 012
        // and 014 granted there are two entries, and taps go to onActionSelected. With only 013
        // granted the main fab shows the tag icon and runs the beacon scan directly.
        try {
            // if there is floating quick menu
            mSpeedDialView = findViewById(R.id.speedDial);
            // Layouts without a speedDial view return here, which leaves mSpeedDialView null for
            // the null checks elsewhere.
            if (mSpeedDialView == null) {
                return;
            }

            // The size of the returned list is used as the number of scan options the user may
            // use. Zero hides the fab, one switches to single-button mode, and more keeps the
            // pop-up menu.
            List<String> menuList = AppPermissions.hasPermission(new String[]{"MB0100_012", "MB0100_013", "MB0100_014", "MB0100_016"});
            if (menuList.size() > 0) {

                if (AppPermissions.hasPermission("MB0100_012")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_rfid, R.drawable.ic_rfid2)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_orange_300))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_orange_300))
                                    .setLabel(getString(R.string.app_scan_type_rfid))
                                    .create()
                    );
                }

                if (AppPermissions.hasPermission("MB0100_014")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_barcode, R.drawable.ic_barcode_scan)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_green_300))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_green_300))
                                    .setLabel(getString(R.string.app_scan_type_barcode))
                                    .create()
                    );
                }

                if (AppPermissions.hasPermission("MB0100_013")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_beacon, R.drawable.ic_card_wireless)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_blue_300))
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_blue_300))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setLabel(getString(R.string.app_scan_type_beacon))
                                    .create()
                    );
                }
                if (AppPermissions.hasPermission("MB0100_016")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_keyboard, R.drawable.ic_baseline_keyboard_24)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_purple_200))
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_purple_200))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setLabel(getString(R.string.app_scan_type_keyboard))
                                    .create()
                    );
                }

                // if there are just one only menu
                if (menuList.size() <= 1) {
                    // remove all others
                    for (SpeedDialActionItem item : mSpeedDialView.getActionItems()) {
                        // In single-option mode the added action is removed again, so tapping the
                        // main fab runs the option at once instead of opening a list of one.
                        mSpeedDialView.removeActionItem(item);
                    }

                    // assign the scanner image to main fab
                    final Drawable mainMenudrawable = ContextCompat.getDrawable(this, R.drawable.ic_scan);
                    Drawable todrawable;
                    // This precedence of RFID, barcode, beacon, keyboard matches
                    // mSpeedDialViewChange, so the icon shown always matches the scan that runs.
                    // If no code is granted, the method returns before any listener is set.
                    if (AppPermissions.hasPermission("MB0100_012"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_rfid);
                    else if (AppPermissions.hasPermission("MB0100_014"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_barcode_scan);
                    else if (AppPermissions.hasPermission("MB0100_013"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_tag);
                    else if (AppPermissions.hasPermission("MB0100_016"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_keyboard_24);
                    else return;

                    // The single option's icon replaces the default closed icon of the main fab.
                    // Main fab clicks are then routed to mSpeedDialViewChange.
                    mSpeedDialView.setMainFabClosedDrawable(todrawable);

                    // main fab click runs the single scan option
                    mSpeedDialView.setOnChangeListener(mSpeedDialViewChange);

                } else {
                    // set on action clicked
                    mSpeedDialView.setOnActionSelectedListener(this);
                }
            } else {
                // With no permitted scan types the whole fab is hidden, and no listener is
                // attached.
                mSpeedDialView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Exceptions from view lookup or permission checks are logged, and the menu stays in
            // whatever state it had reached.
            ex.printStackTrace();
        }
    }

    /***
     * Create the floating menu
     ***/
    public void createMenuSpeedDialView(View activityView) {
        // Overload for a view tree the activity does not own directly, such as a fragment's root.
        // A null view returns before mSpeedDialView is touched, so any earlier reference stays.
        if (activityView == null) return;

        try {
            // if there is floating quick menu
            mSpeedDialView = activityView.findViewById(R.id.speedDial);
            // From here the steps match the no-argument overload, except that the lookup is done
            // in the given view.
            if (mSpeedDialView == null) {
                return;
            }

            List<String> menuList = AppPermissions.hasPermission(new String[]{"MB0100_012", "MB0100_013", "MB0100_014", "MB0100_016"});
            // Same permission counting as the other overload: zero hides the fab, one gives
            // single-button mode, and two or more give the pop-up list.
            if (menuList.size() > 0) {

                if (AppPermissions.hasPermission("MB0100_012")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_rfid, R.drawable.ic_rfid2)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_orange_300))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_orange_300))
                                    .setLabel(getString(R.string.app_scan_type_rfid))
                                    .create()
                    );
                }

                if (AppPermissions.hasPermission("MB0100_014")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_barcode, R.drawable.ic_barcode_scan)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_green_300))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_green_300))
                                    .setLabel(getString(R.string.app_scan_type_barcode))
                                    .create()
                    );
                }

                if (AppPermissions.hasPermission("MB0100_013")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_beacon, R.drawable.ic_card_wireless)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_blue_300))
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_blue_300))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setLabel(getString(R.string.app_scan_type_beacon))
                                    .create()
                    );
                }
                if (AppPermissions.hasPermission("MB0100_016")) {
                    mSpeedDialView.addActionItem(
                            new SpeedDialActionItem.Builder(R.id.fab_id_scan_keyboard, R.drawable.ic_baseline_keyboard_24)
                                    .setTheme(R.style.AppTheme_Gray)
                                    .setLabelColor(ContextCompat.getColor(this, R.color.material_purple_200))
                                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.material_purple_200))
                                    .setFabImageTintColor(Color.WHITE)
                                    .setLabel(getString(R.string.app_scan_type_keyboard))
                                    .create()
                    );
                }

                // if there are just one only menu
                if (menuList.size() <= 1) {
                    // remove all others
                    for (SpeedDialActionItem item : mSpeedDialView.getActionItems()) {
                        mSpeedDialView.removeActionItem(item);
                    }

                    // assign the scanner image to main fab
                    final Drawable mainMenudrawable = ContextCompat.getDrawable(this, R.drawable.ic_scan);
                    Drawable todrawable;
                    // Same icon precedence as the other overload, kept in step with
                    // mSpeedDialViewChange.
                    if (AppPermissions.hasPermission("MB0100_012"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_rfid);
                    else if (AppPermissions.hasPermission("MB0100_014"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_barcode_scan);
                    else if (AppPermissions.hasPermission("MB0100_013"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_tag);
                    else if (AppPermissions.hasPermission("MB0100_016"))
                        todrawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_keyboard_24);
                    else return;

                    mSpeedDialView.setMainFabClosedDrawable(todrawable);

                    // main fab click runs the single scan option
                    mSpeedDialView.setOnChangeListener(mSpeedDialViewChange);

                } else {
                    // set on action clicked
                    mSpeedDialView.setOnActionSelectedListener(this);
                }
            } else {
                mSpeedDialView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handle menu click from SpeedDialView
     **/
    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {

        // close the speed dial menu after any selected item
        if (mSpeedDialView != null && mSpeedDialView.isOpen()) {
            // The menu is closed before a scan dialog opens, so it does not stay expanded behind
            // the dialog.
            mSpeedDialView.close();
        }

        // Every branch, and the fall-through after the switch, returns true except an RFID choice
        // with no configured reader device.
        switch (actionItem.getId()) {
            case R.id.fab_id_scan_barcode: {
                // Barcode routing is tried in this order: the mobile camera setting, then the
                // DataWedge setting, then a configured reader whose code is in the fixed list,
                // which gets the BARCODE dialog, and finally the camera. For example, with neither
                // setting and reader code "D010", the BARCODE dialog opens. With no matching
                // device row, the camera scanner opens.
                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
                    initScannerBarcodeCameraContinuous(ITEM_BARCODE_SCAN);
                    return true;
                }
                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_DATAWEDGE) {
                    AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.DATAWEDGE, null , false, this);
                    return true;
                }
                // querySingle returns null when no CompanyDevices row has the configured reader
                // code. Null skips straight to the camera fallback.
                CompanyDevices rfidDeviceBLL = SQLite.select().from(CompanyDevices.class).where(CompanyDevices_Table.code.eq(Application.getApplication().getAppSetting().getRfidReader())).querySingle();
                if (rfidDeviceBLL != null) {
                    // Codes are compared ignoring case against a fixed list. A device row whose
                    // code is not in the list still falls through to the camera.
                    if (rfidDeviceBLL.getCode().equalsIgnoreCase("D005") || rfidDeviceBLL.getCode().equalsIgnoreCase("D") || rfidDeviceBLL.getCode().equalsIgnoreCase("D007") || rfidDeviceBLL.getCode().equalsIgnoreCase("D008") || rfidDeviceBLL.getCode().equalsIgnoreCase("D009") || rfidDeviceBLL.getCode().equalsIgnoreCase("D004") || rfidDeviceBLL.getCode().equalsIgnoreCase("D013") || rfidDeviceBLL.getCode().equalsIgnoreCase("D011") || rfidDeviceBLL.getCode().equalsIgnoreCase("D010") ||  rfidDeviceBLL.getCode().equalsIgnoreCase("D014") || rfidDeviceBLL.getCode().equalsIgnoreCase("D012") || rfidDeviceBLL.getCode().equalsIgnoreCase("D015") || rfidDeviceBLL.getCode().equalsIgnoreCase("D016") || rfidDeviceBLL.getCode().equalsIgnoreCase("D017") || rfidDeviceBLL.getCode().equalsIgnoreCase("D018") || rfidDeviceBLL.getCode().equalsIgnoreCase("D019") || rfidDeviceBLL.getCode().equalsIgnoreCase("D021") || rfidDeviceBLL.getCode().equalsIgnoreCase("D006")) {
                        AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.BARCODE, null, false, this);
                        return true;
                    }
                }

                // fall back to the camera scanner
                initScannerBarcodeCameraContinuous(ITEM_BARCODE_SCAN);
                return true;
            }
            case R.id.fab_id_scan_rfid: {
                // check settings
                CompanyDevices rfidDeviceBLL = SQLite.select().from(CompanyDevices.class).where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader())).querySingle();
                if (rfidDeviceBLL != null) {
                    // open scan dialog
                    AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.RFID, null , false, this);
                } else {
                    AppMessages.messageError(this, this.getString(R.string.app_reader_device_not_selected), null);
                    return false;
                }
                return true;
            }
            case R.id.fab_id_scan_nfc:
                // open scan dialog
                AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.NFC, null , false, this);
                return true;
            case R.id.fab_id_scan_beacon:
                // open scan dialog
                AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.BEACON, null , false, this);
                return true;
            case R.id.fab_id_scan_keyboard:
                // open scan dialog
                AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.MANUAL, null , false, this);
                return true;
        }
        // Unknown action ids are reported as handled without doing anything.
        return true;
    }

    /***
     * Initialize the Barcode from Settings
     **/
    public void initScannerBarcode(boolean isContinuous) {
        // The camera setting wins, and isContinuous picks between the continuous scanner with
        // ITEM_BARCODE_SCAN and a single capture. Unlike onActionSelected, the DataWedge setting
        // is not checked here, so it goes through the device lookup below.
        if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
            if (isContinuous) {
                initScannerBarcodeCameraContinuous(ITEM_BARCODE_SCAN);
            } else {
                initScannerBarcodeCamera();
            }
            return;
        }
        CompanyDevices rfidDeviceBLL = SQLite.select().from(CompanyDevices.class).where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader())).querySingle();
        // With any matching device row, whether or not its code is in the listed set, the BARCODE
        // scanner dialog opens.
        if (rfidDeviceBLL != null) {
            if (rfidDeviceBLL.getCode().equalsIgnoreCase("D005") || rfidDeviceBLL.getCode().equalsIgnoreCase("D") || rfidDeviceBLL.getCode().equalsIgnoreCase("D007") || rfidDeviceBLL.getCode().equalsIgnoreCase("D008") || rfidDeviceBLL.getCode().equalsIgnoreCase("D009") || rfidDeviceBLL.getCode().equalsIgnoreCase("D004") || rfidDeviceBLL.getCode().equalsIgnoreCase("D013") || rfidDeviceBLL.getCode().equalsIgnoreCase("D011") || rfidDeviceBLL.getCode().equalsIgnoreCase("D010") || rfidDeviceBLL.getCode().equalsIgnoreCase("D014") || rfidDeviceBLL.getCode().equalsIgnoreCase("D012") || rfidDeviceBLL.getCode().equalsIgnoreCase("D015") || rfidDeviceBLL.getCode().equalsIgnoreCase("D016")) {
                AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.BARCODE, null, false, this);
                return;
            }
            AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.BARCODE, null , false, this);
            return;
        }

        // No configured reader device means the camera is used, again chosen by isContinuous.
        if (isContinuous)
            initScannerBarcodeCameraContinuous(ITEM_BARCODE_SCAN);
        else
            initScannerBarcodeCamera();
    }


    /**
     * Resolves the scanned value to an item through a tag, or failing that a beacon, then marks an
     * already existing flow manager item as found. A new flow item is never created. Returns false
     * when no tag or beacon matches, the object id is null, no flow item or Item row exists, or
     * any exception occurs. Saves run in the order tag, beacon, item, flow item, so an exception
     * partway leaves the earlier rows written.
     */
    public boolean findFlowManagerItemByBarcodeAndSave(Long companyFlowManagerId, BarcodeReader barcode, boolean isAudited) {
        try {
            Integer itemId = null;
            // Both lookups use the trimmed value. A null barcode throws here and ends in the
            // catch, returning false.
            ObjTag tag = ObjTagDAO.findTag(barcode.getBarcode().trim());
            ObjBeacon beacon = ObjBeaconDAO.findBeacon(barcode.getBarcode().trim());

            if (beacon == null && tag == null) {
                // tag not registered for any item
                return false;
            }

            // When both a tag and a beacon match, the tag's object id is used, but both get
            // lastSeen updated below.
            if (tag != null) {
                itemId = tag.getObjId();
            } else {
                itemId = beacon.getObjId();
            }

            if (itemId == null) {
                return false;
            }

            // The flow item must already exist for this flow manager and item pair, otherwise
            // nothing is saved.
            FlowManagerItem existingFlowManagerItem = FlowManagerItemDao.findByFlowManagerAndItemId(companyFlowManagerId, itemId.longValue());
            if (existingFlowManagerItem == null) {
                return false;
            }

            // get the item
            Item item = ItemDAO.selectItem(itemId);
            if (item == null) {
                return false;
            }

            // One timestamp is shared by tag, beacon, item and flow item, so their last-seen,
            // modified and audit dates match exactly.
            Date now = new Date();

            if (tag != null) {
                tag.setLastSeen(now);
                tag.save();
            }

            if (beacon != null) {
                beacon.setLastSeen(now);
                beacon.save();
            }

            item.setFoundTask(true);
            item.setFound(true);
            item.setLastSeen(now);

            // Audit fields on the item are set only when the caller asks, and otherwise keep their
            // earlier values.
            if (isAudited) {
                item.setAuditAuditedDate(now);
                item.setAuditAuditedBy(Application.getApplication().getAppUser().getUserName());
                item.setAuditAudited(true);
            }

            item.save();

            existingFlowManagerItem.setItem(item);
            existingFlowManagerItem.setItemId(item.getId().longValue());
            existingFlowManagerItem.setFound(true);
            existingFlowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
            existingFlowManagerItem.setModifiedDate(now);
            // The raw value is stored first and then replaced by scan type. BARCODE stores it
            // upper-cased and trimmed, so " ab12 " becomes "AB12". RFID stores the EPC. BEACON
            // adds the upper-cased MAC address. Any other type keeps the raw value.
            existingFlowManagerItem.setBarcode(barcode.getBarcode());
            // The position is read from the GPS tracker at save time, not at the moment of the
            // scan.
            existingFlowManagerItem.setBarcodeLatitude(getGpsTracker().getLatitude());
            existingFlowManagerItem.setBarcodeLongitude(getGpsTracker().getLongitude());
            existingFlowManagerItem.setBarcodeType(barcode.getBarcodeType());

            if (barcode.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE) {
                existingFlowManagerItem.setBarcode(barcode.getBarcode() == null ? "NO BARCODE FOUND" : barcode.getBarcode().toUpperCase().trim());
            } else if (barcode.getBarcodeType() == AppInit.SCAN_TYPE.RFID) {
                existingFlowManagerItem.setBarcode(barcode.getRfidEPC() == null ? "NO EPC FOUND" : barcode.getRfidEPC().toUpperCase().trim());
            } else if (barcode.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) {
                existingFlowManagerItem.setBarcode(barcode.getBarcode().toUpperCase());
                existingFlowManagerItem.setBarcodeMacAddress(barcode.getBeaconMacAddress().toUpperCase());
            }
            // A photo proof replaces the stored one only when the scan carries a non-empty image,
            // so an earlier photo survives scans without one.
            if (!StringUtils.isEmpty(barcode.getBarcodeImage())) {
                existingFlowManagerItem.setPhotoProofScan(barcode.getBarcodeImage());
            }

            // On the flow item, auditing sets only the date and user. Unlike the item, there is no
            // audited flag.
            if (isAudited) {
                existingFlowManagerItem.setAuditedDate(now);
                existingFlowManagerItem.setAuditedBy(Application.getApplication().getAppUser().getUserName());
            }

            existingFlowManagerItem.save();

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Assign the given Barcode/RFID to the given flowManagerId List
     **/
    public boolean assignItemToFlowManager(Long companyFlowManagerId, BarcodeReader barcodeReader, Long workAreaId) {
        // Same tag and beacon resolution as findFlowManagerItemByBarcodeAndSave, but the flow item
        // is created when missing and is always placed in workAreaId. The item is saved as found
        // before the flow item is looked up. Returns false when nothing matches, the object id or
        // Item is missing, or any exception occurs.
        try {
            // get the itemId from tags
            Integer itemId = null;
            ObjTag tag = ObjTagDAO.findTag(barcodeReader.getBarcode().trim());
            ObjBeacon beacon = ObjBeaconDAO.findBeacon(barcodeReader.getBarcode().trim());

            if (beacon == null && tag == null) {
                // tag not registered for any item
                return false;
            }

            if (tag != null) {
                itemId = tag.getObjId();
            } else {
                itemId = beacon.getObjId();
            }

            if (itemId == null) {
                return false;
            }

            // get the item details
            Item item = ItemDAO.selectItem(itemId);
            if (item == null) {
                return false;
            }

            // Each of these steps calls new Date() separately, so tag, beacon and item last-seen
            // times can differ by a few milliseconds from each other and from now.
            if (tag != null) {
                tag.setLastSeen(new Date());
                tag.save();
            }

            if (beacon != null) {
                beacon.setLastSeen(new Date());
                beacon.save();
            }

            item.setFoundTask(true);
            item.setFound(true);
            item.setLastSeen(new Date());
            item.save();

            Date now = new Date();

            // get the derived flowManagerId Item
            FlowManagerItem flowManagerItem = FlowManagerItemDao.findByFlowManagerAndItemId(companyFlowManagerId, itemId.longValue());
            // A new row takes its company id and creator from ApplicationSupport's user_2. The
            // modifiedBy below comes from Application's user.
            if (flowManagerItem == null) {
                flowManagerItem = new FlowManagerItem();
                flowManagerItem.setCompanyId(ApplicationSupport.getInstance().getUser_2().getCompanyId().longValue());
                flowManagerItem.setFlowManagerId(companyFlowManagerId);
                flowManagerItem.setCreatedDate(now);
                flowManagerItem.setCreatedBy(ApplicationSupport.getInstance().getUser_2().getUserName());
                flowManagerItem.setNewRecord(true);
                flowManagerItem.setFlowManagerWorkAreaId(workAreaId);
            } else {
                // An existing row is also flagged as a new record and moved to the given work
                // area, in the same way as a created one.
                flowManagerItem.setNewRecord(true);
                flowManagerItem.setFlowManagerWorkAreaId(workAreaId);
            }

            flowManagerItem.setItem(item);
            flowManagerItem.setItemId(item.getId().longValue());
            flowManagerItem.setFound(true);
            flowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
            flowManagerItem.setModifiedDate(now);
            flowManagerItem.setBarcode(barcodeReader.getBarcode());
            flowManagerItem.setBarcodeLatitude(getGpsTracker().getLatitude());
            flowManagerItem.setBarcodeLongitude(getGpsTracker().getLongitude());
            flowManagerItem.setBarcodeType(barcodeReader.getBarcodeType());

            // Same per-type barcode normalisation as in findFlowManagerItemByBarcodeAndSave.
            if (barcodeReader.getBarcodeType() == AppInit.SCAN_TYPE.BARCODE) {
                flowManagerItem.setBarcode(barcodeReader.getBarcode() == null ? "NO BARCODE FOUND" : barcodeReader.getBarcode().toUpperCase().trim());
            } else if (barcodeReader.getBarcodeType() == AppInit.SCAN_TYPE.RFID) {
                flowManagerItem.setBarcode(barcodeReader.getRfidEPC() == null ? "NO EPC FOUND" : barcodeReader.getRfidEPC().toUpperCase().trim());
            } else if (barcodeReader.getBarcodeType() == AppInit.SCAN_TYPE.BEACON) {
                flowManagerItem.setBarcode(barcodeReader.getBarcode().toUpperCase());
                flowManagerItem.setBarcodeMacAddress(barcodeReader.getBeaconMacAddress().toUpperCase());
            }
            if (!StringUtils.isEmpty(barcodeReader.getBarcodeImage())) {
                flowManagerItem.setPhotoProofScan(barcodeReader.getBarcodeImage());
            }

            flowManagerItem.save();

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the single available scan option when the main fab is clicked
     **/
    public SpeedDialView.OnChangeListener mSpeedDialViewChange = new SpeedDialView.OnChangeListener() {
        @Override
        public boolean onMainActionSelected() {
            // Attached only in single-option mode. It rebuilds an action item for the
            // highest-priority granted code and passes it to onActionSelected, which reads only
            // its id. It returns false without a speed dial or with no granted code.
            if (mSpeedDialView == null) {
                return false;
            }

            SpeedDialActionItem menuItem;
            if (AppPermissions.hasPermission("MB0100_012")) {
                menuItem =
                        new SpeedDialActionItem.Builder(R.id.fab_id_scan_rfid, R.drawable.ic_rfid)
                                .setTheme(R.style.AppTheme_Gray)
                                .setLabel(getString(R.string.app_scan_type_rfid))
                                .create();
            } else if (AppPermissions.hasPermission("MB0100_014")) {
                menuItem =
                        new SpeedDialActionItem.Builder(R.id.fab_id_scan_barcode, R.drawable.ic_barcode_scan)
                                .setTheme(R.style.AppTheme_Gray)
                                .setLabel(getString(R.string.app_scan_type_barcode))
                                .create();
            }
            else if (AppPermissions.hasPermission("MB0100_013")) {
                menuItem =
                        new SpeedDialActionItem.Builder(R.id.fab_id_scan_beacon, R.drawable.ic_tag)
                                .setTheme(R.style.AppTheme_Gray)
                                .setLabel(getString(R.string.app_scan_type_beacon))
                                .create();
            } else if (AppPermissions.hasPermission("MB0100_016")) {
                menuItem =
                        new SpeedDialActionItem.Builder(R.id.fab_id_scan_keyboard, R.drawable.ic_baseline_keyboard_24)
                                .setTheme(R.style.AppTheme_Gray)
                                .setLabel(getString(R.string.app_scan_type_keyboard))
                                .create();
            } else return false;

            onActionSelected(menuItem);
            return true;
        }

        @Override
        public void onToggleChanged(boolean isOpen) {

        }
    };

    /**
     * Handle onbackPressed while pressing on back button
     **/
    @Override
    public void onBackPressed() {
        // When the menu is open, a back press only closes it, and a second press leaves the
        // screen.
        if (mSpeedDialView != null) {
            if (mSpeedDialView.isOpen()) {
                mSpeedDialView.close(true);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A shared, mutable request code of 9999 that callers can pass to the picture methods.
     */
    public static Integer CAMERA_IMAGE_REQUEST_CODE = 9999;

    public void startCameraPicture(Integer pictureType, Integer requestCode) {
        // Asks the user to choose camera or gallery. The chosen image returns to onActivityResult
        // under requestCode.
        selectImage(requestCode);
    }


    public void takeCameraPicture(Integer requestCode) {
        try {

            // Nothing is launched when no app handles image capture or the file cannot be created,
            // and the caller gets no signal of this.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {

                    photoFile = createCameraImageFile();
                } catch (Exception ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority must match a FileProvider declared in the manifest, otherwise
                    // getUriForFile throws IllegalArgumentException, which the outer catch logs.
                    // With EXTRA_OUTPUT set, the camera app writes the full image to that file.
                    Uri photoURI = FileProvider.getUriForFile(this, "com.melmerix.hub.logistics.fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            photoURI);
                    startActivityForResult(takePictureIntent,requestCode);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private File createCameraImageFile() {
        try {
            // The prefix is "AIoT_" plus a fourteen-digit stamp from year to second.
            // createTempFile inserts random digits before ".jpg", so two calls in the same second
            // still get different files.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String imageFileName = "AIoT_" + timeStamp;
            // getExternalFilesDir can return null when shared storage is unavailable, and
            // createTempFile then falls back to the default temporary directory. Any failure
            // returns null.
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File imageCameraFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

            return imageCameraFile;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private void selectImage(int requestCode) {
        try {
            final PackageManager pm = getPackageManager();
            // Only the current grant state is checked. When the permission is missing, a toast is
            // shown and no permission request is made.
            int hasPerm = pm.checkPermission(android.Manifest.permission.CAMERA, getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getString(R.string.app_photo_select_option_take), getString(R.string.app_photo_select_option_gallery), getString(R.string.app_photo_select_option_cancel)};

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_photo_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The option is chosen by comparing label text, not the index. The camera
                        // intent has no EXTRA_OUTPUT, so the camera app returns only a small
                        // thumbnail in the result extras.
                        if (options[item].equals(getString(R.string.app_photo_select_option_take))) {
                            dialog.dismiss();
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, requestCode);
                        }
                        else if (options[item].equals(getString(R.string.app_photo_select_option_gallery))) {
                            dialog.dismiss();
                            // The gallery picker returns the chosen image's content URI as the
                            // result data under the same request code.
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            );

                            startActivityForResult(intent, requestCode);
                        }
                        else if (options[item].equals(getString(R.string.app_photo_select_option_cancel))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            } else
                Toast.makeText(this, "Camera Permission error", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Toast.makeText(this, "Camera Permission error", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    public void checkDeviceBluetoothAndGPSActiveForScannerRodinbell() {
        try {
            // Runs only when the configured reader's code is "D018". A device without a Bluetooth
            // adapter returns silently.
            CompanyDevices rfidDeviceBLL = SQLite.select().from(CompanyDevices.class).where(CompanyDevices_Table.code.eq(Application.getApplication().getAppSetting().getRfidReader())).querySingle();
            if (rfidDeviceBLL != null) {
                if (rfidDeviceBLL.getCode().equalsIgnoreCase("D018")) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    // Device doesn't support Bluetooth
                    if (bluetoothAdapter == null) {
                        return;
                    }

                    // Check for Bluetooth enabled/disabled.
                    if (!bluetoothAdapter.isEnabled()) {
                        // With Bluetooth off, only the enable request is shown. The GPS check
                        // waits for a later call, such as the next onStart.
                        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
                    } else {
                        // enable GPS
                        LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
                        // A missing LocationManager counts the same as GPS being off. Choosing yes
                        // opens the location settings screen, and choosing no does nothing.
                        if (manager == null || !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                            AppMessages.messageConfirm(this, this.getString(R.string.get_location_permission), new DialogMessageConfirmation.OnDialogMessage() {
                                @Override
                                public void onYesClick() {
                                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(i, GPS_REQUEST_CODE);
                                }

                                @Override
                                public void onNoClick() {

                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Locate the last zone when scanning a zone tag
     */
    protected Zone locateZoneTagLocation(BarcodeReader barcode) {
        try {
            // The zone tag is looked up by the upper-cased value. The EPC is set only on the
            // returned Zone object and is not saved. Returns null when no tag or zone matches or
            // any error occurs.
            ZoneTag obj_zone_tag = ZoneTagDAO.findZoneTag(barcode.getBarcode().toUpperCase());
            if (obj_zone_tag == null) return null;
            Zone zone = ZoneDAO.getZone(obj_zone_tag.getZoneId());
            if (zone != null) zone.setTagEpcNumber(barcode.getBarcode().toUpperCase());
            return zone;
        }catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void initSettingsScannerBarcode() {
        // Uses this activity as the scan listener.
        initSettingsScannerBarcode(this);
    }

    public void initSettingsScannerBarcode(IDialog_Scanner listener) {
        // Unlike initScannerBarcode, no device lookup is done. The camera setting gets a single
        // capture, DataWedge gets its dialog, and every other setting gets the BARCODE dialog with
        // the given listener.
        if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
            initScannerBarcodeCamera();
        } else if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_DATAWEDGE) {
            AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.DATAWEDGE, null, false, listener);
        } else {
            AppDialogManager.showScannerProgress(this, AppInit.SCAN_TYPE.BARCODE, null, false, listener);
        }
    }
}
