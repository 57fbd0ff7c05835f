package com.melmerix.hub.logistics.activities.item;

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

import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import server.LogisticsServer;

/**
 * Tag association: the item is found from its scanned label, the typed tag is created and linked
 * to it on the server stand-in and kept locally under the item.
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

        activity.findViewById(R.id.bt_find_item_barcode).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "IT-0003"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_item_name)).getText().toString().startsWith("[IT-0003]"));

        ((TextView) activity.findViewById(R.id.tv_barcode_tag)).setText("LBL777");
        activity.findViewById(R.id.bt_save).performClick();
        SeedLogin.waitFor(() -> ObjTagDAO.findTag("LBL777") != null);

        ObjTag tag = ObjTagDAO.findTag("LBL777");
        assertNotNull(tag);
        assertEquals(Integer.valueOf(9), tag.getObjId());
        assertEquals("000000000000000000LBL777", tag.getEpc());
    }
}
