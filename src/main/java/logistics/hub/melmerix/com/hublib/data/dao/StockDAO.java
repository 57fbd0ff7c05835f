/*
 * Queries ItemStock rows and the StockLocation rows that place an item in a zone, linking the two
 * by hand through item ids. Lists come back as new ArrayList copies, and clearStock empties both
 * tables.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock_Table;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation_Table;

public class StockDAO {

    /**
     * Removes locations before items. The two deletes run separately, with no transaction around
     * them.
     */
    public static void clearStock() {
        SQLite.delete().from(StockLocation.class).execute();
        SQLite.delete().from(ItemStock.class).execute();
    }

    public static List<ItemStock> listItemStock() {
        List<ItemStock> result = SQLite.select().from(ItemStock.class).orderBy(ItemStock_Table.name.asc()).queryList();
        return new ArrayList<ItemStock>(result);
    }

    public static ItemStock findItemStockBySKU(String sku) {
        // Trims the SKU before matching and returns the first row by name, or null when none
        // matches. A null sku throws to the caller.
        ItemStock result = SQLite.select().from(ItemStock.class).where(ItemStock_Table.sku.eq(sku.trim())).limit(1).orderBy(ItemStock_Table.name.asc()).querySingle();
        return result;
    }

    /**
     * A null id returns null without running a query.
     */
    public static ItemStock get(Integer id) {
        if (id == null) {
            return null;
        }

        ItemStock result = SQLite.select().from(ItemStock.class).where(ItemStock_Table.id.eq(id)).querySingle();
        return result;
    }

    /**
     * Runs two queries: first the item ids located in the zone, then the ItemStock rows whose id
     * is among them. An item listed in the zone several times appears once, because IN matches
     * each row once. A null cursor, an empty zone or any exception gives an empty list.
     */
    public static List<ItemStock> listItemStockByLocation(Integer zoneId) {
        try {
            List<Integer> listIds = new ArrayList<>();
            FlowCursor cursor = SQLite.select(StockLocation_Table.itemId)
                    .from(StockLocation.class)
                    .where(StockLocation_Table.zoneId.eq(zoneId))
                    .query();

            if (cursor == null) {
                return new ArrayList<>();
            }

            if (cursor.getCount() <= 0) {
                return new ArrayList<>();
            }

            // Walks the cursor from the first row to past the last, reading column 0, the only
            // selected column.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int itmId = cursor.getInt(0);
                listIds.add(itmId);
                cursor.moveToNext();
            }
            cursor.close();

            List<ItemStock> result = SQLite.select()
                    .from(ItemStock.class)
                    .where(ItemStock_Table.id.in(listIds))
                    .queryList();

            return new ArrayList<ItemStock>(result);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Results are ordered by lot ascending; the next method adds a zone filter to the same query.
     */
    public static List<StockLocation> listStockLocationByItemId(Integer itemId) {
        List<StockLocation> result = SQLite.select()
                .from(StockLocation.class)
                .where(StockLocation_Table.itemId.eq(itemId))
                .orderBy(StockLocation_Table.lot.asc())
                .queryList();
        return new ArrayList<StockLocation>(result);
    }

    public static List<StockLocation> listStockLocationByItemIdAndZoneId(Integer itemId, Integer zoneId) {
        List<StockLocation> result = SQLite.select()
                .from(StockLocation.class)
                .where(StockLocation_Table.itemId.eq(itemId))
                .and(StockLocation_Table.zoneId.eq(zoneId))
                .orderBy(StockLocation_Table.lot.asc())
                .queryList();
        return new ArrayList<StockLocation>(result);
    }
}
