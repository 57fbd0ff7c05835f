/*
 * Runs one delivery from list to server against a LogisticsServer started and stopped around the
 * test. The list is refreshed until both fetched deliveries show, flow 102 is opened from its row,
 * and one item code is typed and read. The confirm screen is then signed and confirmed. The checks
 * cover the confirm screen closing, the local copy of flow 102 being gone, and what the server now
 * holds for it.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import server.LogisticsServer;

/**
 * A delivery fetched into the list, scanned and confirmed with a signature reaches the server as
 * delivered, with the scanned item found and the other not, and leaves the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryActivityTest {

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
    public void aScannedDeliveryIsSentAsDelivered() throws Exception {
        DeliveryActivity list = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        JobTestSupport.waitForRows(rows, 2);

        JobTestSupport.tapRowButton(rows, 102, R.id.btn_scan);
        DeliveryScannerActivity scanner = JobTestSupport.next(list, DeliveryScannerActivity.class);
        ((TextView) scanner.findViewById(R.id.tv_barcode_text)).setText("E2801170000002A1B2C3D403");
        scanner.findViewById(R.id.bt_scan_item).performClick();
        scanner.findViewById(R.id.bt_delivery_complete).performClick();

        DeliveryConfirmActivity confirm = JobTestSupport.next(scanner, DeliveryConfirmActivity.class);
        JobTestSupport.sign(confirm.findViewById(R.id.signatureCanvasView));
        confirm.findViewById(R.id.btn_confirm_delivery).performClick();
        JobTestSupport.tapOk();

        assertTrue(confirm.isFinishing());
        // A null lookup shows the confirmed flow was removed from the device's store once it was
        // sent.
        assertNull(FlowManagerDao.getFlowManager(102L));
        FlowManager sent = JobTestSupport.serverFlow(list, 102);
        assertEquals("delivered", sent.getStatus());
        // Each item's found flag must equal whether it is item 3, so item 3 must be found and
        // every other item not found; with an empty item list the loop checks nothing.
        for (FlowManagerItem item : sent.getFlowManagerItems())
            assertEquals(item.getItemId() == 3L, item.isFound());
    }
}
