/*
 * Checks the check-in screen against a LogisticsServer started and stopped around each test. An
 * item is fed in as a tag read, and the test waits on the static item list of
 * CheckInItemsFragment. One test then scans the location tag, confirms, and merges the server's
 * items to read back the item's zone. The other recreates the activity and counts the list again.
 */
package com.melmerix.hub.logistics.activities.jobs.checkin;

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

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import server.LogisticsServer;

/**
 * An item read into a check-in and the location's tag scanned put the item at that location on
 * the server once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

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
    public void aCheckedInItemIsPutAtTheScannedLocation() throws Exception {
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        BarcodeReader read = new BarcodeReader();
        read.setBarcodeType(AppInit.SCAN_TYPE.RFID);
        read.setBarcode("E2801170000002A1B2C3D401");
        screen.OnScannerRFIDResult(Collections.singletonList(read));
        // The list is polled until it holds the one item, so the location is scanned only after
        // the read has been taken in.
        JobTestSupport.waitFor(() -> CheckInItemsFragment.getItemList().size() == 1);

        screen.findViewById(R.id.bt_barcode_zone).performClick();
        JobTestSupport.cameraScan(screen, "3000A1B2C3D4E5F600000004");
        screen.findViewById(R.id.bt_confirm).performClick();
        JobTestSupport.tapOk();

        // After the merge, item 1 is read from the local store and must be in zone 4, the zone of
        // the scanned tag.
        JobTestSupport.mergeItems(screen);
        assertEquals(Integer.valueOf(4), ItemDAO.selectItem(1).getZoneCurrentId());
    }

    @Test
    public void aReadItemStaysListedWhenTheScreenIsRecreated() throws Exception {
        ActivityController<CheckInActivity> controller = Robolectric.buildActivity(CheckInActivity.class).setup();
        BarcodeReader read = new BarcodeReader();
        read.setBarcodeType(AppInit.SCAN_TYPE.RFID);
        read.setBarcode("E2801170000002A1B2C3D401");
        controller.get().OnScannerRFIDResult(Collections.singletonList(read));
        JobTestSupport.waitFor(() -> CheckInItemsFragment.getItemList().size() == 1);

        // getItemList is static, so the count after recreate checks the list the fragment keeps
        // across the new activity instance, not a field of the old one.
        controller.recreate();
        assertEquals(1, CheckInItemsFragment.getItemList().size());
    }
}
