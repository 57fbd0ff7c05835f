/*
 * Tests ItemAssignTagActivity against a LogisticsServer started by SeedLogin. scanItemAndType
 * answers the activity's camera request with the item code, then types the tag label. After saving
 * or unlinking, the test polls ObjTagDAO until the local tags change.
 */
package com.melmerix.hub.logistics.activities.item;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import server.LogisticsServer;

/**
 * Tag association: the item is found from its scanned label, the typed tag is created and linked
 * to it on the server stand-in and kept locally under the item; a tag unlinked again leaves the
 * item's other tag on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemAssignTagActivityTest {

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
    public void typedTagIsLinkedToTheScannedItem() throws Exception {
        ItemAssignTagActivity activity = Robolectric.buildActivity(ItemAssignTagActivity.class).setup().get();

        // In the seed data, IT-0003 is item 9.
        scanItemAndType(activity, "IT-0003", "LBL777");
        activity.findViewById(R.id.bt_save).performClick();
        // The link completes asynchronously; polling stops once the tag exists locally.
        SeedLogin.waitFor(() -> ObjTagDAO.findTag("LBL777") != null);

        ObjTag tag = ObjTagDAO.findTag("LBL777");
        assertNotNull(tag);
        assertEquals(Integer.valueOf(9), tag.getObjId());
        // The expected EPC is the 6-character label preceded by 18 zeros, 24 characters in all.
        assertEquals("000000000000000000LBL777", tag.getEpc());
    }

    @Test
    public void unlinkedTagLeavesTheItemsOtherTag() throws Exception {
        ItemAssignTagActivity activity = Robolectric.buildActivity(ItemAssignTagActivity.class).setup().get();
        scanItemAndType(activity, "IT-0003", "LBL777");
        activity.findViewById(R.id.bt_save).performClick();
        // The result dialog of the first save is dismissed before the same item is scanned again.
        tapOk();

        scanItemAndType(activity, "IT-0003", "LBL777");
        activity.findViewById(R.id.bt_disassociate).performClick();
        // Unlinking asks for confirmation; the yes button goes through.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // Item 9 holds two tags after the link, so fewer than 2 means the unlink has reached the
        // local store.
        SeedLogin.waitFor(() -> ObjTagDAO.listByItem(9).size() < 2);

        assertEquals(1, ObjTagDAO.listByItem(9).size());
        // The one remaining tag is the item's seeded tag.
        assertEquals("E2801170000002A1B2C3D409", ObjTagDAO.listByItem(9).get(0).getEpc());
    }

    /** Finds the item from its label read by the camera and types the tag's label. */
    private static void scanItemAndType(ItemAssignTagActivity activity, String itemCode, String tagLabel) {
        activity.findViewById(R.id.bt_find_item_barcode).performClick();
        // The find button starts an activity for result; its request is answered with RESULT_OK
        // and a SCAN_RESULT extra.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", itemCode));
        // The item name shows as "[code]…", which confirms the item was found before the tag is
        // typed.
        assertTrue(((TextView) activity.findViewById(R.id.tv_item_name)).getText().toString().startsWith("[" + itemCode + "]"));
        ((TextView) activity.findViewById(R.id.tv_barcode_tag)).setText(tagLabel);
    }
}
