/*
 * Maintains the InventoryItem join table, which links inventories to items and carries a found
 * flag for each link. InventoryDAO uses selectItems to fill each inventory's item list, and the
 * remaining methods add, remove or flag links.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.InventoryItem;
import logistics.hub.melmerix.com.hublib.model.app.InventoryItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;

public class InventoryItemDAO {

    public static void clear() {
        Delete.table(InventoryItem.class);
    }

    /**
     * Returns Item rows, not link rows, so the found flag is not part of the result; items without
     * a link to this inventory are excluded by the inner join.
     */
    public static ArrayList<Item> selectItems(Long inventoryId) {
        List<Item> all = new ArrayList<>(SQLite.select()
                .from(Item.class)
                .join(InventoryItem.class, Join.JoinType.INNER)
                .on(Item_Table.id.eq(InventoryItem_Table.itemId))
                .where(InventoryItem_Table.inventoryId.eq(inventoryId))
                .queryList()
        );

        return new ArrayList<>(all);
    }

    /**
     * Takes the item id first and the inventory id second; this removes only that one link, while
     * delete(Long) removes all links of an inventory.
     */
    public static void delete(Long itemId, Long inventoryId) {
        SQLite.delete()
                .from(InventoryItem.class)
                .where(InventoryItem_Table.inventoryId.eq(inventoryId))
                .and(InventoryItem_Table.itemId.eq(itemId))
                .execute();
    }

    public static void delete(Long inventoryId) {
        SQLite.delete()
                .from(InventoryItem.class)
                .where(InventoryItem_Table.inventoryId.eq(inventoryId))
                .execute();
    }

    public static void save(InventoryItem inventoryItem) {
        inventoryItem.save();
    }

    /**
     * New links always start with found set to false.
     */
    public static void save(Long inventoryId, Long itemId) {
        InventoryItem inventoryItem = new InventoryItem();

        inventoryItem.setInventoryId(inventoryId);
        inventoryItem.setItemId(itemId);
        inventoryItem.setFound(false);

        inventoryItem.save();
    }

    /**
     * Argument order is item id then inventory id; every link row matching both is updated,
     * including duplicates.
     */
    public static void setNotFound(Long itemId, Long inventoryId) {
        SQLite.update(InventoryItem.class)
                .set(InventoryItem_Table.found.eq(false))
                .where(InventoryItem_Table.itemId.eq(itemId))
                .and(InventoryItem_Table.inventoryId.eq(inventoryId))
                .execute();
    }

    public static void setFound(Long itemId, Long inventoryId) {
        SQLite.update(InventoryItem.class)
                .set(InventoryItem_Table.found.eq(true))
                .where(InventoryItem_Table.itemId.eq(itemId))
                .and(InventoryItem_Table.inventoryId.eq(inventoryId))
                .execute();
    }

}
