/*
 * Drives the route screen for item 8 with Robolectric against a LogisticsServer started with a
 * seeded login. Each search test picks the custom interval, puts start and end Date objects
 * straight into the tags of the two date fields, and presses search. A day with points must start
 * the map with a two-point LOCATIONS JSON array. A day without points must show DialogMessageError
 * and start no map once Yes is pressed. The yesterday preset is checked for a range that starts
 * and ends on the same day.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melmerix.hub.logistics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import server.LogisticsServer;

/**
 * An item's historical route: the GPS points the server stand-in holds for the item in the chosen
 * interval are handed to the route map; an interval without points ends in the screen's error message.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemHistoricalRouteActivityTest {

    /**
     * Started before each test and stopped after it, so no test leaves it running for the next.
     */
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
    public void pointsInTheIntervalGoToTheRouteMap() throws Exception {
        ItemHistoricalRouteActivity activity = Robolectric.buildActivity(ItemHistoricalRouteActivity.class,
                new Intent().putExtra("ITEM_ID", 8)).setup().get();
        // Preset radios write their own range into the field tags, as the last test shows, so the
        // custom interval is chosen before the tags are set here.
        activity.findViewById(R.id.rb_custom).performClick();
        // what the date and time pickers leave on the two fields
        GregorianCalendar day = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, so the start is midnight UTC of the chosen day with nothing
        // carried over from the current time.
        day.clear();
        day.set(2025, 0, 10);
        activity.findViewById(R.id.et_initial_date).setTag(day.getTime());
        // Only the hour and minute change, so the end is 23:59 of the same day and the interval
        // spans exactly that day.
        day.set(2025, 0, 10, 23, 59);
        activity.findViewById(R.id.et_end_date).setTag(day.getTime());

        activity.findViewById(R.id.bt_search).performClick();
        Intent[] map = new Intent[1];
        // The search answers asynchronously, so the started map Intent is polled for. The
        // one-element array carries it out of the lambda, which can only capture effectively final
        // variables.
        SeedLogin.waitFor(() -> (map[0] = SeedLogin.started(activity, ItemHistoricalRouteMapActivity.class)) != null);

        assertNotNull(map[0]);
        // That day holds two of item 8's points, so the extra parses to a JSON array of size 2.
        assertEquals(2, JsonParser.parseString(map[0].getStringExtra("LOCATIONS")).getAsJsonArray().size());
    }

    @Test
    public void anIntervalWithoutPointsShowsTheErrorMessage() throws Exception {
        ItemHistoricalRouteActivity activity = Robolectric.buildActivity(ItemHistoricalRouteActivity.class,
                new Intent().putExtra("ITEM_ID", 8)).setup().get();
        activity.findViewById(R.id.rb_custom).performClick();
        GregorianCalendar day = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        day.clear();
        // The following day, for which the server holds no points.
        day.set(2025, 0, 11);
        activity.findViewById(R.id.et_initial_date).setTag(day.getTime());
        day.set(2025, 0, 11, 23, 59);
        activity.findViewById(R.id.et_end_date).setTag(day.getTime());

        activity.findViewById(R.id.bt_search).performClick();
        SeedLogin.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageError);

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error instanceof DialogMessageError);
        assertEquals(activity.getString(R.string.app_item_edit_save_item_error_generic),
                ((TextView) error.findViewById(R.id.tv_message_text)).getText().toString());
        // Yes only closes the error; no map Intent may have been started by then.
        error.findViewById(R.id.bt_yes).performClick();
        assertNull(SeedLogin.started(activity, ItemHistoricalRouteMapActivity.class));
    }

    @Test
    public void theYesterdayPresetCoversYesterdayOnly() {
        ItemHistoricalRouteActivity activity = Robolectric.buildActivity(ItemHistoricalRouteActivity.class,
                new Intent().putExtra("ITEM_ID", 8)).setup().get();
        activity.findViewById(R.id.rb_yesterday).performClick();

        // Both ends are read back in the default time zone. An equal day of year and an end hour
        // of 23 mean the preset covers a single day up to its last hour.
        Calendar start = Calendar.getInstance();
        start.setTime((Date) activity.findViewById(R.id.et_initial_date).getTag());
        Calendar end = Calendar.getInstance();
        end.setTime((Date) activity.findViewById(R.id.et_end_date).getTag());
        assertEquals(start.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
    }
}
