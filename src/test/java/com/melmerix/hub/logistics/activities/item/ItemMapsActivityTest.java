/*
 * Opens ItemMapsActivity for item 8 against a LogisticsServer from SeedLogin. It clicks that
 * item's marker window and chooses the historical route option from the dialog. The test then
 * checks the intent that started the route screen.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.LogisticsServer;

/**
 * An item on the map: its marker's window shows the item, and from it the item's historical route
 * is opened for that item.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemMapsActivityTest {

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
    public void markerWindowOpensTheItemsHistoricalRoute() {
        // Item 8 is VH-0001, whose name the marker's window must show.
        ItemMapsActivity activity = Robolectric.buildActivity(ItemMapsActivity.class,
                new Intent().putExtra(ItemMapsActivity.ITEM_KEY, 8)).setup().get();
        MapView map = activity.findViewById(R.id.mapView);
        assertTrue(((TextView) map.findViewById(R.id.tv_item_name)).getText().toString().startsWith("[VH-0001]"));

        // the stand-in map lists the marker, then the window it opened
        ((ViewGroup) map.getChildAt(0)).getChildAt(1).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // The option is found by its text, not its position; route stays -1 if no option matches.
        int route = -1;
        for (int i = 0; i < options.getListView().getCount(); i++)
            if (activity.getString(R.string.mapHistoricalRoute).equals(options.getListView().getItemAtPosition(i))) route = i;
        shadowOf(options).clickOnItem(route);

        Intent started = SeedLogin.started(activity, ItemHistoricalRouteActivity.class);
        // The route screen receives the same item id, 8, under the ITEM_ID extra.
        assertEquals(8, started.getIntExtra("ITEM_ID", 0));
    }
}
