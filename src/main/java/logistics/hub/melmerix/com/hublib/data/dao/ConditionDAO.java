/*
 * Stores and reads Condition rows in the app's DBFlow database. It can wipe the table, delete or
 * recode one row by id, save a list inside one transaction, and list or search rows sorted by
 * code. The list and search methods first read the permission item's condition string. When that
 * string is empty every row is eligible; otherwise only rows whose id is in its comma-separated
 * list are returned. Save failures are logged rather than thrown, so the caller cannot tell
 * whether rows were written.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ConditionDAO {

    /**
     * Removes every row of the Condition table, including rows outside the permitted ids.
     */
    public static void clear() {
        Delete.table(Condition.class);
    }

    public static void delete(Integer id) {
        SQLite.delete().from(Condition.class)
                .where(Condition_Table.id.eq(id))
                .execute();
    }

    public static void save(Condition condition) {
        // Wraps the single condition in a one-element list so it goes through the same
        // transactional batch path.
        save(Arrays.asList(condition));
    }

    public static void save(final List<Condition> conditions) {
        try {
            // All saves share one database transaction, so an exception on any element leaves the
            // batch uncommitted before the catch below logs it.
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Condition condition : conditions) {
                        // DBFlow save inserts the row when it is absent and updates it otherwise,
                        // so re-syncing the same ids overwrites rather than duplicates.
                        condition.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception ex) {
            LogUtils.e("[Condition] Sync error.", ex);
        }
    }

    public static Condition getCondition(Integer id) {
        // A null id returns null without building a query; an id with no row also yields null from
        // querySingle.
        if (id == null) return null;
        return SQLite.select().from(Condition.class).where(Condition_Table.id.eq(id)).querySingle();
    }

    public static ArrayList<Condition> getConditions() {
        String items = PermissionItemDAO.getPermissionItem().getPermContitions();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Condition>(
                    SQLite.select()
                            .from(Condition.class)
                            .orderBy(Condition_Table.code, true)
                            .queryList()
            );
        else {
            // Both branches sort by code ascending; ids in the permission list that have no stored
            // row are simply absent from the result.
            return new ArrayList<Condition>(
                    SQLite.select()
                            .from(Condition.class)
                            .where(Condition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .orderBy(Condition_Table.code, true)
                            .queryList()
            );
        }
    }

    /**
     * Changes only the code column of the matching row; no row is created when the id is absent.
     */
    public static void updateCode(Integer id, String code) {
        SQLite.update(Condition.class)
                .set(Condition_Table.code.eq(code))
                .where(Condition_Table.id.eq(id))
                .execute();
    }

    /**
     * The search text is trimmed and matched as a substring of code or name. In the restricted
     * branch the id filter is combined with the code match through andAll and again with the name
     * match after the or, so by SQL precedence both sides of the or keep the id filter.
     */
    public static List<Condition> findConditions(String keySearch) {
        // keySearch is trimmed before use, so a null argument throws before any query runs; % or _
        // inside it act as LIKE wildcards.
        String items = PermissionItemDAO.getPermissionItem().getPermContitions();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Condition>(
                    SQLite.select()
                            .from(Condition.class)
                            .where(Condition_Table.code.like("%" + keySearch.trim() + "%"))
                            .or(Condition_Table.name.like("%" + keySearch.trim() + "%"))
                            .orderBy(Condition_Table.code, true)
                            .queryList()
            );
        else
            return new ArrayList<Condition>(
                    SQLite.select()
                            .from(Condition.class)
                            .where(Condition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .andAll(Condition_Table.code.like("%" + keySearch.trim() + "%"))
                            .or(Condition_Table.name.like("%" + keySearch.trim() + "%"))
                            .and(Condition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .orderBy(Condition_Table.code, true)
                            .queryList()
            );
    }

}
