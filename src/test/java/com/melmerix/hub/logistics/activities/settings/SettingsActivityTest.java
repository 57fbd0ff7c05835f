/*
 * Tests settings in three places: the settings screen reached from the login (server address,
 * smart tag server, reader, transmit power, language), the main menu's settings list with its
 * dialogs and the result it hands back to MainActivity, and the RFID reader defaults screen. The
 * tests drive widgets directly and read results from SettingDAO, AppURLs or the screens' shadows.
 * Helpers find menu rows by id, tap switches and confirm dialogs, and devices seeds three active
 * readers for the tests that need a list. Only two tests start a server, and each stops it in a
 * finally block.
 */
package com.melmerix.hub.logistics.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.melmerix.hub.logistics.LogInActivity;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.MainActivity;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.model.MenuSettingsItem;
import com.nordalio.api.Ugi;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.utils.LanguageUtils;
import server.LogisticsServer;

/**
 * The settings: the login's settings screen (server address, reader, power, language), the main
 * menu's settings list with its dialogs and the result it hands back, and the reader defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void aCustomServerSetFromTheLoginIsWhereTheLoginGoes() throws Exception {
        // Its own server loaded from the seed file; port 0 lets start pick a free port, which the
        // address typed below then uses.
        LogisticsServer server = new LogisticsServer(new File("stubs/server/seed.json"));
        int port = server.start(0);
        try {
            LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
            login.findViewById(R.id.bt_config).performClick();
            // The settings screen is built from the intent the login started, so it receives
            // whatever the login put in it.
            Settings2Activity settings = Robolectric.buildActivity(Settings2Activity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            // Turns on the custom server switch before its apply button is used.
            tap(settings.findViewById(R.id.radio_server_type));

            // a custom server needs an address
            settings.findViewById(R.id.bt_custom_server_apply).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMessageError);
            // Applying with no address raised an error dialog and left the default server at 0.
            assertEquals(0, (int) SettingDAO.getSetting().getDefaultServer());

            ((EditText) settings.findViewById(R.id.tv_server_custom_server_address)).setText("localhost:" + port);
            settings.findViewById(R.id.bt_custom_server_apply).performClick();
            // The change is stored only after the yes button of the confirmation dialog is
            // pressed.
            confirm();

            Setting setting = SettingDAO.getSetting();
            // Default server 1 with the typed address over plain HTTP; result code 99 and the
            // finishing screen are what the login gets back.
            assertEquals(1, (int) setting.getDefaultServer());
            assertEquals("localhost:" + port, setting.getCustomServerAddress());
            assertFalse(setting.isUseCustomServerHttps());
            assertEquals(99, shadowOf(settings).getResultCode());
            assertTrue(settings.isFinishing());

            ((EditText) login.findViewById(R.id.tv_username)).setText("admin");
            ((EditText) login.findViewById(R.id.tv_password)).setText("admin123");
            login.findViewById(R.id.bt_access).performClick();
            // started drains the shadow's queue of started intents, so a MainActivity intent seen
            // in one poll is gone in the next; the |= keeps the flag true once it was seen.
            boolean[] main = new boolean[1];
            JobTestSupport.waitFor(() -> main[0] |= started(login, MainActivity.class));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSmartTagServerSetFromTheLoginIsWhereMessagesGo() {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.bt_config).performClick();
        Settings2Activity settings = Robolectric.buildActivity(Settings2Activity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        tap(settings.findViewById(R.id.radio_server_smart_tag_type));
        ((EditText) settings.findViewById(R.id.tv_server_custom_server_address_smart_tag)).setText("localhost:8080");
        settings.findViewById(R.id.bt_custom_server_apply_smart_tag).performClick();
        confirm();

        // The smart tag base URL is built with http, the typed host and the path for sending
        // messages.
        assertEquals("http://localhost:8080/api/commands/send", AppURLs.apiBaseUrlSmartTag(AppURLs.WS_SEND_MESSAGE));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theLoginSettingsKeepTheSavedReaderAndStoreThePickedOne() {
        // Seeds readers D010, D011 and D012, then saves D012 as the current reader.
        devices();
        Setting setting = Application.getApplication().getAppSetting();
        setting.setRfidReader("D012");
        setting.save();

        Settings2Activity settings = Robolectric.buildActivity(Settings2Activity.class).setup().get();
        Spinner readers = settings.findViewById(R.id.sp_default_rfid_reader);
        // Idling the main looper lets the spinner's selection callbacks run; the saved D012 must
        // be selected and must not be overwritten by that first selection.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D012", ((CompanyDevices) readers.getSelectedItem()).getCode());
        assertEquals("D012", SettingDAO.getSetting().getRfidReader());

        // Choosing position 0 stores the first seeded device, D010.
        readers.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D010", SettingDAO.getSetting().getRfidReader());
    }

    @Test
    public void theTransmitPowerIsKeptWithin30And3000() {
        Settings2Activity settings = Robolectric.buildActivity(Settings2Activity.class).setup().get();
        EditText power = settings.findViewById(R.id.ed_rfid_reader_transmit_power);

        // A value below the range becomes 30, above it 3000, one within it is kept, and text that
        // is not a number becomes 30 and is written back into the field.
        assertEquals(30, enterPower(power, "10"));
        assertEquals(3000, enterPower(power, "5000"));
        assertEquals(1500, enterPower(power, "1500"));
        assertEquals(30, enterPower(power, "many"));
        assertEquals("30", power.getText().toString());
    }

    @Test
    public void aLanguageIsStoredOnceConfirmed() {
        Settings2Activity settings = Robolectric.buildActivity(Settings2Activity.class).setup().get();

        settings.findViewById(R.id.rb_language_spanish).performClick();
        confirm();
        // 200 ms of looper time lets work posted after the confirmation run; Spanish is then
        // stored as 2 and also reported by LanguageUtils.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(2, (int) SettingDAO.getSetting().getLanguageType());
        assertEquals(2, LanguageUtils.getLanguageType());
    }

    @Test
    public void theMainMenuIsRebuiltOnlyAfterAServerChange() throws Exception {
        devices();
        Application.getApplication().getAppSetting();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = main.findViewById(R.id.gv_menu);
        // Kept for an identity check: the same adapter object after leaving settings means the
        // menu was not rebuilt.
        ListAdapter firstMenu = menu.getAdapter();

        // a reader: its code is stored and its row shows it; the menu stays
        ShadowActivity.IntentForResult open = openSettings(main);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open.intent).setup().get();
        // Row 4 opens the reader list; clicking position 1 picks D011, and the row then shows that
        // device's name.
        tapRow(settings, 4);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_items)).performItemClick(null, 1, 1);
        assertEquals("D011", SettingDAO.getSetting().getRfidReader());
        assertEquals("Reader D011", row(settings, 4).getSubTitle());
        // Backs out of settings and feeds its result into MainActivity; after a reader change the
        // menu keeps its adapter.
        leave(main, open, settings);
        assertSame(firstMenu, menu.getAdapter());

        // a custom server: plain HTTP, the protocol row appears, result 99 synchronizes with it and rebuilds the menu
        LogisticsServer stand = JobTestSupport.start();
        try {
            String address = SettingDAO.getSetting().getCustomServerAddress();
            // Resets the default server to 0 so that choosing the custom server in the dialog is a
            // change.
            SettingDAO.saveDefaultServer(0);
            open = openSettings(main);
            settings = Robolectric.buildActivity(SettingsActivity.class, open.intent).setup().get();
            tapRow(settings, 5);
            Dialog server = ShadowDialog.getLatestDialog();
            ((RadioButton) server.findViewById(R.id.rb_server_custom)).setChecked(true);
            ((EditText) server.findViewById(R.id.tv_custom_server_address)).setText(address);
            server.findViewById(R.id.bt_ok).performClick();
            // The new base URL is in force as soon as the dialog's OK is pressed, before leaving,
            // and the protocol row 6 shows plain HTTP.
            assertEquals("http://" + address + "/ws", AppURLs.apiBaseUrl("/ws"));
            assertEquals(settings.getString(R.string.app_settings_custom_server_http_use_http), row(settings, 6).getSubTitle());
            leave(main, open, settings);
            // Result 99 reaches MainActivity, which replaces the menu adapter asynchronously;
            // waitFor polls until the adapter object differs from the first one.
            assertEquals(99, shadowOf(settings).getResultCode());
            JobTestSupport.waitFor(() -> menu.getAdapter() != firstMenu);
            assertNotSame(firstMenu, menu.getAdapter());
        } finally {
            stand.stop();
        }
    }

    @Test
    public void theScanOptionLeavesTheBarcodeTypeAlone() {
        Setting setting = Application.getApplication().getAppSetting();
        // Barcode type 2 with automatic sending on; turning the scan option off must change only
        // the latter.
        setting.setBarcodeType(2);
        setting.setScanSentInfoAuto(true);
        setting.save();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        tapRow(settings, 7);
        Dialog option = ShadowDialog.getLatestDialog();
        ((RadioButton) option.findViewById(R.id.rb_scan_false)).setChecked(true);
        option.findViewById(R.id.bt_ok).performClick();

        assertFalse(SettingDAO.getSetting().isScanSentInfoAuto());
        assertEquals(2, (int) SettingDAO.getSetting().getBarcodeType());
        // Row 0 still shows the datawedge barcode type and row 7 shows sending off.
        assertEquals(settings.getString(R.string.app_settings_menu_barcode_datawedge), row(settings, 0).getSubTitle());
        assertEquals(settings.getString(R.string.app_settings_scan_item_option_sent_off), row(settings, 7).getSubTitle());
    }

    @Test
    public void theReaderDefaultsStoreTheAudioJackSide() {
        SettingsRFIDSettingsActivity screen = Robolectric.buildActivity(SettingsRFIDSettingsActivity.class).setup().get();
        Spinner jack = screen.findViewById(R.id.sp_audiojack_location);
        // Two jack positions are offered; choosing the first stores 0 and sets the reader
        // library's preference to Top.
        assertEquals(2, jack.getCount());

        jack.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, (int) SettingDAO.getSetting().getRfidReaderAudioJackLocation());
        assertEquals(Ugi.AudioJackLocation.Top, Ugi.getSingleton().getAudioJackLocationPreference());
    }

    /**
     * Saves three active devices with ids 1 to 3, codes D010 to D012 and names "Reader D010" to
     * "Reader D012".
     */
    private static void devices() {
        for (int i = 0; i <= 2; i++) {
            CompanyDevices device = new CompanyDevices();
            device.setId(i + 1);
            device.setCode("D01" + i);
            device.setName("Reader D01" + i);
            device.setActive(true);
            device.save();
        }
    }

    /** A tap on a switch, and its animation run out. */
    private static void tap(SwitchButton button) {
        button.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Presses yes on whichever dialog was shown last, so callers use it right after the action
     * that raises a confirmation.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.bt_yes).performClick();
    }

    /**
     * Sets the text and sends the keyboard's done action, then returns the stored scan power, so
     * callers see what the screen saved rather than what was typed.
     */
    private static int enterPower(EditText power, String value) {
        power.requestFocus();
        power.setText(value);
        power.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return SettingDAO.getSetting().getScanPower();
    }

    /**
     * Clicks the menu entry whose item id is 2 and returns the intent started for a result, which
     * leave needs to route the result back.
     */
    private static ShadowActivity.IntentForResult openSettings(MainActivity main) {
        GridView menu = main.findViewById(R.id.gv_menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (menu.getAdapter().getItemId(i) == 2)
                menu.performItemClick(null, i, 2);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * The back press makes the settings screen set its result; receiveResult then delivers that
     * code and intent to MainActivity as a returning activity would.
     */
    private static void leave(MainActivity main, ShadowActivity.IntentForResult open, SettingsActivity settings) {
        settings.onBackPressed();
        shadowOf(main).receiveResult(open.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
    }

    /**
     * Finds a row by its MenuSettingsItem id rather than its position, since rows such as the
     * protocol row 6 appear only for a custom server; throws AssertionError when no row has the
     * id.
     */
    private static MenuSettingsItem row(SettingsActivity settings, int id) {
        ListView list = settings.findViewById(R.id.lv_item);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuSettingsItem) list.getAdapter().getItem(i)).getId() == id)
                return (MenuSettingsItem) list.getAdapter().getItem(i);
        throw new AssertionError("no row " + id);
    }

    /**
     * Matches positions by identity with the item row() returns and clicks that position; row()
     * throws first if the id is missing.
     */
    private static void tapRow(SettingsActivity settings, int id) {
        ListView list = settings.findViewById(R.id.lv_item);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) == row(settings, id))
                list.performItemClick(null, i, i);
    }

    /**
     * Consumes intents from the shadow's queue until one names the given class, returning true on
     * the first match and false once the queue is empty.
     */
    private static boolean started(Activity activity, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName()))
                return true;
        return false;
    }
}
