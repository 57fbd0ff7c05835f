/*
 * Reads and deletes shipping jobs and the rows linked to them through jobShippingId: item rows,
 * NFE code rows and related-item rows, all built with DBFlow query builders. Shippings are looked
 * up by id, by shippingNumber, by truckLicense or by both. Child rows are looked up by the
 * parent's id. Removing a whole shipping clears the three child tables before the JobShipping row,
 * so no child row is left pointing at a missing parent. Most list queries are copied into a new
 * ArrayList, so callers get a mutable list.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.queries.QueryJobShipmentItemSumReadTags;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingNFECode;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingNFECode_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping_Table;

public class JobShippingDAO {

    /**
     * Empties all four tables, children first and JobShipping last.
     */
    public static void clear() {
        Delete.table(JobShippingRelatedItem.class);
        Delete.table(JobShippingNFECode.class);
        Delete.table(JobShippingItem.class);
        Delete.table(JobShipping.class);
    }

    /**
     * Removes one shipping together with every item, NFE code and related-item row whose
     * jobShippingId equals this id.
     */
    public static void delete(Long id) {
        SQLite.delete().from(JobShippingRelatedItem.class).where(JobShippingRelatedItem_Table.jobShippingId.eq(id)).execute();
        SQLite.delete().from(JobShippingNFECode.class).where(JobShippingNFECode_Table.jobShippingId.eq(id)).execute();
        SQLite.delete().from(JobShippingItem.class).where(JobShippingItem_Table.jobShippingId.eq(id)).execute();
        SQLite.delete().from(JobShipping.class).where(JobShipping_Table.id.eq(id)).execute();
    }

    /**
     * Drops only the NFE code rows of the shipping and leaves the shipping and its items in place.
     */
    public static void deleteNFECode(Long id) {
        SQLite.delete().from(JobShippingNFECode.class).where(JobShippingNFECode_Table.jobShippingId.eq(id)).execute();
    }

    /**
     * Removes the JobShippingItem rows of the shipping and leaves its NFE code rows untouched.
     */
    public static void deleteNFECodeItems(Long id) {
        SQLite.delete().from(JobShippingItem.class).where(JobShippingItem_Table.jobShippingId.eq(id)).execute();
    }

    /**
     * Returns null when no row has this id, as querySingle does for an empty result.
     */
    public static JobShipping getShipping(Long id) {
        return SQLite.select().from(JobShipping.class).where(JobShipping_Table.id.eq(id)).querySingle();
    }

    /**
     * Every shipping with this number is returned, or an empty list when none matches.
     * getShipping(String, String) also narrows by truckLicense to reach a single row.
     */
    public static List<JobShipping> getShipping(String shippingNumber) {
        return new ArrayList<>(SQLite.select().from(JobShipping.class).where(JobShipping_Table.shippingNumber.eq(shippingNumber)).queryList());
    }

    public static List<JobShipping> listShippingByTruck(String truckLicense) {
        return new ArrayList<>(SQLite.select().from(JobShipping.class).where(JobShipping_Table.truckLicense.eq(truckLicense)).queryList());
    }

    /**
     * Newest first by createdDate.
     */
    public static ArrayList<JobShipping> getShippingsAll() {
        return new ArrayList<>(
                SQLite.select()
                        .from(JobShipping.class)
                        .orderBy(JobShipping_Table.createdDate.desc())
                        .queryList()
        );
    }

    /**
     * Both truck and number must match. If several rows match, querySingle yields only one of
     * them, and it yields null when none matches.
     */
    public static JobShipping getShipping(String shippingNumber, String truckLicense) {
        return SQLite.select().from(JobShipping.class)
                .where(JobShipping_Table.truckLicense.eq(truckLicense))
                .and(JobShipping_Table.shippingNumber.eq(shippingNumber))
                .querySingle();
    }

    public static List<JobShippingNFECode> getShippingNFECode(Long jobShippingId) {
        return new ArrayList<>(SQLite.select().from(JobShippingNFECode.class).where(JobShippingNFECode_Table.jobShippingId.eq(jobShippingId)).queryList());
    }

    /**
     * Ascending id gives callers the same order on every call.
     */
    public static List<JobShippingItem> getShippingItems(Long jobShippingId) {
        return new ArrayList<>(SQLite.select().from(JobShippingItem.class).where(JobShippingItem_Table.jobShippingId.eq(jobShippingId)).orderBy(JobShippingItem_Table.id.asc()).queryList());
    }

    /**
     * Uses the same filter as the default overload but lets the caller pick the sort, for example
     * JobShippingItem_Table.id.desc().
     */
    public static List<JobShippingItem> getShippingItems(Long jobShippingId, OrderBy orderBy) {
        return new ArrayList<>(SQLite.select().from(JobShippingItem.class).where(JobShippingItem_Table.jobShippingId.eq(jobShippingId)).orderBy(orderBy).queryList());
    }


    /**
     * Runs the same query as getShippingItems(Long), with the same filter and the same
     * ascending-id order.
     */
    public static List<JobShippingItem> getShippingItemsDuplicate(Long jobShippingId) {
        return new ArrayList<>(SQLite.select().from(JobShippingItem.class).where(JobShippingItem_Table.jobShippingId.eq(jobShippingId)).orderBy(JobShippingItem_Table.id.asc()).queryList());
    }

    /**
     * This is an instance method, unlike the rest, so it needs a JobShippingDAO object. It is true
     * when at least one item of the shipping has categoryCode equal to triboCode, found by loading
     * the matching rows and testing the list for emptiness.
     */
    public boolean existsCategoryInShipping(Long jobShippingId, String triboCode) {
        List<JobShippingItem> shipping = new ArrayList<>(SQLite.select().from(JobShippingItem.class)
                .where(JobShippingItem_Table.jobShippingId.eq(jobShippingId))
                .and(JobShippingItem_Table.categoryCode.eq(triboCode)).queryList());

        return !shipping.isEmpty();
    }

    /**
     * Adds up amountFoundScan over the shipping's items with SQL SUM and reads the total into
     * QueryJobShipmentItemSumReadTags through the alias "sum". For example, items with 3 and 5
     * scanned give 8.
     */
    public static Integer sumTotalItemsRead(Long jobShippingId) {
        QueryJobShipmentItemSumReadTags query = SQLite
                .select(Method.sum(JobShippingItem_Table.amountFoundScan).as("sum"))
                .from(JobShippingItem.class)
                .where(JobShippingItem_Table.jobShippingId.eq(jobShippingId))
                .queryCustomSingle(QueryJobShipmentItemSumReadTags.class);

        // When no result object comes back, the method returns 0 rather than null, so callers can
        // do arithmetic on the value.
        if (query == null) {
            return 0;
        }

        return query.getSum();
    }
}
