/*
 * Looks up work areas belonging to a flow by id, by code, or by code and name, and counts the ones
 * flagged new_record. The code lookups filter on flow_manager_id first, so a matching code in
 * another flow is never returned.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea_Table;

public class FlowManagerWorkAreaDAO {

    public static FlowManagerWorkArea getWorkArea(Long id) {
        return SQLite.select().from(FlowManagerWorkArea.class).where(FlowManagerWorkArea_Table.id.eq(id)).querySingle();
    }

    /**
     * Sorted by name ascending.
     */
    public static List<FlowManagerWorkArea> listByFlowManager(Long flowManagerId) {
        return new ArrayList<>(
                 SQLite.select().from(FlowManagerWorkArea.class)
                        .where(FlowManagerWorkArea_Table.flow_manager_id.eq(flowManagerId))
                        .orderBy(FlowManagerWorkArea_Table.name.asc())
                        .queryList());
    }

    /**
     * Returns one matching work area or null; findByCodeName below also requires the name to
     * match.
     */
    public static FlowManagerWorkArea findByCode(Long flowManagerId, String wa_code) {
        return SQLite.select().from(FlowManagerWorkArea.class)
                .where(FlowManagerWorkArea_Table.flow_manager_id.eq(flowManagerId))
                .and(FlowManagerWorkArea_Table.code.eq(wa_code))
                .querySingle();
    }

    public static FlowManagerWorkArea findByCodeName(Long flowManagerId, String wa_code, String location_name) {
        return SQLite.select().from(FlowManagerWorkArea.class)
                .where(FlowManagerWorkArea_Table.flow_manager_id.eq(flowManagerId))
                .and(FlowManagerWorkArea_Table.code.eq(wa_code))
                .and(FlowManagerWorkArea_Table.name.eq(location_name))
                .querySingle();
    }

    /**
     * Uses SQL COUNT over the flow's rows with new_record = true.
     */
    public static Long countNewFlowWorkAreas(Long id) {
        return SQLite
                .selectCountOf()
                .from(FlowManagerWorkArea.class)
                .where(FlowManagerWorkArea_Table.flow_manager_id.eq(id))
                .and(FlowManagerWorkArea_Table.new_record.eq(true))
                .count();
    }

}
