package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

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

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import server.LogisticsServer;

/**
 * A fixed job fetched into the list, scanned and confirmed reaches the server as finished with the
 * scanned item found, and leaves the device.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedJobActivityTest {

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
    public void aScannedFixedJobIsSentAsFinished() throws Exception {
        FixedJobActivity list = Robolectric.buildActivity(FixedJobActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        // Rows arrive asynchronously after the pull, and job 301 must be listed before its button
        // is tapped.
        JobTestSupport.waitForRows(rows, 1);

        JobTestSupport.tapRowButton(rows, 301, R.id.btn_scan);
        FixedJobScannerActivity scanner = JobTestSupport.next(list, FixedJobScannerActivity.class);
        ((TextView) scanner.findViewById(R.id.tv_barcode_text)).setText("E2801170000002A1B2C3D401");
        scanner.findViewById(R.id.bt_scan_item).performClick();
        scanner.findViewById(R.id.bt_delivery_complete).performClick();

        FixedJobConfirmActivity confirm = JobTestSupport.next(scanner, FixedJobConfirmActivity.class);
        // Only one of the job's items was read, so the confirm screen counts one not found before
        // signing.
        assertEquals("1", ((TextView) confirm.findViewById(R.id.tv_delivery_complete_not_found)).getText().toString());
        JobTestSupport.sign(confirm.findViewById(R.id.signatureCanvasView));
        confirm.findViewById(R.id.btn_confirm_delivery).performClick();
        JobTestSupport.tapOk();

        // A sent job is removed from the device.
        assertNull(FlowManagerDao.getFlowManager(301L));
        FlowManager sent = JobTestSupport.serverFlow(list, 301);
        assertEquals("finished", sent.getStatus());
        // Only item 1, the one read, may come back found.
        for (FlowManagerItem item : sent.getFlowManagerItems())
            assertEquals(item.getItemId() == 1L, item.isFound());
    }
}
