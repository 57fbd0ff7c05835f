/*
 * Maintains the Reason table: clearing it, deleting or looking up a reason by id, and saving one
 * reason or a batch. The single-reason save wraps its argument in a list and goes through the
 * batch path. That path writes inside one database transaction and logs failures rather than
 * rethrowing them. List reads are sorted by name ascending and can be restricted to a set of
 * reason types.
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
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Reason_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class ReasonDAO {

    public static void clear() {
        Delete.table(Reason.class);
    }

    public static void delete(Integer id) {
        SQLite.delete().from(Reason.class).where(Reason_Table.id.eq(id)).execute();
    }

    public static void save(Reason reason) {
        save(Arrays.asList(reason));
    }

    /**
     * A null or empty list skips the transaction entirely. Each row is saved with the
     * transaction's DatabaseWrapper, so all writes share that one transaction.
     */
    public static void save(final List<Reason> list) {
        try {
            if (list != null && !list.isEmpty()) {
                FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        for (Reason l : list) {
                            l.save(databaseWrapper);
                        }
                    }
                });
            }
        } catch (Exception err) {
            LogUtils.e("[Reason] Sync error.", err);
        }
    }

    public static Reason getReason(Integer id) {
        return SQLite.select().from(Reason.class).where(Reason_Table.id.eq(id)).querySingle();
    }

    public static ArrayList<Reason> getReason() {
        return new ArrayList(SQLite.select().from(Reason.class).orderBy(Reason_Table.name.asc()).queryList());
    }

    /**
     * Keeps only reasons whose reasonType is one of the given strings, using an SQL IN clause.
     */
    public static ArrayList<Reason> getReason(List<String> types) {
        return new ArrayList(SQLite.select().from(Reason.class).where(Reason_Table.reasonType.in(types)).orderBy(Reason_Table.name.asc()).queryList());
    }
}
