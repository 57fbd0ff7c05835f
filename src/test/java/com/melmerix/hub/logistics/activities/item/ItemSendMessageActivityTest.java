/*
 * Exercises the path from ItemActivity2's item list to ItemSendMessageActivity. JobTestSupport
 * starts and logs into the server, the list is searched for one item, and that row's menu opens
 * the send screen. The stored command is then read from the server's in-memory data. Each step
 * waits or idles the main looper because the search and the send finish off the test's thread.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import logistics.hub.smartx.com.hublib.model.app.MessageType;
import server.LogisticsServer;

/**
 * A message sent from the item list's row menu to TL-0001's smart tag reaches the server
 * stand-in's smart-tag host as a command for the tag's device.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemSendMessageActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPeriodicPositionIsSentToTheSmartTag() throws Exception {
        ItemActivity2 items = Robolectric.buildActivity(ItemActivity2.class).setup().get();
        RecyclerView list = items.findViewById(R.id.recyclerView);
        ((SearchView) items.findViewById(R.id.searchView)).setQuery("TL-0001", true);
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View screen = items.getWindow().getDecorView();
        DisplayMetrics metrics = items.getResources().getDisplayMetrics();
        // Measuring and laying out the window at screen size makes the RecyclerView create its row
        // views; without this, getChildAt(0) would have nothing to click.
        screen.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        list.getChildAt(0).performLongClick();
        // Idling lets the row menu dialog opened by the long click be shown.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        // Menu entries are matched by item id rather than by position, and the send-message entry
        // is clicked at its own index.
        for (int i = 0; i < menu.getCount(); i++)
            if (((MenuItem) menu.getItem(i)).getItemId() == R.id.mni_send_message)
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        // next fails unless the last started screen is ItemSendMessageActivity, and builds that
        // screen with the intent's extras.
        ItemSendMessageActivity send = JobTestSupport.next(items, ItemSendMessageActivity.class);

        ((Spinner) send.findViewById(R.id.messageType)).setSelection(MessageType.positionPeriodic.ordinal());
        ((EditText) send.findViewById(R.id.et_message)).setText("60");
        send.findViewById(R.id.bt_send).performClick();
        JobTestSupport.waitFor(send::isFinishing);

        assertEquals(send.getString(R.string.app_send_message_sent), ShadowToast.getTextOfLatestToast());
        // The server's private db field is read by reflection; exactly one command must be stored,
        // for device 101 and of the periodic type.
        JsonNode commands = ReflectionHelpers.<JsonNode>getField(server, "db").path("commands");
        assertEquals(1, commands.size());
        assertEquals(101, commands.get(0).path("deviceId").asInt());
        assertEquals(MessageType.positionPeriodic.toString(), commands.get(0).path("type").asText());
    }
}
