/*
 * Runs the fixed job screens end to end with Robolectric against a LogisticsServer started by
 * JobTestSupport. The first test pulls the list to refresh and opens job 301's scanner from its
 * row. It adds one tag, signs and confirms, then expects the job gone from FlowManagerDao and
 * finished on the server with only item 1 found. The second test opens job 301's detail and hands
 * its items fragment a camera result for a freshly written JPEG. It expects the first item row's
 * local photo path to name an existing file.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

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

    /**
     * Started before each test and stopped after it, so no test leaves it running for the next.
     */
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
        // Pulling the refresh view starts the fetch; rows appear only once the server answers,
        // hence the wait.
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        JobTestSupport.waitForRows(rows, 1);

        // Job 301 is the one followed through scanning up to the server's copy read at the end.
        JobTestSupport.tapRowButton(rows, 301, R.id.btn_scan);
        FixedJobScannerActivity scanner = JobTestSupport.next(list, FixedJobScannerActivity.class);
        ((TextView) scanner.findViewById(R.id.tv_barcode_text)).setText("E2801170000002A1B2C3D401");
        // The tag typed into the barcode field is added with the scan button, and then delivery is
        // marked complete.
        scanner.findViewById(R.id.bt_scan_item).performClick();
        scanner.findViewById(R.id.bt_delivery_complete).performClick();

        FixedJobConfirmActivity confirm = JobTestSupport.next(scanner, FixedJobConfirmActivity.class);
        // After the single scanned tag, this counter on the confirm screen reads 1.
        assertEquals("1", ((TextView) confirm.findViewById(R.id.tv_delivery_complete_not_found)).getText().toString());
        // A signature is drawn before confirming, and the OK that follows is tapped to end the
        // flow.
        JobTestSupport.sign(confirm.findViewById(R.id.signatureCanvasView));
        confirm.findViewById(R.id.btn_confirm_delivery).performClick();
        JobTestSupport.tapOk();

        // Once sent, the job is no longer stored on the device.
        assertNull(FlowManagerDao.getFlowManager(301L));
        // The server's copy must be finished, and each item's found flag must be true only for
        // item 1, whose tag was scanned.
        FlowManager sent = JobTestSupport.serverFlow(list, 301);
        assertEquals("finished", sent.getStatus());
        for (FlowManagerItem item : sent.getFlowManagerItems())
            assertEquals(item.getItemId() == 1L, item.isFound());
    }

    @Test
    public void aPhotoTakenForAnItemStaysOnTheDeviceToBeViewed() throws Exception {
        FixedJobActivity list = Robolectric.buildActivity(FixedJobActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        JobTestSupport.pull(list.findViewById(R.id.pullToRefresh));
        JobTestSupport.waitForRows(rows, 1);
        // Job 301's row is found by its id rather than assumed to be at a fixed position.
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (((FlowManager) rows.getAdapter().getItem(i)).getId() == 301) rows.performItemClick(null, i, i);
        FixedJobDetailActivity detail = JobTestSupport.next(list, FixedJobDetailActivity.class);
        FixedJobFragmentItems items = null;
        for (Fragment tab : detail.getSupportFragmentManager().getFragments())
            if (tab instanceof FixedJobFragmentItems) items = (FixedJobFragmentItems) tab;
        // The photo is attached to the first item row of the detail's items tab.
        FlowManagerItem row = (FlowManagerItem) ((ListView) items.getView().findViewById(R.id.lv_items)).getAdapter().getItem(0);

        // the camera hands back the picture it left in its own folder, which it then clears
        File shot = new File(new File(detail.getCacheDir(), "easycam"), "IMG_0001.jpg");
        // The JPEG is written into the easycam folder under the cache directory, where the camera
        // result points.
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The result carries the picture's path in resultData and the row's id under the
        // FlowManagerItem id key, which ties the photo to that item.
        items.onActivityResult(BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE, Activity.RESULT_OK, new Intent()
                .putExtra("resultData", new String[]{shot.getPath()})
                .putExtra("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id", row.getId()));

        // The row is read again from the adapter after the result, and its local photo path must
        // name a file that exists.
        row = (FlowManagerItem) ((ListView) items.getView().findViewById(R.id.lv_items)).getAdapter().getItem(0);
        assertTrue(new File(row.getPhotoLocal()).isFile());
    }
}
