/*
 * Exercises the work order list against a server started per test. A pull-to-refresh brings order
 * 201 into the list, its row's scan button opens the assign screen, an RFID read adds an item, and
 * a signed confirmation sends it; the server's copy of the flow is then checked for the item's
 * work area. A second test clears the order's client locally and checks that its row still opens
 * the assign screen.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import java.util.Collections;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;
import server.LogisticsServer;

/**
 * An item read into a work order fetched into the list is assigned to the order's work area on the
 * server once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderActivityTest {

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
    public void aReadItemIsAssignedToTheWorkArea() throws Exception {
        WorkOrderActivity list = Robolectric.buildActivity(WorkOrderActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        // The list is filled by the pull; waitForRows waits for the single order before a row is
        // tapped.
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        JobTestSupport.waitForRows(rows, 1);

        // Taps the scan button on the row for order 201, found by the order's id rather than by
        // position.
        JobTestSupport.tapRowButton(rows, 201, R.id.btn_scan);
        WorkOrderAssignItemActivity assign = JobTestSupport.next(list, WorkOrderAssignItemActivity.class);
        BarcodeReader read = new BarcodeReader();
        // Type, barcode and EPC are all set on the read; the test then waits for exactly one new
        // flow item under order 201 before completing.
        read.setBarcodeType(AppInit.SCAN_TYPE.RFID);
        read.setBarcode("E2801170000002A1B2C3D402");
        read.setRfidEPC("E2801170000002A1B2C3D402");
        assign.OnScannerRFIDResult(Collections.singletonList(read));
        JobTestSupport.waitFor(() -> FlowManagerItemDao.countNewFlowItems(201L) == 1);
        assign.findViewById(R.id.bt_delivery_complete).performClick();

        WorkOrderAssignItemConfirmActivity confirm = JobTestSupport.next(assign, WorkOrderAssignItemConfirmActivity.class);
        // A signature is drawn on the canvas before the confirm button is pressed and the final OK
        // tapped.
        JobTestSupport.sign(confirm.findViewById(R.id.signatureCanvasView));
        confirm.findViewById(R.id.btn_confirm_delivery).performClick();
        JobTestSupport.tapOk();

        // Stays null if item 2 is missing from the server's flow, which makes the check below
        // fail; work area 1 is expected.
        FlowManagerItem assigned = null;
        for (FlowManagerItem item : JobTestSupport.serverFlow(list, 201).getFlowManagerItems())
            if (item.getItemId() == 2L) assigned = item;
        assertEquals(Long.valueOf(1), assigned.getFlowManagerWorkAreaId());
    }

    @Test
    public void aWorkOrderWithoutAClientOpensFromItsRow() throws Exception {
        ActivityController<WorkOrderActivity> screen = Robolectric.buildActivity(WorkOrderActivity.class).setup();
        WorkOrderActivity list = screen.get();
        ListView rows = list.findViewById(R.id.lv_items);
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        JobTestSupport.waitForRows(rows, 1);
        FlowManager order = FlowManagerDao.getFlowManager(201L);
        // The client is cleared on the stored order, then pause and resume take the screen through
        // its lifecycle again before the row is tapped.
        order.setToCustodyId(null);
        order.save();
        screen.pause().resume();

        JobTestSupport.tapRowButton(rows, 201, R.id.btn_scan);
        // The test passes when next finds the assign screen started from the list.
        JobTestSupport.next(list, WorkOrderAssignItemActivity.class);
    }
}
