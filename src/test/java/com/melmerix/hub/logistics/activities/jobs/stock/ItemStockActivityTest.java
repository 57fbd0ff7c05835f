/*
 * Checks a stock removal in a scanned zone end to end, with a server started in setUp and stopped
 * in tearDown. An RFID zone read fills the location list from the server, and the first location's
 * detail screen sends a removal of 4. The server's listing is then read back and the location's
 * count compared with what the list showed before the move.
 */
package com.melmerix.hub.logistics.activities.jobs.stock;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.returnResult;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Stock by zone: a scanned zone tag lists the zone's stock from the server, and a quantity taken
 * out of one location there is sent as a move the server applies to the location's count.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemStockActivityTest {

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
    public void stockTakenOutAtAScannedZoneIsMovedOnTheServer() throws Exception {
        ItemStockActivity stock = Robolectric.buildActivity(ItemStockActivity.class).setup().get();
        BarcodeReader zoneTag = new BarcodeReader();
        zoneTag.setBarcode("3000a1b2c3d4e5f600000004");
        // The zone tag is passed as a single RFID read, with 255 given as the second argument.
        stock.OnScannerRFIDResult(Collections.singletonList(zoneTag), 255);
        ListView list = stock.findViewById(R.id.lv_items);
        // The list fills asynchronously; the wait ends once both locations are shown.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Taken before the move so its count is the baseline: a location showing 10 must read 6 on
        // the server afterwards.
        StockLocation first = (StockLocation) list.getAdapter().getItem(0);
        shadowOf(list).performItemClick(0);
        ItemStockDetailActivity detail = opened(stock, ItemStockDetailActivity.class);
        ((EditText) detail.findViewById(R.id.et_stock_value)).setText("4");
        // the other choice of the add/remove group
        ((RadioGroup) detail.findViewById(R.id.rb_add_stock).getParent()).getChildAt(1).performClick();
        // Confirming sends the removal; the information dialog marks the end of the exchange and
        // is dismissed with OK.
        detail.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();
        // Hands the detail screen's result back to the list screen that opened it.
        returnResult(stock, detail);

        // Stays -1 if the location's id is missing from the listing, so the assertion then fails
        // rather than passing by chance.
        int current = -1;
        for (JsonNode location : serverGet("/stock/listItemsStockByLocation/4"))
            if (location.path("id").asInt() == first.getId()) current = location.path("current").asInt();
        assertEquals(first.getCurrent().intValue() - 4, current);
    }
}
