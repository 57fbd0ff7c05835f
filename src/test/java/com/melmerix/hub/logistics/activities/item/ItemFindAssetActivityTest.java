/*
 * Drives ItemFindAssetActivity with reader D016, which reads tags placed in PlacedTags. PlacedTags
 * is cleared before and after each test so that no test sees tags placed by another. setUp starts
 * the server, sets the reader and builds the screen, in that order. tearDown presses stop before
 * clearing the tags and stopping the server. The helpers pick an item from the dialog list, read
 * the ring's private value field, and wait for a showing message dialog.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import devices.PlacedTags;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemSimple;
import server.LogisticsServer;

/**
 * Find asset: the user picks an item and starts the reader; the ring shows the signal of that
 * item's tag among the tags the reader hears (the handheld UHF module of device D016 reads the
 * placed tags).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemFindAssetActivityTest {

    private LogisticsServer server;
    /**
     * Built fresh in setUp for each test and used by every helper.
     */
    private ItemFindAssetActivity screen;

    @Before
    public void setUp() throws Exception {
        PlacedTags.clear();
        server = SeedLogin.start();
        // The reader code is set before the screen is built.
        SettingDAO.setRfidReader("D016");
        screen = Robolectric.buildActivity(ItemFindAssetActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping the scan first keeps reads from continuing after the tags are cleared.
        screen.findViewById(R.id.bt_stop_scan).performClick();
        PlacedTags.clear();
        server.stop();
    }

    /** Picks the item, by its code, in the list the pick button opens. */
    private void pick(String code) {
        screen.findViewById(R.id.bt_find_item_manual).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pick button is expected to open a DialogItemSimple; anything else fails here.
        assertTrue(dialog instanceof DialogItemSimple);
        ListView list = dialog.findViewById(R.id.lv_items);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Item) list.getAdapter().getItem(i)).getCode().equals(code)) {
                // A fresh row view is passed, and the position doubles as the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Reached only when no row's code matches.
        throw new AssertionError("no item " + code);
    }

    private float signal() {
        // Reads the progress view's private float field named value by reflection.
        return ReflectionHelpers.getField(screen.findViewById(R.id.vprogressbar), "value");
    }

    private String message() throws InterruptedException {
        // Waits until a dialog is showing, then returns its message text.
        SeedLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_text)).getText().toString();
    }

    @Test
    public void theChosenItemsPlacedTagShowsItsSignal() throws Exception {
        PlacedTags.placeTag("E2801170000002A1B2C3D407", -20);   // TL-0002's tag, nearer
        PlacedTags.placeTag("E2801170000002A1B2C3D406", -40);   // TL-0001's tag
        pick("TL-0001");
        assertTrue(((TextView) screen.findViewById(R.id.tv_item_name)).getText().toString().startsWith("[TL-0001]"));

        screen.findViewById(R.id.bt_start_scan).performClick();
        // The signal arrives asynchronously from the reader, so the test polls until it turns
        // positive.
        SeedLogin.waitFor(() -> signal() > 0);

        // 60 belongs to the chosen item's tag; the nearer tag of the other item must not drive the
        // ring.
        assertEquals(60f, signal(), 0f);
    }

    @Test
    public void theViewButtonOpensTheChosenItem() {
        pick("TL-0001");

        screen.findViewById(R.id.bt_view_item).performClick();

        // The intent carries the item's id as a serializable extra, under a key built from the
        // activity's class name.
        Intent view = SeedLogin.started(screen, ItemViewActivity.class);
        assertEquals(ItemDAO.getItemByCode("TL-0001").getId(),
                view.getSerializableExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item"));
    }

    @Test
    public void startingWithoutAnItemAsksForOne() throws Exception {
        screen.findViewById(R.id.bt_start_scan).performClick();

        assertEquals(screen.getString(R.string.app_find_asset_item_select_item), message());
    }

    @Test
    public void anItemWithoutTagsCannotBeSought() throws Exception {
        // The item's tags are removed from the local store before it is picked.
        ObjTagDAO.removeTagsByItem(ItemDAO.getItemByCode("TL-0001").getId());
        pick("TL-0001");

        screen.findViewById(R.id.bt_start_scan).performClick();

        assertEquals(screen.getString(R.string.app_find_asset_item_select_item_no_tag), message());
    }

    @Test
    public void aReaderCodeWithNoCompanyDeviceIsNotDefined() throws Exception {
        // D999 matches no device of the company, so starting reports that the reader is not
        // defined.
        SettingDAO.setRfidReader("D999");
        pick("TL-0001");

        screen.findViewById(R.id.bt_start_scan).performClick();

        assertEquals(screen.getString(R.string.app_reader_not_defined), message());
    }
}
