/*
 * Tests the stock count screen with camera scanning: setUp starts the server and saves the
 * mobile-scanner barcode type before any screen is built. openItemPickerAtRack02 scans the RACK-02
 * location and opens the item picker dialog both tests use. One test picks SKU-100, scans two
 * units at its single location, saves, and reads the server's count back; the other narrows the
 * picker with typed text and checks which item the screen shows.
 */
package com.melmerix.hub.logistics.activities.jobs.stockAdjust;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.cameraScan;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemStockSimple;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Stock count: in a scanned zone, the user picks a stock item, scans its units at one location and
 * saves; the server's count there becomes the number of units scanned.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemStockAdjustActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
        // Saved before either test builds its activity, so the screen is created with this barcode
        // type already stored.
        SettingDAO.saveBarcodeType(AppInit.BARCODE_SCANNER_MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theScannedCountReplacesTheServerCount() throws Exception {
        ItemStockAdjustActivity adjust = Robolectric.buildActivity(ItemStockAdjustActivity.class).setup().get();
        Dialog items = openItemPickerAtRack02(adjust);
        ListView choices = items.findViewById(logistics.hub.smartx.com.hublib.R.id.lv_items);
        // SKU-100 is located by its SKU rather than by position; the loop expects it to be listed
        // in the picker.
        int gloves = 0;
        while (!"SKU-100".equals(((ItemStock) choices.getAdapter().getItem(gloves)).getSku())) gloves++;
        shadowOf(choices).performItemClick(gloves);

        ListView locations = adjust.findViewById(R.id.lv_items);
        // Picking the item lists its locations; exactly one is expected, so both units are scanned
        // against row 0.
        assertEquals(1, locations.getAdapter().getCount());
        // Each pass builds row 0's view anew and taps its individual-lot button before the camera
        // scan; the codes end in 0000 and 0001, two distinct units.
        for (int unit = 0; unit < 2; unit++) {
            View row = locations.getAdapter().getView(0, null, locations);
            row.findViewById(R.id.bt_scan_individual_lot).performClick();
            cameraScan(adjust, "SKU-100/L-2401/000" + unit);
        }
        // After saving, the wait for the information dialog keeps the server check from running
        // before the save is answered.
        adjust.findViewById(R.id.bt_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        // Stays -1 unless the listing has SKU-100; 2 is expected because two units were scanned,
        // whatever the count was before.
        int current = -1;
        for (JsonNode location : serverGet("/stock/listItemsStockByLocation/4"))
            if (location.path("objStock").path("sku").asText().equals("SKU-100")) current = location.path("current").asInt();
        assertEquals(2, current);
    }

    @Test
    public void anItemFoundByTypingPartOfItsNameIsTheOnePicked() throws Exception {
        ItemStockAdjustActivity adjust = Robolectric.buildActivity(ItemStockAdjustActivity.class).setup().get();
        Dialog items = openItemPickerAtRack02(adjust);
        ListView choices = items.findViewById(logistics.hub.smartx.com.hublib.R.id.lv_items);
        ((EditText) items.findViewById(logistics.hub.smartx.com.hublib.R.id.et_search)).setText("helmet");
        // Typing a fragment of the name filters the picker; the wait polls until one row is left,
        // and that row is the one clicked.
        waitFor(() -> choices.getAdapter().getCount() == 1);
        shadowOf(choices).performItemClick(0);

        // The screen shows the chosen item's SKU behind a "SKU: " prefix, so SKU-200 confirms the
        // filtered row was taken.
        assertEquals("SKU: SKU-200", ((TextView) adjust.findViewById(R.id.tvItemUID)).getText().toString());
    }

    /** Scans the RACK-02 location and opens the stock item picker. */
    private static Dialog openItemPickerAtRack02(ItemStockAdjustActivity adjust) throws Exception {
        // The location is scanned before the picker is opened, so the picked item is tied to
        // RACK-02.
        adjust.findViewById(R.id.bt_stock_scan_location).performClick();
        cameraScan(adjust, "RACK-02");
        adjust.findViewById(R.id.bt_stock_item).performClick();
        // The picker can appear after the click returns; waiting for it keeps getLatestDialog from
        // returning an older dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogItemStockSimple);
        return ShadowDialog.getLatestDialog();
    }
}
