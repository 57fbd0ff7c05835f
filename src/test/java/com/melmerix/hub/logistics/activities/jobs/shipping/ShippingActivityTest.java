/*
 * Drives the shipping screens end to end under Robolectric against a LogisticsServer that each
 * test starts in setUp and stops in tearDown. reserveAndReadPallets walks the new-shipment chain
 * of truck, transport document and invoices, and hands each screen's result back to its caller. It
 * then feeds two RFID reads into the scan screen and waits until the local shipment counts both.
 * Each test then approves or reads again, and checks the outcome in the local store through
 * JobShippingDAO and on the server through serverGet.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.returnResult;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.fasterxml.jackson.databind.JsonNode;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableDocument;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import server.LogisticsServer;

/**
 * Shipping: the user reserves a truck's transport document with its invoices, reads the tags on
 * the truck, justifies the category that came up short and approves; the server marks the
 * document's invoices shipped and the device drops the shipment; of invoices picked on the list,
 * only those are shipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingActivityTest {

    /**
     * Held only so that tearDown can stop the server this test's setUp started.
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

    /** Reserves SHP-01 on the truck from the new shipment button, with the invoices picked (none: all), and reads its two pallets. */
    private static ShippingScanActivity reserveAndReadPallets(String... picked) throws InterruptedException {
        // setup() runs create, start and resume, so the new-shipment button's view exists before
        // the click.
        ShippingActivity shipments = Robolectric.buildActivity(ShippingActivity.class).setup().get();
        shipments.findViewById(R.id.btn_shipping_new).performClick();

        ShippingTruckActivity truck = opened(shipments, ShippingTruckActivity.class);
        ListView trucks = truck.findViewById(R.id.lv_items);
        // The truck list fills asynchronously, so waitFor polls until its single row is there;
        // picking it also needs the OK on the dialog that follows.
        waitFor(() -> trucks.getAdapter() != null && trucks.getAdapter().getCount() == 1);
        shadowOf(trucks).performItemClick(0);
        tapOk();

        ShippingTransportDocActivity document = opened(truck, ShippingTransportDocActivity.class);
        ListView documents = document.findViewById(R.id.lv_items);
        waitFor(() -> documents.getAdapter() != null && documents.getAdapter().getCount() == 2);
        // SHP-01 is found by its shipping number rather than a fixed position among the two
        // document rows; the loop expects it to be one of them.
        int shp01 = 0;
        while (!"SHP-01".equals(((Vo_ShippingAvailableDocument) documents.getAdapter().getItem(shp01)).getShippingNumber())) shp01++;
        shadowOf(documents).performItemClick(shp01);

        ShippingNFECodeActivity invoices = opened(document, ShippingNFECodeActivity.class);
        ListView nfes = invoices.findViewById(R.id.lv_items);
        waitFor(() -> nfes.getAdapter() != null && nfes.getAdapter().getCount() == 2);
        // Each picked code is located by its invoice code and clicked; with no codes nothing is
        // picked, which the class comment describes as shipping all invoices.
        for (String code : picked) {
            int row = 0;
            while (!code.equals(((NFECode) nfes.getAdapter().getItem(row)).getNfeCode())) row++;
            shadowOf(nfes).performItemClick(row);
        }
        invoices.findViewById(R.id.bt_continue_with_all).performClick();
        tapOk();
        // Waiting for the invoice screen to finish makes sure it has set its result before that
        // result is handed back.
        waitFor(invoices::isFinishing);
        // Results travel back innermost first, in the order the screens were stacked: invoices to
        // document, document to truck, truck to the shipments list, which then opens the scan
        // screen.
        returnResult(document, invoices);
        returnResult(truck, document);
        returnResult(shipments, truck);

        ShippingScanActivity scan = opened(shipments, ShippingScanActivity.class);
        // The reserved shipment is read back as the first stored one; its id is what
        // sumTotalItemsRead counts against.
        long job = JobShippingDAO.getShippingsAll().get(0).getId();
        List<BarcodeReader> pallets = new ArrayList<>();
        for (String epc : new String[]{"E2801170000002A1B2C3D403", "E2801170000002A1B2C3D404"}) {
            BarcodeReader read = new BarcodeReader();
            read.setBarcode(epc);
            pallets.add(read);
        }
        scan.OnScannerRFIDResult(pallets);
        // Reads are stored asynchronously; the helper returns only once both tags are counted, so
        // every caller starts from a total of 2.
        waitFor(() -> Integer.valueOf(2).equals(JobShippingDAO.sumTotalItemsRead(job)));
        return scan;
    }

    @Test
    public void aShortShipmentIsJustifiedAndApproved() throws Exception {
        ShippingScanActivity scan = reserveAndReadPallets();

        // With a category short, approving first raises ShippingDialogErrorNotes for a
        // justification.
        scan.findViewById(R.id.bt_approve_shipment).performClick();
        Dialog why = ShadowDialog.getLatestDialog();
        assertTrue(why instanceof ShippingDialogErrorNotes);
        // The fifth justification is chosen and the free-text field filled; two OKs follow, then
        // the test waits for the information dialog before its last OK.
        why.findViewById(R.id.rbJustf5).performClick();
        ((EditText) why.findViewById(R.id.tvJustfOther)).setText("Monitor left at the dock");
        tapOk();
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        // After approval the scan screen closes, the device keeps no shipment, and the server's
        // list of documents available for shipping no longer has SHP-01.
        assertTrue(scan.isFinishing());
        assertTrue(JobShippingDAO.getShippingsAll().isEmpty());
        assertFalse(serverGet("/shipping/findNFEAvailableShipping").has("SHP-01"));
    }

    @Test
    public void onlyThePickedInvoiceIsShipped() throws Exception {
        ShippingScanActivity scan = reserveAndReadPallets("NF-1001");
        // The first read row opens its detail, whose subtitle gives the category and "Total: 02"
        // for the two pallet reads.
        shadowOf((ListView) scan.findViewById(R.id.lv_items)).performItemClick(0);
        ShippingScanDetailActivity detail = opened(scan, ShippingScanDetailActivity.class);
        assertEquals("PAL - Pallets - Total: 02", ((Toolbar) detail.findViewById(R.id.toolbar)).getSubtitle().toString());

        // Here a single OK leads to the information dialog; no justification dialog is handled in
        // this path.
        scan.findViewById(R.id.bt_approve_shipment).performClick();
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        // SHP-01 stays available with only the unpicked NF-1002: of its two invoices, NF-1001
        // alone was shipped.
        JsonNode left = serverGet("/shipping/findNFEAvailableShipping").path("SHP-01");
        assertEquals(1, left.size());
        assertEquals("NF-1002", left.get(0).path("nfeCode").asText());
    }

    @Test
    public void aPalletReadAgainLaterIsStillCountedOnce() throws Exception {
        ShippingScanActivity scan = reserveAndReadPallets();
        long job = JobShippingDAO.getShippingsAll().get(0).getId();
        // The mark is taken before the re-read, and the 5 ms sleep puts the re-read's time
        // strictly after it even at millisecond resolution, so the wait below can tell the new
        // read from the first one.
        long readAgainAt = System.currentTimeMillis();
        Thread.sleep(5);
        BarcodeReader read = new BarcodeReader();
        read.setBarcode("E2801170000002A1B2C3D403");
        scan.OnScannerRFIDResult(Collections.singletonList(read));
        // Polls until the related row for item 3 carries a creation time after the mark, which
        // shows the repeated read was processed, instead of sleeping a fixed time.
        waitFor(() -> {
            JobShippingRelatedItem pallet = SQLite.select().from(JobShippingRelatedItem.class)
                    .where(JobShippingRelatedItem_Table.jobShippingId.eq(job))
                    .and(JobShippingRelatedItem_Table.itemId.eq(3)).querySingle();
            return pallet != null && pallet.getCreatedDate().getTime() > readAgainAt;
        });
        // The total stays 2: the repeated tag was not counted as a third read.
        assertEquals(Integer.valueOf(2), JobShippingDAO.sumTotalItemsRead(job));
    }
}
