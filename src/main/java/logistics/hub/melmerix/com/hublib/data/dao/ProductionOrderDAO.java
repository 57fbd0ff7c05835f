/*
 * Reads and deletes production orders together with their stock entries and stock items, three
 * tables linked by a production order id and, for items, also by a stock id. Both delete methods
 * run items first, then stocks, then orders, each as a separate statement with no shared
 * transaction. List reads are copied into new ArrayLists, with orders sorted by planned date and
 * stocks by creation date. Single-row lookups return null when nothing matches.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock_Table;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder_Table;

public class ProductionOrderDAO {

    public static void removeAll() {
        SQLite.delete().from(ProductionOrderStockItem.class).executeUpdateDelete();
        SQLite.delete().from(ProductionOrderStock.class).executeUpdateDelete();
        SQLite.delete().from(ProductionOrder.class).executeUpdateDelete();
    }

    /**
     * Same cascade for one order: items and stocks are matched on production_order_id, and the
     * order itself on its id.
     */
    public static void removeAll(Integer id) {
        SQLite.delete().from(ProductionOrderStockItem.class).where(ProductionOrderStockItem_Table.production_order_id.eq(id)).executeUpdateDelete();
        SQLite.delete().from(ProductionOrderStock.class).where(ProductionOrderStock_Table.production_order_id.eq(id)).executeUpdateDelete();
        SQLite.delete().from(ProductionOrder.class).where(ProductionOrder_Table.id.eq(id)).executeUpdateDelete();
    }

    public static List<ProductionOrder> list() {
        return new ArrayList(SQLite.select().from(ProductionOrder.class).orderBy(ProductionOrder_Table.order_planned_date.asc()).queryList());
    }

    public static ProductionOrder get(Integer id) {
        return SQLite.select().from(ProductionOrder.class).where(ProductionOrder_Table.id.eq(id)).querySingle();
    }

    public static ProductionOrderStock getOrderStock(Integer id) {
        return SQLite.select().from(ProductionOrderStock.class).where(ProductionOrderStock_Table.id.eq(id)).querySingle();
    }

    /**
     * Stocks of one order, oldest created first.
     */
    public static List<ProductionOrderStock> listStock(Integer id) {
        return new ArrayList(SQLite.select()
                .from(ProductionOrderStock.class)
                .where(ProductionOrderStock_Table.production_order_id.eq(id))
                .orderBy(ProductionOrderStock_Table.created_date.asc())
                .queryList());
    }

    /**
     * Items of one stock entry, in whatever order the database returns them.
     */
    public static List<ProductionOrderStockItem> listStockItems(Integer productionOrderStockId) {
        return new ArrayList(SQLite.select()
                .from(ProductionOrderStockItem.class)
                .where(ProductionOrderStockItem_Table.production_order_stock_id.eq(productionOrderStockId))
                .queryList());
    }

    /**
     * Matches on all three keys: order id, stock id and obj_id. If several rows match, querySingle
     * returns only the first one.
     */
    public static ProductionOrderStockItem getOrderStockItem(Integer productionOrderId, Integer productionOrderStockId, Integer objectID) {
        return SQLite.select()
                .from(ProductionOrderStockItem.class)
                .where(ProductionOrderStockItem_Table.production_order_id.eq(productionOrderId))
                .and(ProductionOrderStockItem_Table.production_order_stock_id.eq(productionOrderStockId))
                .and(ProductionOrderStockItem_Table.obj_id.eq(objectID))
                .querySingle();
    }

    /**
     * Looks the item up by its own primary key, unlike the three-key overload.
     */
    public static ProductionOrderStockItem getOrderStockItem(Integer id) {
        return SQLite.select()
                .from(ProductionOrderStockItem.class)
                .where(ProductionOrderStockItem_Table.id.eq(id))
                .querySingle();
    }
}
