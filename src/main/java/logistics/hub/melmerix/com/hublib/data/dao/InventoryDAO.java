/*
 * Reads and writes Inventory rows through DBFlow query builders and returns them with their linked
 * Item lists attached. Every read method runs one query for the inventories and then calls
 * getInventoryItems once per row, so a result of N inventories costs N+1 queries. The linked items
 * come from the InventoryItem join table through InventoryItemDAO. Status writes and deletes touch
 * only the Inventory table and leave link rows in place.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Inventory;
import logistics.hub.melmerix.com.hublib.model.app.Inventory_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;

public class InventoryDAO {

    /**
     * Picks the ORDER BY column in both selectAll overloads; every value other than DESCRIPTION
     * falls to the default branch and sorts by id.
     */
    public enum InventorySort {
        ID,
        DESCRIPTION
    }

    /**
     * Removes every Inventory row; link rows in the InventoryItem table are not removed by this
     * call.
     */
    public static void clear() {
        Delete.table(Inventory.class);
    }

    /**
     * Returns null when no row has this id; otherwise the matching row gets its items from the
     * join before it is returned.
     */
    public static Inventory selectInventory(Long id) {
        Inventory inventory = SQLite.select()
                .from(Inventory.class)
                .where(Inventory_Table.id.eq(id))
                .querySingle();

        if (inventory != null) {
            inventory.setItems(getInventoryItems(inventory));
        }

        return inventory;
    }

    /**
     * Matches currentStatus exactly against "In-Progress" or "Complete", so rows with any other
     * text, or a different spelling, are left out; each match then gets its items.
     */
    public static ArrayList<Inventory> selectAllInventoryModified() {
        List<Inventory> all =  new ArrayList<>(SQLite.select()
                .from(Inventory.class)
                .where(Inventory_Table.currentStatus.eq("In-Progress"))
                .or(Inventory_Table.currentStatus.eq("Complete"))
                .queryList()
        );

        ArrayList<Inventory> list = new ArrayList<Inventory>();

        for (Inventory i : all) {
            i.setItems(getInventoryItems(i));
            list.add(i);
        }

        return list;
    }



    public static ArrayList<Inventory> selectAll(InventorySort sort) {

        ArrayList<Inventory> all = new ArrayList<>();
        ArrayList<Inventory> list  = new ArrayList<>();
        // A null sort makes the switch throw NullPointerException, as Java switches on enums do.
        switch (sort) {
            case DESCRIPTION:
                all = new ArrayList<>(SQLite.select()
                        .from(Inventory.class)
                        .orderBy(Inventory_Table.description.asc())
                        .queryList()
                );

                break;
            case ID:
            default:
                all = new ArrayList<>(SQLite.select()
                        .from(Inventory.class)
                        .orderBy(Inventory_Table.id.asc())
                        .queryList()
                );

                break;
        }

        for (Inventory i : all) {
            i.setItems(getInventoryItems(i));
            list.add(i);
        }

        return list;
    }

    // Pages of 50 rows, page index starting at 0
    public static ArrayList<Inventory> selectAll(InventorySort sort, int page) {
        ArrayList<Inventory> all = new ArrayList<>();
        ArrayList<Inventory> list  = new ArrayList<>();
        // Same ordering as the unpaged overload, cut into 50-row pages: page 2 gives offset 100,
        // so rows 101 to 150 in sort order.
        switch (sort) {
            case DESCRIPTION:
                all = new ArrayList<>(SQLite.select()
                        .from(Inventory.class)
                        .orderBy(Inventory_Table.description.asc())
                        .limit(50)
                        .offset(page * 50)
                        .queryList()
                );

                break;
            case ID:
            default:
                all = new ArrayList<>(SQLite.select()
                        .from(Inventory.class)
                        .orderBy(Inventory_Table.id.asc())
                        .limit(50)
                        .offset(page * 50)
                        .queryList()
                );

                break;
        }

        for (Inventory i : all) {
            i.setItems(getInventoryItems(i));
            list.add(i);
        }

        return list;
    }

    /**
     * The pattern goes to LIKE unchanged, so the caller adds the wildcards: "%box%" matches a row
     * whose description, owner, notes or assigned contains "box", while "box" alone matches only
     * an exact value.
     */
    public static ArrayList<Inventory> selectSearch(String pattern) {
        ArrayList<Inventory> list  = new ArrayList<>();
        List<Inventory> all = new ArrayList<>(SQLite.select()
                .from(Inventory.class)
                .where(Inventory_Table.description.like(pattern))
                .or(Inventory_Table.owner.like(pattern))
                .or(Inventory_Table.notes.like(pattern))
                .or(Inventory_Table.assigned.like(pattern))
                .queryList()
        );

        for (Inventory i : all) {
            i.setItems(getInventoryItems(i));
            list.add(i);
        }

        return list;
    }

    /**
     * Uses 50-row pages like selectAll, but there is no ORDER BY, so which rows fall on which page
     * depends on the row order SQLite returns.
     */
    public static ArrayList<Inventory> selectSearch(String pattern, int page) {
        ArrayList<Inventory> list  = new ArrayList<>();
        List<Inventory> all = new ArrayList<>(SQLite.select()
                .from(Inventory.class)
                .where(Inventory_Table.description.like(pattern))
                .or(Inventory_Table.owner.like(pattern))
                .or(Inventory_Table.notes.like(pattern))
                .or(Inventory_Table.assigned.like(pattern))
                .limit(50)
                .offset(page * 50)
                .queryList()
        );

        for (Inventory i : all) {
            i.setItems(getInventoryItems(i));
            list.add(i);
        }

        return list;
    }

    public static void setStatus(Long inventoryId, String status) {
        SQLite.update(Inventory.class)
                .set(Inventory_Table.status.eq(status))
                .where(Inventory_Table.id.eq(inventoryId))
                .execute();
    }

    /**
     * Writes the text and numeric status in one UPDATE so both change together; currentStatus is
     * the column that selectAllInventoryModified filters on.
     */
    public static void setCurrentStatus(Long inventoryId, String currentStatus, int currentStatusId) {
        SQLite.update(Inventory.class)
                .set(
                        Inventory_Table.currentStatus.eq(currentStatus),
                        Inventory_Table.currentStatusId.eq(currentStatusId)
                )
                .where(Inventory_Table.id.eq(inventoryId))
                .execute();
    }

    /**
     * Counts by loading every row into a list; any exception is printed and the count is reported
     * as 0.
     */
    public static int selectCount() {
        try {
            return SQLite.select().from(Inventory.class).queryList().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void delete(Long id) {
        SQLite.delete().from(Inventory.class)
                .where(Inventory_Table.id.eq(id))
                .execute();
    }

    public static void save(Inventory inventory) {
        inventory.save();
    }

    /**
     * Every save goes through the transaction's DatabaseWrapper, so all rows in the list are
     * written inside a single transaction.
     */
    public static void save(final List<Inventory> inventories) {
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                for (Inventory i : inventories) {
                    i.save(databaseWrapper);
                }
            }
        });


    }

    /**
     * Inner-joins Item to InventoryItem on this inventory's id; an inventory without links gets an
     * empty list.
     */
    private static ArrayList<Item> getInventoryItems(Inventory inventory) {
        return InventoryItemDAO.selectItems(inventory.getId());
    }



}
