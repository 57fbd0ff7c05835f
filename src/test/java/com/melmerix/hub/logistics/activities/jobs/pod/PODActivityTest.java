/*
 * Exercises the proof of receipt scanner against a LogisticsServer started and stopped around each
 * test. openScanner first refreshes the delivery list, since that refresh is what brings receipt
 * 601 to the device. Only then does it open the receipt list, wait for its row and open the
 * scanner from it. One test reads a code, picks a zone, completes and checks the server's copy.
 * The other two read the same code twice, typed or through DataWedge, and expect one row.
 */
package com.melmerix.hub.logistics.activities.jobs.pod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryActivity;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import server.LogisticsServer;

/**
 * A proof of receipt fetched with the deliveries, read and given its receiving location reaches
 * the server as finished, with the read code and the location.
 */
@RunWith(RobolectricTestRunner.class)
public class PODActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The proof of receipt 601, fetched with the deliveries and opened for reading. */
    private static PODScannerActivity openScanner() throws InterruptedException {
        // The receipt list is never refreshed itself; it shows its single row only because this
        // delivery refresh stored receipt 601 on the device.
        DeliveryActivity deliveries = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        JobTestSupport.pull(deliveries.findViewById(R.id.pullToRefresh));
        JobTestSupport.waitForRows(deliveries.findViewById(R.id.lv_items), 2);

        PODActivity list = Robolectric.buildActivity(PODActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        JobTestSupport.waitForRows(rows, 1);
        JobTestSupport.tapRowButton(rows, 601, R.id.btn_scan);
        return JobTestSupport.next(list, PODScannerActivity.class);
    }

    /** Types the code and taps the read button, as the user does. */
    private static void read(PODScannerActivity scanner, String code) {
        ((TextView) scanner.findViewById(R.id.tv_barcode_text)).setText(code);
        scanner.findViewById(R.id.bt_scan_item).performClick();
    }

    @Test
    public void aReadReceiptIsSentWithItsLocation() throws Exception {
        PODScannerActivity scanner = openScanner();
        read(scanner, "E2801170000002A1B2C3D409");
        // Waiting for the row keeps the location pick from starting before the read is listed.
        JobTestSupport.waitForRows(scanner.findViewById(R.id.lv_items), 1);
        scanner.findViewById(R.id.bt_pod_location).performClick();
        // Picking Rack 01 from the zone dialog is what leads to the finished zone 3 asserted on
        // the server's copy below.
        JobTestSupport.pickZone(ShadowDialog.getLatestDialog(), "Rack 01");
        scanner.findViewById(R.id.bt_pod_complete).performClick();
        JobTestSupport.tapOk();

        FlowManager sent = JobTestSupport.serverFlow(scanner, 601);
        assertEquals("finished", sent.getStatus());
        assertEquals(Long.valueOf(3), sent.getFinishedZoneId());
        // read becomes true when any item has the read code and is found; items that were not read
        // do not change the result.
        boolean read = false;
        for (FlowManagerItem item : sent.getFlowManagerItems())
            read |= "E2801170000002A1B2C3D409".equals(item.getBarcode()) && item.isFound();
        assertTrue(read);
    }

    @Test
    public void aRepeatedReadIsListedAndCountedOnce() throws Exception {
        PODScannerActivity scanner = openScanner();
        ListView rows = scanner.findViewById(R.id.lv_items);
        read(scanner, "E2801170000002A1B2C3D409");
        JobTestSupport.waitForRows(rows, 1);

        read(scanner, "E2801170000002A1B2C3D409");
        // The second read of the same code is followed by waiting for the latest dialog to close,
        // so the counts are checked after the repeat has been handled.
        JobTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(1, rows.getAdapter().getCount());
        // Both the list and the counter must stay at one; the expected counter text is built from
        // the same string resource with "1".
        assertEquals(scanner.getString(R.string.app_scan_items_actual, "1"), ((TextView) scanner.findViewById(R.id.tv_scan_actual)).getText().toString());
    }

    @Test
    public void aLowerCaseCodeReadTwiceIsListedOnce() throws Exception {
        PODScannerActivity scanner = openScanner();
        JobTestSupport.dataWedgeRead(scanner, "box-77");
        JobTestSupport.dataWedgeRead(scanner, "box-77");
        assertEquals(1, ((ListView) scanner.findViewById(R.id.lv_items)).getAdapter().getCount());
    }
}
