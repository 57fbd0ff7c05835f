/*
 * Handles Disposition rows in DBFlow: clearing, deleting by id, batch saving in one transaction,
 * id-by-name and name-by-id lookups, and listing or searching. Listing and search read the
 * permission item's disposition string. An empty string admits every row; otherwise only its
 * comma-separated ids are eligible. The allowed list and the search also exclude ids in
 * Disposition.DISPOSITIONS_NOT_ALL, while getDispositions does not.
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
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DispositionDAO {

    public static void clear() {
        Delete.table(Disposition.class);
    }

    public static void delete(Integer id) {
        // id.intValue() unboxes the argument, so a null id throws NullPointerException instead of
        // matching nothing.
        SQLite.delete().from(Disposition.class)
                .where(Disposition_Table.id.eq(id.intValue()))
                .execute();
    }

    public static void save(Disposition disposition) {
        save(Arrays.asList(disposition));
    }

    public static void save(final List<Disposition> dispositions) {
        // All dispositions are saved in one transaction; any exception raised there is logged and
        // swallowed, so the caller sees no failure.
        try {
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Disposition disposition: dispositions) {
                        // DBFlow save inserts the row when absent and updates it when present.
                        disposition.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception ex) {
            LogUtils.e("[Disposition] Sync error.", ex);
        }
    }

    public static int getId(String name) {
        try {
            // querySingle returns null when no row has the name, and the resulting
            // NullPointerException is caught. So both a missing name and any query failure give
            // -1, and with duplicate names one matching row's id is returned.
            return SQLite.select().from(Disposition.class).where(Disposition_Table.name.eq(name)).querySingle().getId();
        } catch (Exception ex) {
            return -1;
        }
    }

    public static Disposition getDisposition(Integer id) {
        // A null id returns null without querying; an unknown id also returns null.
        if (id == null) return null;
        return SQLite.select().from(Disposition.class).where(Disposition_Table.id.eq(id)).querySingle();
    }

    public static String getName(Integer id) {
        try {
            // A null id or a missing row makes getDisposition return null; the NPE is caught and
            // the empty string is returned, so getName(null) gives "".
            return getDisposition(id).getName();
        } catch (Exception ex) {
            return "";
        }
    }

    public static List<Disposition> getDispositions() {
        String items = PermissionItemDAO.getPermissionItem().getPermDispositions();
        // The unrestricted branch sorts reserved descending, then code and name ascending, so rows
        // with the greater reserved value lead. The restricted branch sorts by name only.
        if (StringUtils.isEmpty(items))
            return new ArrayList<Disposition>(
                    SQLite.select().from(Disposition.class)
                            .orderBy(Disposition_Table.reserved, false)
                            .orderBy(Disposition_Table.code, true)
                            .orderBy(Disposition_Table.name, true)
                            .queryList()
            );
        else
            return new ArrayList<Disposition>(
                    SQLite.select()
                            .from(Disposition.class)
                            .where(Disposition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .orderBy(Disposition_Table.name, true)
                            .queryList()
            );
    }

    /**
     * Uses the same scoping as getDispositions, but ids in DISPOSITIONS_NOT_ALL are excluded even
     * when they appear in the permission string. The unrestricted branch sorts by reserved
     * descending, then by name.
     */
    public static List<Disposition> getDispositionsAllowed() {
        String items = PermissionItemDAO.getPermissionItem().getPermDispositions();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Disposition>(
                    SQLite.select().from(Disposition.class)
                            .where(Disposition_Table.id.notIn(Disposition.DISPOSITIONS_NOT_ALL))
                            .orderBy(Disposition_Table.reserved, false)
                            .orderBy(Disposition_Table.name, true)
                            .queryList()
            );
        else
            return new ArrayList<Disposition>(
                    SQLite.select()
                            .from(Disposition.class)
                            .where(Disposition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .and(Disposition_Table.id.notIn(Disposition.DISPOSITIONS_NOT_ALL))
                            .orderBy(Disposition_Table.name, true)
                            .queryList()
            );
    }

    /**
     * Because AND binds tighter than OR, each branch repeats its id and notIn filters on both the
     * code match and the name match, on either side of the or.
     */
    public static List<Disposition> findDispositions(String keySearch) {
        // keySearch is trimmed, so null throws before any query; both branches order matches by
        // name ascending.
        String items = PermissionItemDAO.getPermissionItem().getPermDispositions();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Disposition>(
                    SQLite.select()
                            .from(Disposition.class)
                            .where(Disposition_Table.code.like("%" + keySearch.trim() + "%"))
                            .and(Disposition_Table.id.notIn(Disposition.DISPOSITIONS_NOT_ALL))
                            .or(Disposition_Table.name.like("%" + keySearch.trim() + "%"))
                            .and(Disposition_Table.id.notIn(Disposition.DISPOSITIONS_NOT_ALL))
                            .orderBy(Disposition_Table.name, true)
                            .queryList()
            );
        else
            return new ArrayList<Disposition>(
                    SQLite.select()
                            .from(Disposition.class)
                            .where(Disposition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .and(Disposition_Table.id.notIn(Disposition.DISPOSITIONS_NOT_ALL))
                            .andAll(Disposition_Table.code.like("%" + keySearch.trim() + "%"))
                            .or(Disposition_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .and(Disposition_Table.id.notIn(Disposition.DISPOSITIONS_NOT_ALL))
                            .and(Disposition_Table.name.like("%" + keySearch.trim() + "%"))
                            .orderBy(Disposition_Table.name, true)
                            .queryList()
            );
    }

}
