/*
 * Takes one work order from the server's list through to its closing against a LogisticsServer
 * started and stopped around the test. Starting the activity fills the local store, which is
 * polled until two open maintenances exist. Maintenance 2 is then opened through the to-do
 * fragment's click handler, completed, and its state read back from the server.
 */
package com.melmerix.hub.logistics.activities.jobs.maintenance;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Maintenance: the open work orders come from the server into the to-do tab; one opened there and
 * completed as approved is sent back closed.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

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
    public void aWorkOrderCompletedOnTheDeviceIsClosedOnTheServer() throws Exception {
        MaintenanceActivity maintenances = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
        waitFor(() -> MaintenanceDAO.listAllOpenMaintenance().size() == 2);

        // The click goes straight to the fragment's handler with stored maintenance 2 and position
        // 0, in place of tapping its row.
        MaintenanceToDoFragment.getInstance().onItemRecycleClick(MaintenanceDAO.getMaintenanceId(2), 0);
        MaintenanceDetailActivity detail = opened(maintenances, MaintenanceDetailActivity.class);
        detail.findViewById(R.id.btDoneWorkOrder).performClick();
        // The first OK answers the done prompt; the test then waits for the information dialog
        // shown afterwards and dismisses it with the second OK.
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        assertTrue(detail.isFinishing());
        // The server's first maintenance listed for item 8 must report status 4 after the work
        // order is completed.
        assertEquals(4, serverGet("/maintenance/listFilteredByItem/8").get(0).path("maintenanceStatus").asInt());
    }
}
