/*
 * Walks the production order screens with Robolectric against a LogisticsServer from
 * JobTestSupport, using two helpers that chain. openOrderWithNewLine fetches PO-0001 and adds an
 * SKU-100 line through the edit screen. putBothTools reads three tags on that line and associates
 * the two choices offered. Tests build on these to finish the order, to reopen the line list with
 * the server stopped, and to take one item out and check dispositions after the item sync. The
 * waits between steps hold each next screen back until the server's answer has been stored.
 */
package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.openedIntent;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.returnResult;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemStockSimple;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import server.LogisticsServer;

/**
 * Production order: the user fetches an order by its code, adds a stock line to it, puts the
 * scanned items of the line's category in it (choosing them when several are read) and finishes
 * the order; each step is stored as the server answers it. Items put in the order stay reserved
 * through the item sync, and one taken out again is freed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionOrderActivityTest {

    /**
     * Started before each test and stopped after it; one test also stops it partway through.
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

    /** Fetches PO-0001 by its code, adds a gloves line to it and opens the order's line list. */
    private static ProductionOrderStockActivity openOrderWithNewLine() throws InterruptedException {
        ProductionOrderActivity orders = Robolectric.buildActivity(ProductionOrderActivity.class).setup().get();
        ((EditText) orders.findViewById(R.id.et_search_route)).setText("PO-0001");
        orders.findViewById(R.id.iv_search).performClick();
        ListView found = orders.findViewById(R.id.lv_items);
        // The code search answers asynchronously, and exactly one order must match.
        waitFor(() -> found.getAdapter().getCount() == 1);
        shadowOf(found).performItemClick(0);

        // The line list is built from the Intent the order list started. A controller is kept so
        // the activity can be paused and resumed later.
        ActivityController<ProductionOrderStockActivity> controller = Robolectric.buildActivity(ProductionOrderStockActivity.class,
                openedIntent(orders, ProductionOrderStockActivity.class)).setup();
        ProductionOrderStockActivity lines = controller.get();
        // Waits until two stock items are stored locally before the add menu is used.
        waitFor(() -> StockDAO.listItemStock().size() == 2);
        shadowOf(lines).clickMenuItem(R.id.app_bar_add_stock);

        ProductionOrderStockEditActivity edit = opened(lines, ProductionOrderStockEditActivity.class);
        edit.findViewById(R.id.iv_search_item).performClick();
        // The item search dialog's rows are walked until SKU-100 is found, instead of relying on
        // its position.
        ListView stockItems = ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.lv_items);
        int gloves = 0;
        while (!"SKU-100".equals(((ItemStock) stockItems.getAdapter().getItem(gloves)).getSku())) gloves++;
        shadowOf(stockItems).performItemClick(gloves);
        // The first category offered is the one picked.
        edit.findViewById(R.id.iv_search_category).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ((ListView) categories.findViewById(logistics.hub.smartx.com.hublib.R.id.lv_search)).performItemClick(null, 0, 0);
        ((EditText) edit.findViewById(R.id.et_order_lote)).setText("L-2401");
        ((EditText) edit.findViewById(R.id.et_quantity_package)).setText("1");
        ((EditText) edit.findViewById(R.id.et_quantity_total)).setText("2");
        // The edit screen finishes only after confirming, and the wait holds the next step until
        // then.
        edit.findViewById(R.id.bt_confirm_add_stock).performClick();
        waitFor(edit::isFinishing);

        // The pause and resume cycle brings the line just added into the list before it is
        // returned.
        controller.pause().resume();
        return lines;
    }

    /** Opens the line's items, reads the two tools and an IT item's tag and puts both tools in the line. */
    private static ProductionOrderStockItemActivity putBothTools(ProductionOrderStockActivity lines) throws InterruptedException {
        ListView stockLines = lines.findViewById(R.id.lv_items);
        // Exactly one line exists: the one the first helper added.
        assertEquals(1, stockLines.getAdapter().getCount());
        // The row's view is built through the adapter so its view-items button can be pressed.
        stockLines.getAdapter().getView(0, null, stockLines).findViewById(R.id.bt_view_items).performClick();
        ProductionOrderStockItemActivity items = opened(lines, ProductionOrderStockItemActivity.class);
        List<BarcodeReader> tools = new ArrayList<>();
        // Two tool tags and one IT item tag are read; the selection below offers only the two
        // tools.
        for (String epc : new String[]{"E2801170000002A1B2C3D406", "E2801170000002A1B2C3D407", "E2801170000002A1B2C3D401"}) {
            BarcodeReader read = new BarcodeReader();
            read.setBarcode(epc);
            tools.add(read);
        }
        // Handing the reads to the RFID callback opens the selection screen.
        items.OnScannerRFIDResult(tools);

        ProductionOrderStockItemSelectItemActivity select = opened(items, ProductionOrderStockItemSelectItemActivity.class);
        ListView choices = select.findViewById(R.id.lv_items);
        assertEquals(2, choices.getAdapter().getCount());
        // Both choices are selected and then associated. The wait lets the server answer before
        // returnResult passes the selection's result back to the items screen.
        shadowOf(choices).performItemClick(0);
        shadowOf(choices).performItemClick(1);
        select.findViewById(R.id.bt_associate).performClick();
        waitFor(select::isFinishing);
        returnResult(items, select);
        return items;
    }

    @Test
    public void aStockLineFilledWithScannedItemsAndTheOrderFinished() throws Exception {
        ProductionOrderStockActivity lines = openOrderWithNewLine();
        // The line is taken before the tools are put so its id can list its items afterwards.
        ProductionOrderStock line = (ProductionOrderStock) ((ListView) lines.findViewById(R.id.lv_items)).getAdapter().getItem(0);
        putBothTools(lines);
        // Both tools are now stored as items of the line.
        assertEquals(2, ProductionOrderDAO.listStockItems(line.getId()).size());

        // Finishing asks for confirmation and, once the server answers, shows an information
        // dialog. Both are acknowledged with OK.
        lines.findViewById(R.id.bt_finish_order).performClick();
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();
        // Order 1's status must now read 3.
        assertEquals(Integer.valueOf(3), ProductionOrderDAO.get(1).getOrderStatus());
    }

    @Test
    public void aLineListOpenedWhileTheServerIsDownStillNamesTheLinesStockItem() throws Exception {
        ProductionOrderStockActivity lines = openOrderWithNewLine();
        ProductionOrderStock line = (ProductionOrderStock) ((ListView) lines.findViewById(R.id.lv_items)).getAdapter().getItem(0);
        // The expected label is built while the stock item can still be looked up, before the
        // server is stopped.
        String named = lines.getString(R.string.app_production_orders_order_stock_item_param, StockDAO.get(line.getObjStockId()).getNamed());
        // With the server stopped, the reopened list has to fall back on what is stored on the
        // device.
        server.stop();

        ProductionOrderStockActivity again = Robolectric.buildActivity(ProductionOrderStockActivity.class, lines.getIntent()).setup().get();
        // Right after setup the latest dialog is the loading progress; once it closes, the failed
        // load is over.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        ListView rows = again.findViewById(R.id.lv_items);
        // The row still names the line's stock item, as computed before the server stopped.
        assertEquals(named, ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_item_stock)).getText().toString());
    }

    @Test
    public void itemsInTheOrderStayReservedAndATakenOneIsFreed() throws Exception {
        ProductionOrderStockItemActivity items = putBothTools(openOrderWithNewLine());
        // Runs the item sync, after which the first row must still show Reserved.
        JobTestSupport.mergeItems(items);
        ListView rows = items.findViewById(R.id.lv_items);
        assertEquals(items.getString(R.string.app_production_orders_order_status_param, "[RSV] Reserved"),
                ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_disposition)).getText().toString());

        // A ListView has child views only after measure and layout, so it is laid out at 1080 by
        // 1920 before getChildAt(0) is used for the context menu.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The ids of the first and second rows are kept so each item's disposition can be checked
        // at the end.
        int taken = ((ProductionOrderStockItem) rows.getAdapter().getItem(0)).getObjId(), kept = ((ProductionOrderStockItem) rows.getAdapter().getItem(1)).getObjId();
        // The context menu is opened for the first row, the item that is taken out.
        rows.showContextMenuForChild(rows.getChildAt(0));
        // Idling the main looper lets the context menu dialog appear before its first entry is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The removal is confirmed, and once the server answers its information dialog is
        // acknowledged.
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();
        // A second item sync runs, so the checks below see the dispositions after it.
        JobTestSupport.mergeItems(items);

        // The item taken out is available again, while the one left in stays reserved.
        assertEquals(Disposition.DISP_AVAILABLE, ItemDAO.selectItem(taken).getObjDispositionId());
        assertEquals(Disposition.DISP_RESERVED, ItemDAO.selectItem(kept).getObjDispositionId());
    }
}
