/*
 * Stores the link rows between an inventory history and item ids. InventoryHistoryDAO reads them
 * by history id to build its item lists.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.InventoryHistoryItem;
import logistics.hub.melmerix.com.hublib.model.app.InventoryHistoryItem_Table;

public class InventoryHistoryItemDAO {

    public static void clear() {
        Delete.table(InventoryHistoryItem.class);
    }

    /**
     * Builds a new object from the history id and item id alone, so other fields set on the
     * argument are not saved.
     */
    public static void save(InventoryHistoryItem i) {

        InventoryHistoryItem item = new InventoryHistoryItem(
                i.getInventoryHistoryId(),
                i.getItemId()
        );

        // A null id is replaced by 0 so the save inserts a new row. Otherwise the existing id is
        // copied so the save updates that row.
        if (i.getId() == null) {
            item.setId(0);
        } else {
            item.setId(i.getId());
        }

        item.save();
    }

    /**
     * Returns every link row for the history id, in the order the database returns them; an
     * unknown id gives an empty list.
     */
    public static ArrayList<InventoryHistoryItem> getInventHistoryItems(int invHistoryId) {
        List<InventoryHistoryItem> list = new ArrayList<>(SQLite.select()
                .from(InventoryHistoryItem.class)
                .where(InventoryHistoryItem_Table.inventoryHistoryId.eq(invHistoryId))
                .queryList()
        );

        return new ArrayList<>(list);
    }

    /**
     * Removes all link rows for one history; the history row itself is left in place.
     */
    public static void deleteInventoryHistoryItems(int invHistId) {
        SQLite.delete().from(InventoryHistoryItem.class)
                .where(InventoryHistoryItem_Table.inventoryHistoryId.eq(invHistId))
                .execute();
    }
}
