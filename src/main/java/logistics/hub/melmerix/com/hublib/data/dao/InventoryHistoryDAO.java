/*
 * Stores inventory history records keyed by a zone/location id and a status text, and resolves
 * their items. Items are found in two steps: InventoryHistoryItemDAO returns the link rows for a
 * history id, then ItemDAO.selectItemsById loads the items for the collected item ids. "PENDING"
 * is the status text used to mark histories that are still open.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.InventoryHistory;
import logistics.hub.melmerix.com.hublib.model.app.InventoryHistoryItem;
import logistics.hub.melmerix.com.hublib.model.app.InventoryHistory_Table;

public class InventoryHistoryDAO {

    public static void clear() {
        Delete.table(InventoryHistory.class);
    }

    /**
     * Copies the fields into a new object whose id starts at 0 and keeps the caller's id only when
     * it is positive. It returns the id the object holds after a successful save, or 0 if save
     * reports failure.
     */
    public static long save(InventoryHistory inventHistory) {
        InventoryHistory inventoryHistory = new InventoryHistory(
                0L,
                inventHistory.getZoneHomeId(),
                inventHistory.getCreateDate(),
                inventHistory.getSendDate(),
                inventHistory.getType(),
                inventHistory.getParam(),
                inventHistory.getStatus()
        );

        if (inventHistory.getId() > 0L) {
            inventoryHistory.setId(inventHistory.getId());
        }

        if (inventoryHistory.save()) {
            return inventoryHistory.getId();
        }

        return 0L;
    }

    /**
     * Rows are found by the pair of zoneHomeId and createDate, not by id; every row matching both
     * gets the new send date.
     */
    public static void updateSendDate(int zoneHomeId, Date createDate, Date sendDate) {
        SQLite.update(InventoryHistory.class)
                .set(InventoryHistory_Table.sendDate.eq(sendDate))
                .where(InventoryHistory_Table.zoneHomeId.eq(zoneHomeId))
                .and(InventoryHistory_Table.createDate.eq(createDate))
                .execute();
    }

    public static boolean locationHasPendingInventory(int locationId) {
        InventoryHistory inventoryHistory = SQLite.select()
                .from(InventoryHistory.class)
                .where(InventoryHistory_Table.zoneHomeId.eq(locationId))
                .and(InventoryHistory_Table.status.eq("PENDING"))
                .querySingle();

        return inventoryHistory != null;
    }

    /**
     * querySingle gives the first PENDING row for the location, or null. Its items are loaded in
     * two queries: link rows first, then the items for their item ids.
     */
    public static InventoryHistory getInventHistoryByLocation(int locationId) {
        InventoryHistory inventoryHistory = SQLite.select()
                .from(InventoryHistory.class)
                .where(InventoryHistory_Table.zoneHomeId.eq(locationId))
                .and(InventoryHistory_Table.status.eq("PENDING"))
                .querySingle();

        if (inventoryHistory != null) {
            List<InventoryHistoryItem> inventoryHistoryItems =
                    InventoryHistoryItemDAO.getInventHistoryItems((int) inventoryHistory.getId());

            ArrayList<Integer> idList = new ArrayList<>();
            for (InventoryHistoryItem item : inventoryHistoryItems){ idList.add(item.getItemId()); }

            inventoryHistory.setItems(ItemDAO.selectItemsById(idList));
        }

        return inventoryHistory;
    }

    /**
     * The argument is compared with zoneHomeId, not the row id, so every history for that location
     * is removed; returns true when at least one row went.
     */
    public static boolean deleteInventoryHistory(int id) {
        return SQLite.delete().from(InventoryHistory.class)
                .where(InventoryHistory_Table.zoneHomeId.eq(id))
                .executeUpdateDelete() > 0;
    }

    /**
     * Returns false when the table was already empty.
     */
    public static boolean deleteAllInventoryHistory() {
        return SQLite.delete().from(InventoryHistory.class).executeUpdateDelete() > 0;
    }

    /**
     * Items are not attached here, unlike getPendingInventories.
     */
    public static ArrayList<InventoryHistory> getHistories() {
        List<InventoryHistory> histories = new ArrayList<>(SQLite.select()
                .from(InventoryHistory.class)
                .queryList()
        );

        return new ArrayList<>(histories);
    }

    /**
     * Each pending history costs two more queries: one for its link rows and one for the items
     * they name.
     */
    public static ArrayList<InventoryHistory> getPendingInventories() {
        List<InventoryHistory> histories = new ArrayList<>(SQLite.select()
                .from(InventoryHistory.class)
                .where(InventoryHistory_Table.status.eq("PENDING"))
                .queryList()
        );

        for (InventoryHistory inventoryHistory : histories) {
            List<InventoryHistoryItem> inventoryHistoryItems =
                    InventoryHistoryItemDAO.getInventHistoryItems((int) inventoryHistory.getId());

            ArrayList<Integer> idList = new ArrayList<>();
            for (InventoryHistoryItem item : inventoryHistoryItems){ idList.add(item.getItemId()); }

            inventoryHistory.setItems(ItemDAO.selectItemsById(idList));
        }

        return new ArrayList<>(histories);
    }
}
