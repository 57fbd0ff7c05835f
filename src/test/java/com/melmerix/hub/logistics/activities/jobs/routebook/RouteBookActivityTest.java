/*
 * Exercises the route book screens against a LogisticsServer started before each test and stopped
 * after it; tags placed for the reader are cleared first. reserve picks a dock and a route on two
 * screens opened from the route list's add button, then waits for the route screen to close. Each
 * test then loads the reserved books on the material screen, pauses and resumes the list to show
 * the reservation, and confirms on the custodians' screen. The checks compare the books left on
 * the device with what the server lists for the dock.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import devices.PlacedTags;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Route book: the user reserves a dock's route on the server, finds it in the list of reserved
 * routes, and finishes it from its custodians' screen; the server closes the route's books and the
 * device drops them; a route short of what it must load is not finished; a tag route is loaded
 * with the tools its reader reads.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteBookActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
    }

    @After
    public void tearDown() {
        // PlacedTags is cleared through a static call, so tags placed by one test are not read in
        // the next.
        PlacedTags.clear();
        server.stop();
    }

    private static void pick(ListView list, String name) throws InterruptedException {
        // The dock and route lists may not have an adapter or rows yet when their screen opens, so
        // the pick waits for both.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int position = 0;
        while (!name.equals(list.getAdapter().getItem(position))) position++;
        shadowOf(list).performItemClick(position);
    }

    /** Reserves a dock's route from the route list's add button; the list is left paused and resumed. */
    private static void reserve(ActivityController<RouteBookActivity> controller, String dockName, String routeName) throws InterruptedException {
        RouteBookActivity routes = controller.get();
        shadowOf(routes).clickMenuItem(R.id.app_bar_add_route);
        RouteBookDockActivity dock = opened(routes, RouteBookDockActivity.class);
        pick(dock.findViewById(R.id.lv_items), dockName);
        dock.findViewById(R.id.bt_continue).performClick();
        RouteBookRouteActivity route = opened(dock, RouteBookRouteActivity.class);
        pick(route.findViewById(R.id.lv_items), routeName);
        route.findViewById(R.id.bt_continue).performClick();
        // Waiting for the route screen to finish ensures the reservation is done before the caller
        // goes on.
        waitFor(route::isFinishing);
    }

    @Test
    public void aReservedRouteIsFinishedOnTheServer() throws Exception {
        ActivityController<RouteBookActivity> controller = Robolectric.buildActivity(RouteBookActivity.class).setup();
        RouteBookActivity routes = controller.get();
        reserve(controller, "D1", "R1");

        // each book loads what it must: its boxes and pallets times the daily maximum
        for (RouteBook book : RouteBookDAO.listRouteByRouteName("D1", "R1")) {
            Intent load = new Intent().putExtra("ROUTE_ID", book.getId());
            RouteBookMaterialDetailActivity material = Robolectric.buildActivity(RouteBookMaterialDetailActivity.class, load).setup().get();
            TextView boxes = material.findViewById(R.id.tv_material_ammount), pallets = material.findViewById(R.id.tv_acessorie1_value);
            // Example: a book of 10 boxes with a daily maximum of 6 has its up arrow clicked until
            // the count reads 60; pallets follow the same rule with their own arrow.
            while (Integer.parseInt(boxes.getText().toString()) < book.getAmountBox() * book.getAmountMaxDaily())
                material.findViewById(R.id.iv_mat_up).performClick();
            while (Integer.parseInt(pallets.getText().toString()) < book.getAmountPallet() * book.getAmountMaxDaily())
                material.findViewById(R.id.iv_accessorie1_up).performClick();
            material.findViewById(R.id.bt_confirm).performClick();
        }

        // The reserved list is read only after the controller pauses and resumes the activity, and
        // exactly one reserved route is expected afterwards.
        controller.pause().resume();
        ListView reserved = routes.findViewById(R.id.lv_items);
        assertEquals(1, reserved.getAdapter().getCount());
        shadowOf(reserved).performItemClick(0);
        RouteBookCustodyActivity custody = opened(routes, RouteBookCustodyActivity.class);
        custody.findViewById(R.id.bt_confirm).performClick();
        // The first OK answers the finish question; the wait then holds until the information
        // dialog that follows appears, and the second OK closes it.
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        assertTrue(custody.isFinishing());
        // A finished route leaves no D1/R1 books on the device, and the server lists nothing for
        // dock D1.
        assertTrue(RouteBookDAO.listRouteByRouteName("D1", "R1").isEmpty());
        assertEquals(0, serverGet("/routebook/listAvailableDock/D1").size());
    }

    /** Nothing loaded of the route's 120 boxes and 40 pallets, and no justification: the route is not finished. */
    @Test
    public void aRouteWithUnjustifiedShortagesIsNotFinished() throws Exception {
        ActivityController<RouteBookActivity> controller = Robolectric.buildActivity(RouteBookActivity.class).setup();
        reserve(controller, "D1", "R1");
        controller.pause().resume();
        shadowOf((ListView) controller.get().findViewById(R.id.lv_items)).performItemClick(0);
        RouteBookCustodyActivity custody = opened(controller.get(), RouteBookCustodyActivity.class);

        // Nothing was loaded, so the confirm tap meets the shortage; idling the looper lets any
        // dialog it raises be shown before the dialogs are inspected.
        custody.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String finish = custody.getString(R.string.app_route_book_msg_finish_confirm);
        // No shown dialog may carry the finish confirmation text; the null check passes over
        // dialogs that have no message view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tv_message_text);
            assertFalse(message != null && finish.contentEquals(message.getText()));
        }
        assertFalse(custody.isFinishing());
        // Both books of D1/R1 stay on the device because the route was not finished.
        assertEquals(2, RouteBookDAO.listRouteByRouteName("D1", "R1").size());
    }

    /** The tag route of D2 (route book 3) loads what the reader reads: the seed's two tools finish it. */
    @Test
    public void aTagRouteIsFinishedWithItsToolsRead() throws Exception {
        // The reader setting is stored before the route list is built, so every screen opened
        // afterwards starts with it.
        SettingDAO.setRfidReader("D016");
        ActivityController<RouteBookActivity> controller = Robolectric.buildActivity(RouteBookActivity.class).setup();
        reserve(controller, "D2", "R2");

        Intent load = new Intent().putExtra("ROUTE_ID", RouteBookDAO.listRouteByRouteName("D2", "R2").get(0).getId());
        RouteBookMaterialDetailActivity material = Robolectric.buildActivity(RouteBookMaterialDetailActivity.class, load).setup().get();
        // Both tags are placed before the scan button is pressed, so they are there when the
        // reader starts.
        PlacedTags.placeTag("E2801170000002A1B2C3D406", -40);
        PlacedTags.placeTag("E2801170000002A1B2C3D407", -40);
        material.findViewById(R.id.iv_scan_material).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the reader starts when its 300 ms timer ends
        // The scan dialog's counter must show 2 before the scan is finished; the material count is
        // then polled until it also reads 2.
        waitFor(() -> "2".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tag_scanned)).getText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish_scan).performClick();
        TextView tools = material.findViewById(R.id.tv_material_ammount);
        waitFor(() -> "2".contentEquals(tools.getText()));
        material.findViewById(R.id.bt_confirm).performClick();

        controller.pause().resume();
        shadowOf((ListView) controller.get().findViewById(R.id.lv_items)).performItemClick(0);
        RouteBookCustodyActivity custody = opened(controller.get(), RouteBookCustodyActivity.class);
        custody.findViewById(R.id.bt_confirm).performClick();
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        // As in the first test, the finished route leaves no D2/R2 books on the device, and the
        // server lists nothing for dock D2.
        assertTrue(RouteBookDAO.listRouteByRouteName("D2", "R2").isEmpty());
        assertEquals(0, serverGet("/routebook/listAvailableDock/D2").size());
    }
}
