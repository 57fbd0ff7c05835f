/*
 * Opens ItemTagsActivity for item 1 after SeedLogin has logged in and merged items. It then walks
 * the delete flow: a long click starts selection, delete is chosen from the action-mode menu, and
 * the dialog is confirmed. Success is checked in the local ObjTagDAO rows and in the list adapter.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.view.ActionMode;

import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import server.LogisticsServer;

/**
 * An item's tags: its RFID tag is listed, and a selected tag removed is disassociated on the
 * server stand-in and gone from the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemTagsActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = SeedLogin.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void selectedTagIsDisassociatedAndRemoved() throws Exception {
        ItemTagsActivity activity = Robolectric.buildActivity(ItemTagsActivity.class,
                new Intent().putExtra(Item.ITEM_KEY, 1)).setup().get();
        ListView list = activity.findViewById(R.id.lv_items);
        assertEquals(1, list.getAdapter().getCount());

        // The long-click listener is called directly on row 0, which starts the selection mode.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        actionMode(activity).getMenu().performIdentifierAction(R.id.menu_action_mode_delete, 0);
        ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.bt_yes).performClick();
        // SeedLogin.waitFor does not fail on timeout, so the assert below is what reports a tag
        // that was never removed.
        SeedLogin.waitFor(() -> ObjTagDAO.listByItem(1).isEmpty());

        assertTrue(ObjTagDAO.listByItem(1).isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    /** The selection mode the list's fragment handed to the screen. */
    private static ActionMode actionMode(ItemTagsActivity activity) throws Exception {
        // mActionMode is private, so it is read by reflection; renaming that field in the activity
        // breaks this test.
        Field field = ItemTagsActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        return (ActionMode) field.get(activity);
    }
}
