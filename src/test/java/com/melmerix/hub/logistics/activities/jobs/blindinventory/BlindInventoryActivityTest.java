/*
 * Drives the blind inventory screens end to end against a LogisticsServer started before each test
 * and stopped after it. Each test reaches the scanner the same way, through openScanner, which
 * refreshes the job list and opens flow 401 from its row. The first test counts a tag, scans the
 * location and checks the flow the server now holds. The other two feed the same code twice, once
 * through DataWedge and once as tag reads, and expect a single counted row.
 */
package com.melmerix.hub.logistics.activities.jobs.blindinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;
import server.LogisticsServer;

/**
 * A collect fetched into the list, counted by reading a tag and placed by scanning the location's
 * tag reaches the server as finished, with the read code and the location.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindInventoryActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Fetches the jobs and opens the scanner of flow 401 from its row, as the user does. */
    private static BlindInventoryScannerActivity openScanner(BlindInventoryActivity list) throws InterruptedException {
        ListView rows = list.findViewById(R.id.lv_items);
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        // Waiting for the fetched row keeps the tap on flow 401's scan button from running before
        // that row is listed.
        JobTestSupport.waitForRows(rows, 1);
        JobTestSupport.tapRowButton(rows, 401, R.id.btn_scan);
        return JobTestSupport.next(list, BlindInventoryScannerActivity.class);
    }

    @Test
    public void aCountedCollectIsSentWithItsLocation() throws Exception {
        BlindInventoryActivity list = Robolectric.buildActivity(BlindInventoryActivity.class).setup().get();
        BlindInventoryScannerActivity scanner = openScanner(list);
        ListView counted = scanner.findViewById(R.id.lv_items);
        ((TextView) scanner.findViewById(R.id.tv_barcode_text)).setText("E2801170000002A1B2C3D407");
        scanner.findViewById(R.id.bt_scan_item).performClick();
        // The location is scanned only after the counted list shows the read code, so the read has
        // been taken in before the flow is completed.
        JobTestSupport.waitForRows(counted, 1);
        scanner.findViewById(R.id.bt_pod_scan_location).performClick();
        JobTestSupport.cameraScan(scanner, "3000A1B2C3D4E5F600000001");
        scanner.findViewById(R.id.bt_delivery_complete).performClick();
        JobTestSupport.tapOk();

        // The flow is read back from the server, not the device, so these asserts check what
        // completing sent: status finished, finished zone 1, and the read code marked found.
        FlowManager sent = JobTestSupport.serverFlow(list, 401);
        assertEquals("finished", sent.getStatus());
        assertEquals(Long.valueOf(1), sent.getFinishedZoneId());
        // read starts false and is ORed over every item, so the assert passes when any one item
        // carries the read code and is found, whatever the other items hold.
        boolean read = false;
        for (FlowManagerItem item : sent.getFlowManagerItems())
            read |= "E2801170000002A1B2C3D407".equals(item.getBarcode()) && item.isFound();
        assertTrue(read);
    }

    @Test
    public void aLowerCaseCodeReadTwiceIsListedOnce() throws Exception {
        BlindInventoryScannerActivity scanner = openScanner(Robolectric.buildActivity(BlindInventoryActivity.class).setup().get());
        // The same lower-case code arrives twice through DataWedge; an adapter count of 1 shows
        // the second read added no row.
        JobTestSupport.dataWedgeRead(scanner, "box-9");
        JobTestSupport.dataWedgeRead(scanner, "box-9");
        assertEquals(1, ((ListView) scanner.findViewById(R.id.lv_items)).getAdapter().getCount());
    }

    @Test
    public void aTagReadTwiceIsListedOnce() throws Exception {
        BlindInventoryScannerActivity scanner = openScanner(Robolectric.buildActivity(BlindInventoryActivity.class).setup().get());
        for (int i = 0; i < 2; i++) {
            BarcodeReader read = new BarcodeReader();
            read.setBarcodeType(AppInit.SCAN_TYPE.RFID);
            read.setBarcode("box-9");
            read.setRfidEPC("626F782D3900000000000000");
            scanner.OnScannerRFIDResult(Collections.singletonList(read));
            // Each read is followed by waiting for the latest dialog to close, so the second read
            // is handled only after the first one's dialog is gone.
            JobTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals(1, ((ListView) scanner.findViewById(R.id.lv_items)).getAdapter().getCount());
    }
}
