/*
 * Stores and reads shipment invoice codes, each with its child item rows, in the local DBFlow
 * database. The item rows point at their parent through nfeCodeId, so every delete here removes
 * items together with their parent, and save writes each parent before its items inside one
 * transaction. Reads return plain lists, mostly ordered by nfeCode, and getShippingItems also
 * fills in each item's category through CategoryDAO. The totals and truck-license lookups run
 * aggregate or DISTINCT queries and return 0 or an empty list instead of throwing.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.data.dao.queries.NFECodeTruckLicenseQueryModel;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import logistics.hub.smartx.com.hublib.model.app.NFECodeItem;
import logistics.hub.melmerix.com.hublib.model.app.NFECodeItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.NFECode_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class NFECodeDAO {
    /**
     * Empties both tables, items first, so no item row is left pointing at a removed parent even
     * for a moment.
     */
    public static void clear() {
        Delete.table(NFECodeItem.class);
        Delete.table(NFECode.class);
    }

    /**
     * Removes one code and all of its items; the item delete filters on nfeCodeId, the header
     * delete on the code's own id.
     */
    public static void delete(Long id) {
        SQLite.delete().from(NFECodeItem.class).where(NFECodeItem_Table.nfeCodeId.eq(id)).execute();
        SQLite.delete().from(NFECode.class).where(NFECode_Table.id.eq(id)).execute();
    }

    /**
     * Loads every code with the given shipment number first, then deletes by each one's id, so
     * that the items of each matched code can be found through its id and removed too.
     */
    public static void deleteByShippingNumber(String shippingNumber) {
        ArrayList<NFECode> shippings = new ArrayList<>(SQLite.select()
                .from(NFECode.class)
                .where(NFECode_Table.shipmentNumber.eq(shippingNumber))
                .queryList());

        for(NFECode s : shippings) {
            SQLite.delete().
                    from(NFECode.class).
                    where(NFECode_Table.id.eq(s.getId())).
                    execute();

            SQLite.delete().
                    from(NFECodeItem.class).
                    where(NFECodeItem_Table.nfeCodeId.eq(s.getId())).
                    execute();
        }
    }

    /**
     * Wraps the single code in a one-element list; a null argument becomes a list holding null,
     * which gets past the null check, and the resulting failure is caught and logged by the list
     * overload.
     */
    public static void save(NFECode ns) {
        save(Arrays.asList(ns));
    }

    /**
     * A null or empty list returns at once without opening a transaction.
     */
    public static void save(List<NFECode> shippings) {
        if(shippings == null) return;
        if(shippings.isEmpty()) return;

        // Any exception raised while saving is logged and swallowed, so callers get no signal that
        // the sync failed.
        try {
            DatabaseDefinition database = FlowManager.getDatabase(AppDatabase.class);

            // Use the database to executeTransaction and call save, delete, update, or insert.
            database.executeTransaction((databaseWrapper) -> {
                // Each parent is saved before its items, all on the same transaction wrapper, so
                // the items are written in the same transaction as their parent.
                for (NFECode s : shippings) {
                    s.save(databaseWrapper);
                    List<NFECodeItem> items = s.getNfeItems();

                    for (NFECodeItem item : items) {
                        item.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("[Shipping] Sync error.", e);
        }
    }

    public static NFECode getShipping(Long id) {
        return SQLite.select().
                from(NFECode.class).
                where(NFECode_Table.id.eq(id)).
                querySingle();
    }

    /**
     * Returns every stored code sorted by nfeCode ascending, copied into a mutable ArrayList.
     */
    public static ArrayList<NFECode> getShippingsAll() {
        List<NFECode> shippings = SQLite.select().
                from(NFECode.class).
                orderBy(NFECode_Table.nfeCode.asc()).
                queryList();

        return new ArrayList<>(shippings);
    }

    public static ArrayList<NFECode> getShippingsByTruckLicense(String truckLicense) {
        List<NFECode> shippings = SQLite.select().
                from(NFECode.class).
                where(NFECode_Table.truckLicense.eq(truckLicense)).
                orderBy(NFECode_Table.nfeCode.asc()).
                queryList();

        return new ArrayList<>(shippings);
    }

    public static ArrayList<NFECode> getShippingsByShipmentNumber(String shipmentNumber) {
        List<NFECode> shippings = SQLite.select().
                from(NFECode.class).
                where(NFECode_Table.shipmentNumber.eq(shipmentNumber)).
                orderBy(NFECode_Table.nfeCode.asc()).
                queryList();

        return new ArrayList<>(shippings);
    }

    /**
     * Selects codes whose id is in listId with a SQL IN, sorted by nfeCode.
     */
    public static ArrayList<NFECode> getShippings(List<Long> listId) {
        List<NFECode> shippings = SQLite.select().
                from(NFECode.class)
                .where(NFECode_Table.id.in(listId))
                .orderBy(NFECode_Table.nfeCode.asc()).
                queryList();

        return new ArrayList<>(shippings);
    }

    /**
     * Fetches the items of all the given codes in one IN query, then does one category lookup per
     * item that has a categoryId, so the cost grows with the number of items.
     */
    public static List<NFECodeItem> getShippingItems(List<Long> nfeCodeId) {
        List<NFECodeItem> nfeItems = new ArrayList<>(
                SQLite.select()
                        .from(NFECodeItem.class)
                        .where(NFECodeItem_Table.nfeCodeId.in(nfeCodeId))
                        .queryList());

        if (!nfeItems.isEmpty()) {
            for (NFECodeItem sItem : nfeItems) {
                if (sItem.getCategoryId() != null) {
                    sItem.setCategory(CategoryDAO.getCategory(sItem.getCategoryId()));
                }
            }
        }

        return nfeItems;
    }

    /**
     * Sums categoryTotal over one code's items and reads that single value back through count();
     * any query exception gives 0.
     */
    public static Long getShippingItemsTotal(Long nfeCodeId) {
        try {
            return SQLite.select(Method.sum(NFECodeItem_Table.categoryTotal))
                    .from(NFECodeItem.class)
                    .where(NFECodeItem_Table.nfeCodeId.eq(nfeCodeId))
                    .count();
        } catch (Exception ignored) {
            return 0L;
        }
    }

    /**
     * Same sum taken over the items of several codes at once with an IN filter, for example the
     * combined total of codes 4 and 9; an exception gives 0.
     */
    public static Long getShippingItemsTotal(List<Long> nfeCodeId) {
        try {
            return SQLite.select(Method.sum(NFECodeItem_Table.categoryTotal))
                    .from(NFECodeItem.class)
                    .where(NFECodeItem_Table.nfeCodeId.in(nfeCodeId))
                    .count();
        } catch (Exception ignored) {
            return 0L;
        }
    }

    /**
     * Returns each truck license once, aliased as "name" so the rows map into the query model;
     * DISTINCT and GROUP BY both collapse duplicates.
     */
    public static List<NFECodeTruckLicenseQueryModel> getNFECodeTruckLicenseDistinct(String param) {
        try {
            List<NFECodeTruckLicenseQueryModel> truckLicenses = new ArrayList<>();

            // An empty or null param lists every license; otherwise only those starting with
            // param.
            if(StringUtils.isEmpty(param)) {
                truckLicenses = new ArrayList<>(
                        SQLite.select(NFECode_Table.truckLicense.as("name"))
                                .distinct()
                                .from(NFECode.class)
                                .groupBy(NFECode_Table.truckLicense)
                                .orderBy(NFECode_Table.truckLicense.asc())
                                .queryCustomList(NFECodeTruckLicenseQueryModel.class));
            } else {
                // Makes a prefix pattern, so "ABC" becomes "ABC%" and matches "ABC1234" but not
                // "XABC".
                String search = param + "%";
                truckLicenses = new ArrayList<>(
                        SQLite.select(NFECode_Table.truckLicense.as("name"))
                                .distinct()
                                .from(NFECode.class)
                                .where(NFECode_Table.truckLicense.like(search))
                                .groupBy(NFECode_Table.truckLicense)
                                .orderBy(NFECode_Table.truckLicense.asc())
                                .queryCustomList(NFECodeTruckLicenseQueryModel.class));
            }

            return truckLicenses;
        } catch (Exception e) {
            // On failure the stack trace is printed and an empty list returned, so callers never
            // receive null.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
