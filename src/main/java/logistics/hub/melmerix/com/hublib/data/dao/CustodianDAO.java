/*
 * Manages Custodian rows in the DBFlow database. It clears the table, deletes and fetches by id,
 * and saves batches in a single transaction. It also lists custodians, searches them by substring,
 * and looks one up by exact code. Listing and search read the permission item's custodian string:
 * empty means every custodian, and non-empty restricts results to its comma-separated ids. Search
 * results are sorted by name ascending.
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
import logistics.hub.melmerix.com.hublib.model.app.CostCenter_Table;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Custodian_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class CustodianDAO {

    public static void clear() {
        Delete.table(Custodian.class);
    }

    public static void delete(Integer id) {
        SQLite.delete().from(Custodian.class)
                .where(Custodian_Table.id.eq(id))
                .execute();
    }

    public static void save(Custodian custodian) {
        save(Arrays.asList(custodian));
    }

    public static void save(final List<Custodian> custodians) {
        // Null or empty input returns before a transaction is opened.
        if (custodians == null) return;
        if (custodians.isEmpty()) return;
        try {
            // Every element is written inside one transaction; any exception is logged and
            // swallowed, so save reports nothing to its caller.
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Custodian custodian : custodians) {
                        // DBFlow save updates an existing row with the same primary key or inserts
                        // a new one.
                        custodian.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception ex) {
            LogUtils.e("[Custodian] Sync error.", ex);
        }
    }

    public static Custodian getCustodian(Integer id) {
        // A null id yields null without querying; an unknown id also yields null.
        if (id == null) return null;
        return SQLite.select().from(Custodian.class).where(Custodian_Table.id.eq(id)).querySingle();
    }

    public static ArrayList<Custodian> getCustodians() {
        // An empty permission string lists every custodian; otherwise only the ids parsed from its
        // comma-separated values are returned.
        String items = PermissionItemDAO.getPermissionItem().getPermCustodies();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Custodian>(
                    SQLite.select()
                            .from(Custodian.class)
                            .orderBy(CostCenter_Table.name, true)
                            .queryList()
            );
        else
            return new ArrayList<Custodian>(
                    SQLite.select()
                            .from(Custodian.class)
                            .where(Custodian_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .orderBy(CostCenter_Table.name, true)
                            .queryList()
            );
    }

    /**
     * Trimmed text matches code or name as a substring; in the restricted branch the id filter is
     * joined with and to both the code match and the name match, on each side of the or. Results
     * are sorted by custodian name.
     */
    public static ArrayList<Custodian> findCustodians(final String text) {
        // text is trimmed, so a null argument throws before querying; % and _ in it keep their
        // LIKE wildcard meaning.
        String items = PermissionItemDAO.getPermissionItem().getPermCustodies();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Custodian>(
                    SQLite.select()
                            .from(Custodian.class)
                            .where(Custodian_Table.code.like("%" + text.trim() + "%"))
                            .or(Custodian_Table.name.like("%" + text.trim() + "%"))
                            .orderBy(Custodian_Table.name, true)
                            .queryList()
            );
        else
            return new ArrayList<Custodian>(
                    SQLite.select()
                            .from(Custodian.class)
                            .where(Custodian_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .andAll(Custodian_Table.code.like("%" + text.trim() + "%"))
                            .or(Custodian_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .and(Custodian_Table.name.like("%" + text.trim() + "%"))
                            .orderBy(Custodian_Table.name, true)
                            .queryList()
            );
    }

    /**
     * Exact, untrimmed match on code, returning null when nothing matches. With no ordering,
     * limit(1) returns one of several rows that share a code. The permission string is not
     * consulted, so a custodian outside the permitted ids can still be found.
     */
    public static Custodian findByCode(final String code) {
        return SQLite.select()
                .from(Custodian.class)
                .where(Custodian_Table.code.eq(code))
                .limit(1)
                .querySingle();
    }

}
