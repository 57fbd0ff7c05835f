package com.melmerix.hub.logistics.activities.jobs.routebook;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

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

import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Route book: the user reserves a dock's route on the server, finds it in the list of reserved
 * routes, and finishes it from its custodians' screen; the server closes the route's books and the
 * device drops them.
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
        server.stop();
    }

    private static void pick(ListView list, String name) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int position = 0;
        while (!name.equals(list.getAdapter().getItem(position))) position++;
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void aReservedRouteIsFinishedOnTheServer() throws Exception {
        ActivityController<RouteBookActivity> controller = Robolectric.buildActivity(RouteBookActivity.class).setup();
        RouteBookActivity routes = controller.get();
        shadowOf(routes).clickMenuItem(R.id.app_bar_add_route);

        RouteBookDockActivity dock = opened(routes, RouteBookDockActivity.class);
        pick(dock.findViewById(R.id.lv_items), "D1");
        dock.findViewById(R.id.bt_continue).performClick();
        RouteBookRouteActivity route = opened(dock, RouteBookRouteActivity.class);
        pick(route.findViewById(R.id.lv_items), "R1");
        route.findViewById(R.id.bt_continue).performClick();
        waitFor(route::isFinishing);

        controller.pause().resume();
        ListView reserved = routes.findViewById(R.id.lv_items);
        assertEquals(1, reserved.getAdapter().getCount());
        shadowOf(reserved).performItemClick(0);
        RouteBookCustodyActivity custody = opened(routes, RouteBookCustodyActivity.class);
        custody.findViewById(R.id.bt_confirm).performClick();
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        assertTrue(custody.isFinishing());
        assertTrue(RouteBookDAO.listRouteByRouteName("D1", "R1").isEmpty());
        assertEquals(0, serverGet("/routebook/listAvailableDock/D1").size());
    }
}
