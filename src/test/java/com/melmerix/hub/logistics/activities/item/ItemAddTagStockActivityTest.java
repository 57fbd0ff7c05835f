/*
 * Builds ItemAddTagStockActivity after SeedLogin.start, types an item label and a tag, and saves.
 * It then polls the local item store until the new item appears. Its category, zone and tag link
 * are checked against the seeded company's defaults.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import server.LogisticsServer;

/**
 * Stock tagging: a scanned item label and tag make a new item, with the company's default type,
 * category, condition, status and zones, created on the server stand-in with its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemAddTagStockActivityTest {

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
    public void labelAndTagMakeANewTaggedItem() throws Exception {
        // Texts are typed straight into the barcode fields; no scan is simulated.
        ItemAddTagStockActivity activity = Robolectric.buildActivity(ItemAddTagStockActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tv_barcode_label)).setText("TL-0100");
        ((TextView) activity.findViewById(R.id.tv_barcode_tag)).setText("TAG0100");

        activity.findViewById(R.id.bt_save).performClick();
        // The save completes asynchronously, so the test waits until the local item exists.
        SeedLogin.waitFor(() -> ItemDAO.getItemByCode("TL-0100") != null);

        Item item = ItemDAO.getItemByCode("TL-0100");
        assertNotNull(item);
        // Category 2 and current zone 4 come from the defaults in the seed data.
        assertEquals(Integer.valueOf(2), item.getObjCategoryId());
        assertEquals(Integer.valueOf(4), item.getZoneCurrentId());
        // The new tag's object id must be the new item's id.
        assertEquals(item.getId(), ObjTagDAO.findTag("TAG0100").getObjId());
    }
}
