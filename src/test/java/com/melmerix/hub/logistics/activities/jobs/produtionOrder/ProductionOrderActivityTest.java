package com.melmerix.hub.logistics.activities.jobs.produtionOrder;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.openedIntent;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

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
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemStockSimple;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Production order: the user fetches an order by its code, adds a stock line to it, puts the
 * scanned items of the line's category in it (choosing them when several are read) and finishes
 * the order; each step is stored as the server answers it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionOrderActivityTest {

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
    public void aStockLineFilledWithScannedItemsAndTheOrderFinished() throws Exception {
        ProductionOrderActivity orders = Robolectric.buildActivity(ProductionOrderActivity.class).setup().get();
        ((EditText) orders.findViewById(R.id.et_search_route)).setText("PO-0001");
        orders.findViewById(R.id.iv_search).performClick();
        ListView found = orders.findViewById(R.id.lv_items);
        waitFor(() -> found.getAdapter().getCount() == 1);
        shadowOf(found).performItemClick(0);

        ActivityController<ProductionOrderStockActivity> controller = Robolectric.buildActivity(ProductionOrderStockActivity.class,
                openedIntent(orders, ProductionOrderStockActivity.class)).setup();
        ProductionOrderStockActivity lines = controller.get();
        waitFor(() -> StockDAO.listItemStock().size() == 2);
        shadowOf(lines).clickMenuItem(R.id.app_bar_add_stock);

        ProductionOrderStockEditActivity edit = opened(lines, ProductionOrderStockEditActivity.class);
        edit.findViewById(R.id.iv_search_item).performClick();
        ListView stockItems = ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.lv_items);
        int gloves = 0;
        while (!"SKU-100".equals(((ItemStock) stockItems.getAdapter().getItem(gloves)).getSku())) gloves++;
        shadowOf(stockItems).performItemClick(gloves);
        edit.findViewById(R.id.iv_search_category).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ((ListView) categories.findViewById(logistics.hub.smartx.com.hublib.R.id.lv_search)).performItemClick(null, 0, 0);
        ((EditText) edit.findViewById(R.id.et_order_lote)).setText("L-2401");
        ((EditText) edit.findViewById(R.id.et_quantity_package)).setText("1");
        ((EditText) edit.findViewById(R.id.et_quantity_total)).setText("2");
        edit.findViewById(R.id.bt_confirm_add_stock).performClick();
        waitFor(edit::isFinishing);

        controller.pause().resume();
        ListView stockLines = lines.findViewById(R.id.lv_items);
        assertEquals(1, stockLines.getAdapter().getCount());
        ProductionOrderStock line = (ProductionOrderStock) stockLines.getAdapter().getItem(0);
        stockLines.getAdapter().getView(0, null, stockLines).findViewById(R.id.bt_view_items).performClick();
        ProductionOrderStockItemActivity items = opened(lines, ProductionOrderStockItemActivity.class);
        List<BarcodeReader> tools = new ArrayList<>();
        for (String epc : new String[]{"E2801170000002A1B2C3D406", "E2801170000002A1B2C3D407", "E2801170000002A1B2C3D401"}) {
            BarcodeReader read = new BarcodeReader();
            read.setBarcode(epc);
            tools.add(read);
        }
        items.OnScannerRFIDResult(tools);

        ProductionOrderStockItemSelectItemActivity select = opened(items, ProductionOrderStockItemSelectItemActivity.class);
        ListView choices = select.findViewById(R.id.lv_items);
        assertEquals(2, choices.getAdapter().getCount());
        shadowOf(choices).performItemClick(0);
        shadowOf(choices).performItemClick(1);
        select.findViewById(R.id.bt_associate).performClick();
        waitFor(select::isFinishing);
        assertEquals(2, ProductionOrderDAO.listStockItems(line.getId()).size());

        lines.findViewById(R.id.bt_finish_order).performClick();
        tapOk();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();
        assertEquals(Integer.valueOf(3), ProductionOrderDAO.get(1).getOrderStatus());
    }
}
