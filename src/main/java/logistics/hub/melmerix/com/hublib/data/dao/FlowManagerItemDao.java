/*
 * Queries the FlowManagerItem rows of one flow: counts, ordered lists, a single lookup and a
 * delete by item id. The three countTotal methods load every matching row and return the list
 * size, while countNewFlowItems asks SQLite for the count directly.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;

public class FlowManagerItemDao {

    /**
     * Builds full objects for each row only to count them; countNewFlowItems below shows the SQL
     * COUNT form.
     */
    public static Integer countTotalItemsByFlow(Long flowId) {
            return SQLite.select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                    .queryList().size();
    }

    /**
     * Filters on the item row's own found column, unlike the Item.found join used in
     * FlowManagerDao.
     */
    public static Integer countTotalFoundItemsByFlow(Long flowId) {
        return SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                .and(FlowManagerItem_Table.found.eq(true))
                .queryList().size();
    }

    public static Integer countTotalNotFoundItemsByFlow(Long flowId) {
        return SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                .and(FlowManagerItem_Table.found.eq(false))
                .queryList().size();
    }

    /**
     * Oldest created_date first.
     */
    public static List<FlowManagerItem> listByFlowId(Long flowId) {
        return new ArrayList<>(
                SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                .orderBy(FlowManagerItem_Table.created_date.asc())
                .queryList());
    }

    /**
     * For each id, deletes item rows whose item_id or id_item equals it; a null element throws
     * NullPointerException at longValue.
     */
    public static void deleteByItem(List<Integer> ids){
        for(Integer id : ids){
            SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.item_id.eq(id.longValue())).or(FlowManagerItem_Table.id_item.eq(id)).executeUpdateDelete();
        }
    }

    /**
     * Narrows listByFlowId to one work area, with the same created_date ordering.
     */
    public static List<FlowManagerItem> listByFlowManagerArea(Long flowId, Long workareaId) {
        return new ArrayList<>(
                SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                .and(FlowManagerItem_Table.flow_manager_workarea_id.eq(workareaId))
                .orderBy(FlowManagerItem_Table.created_date.asc())
                .queryList());
    }

    /**
     * limit(1) makes the query return the first matching row even when several exist, or null when
     * none does.
     */
    public static  FlowManagerItem  findByFlowManagerAndItemId(Long flowId, Long itemId) {
        return SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(flowId))
                .and(FlowManagerItem_Table.item_id.eq(itemId))
                .limit(1)
                .querySingle();
    }

    /**
     * Counts rows of the flow still flagged new_record.
     */
    public static Long countNewFlowItems(Long id) {
        return SQLite
                .selectCountOf()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(id))
                .and(FlowManagerItem_Table.new_record.eq(true))
                .count();
    }

}
