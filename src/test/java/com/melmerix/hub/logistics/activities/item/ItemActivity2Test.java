/*
 * Runs ItemActivity2 against a LogisticsServer that SeedLogin.start returns before each test and
 * tearDown stops after it. One test builds the activity directly and searches. The other clicks
 * the item entry in the main menu grid and builds the screen from the intent that click records.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.MainActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Menu_Principal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LogisticsServer;

/**
 * The item list: the device's items page in by last seen, and a search replaces them with the
 * items whose name, code, serial or tags match; opened from the main menu, it draws its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActivity2Test {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test, so every test sees the seeded items.
        server = SeedLogin.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchListsTheMatchingItems() throws Exception {
        ItemActivity2 activity = Robolectric.buildActivity(ItemActivity2.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Right after setup, the list already holds the first 9 items.
        assertEquals(9, list.getAdapter().getItemCount());

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("PAL-", true);
        // waitFor polls until the search results replace the list; the count is then asserted
        // again.
        SeedLogin.waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theItemsListOpenedFromTheMenuShowsItsRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = main.findViewById(R.id.gv_menu);
        Adapter_Menu_Principal entries = (Adapter_Menu_Principal) menu.getAdapter();
        // Every entry is scanned, and the one titled app_item_title gets the click.
        // performItemClick passes a null view along with its position and id.
        for (int i = 0; i < entries.getCount(); i++)
            if (entries.getItem(i).getTitle() == R.string.app_item_title)
                menu.performItemClick(null, i, entries.getItemId(i));
        Intent opened = SeedLogin.started(main, ItemActivity2.class);

        // The screen is built from the recorded intent, so it gets whatever extras the menu added.
        ItemActivity2 activity = Robolectric.buildActivity(ItemActivity2.class, opened).setup().get();
        View screen = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // RecyclerView lays out rows only during measure and layout; without these calls,
        // getChildCount would stay 0.
        screen.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getChildCount() > 0);
    }
}
