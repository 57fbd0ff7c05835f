package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LogisticsServer;

/**
 * The item list: the device's items page in by last seen, and a search replaces them with the
 * items whose name, code, serial or tags match.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActivity2Test {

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
    public void searchListsTheMatchingItems() throws Exception {
        ItemActivity2 activity = Robolectric.buildActivity(ItemActivity2.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(9, list.getAdapter().getItemCount());

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("PAL-", true);
        SeedLogin.waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals(3, list.getAdapter().getItemCount());
    }
}
