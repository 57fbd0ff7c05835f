package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LogisticsServer;

/**
 * The older item list: the device's items page in by last seen, and a search typed in the toolbar
 * replaces them with the items whose name, code, serial or tags match.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {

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
    public void aTypedSearchListsTheMatchingItems() throws Exception {
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_items);
        SeedLogin.waitFor(() -> list.getAdapter().getCount() == 9);
        assertEquals(9, list.getAdapter().getCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("PAL-", false);

        assertEquals(3, list.getAdapter().getCount());
    }
}
