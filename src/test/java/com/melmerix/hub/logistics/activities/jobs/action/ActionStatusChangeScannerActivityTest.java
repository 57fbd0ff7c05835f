package com.melmerix.hub.logistics.activities.jobs.action;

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
import org.robolectric.shadows.ShadowDialog;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import server.LogisticsServer;

/**
 * A status change with an item read and the destination's tag scanned moves the item on the server
 * once confirmed; a zone picked afterwards on the location picker takes the tag's place.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionStatusChangeScannerActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, since every step below reaches this server.
        server = JobTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStatusChangeMovesItsItemToTheScannedZone() throws Exception {
        ActionStatusChangeScannerActivity scanner = readItemAtDockB();
        confirm(scanner);
        // Dock B's tag was the one scanned, so the item must now sit in zone 2. The value is read
        // from the local table, which only holds the server's answer after the merge in confirm.
        assertEquals(Integer.valueOf(2), ItemDAO.selectItem(6).getZoneCurrentId());
    }

    @Test
    public void aZonePickedAfterTheZoneTagIsWhereTheItemGoes() throws Exception {
        ActionStatusChangeScannerActivity scanner = readItemAtDockB();
        // A zone picked after the tag scan has to win. Rack 01 is zone 3, so a result of 2 would
        // mean the tag's zone was sent instead.
        scanner.findViewById(R.id.bt_pod_location).performClick();
        JobTestSupport.pickZone(ShadowDialog.getLatestDialog(), "Rack 01");
        confirm(scanner);
        assertEquals(Integer.valueOf(3), ItemDAO.selectItem(6).getZoneCurrentId());
    }

    /** Opens the screen as the menu does, reads item 6 and scans the tag of zone Dock B. */
    private ActionStatusChangeScannerActivity readItemAtDockB() {
        // setup() runs the create, start and resume steps, so the views exist before any text is
        // typed into them.
        ActionStatusChangeScannerActivity scanner = Robolectric.buildActivity(ActionStatusChangeScannerActivity.class).setup().get();
        ((TextView) scanner.findViewById(R.id.tv_barcode_text)).setText("E2801170000002A1B2C3D406");
        scanner.findViewById(R.id.bt_scan_item).performClick();
        scanner.findViewById(R.id.bt_pod_scan_location).performClick();
        JobTestSupport.cameraScan(scanner, "3000A1B2C3D4E5F600000002");
        return scanner;
    }

    /** Completes the flow, confirms it and brings the server's items back. */
    private void confirm(ActionStatusChangeScannerActivity scanner) throws InterruptedException {
        scanner.findViewById(R.id.bt_delivery_complete).performClick();
        ActionStatusChangeConfirmActivity confirm = JobTestSupport.next(scanner, ActionStatusChangeConfirmActivity.class);
        confirm.findViewById(R.id.btn_confirm_delivery).performClick();
        JobTestSupport.tapOk();
        // Runs last because the assertions read the local item table, which lags the server until
        // this merge.
        JobTestSupport.mergeItems(scanner);
    }
}
