/*
 * Runs ItemGeolocationActivity against a LogisticsServer from SeedLogin. The map's first child is
 * a ViewGroup whose children are TextViews, one per marker, followed by any window a click opened.
 * The tests search by that text and click it to reach the options dialog.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.MapView;
import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import logistics.hub.melmerix.com.hublib.model.app.Item;
import server.LogisticsServer;

/**
 * Items on the map: the last seen items become markers, and a marker's window opens that item.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemGeolocationActivityTest {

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
    public void markerWindowOpensItsItem() {
        ItemGeolocationActivity activity = Robolectric.buildActivity(ItemGeolocationActivity.class).setup().get();
        // The find button loads the last seen items as markers; 9 are expected.
        activity.findViewById(R.id.bt_find_items).performClick();
        ViewGroup markers = (ViewGroup) ((MapView) activity.findViewById(R.id.mapView)).getChildAt(0);
        assertEquals(9, markers.getChildCount());

        int row = 0;
        while (!((TextView) markers.getChildAt(row)).getText().toString().startsWith("[PAL-0002]")) row++;
        // Clicking the marker opens its window as the next child, and clicking that window shows
        // the options dialog.
        markers.getChildAt(row).performClick();
        markers.getChildAt(row + 1).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // The first option is view details, so clickOnItem(0) picks it.
        assertEquals(activity.getString(R.string.app_item_action_mni_view_details), options.getListView().getItemAtPosition(0));
        shadowOf(options).clickOnItem(0);

        Intent editor = SeedLogin.started(activity, ItemNewEditActivity.class);
        assertNotNull(editor);
        // PAL-0002 is item 4 in the seed data.
        assertEquals(4, editor.getIntExtra(Item.ITEM_KEY, 0));
    }

    @Test
    public void aTextSearchShowsOnlyItsMatches() throws Exception {
        ItemGeolocationActivity activity = Robolectric.buildActivity(ItemGeolocationActivity.class).setup().get();
        activity.findViewById(R.id.bt_find_items).performClick();
        ViewGroup markers = (ViewGroup) ((MapView) activity.findViewById(R.id.mapView)).getChildAt(0);
        assertEquals(9, markers.getChildCount());

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("PAL-", true);
        // Polling stops once the count leaves 9; the asserts then require exactly 3, all of them
        // PAL items.
        SeedLogin.waitFor(() -> markers.getChildCount() != 9);

        assertEquals(3, markers.getChildCount());
        for (int row = 0; row < markers.getChildCount(); row++)
            assertTrue(((TextView) markers.getChildAt(row)).getText().toString().startsWith("[PAL-"));
    }
}
