/*
 * Reads and deletes flow records and their items in the local DBFlow SQLite database, with a set
 * of audit queries on top. Every method is static, takes a flow id and matches rows through their
 * flow_manager_id column; list results are copied into new ArrayLists. The audit queries either
 * filter the item rows' own expected flag or inner-join each item row to its Item row and filter
 * that Item's found or obj_audit_audited flag, so those flags are read from the shared Item, not
 * from the flow's item row. removeAudit first clears found flags on the linked Items and then
 * calls removeFlow, which deletes every row tied to the flow.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.google.common.collect.Lists;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistory;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistory_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;

public class FlowManagerDao {

    /**
     * Returns the flow with this id, or null when none matches.
     */
    public static FlowManager getFlowManager(Long flowManagerId) {
        return SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(flowManagerId)).querySingle();
    }

    public static List<FlowManagerItem> getFlowManagerItems(Long flowManagerId) {
        return new ArrayList<>(SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).queryList());
    }

    /**
     * Matches flow_type exactly; this overload leaves row order to SQLite, while the one below
     * applies the caller's ordering.
     */
    public static List<FlowManager> listFlows(String type) {
        return new ArrayList<>(SQLite.select().from(FlowManager.class).where(FlowManager_Table.flow_type.eq(type)).queryList());
    }

    public static List<FlowManager> listFlows(String type, OrderBy orderBy) {
        return new ArrayList<>(SQLite.select().from(FlowManager.class).where(FlowManager_Table.flow_type.eq(type)).orderBy(orderBy).queryList());
    }

    /**
     * Deletes history items, histories and items tied to the flow before the flow row itself, so
     * dependent rows go first; no transaction is opened here, so a failure partway leaves the
     * later rows, including the flow row, in place.
     */
    public static void removeFlow(Long flowManagerId){
        SQLite.delete().from(FlowManagerHistoryItem.class).where(FlowManagerHistoryItem_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManagerHistory.class).where(FlowManagerHistory_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManager.class).where(FlowManager_Table.id.eq(flowManagerId)).executeUpdateDelete();
    }

    //AUDIT


    public static FlowManagerItem getFlowManagerItem(Long flowManagerId, Integer itemId) {
        // itemId is widened to long to match item_id, so a null itemId throws
        // NullPointerException; returns one matching row or null.
        return SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).and(FlowManagerItem_Table.item_id.eq(itemId.longValue())).querySingle();
    }

    /**
     * Audit
     */
    public static List<FlowManagerItem> getAuditItemsScannedStatus(Long flowManagerId, boolean found) {
        // Aliases the item table AI and Item IT and inner-joins on IT.id = AI.item_id, so item
        // rows without an Item row are dropped; found is read from the Item, e.g. found = false
        // returns this flow's items whose Item is not yet found.
        return new ArrayList<>(new Select().from(FlowManagerItem.class).as("AI")
                .join(Item.class, Join.JoinType.INNER).as("IT").on(Item_Table.id.withTable(NameAlias.builder("IT").build()).eq(FlowManagerItem_Table.item_id.withTable(NameAlias.builder("AI").build())))
                .where(FlowManagerItem_Table.flow_manager_id.withTable(NameAlias.builder("AI").build()).eq(flowManagerId))
                .and(Item_Table.found.withTable(NameAlias.builder("IT").build()).eq(found))
                .queryList());
    }

    /**
     * Lists items outside the expected set (expected = false), newest audited_date first;
     * getAuditItemsExpected below is the same with expected = true.
     */
    public static List<FlowManagerItem> getAuditItemsNotExpected(Long flowManagerId) {
        return new ArrayList<>(SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).and(FlowManagerItem_Table.expected.eq(false)).orderBy(FlowManagerItem_Table.audited_date.desc()).queryList());
    }

    public static List<FlowManagerItem> getAuditItemsExpected(Long flowManagerId) {
        return new ArrayList<>(SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).and(FlowManagerItem_Table.expected.eq(true)).orderBy(FlowManagerItem_Table.audited_date.desc()).queryList());
    }

    /**
     * Same AI/IT join as the scanned-status query, but filters Item.obj_audit_audited to the
     * passed value, so passing true returns the audited items.
     */
    public static List<FlowManagerItem> getAuditItemsNotAudited(Long flowManagerId, boolean audited) {
        return new ArrayList<>(new Select().from(FlowManagerItem.class).as("AI")
                .join(Item.class, Join.JoinType.INNER).as("IT").on(Item_Table.id.withTable(NameAlias.builder("IT").build()).eq(FlowManagerItem_Table.item_id.withTable(NameAlias.builder("AI").build())))
                .where(FlowManagerItem_Table.flow_manager_id.withTable(NameAlias.builder("AI").build()).eq(flowManagerId))
                .and(Item_Table.obj_audit_audited.withTable(NameAlias.builder("IT").build()).eq(audited))
                .queryList());
    }

    /**
     * Counts every item row of the flow with SQL COUNT and no join, so it can exceed the joined
     * counts below when an item row has no Item row.
     */
    public static long getAuditItemsCount(Long flowManagerId) {
        return SQLite.selectCountOf(FlowManagerItem_Table.id).from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).count();
    }

    /**
     * Count counterpart of getAuditItemsNotAudited, using the same inner join and audited filter.
     */
    public static long getAuditItemsNotAuditedCount(Long flowManagerId, boolean audited) {
        return SQLite.selectCountOf(FlowManagerItem_Table.id.withTable(NameAlias.builder("IT").build())).from(FlowManagerItem.class).as("AI")
                .join(Item.class, Join.JoinType.INNER).as("IT").on(Item_Table.id.withTable(NameAlias.builder("IT").build()).eq(FlowManagerItem_Table.item_id.withTable(NameAlias.builder("AI").build())))
                .where(FlowManagerItem_Table.flow_manager_id.withTable(NameAlias.builder("AI").build()).eq(flowManagerId))
                .and(Item_Table.obj_audit_audited.withTable(NameAlias.builder("IT").build()).eq(audited))
                .count();
    }

    /**
     * Adds expected = true to the count above, leaving out items that were not expected in the
     * flow.
     */
    public static long getAuditItemsNotAuditedWithoutNotExpectedCount(Long flowManagerId, boolean audited) {
        return SQLite.selectCountOf(FlowManagerItem_Table.id.withTable(NameAlias.builder("IT").build())).from(FlowManagerItem.class).as("AI")
                .join(Item.class, Join.JoinType.INNER).as("IT").on(Item_Table.id.withTable(NameAlias.builder("IT").build()).eq(FlowManagerItem_Table.item_id.withTable(NameAlias.builder("AI").build())))
                .where(FlowManagerItem_Table.flow_manager_id.withTable(NameAlias.builder("AI").build()).eq(flowManagerId))
                .and(Item_Table.obj_audit_audited.withTable(NameAlias.builder("IT").build()).eq(audited))
                .and(FlowManagerItem_Table.expected.eq(true))
                .count();
    }

    /**
     * Count counterpart of getAuditItemsNotExpected.
     */
    public static long getAuditItemsNotExpectedCount(Long flowManagerId) {
        return SQLite.selectCountOf(FlowManagerItem_Table.id).from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).and(FlowManagerItem_Table.expected.eq(false)).count();
    }

    /**
     * Count counterpart of getAuditItemsScannedStatus.
     */
    public static long getAuditItemsScannedStatusCount(Long flowManagerId, boolean found) {
        return SQLite.selectCountOf(FlowManagerItem_Table.id.withTable(NameAlias.builder("IT").build())).from(FlowManagerItem.class).as("AI")
                .join(Item.class, Join.JoinType.INNER).as("IT").on(Item_Table.id.withTable(NameAlias.builder("IT").build()).eq(FlowManagerItem_Table.item_id.withTable(NameAlias.builder("AI").build())))
                .where(FlowManagerItem_Table.flow_manager_id.withTable(NameAlias.builder("AI").build()).eq(flowManagerId))
                .and(Item_Table.found.withTable(NameAlias.builder("IT").build()).eq(found))
                .count();
    }


    /**
     * Deletes only the flow's item rows; the flow row, its history and the linked Item flags are
     * left as they are.
     */
    public static void removeAuditItems(Long idAudit) {
        SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(idAudit)).executeUpdateDelete();
    }

    /**
     * Clears found and foundTask on every Item linked to the audit, then deletes the flow and its
     * dependent rows through removeFlow.
     */
    public static void removeAudit(Long idAudit) {
        try {
            List<Integer> idsItem = new ArrayList<>();
            // Selects only the item_id column, so the returned FlowManagerItem objects carry just
            // that field.
            List<FlowManagerItem> idsFlowManagerItem = new ArrayList<>(SQLite.select(FlowManagerItem_Table.item_id).from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(idAudit)).queryList());

            // Ids are narrowed to int for the IN clause; with 120 ids the partition below sends
            // three updates of 50, 50 and 20 ids.
            for(FlowManagerItem flowManagerItem : idsFlowManagerItem)
                idsItem.add(flowManagerItem.getItemId().intValue());

            // reset found flags in batches of 50 ids
            for (List<Integer> partIdItem : Lists.partition(idsItem, 50))
                SQLite.update(Item.class).set(Item_Table.found.eq(false), Item_Table.foundTask.eq(false)).where(Item_Table.id.in(partIdItem)).executeUpdateDelete();
        } catch (Exception e) {
            // A failure while resetting flags is printed and swallowed, so removeFlow below still
            // runs and some Items may keep their found flags.
            e.printStackTrace();
        }

        removeFlow(idAudit);
    }

    /**
     * Runs one delete statement per id, matching the id_item column.
     */
    public static void deleteByItem(List<Integer> ids){
        for(Integer id : ids){
            SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.id_item.eq(id)).or(FlowManagerItem_Table.id_item.eq(id)).executeUpdateDelete();
        }
    }

}
