/*
 * Persists and queries CostCenter rows through DBFlow. It clears the table, deletes or fetches by
 * id, saves batches in one transaction, and lists or searches by code and name. Listing and search
 * are scoped by the permission item's cost-center string. An empty value admits every row, and a
 * non-empty one limits results to its comma-separated ids. Both list paths sort by code ascending.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class CostCenterDAO {

    public static void clear() {
        Delete.table(CostCenter.class);
    }

    public static void delete(Integer id) {
        SQLite.delete().from(CostCenter.class)
                .where(CostCenter_Table.id.eq(id))
                .execute();
    }

    public static void save(CostCenter costCenter) {
        save(Arrays.asList(costCenter));
    }

    public static void save(final List<CostCenter> costCenters) {
        // Null and empty lists return early, so no transaction is opened when there is nothing to
        // save.
        if (costCenters == null) return;
        if (costCenters.isEmpty()) return;
        try {
            // Every element is saved in one shared transaction; an exception is caught and only
            // logged, leaving the caller without an error.
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (CostCenter costCenter : costCenters) {
                        costCenter.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception ex) {
            LogUtils.e("[CostCenter] Sync error.", ex);
        }
    }

    /**
     * Returns null for a null id without querying, and null when no row has that id.
     */
    public static CostCenter getCostCenter(Integer id) {
        if (id == null) return null;
        return SQLite.select().from(CostCenter.class).where(CostCenter_Table.id.eq(id)).querySingle();
    }

    /**
     * Shares its name with the id lookup above, but this no-argument overload returns the whole
     * permitted list rather than a single row.
     */
    public static ArrayList<CostCenter> getCostCenter() {
        String items = PermissionItemDAO.getPermissionItem().getPermCostCenters();
        if (StringUtils.isEmpty(items))
            return new ArrayList<CostCenter>(
                    SQLite.select()
                            .from(CostCenter.class)
                            .orderBy(CostCenter_Table.code, true)
                            .queryList()
            );
        else
            return new ArrayList<CostCenter>(
                    SQLite.select()
                            .from(CostCenter.class)
                            .where(CostCenter_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .orderBy(CostCenter_Table.code, true)
                            .queryList()
            );
    }

    /**
     * In the restricted branch, OperatorGroup wraps the code and name matches in parentheses, so
     * the id filter applies to both alternatives of the or.
     */
    public static ArrayList<CostCenter> findCostCenter(final String text) {
        String items = PermissionItemDAO.getPermissionItem().getPermCostCenters();
        // Unlike the other searches, the text is not trimmed, so surrounding spaces become part of
        // the LIKE pattern. For example, " 10" gives "% 10%", which does not match code "100".
        if (StringUtils.isEmpty(items))
            return new ArrayList<CostCenter>(
                    SQLite.select()
                            .from(CostCenter.class)
                            .where(CostCenter_Table.code.like("%" + text + "%"))
                            .or(CostCenter_Table.name.like("%" + text + "%"))
                            .orderBy(CostCenter_Table.code, true)
                            .queryList()
            );
        else
            return new ArrayList<CostCenter>(
                    SQLite.select()
                            .from(CostCenter.class)
                            .where(CostCenter_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .and(OperatorGroup.clause()
                                    .and(CostCenter_Table.code.like("%" + text + "%"))
                                    .or(CostCenter_Table.name.like("%" + text + "%")))
                            .orderBy(CostCenter_Table.code, true)
                            .queryList()
            );
    }

}
