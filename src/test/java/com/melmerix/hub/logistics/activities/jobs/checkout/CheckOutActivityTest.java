/*
 * Covers the check-out screen against a LogisticsServer started and stopped around each test. The
 * first test sets the company's check-out option, reads an item as a tag, scans a location and a
 * custodian, signs and confirms. It then merges the server's items and expects item 2's custodian
 * to be 3. The second fixes Joda's clock, opens the due-date picker and sets a day the current
 * month lacks, expecting the due-date field's tag to hold it.
 */
package com.melmerix.hub.logistics.activities.jobs.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import server.LogisticsServer;

/**
 * An item read into a check-out goes to the scanned custodian on the server once the check-out is
 * signed and confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {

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
    public void aCheckedOutItemGoesToTheScannedCustodian() throws Exception {
        // The company asks for the location and the custodian of a check-out.
        CompanyFlowConfig config = CompanyDao.getCompanyFlowConfig();
        // The option is saved before the activity is built, so the screen starts with the location
        // and custodian scans that option 2 asks for.
        config.setCheckOutOption(2);
        config.save();
        CheckOutActivity screen = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        BarcodeReader read = new BarcodeReader();
        read.setBarcodeType(AppInit.SCAN_TYPE.RFID);
        read.setBarcode("E2801170000002A1B2C3D402");
        screen.OnScannerRFIDResult(Collections.singletonList(read));
        // Waiting for one item in the static list keeps the scans from starting before the read is
        // taken in.
        JobTestSupport.waitFor(() -> CheckOutItemsFragment.getItemList().size() == 1);

        screen.findViewById(R.id.bt_barcode_zone).performClick();
        JobTestSupport.cameraScan(screen, "3000A1B2C3D4E5F600000002");
        screen.findViewById(R.id.bt_barcode_custody).performClick();
        JobTestSupport.cameraScan(screen, "CUS-FLD");
        JobTestSupport.sign(screen.findViewById(R.id.signatureCanvasView));
        screen.findViewById(R.id.bt_confirm).performClick();
        JobTestSupport.tapOk();

        JobTestSupport.mergeItems(screen);
        assertEquals(Integer.valueOf(3), ItemDAO.selectItem(2).getObjCustodyAssigId());
    }

    @Test
    public void aDueDateOnThe31stCanBePickedInAMonthOf30Days() {
        // The clock is fixed in a 30-day month so the picker opens on a month without a 31st; the
        // finally block restores the system clock so later tests are unaffected.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2025, 4, 15).toDate().getTime());
        try {
            CheckOutActivity screen = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
            screen.findViewById(R.id.ib_due_date).performClick();
            // Running the main looper lets the picker fragment tagged CAL be added before it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("CAL");
            // The picker's month is zero-based, so month 0 with day 31 is matched by a LocalDate
            // of month 1, day 31; the field's tag holds that Date rather than its text.
            picker.getOnDateSetListener().onDateSet(picker, 2025, 0, 31);
            assertEquals(new LocalDate(2025, 1, 31).toDate(), screen.findViewById(R.id.et_due_date).getTag());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }
}
