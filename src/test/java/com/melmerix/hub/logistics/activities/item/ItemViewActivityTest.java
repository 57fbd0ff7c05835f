/*
 * Opens ItemViewActivity for item 1 once SeedLogin has logged in and merged items, and gathers the
 * text of every TextView in the details layout. It checks that three expected values appear there.
 * It then finishes the screen and checks the result it hands back.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LogisticsServer;

/**
 * An item's details: its values from the local database, one card each, and the item handed back
 * to the list that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemViewActivityTest {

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
    public void detailsOfTheItemAreShownAndTheItemReturned() {
        ItemViewActivity activity = Robolectric.buildActivity(ItemViewActivity.class,
                new Intent().putExtra(ItemViewActivity.ITEM_KEY, 1)).setup().get();

        // The library's layout id is the details container, and texts walks all of it.
        String shown = texts(activity.findViewById(logistics.hub.smartx.com.hublib.R.id.layout));
        assertTrue(shown, shown.contains("IT-0001"));
        assertTrue(shown, shown.contains("IT equipment"));
        assertTrue(shown, shown.contains("Rack 01"));

        // finish is called directly; the result checked afterwards must carry RESULT_OK and item
        // id 1.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra(ItemViewActivity.ITEM_KEY, 0));
    }

    /**
     * Walks depth-first: a TextView, including subclasses such as Button, adds its text and a
     * newline. A ViewGroup adds its children's texts in order, and any other view adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
