/*
 * Static helpers that store and read Permission rows in the AppDatabase through DBFlow. Writes go
 * either one row at a time or as a batch inside one database transaction. Neither write path lets
 * an exception reach the caller. Reads return either all rows or the one row matching a trimmed
 * code.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Permission;
import logistics.hub.melmerix.com.hublib.model.app.Permission_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class PermissionDAO {

    public static void clear() {
        Delete.table(Permission.class);
    }

    public static void save(Permission permission) {
        try {
            permission.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null list is ignored. Every row is saved through the transaction's DatabaseWrapper, so the
     * whole batch runs as one transaction, and a failure is only logged.
     */
    public static void save(final List<Permission> list) {
        if (list == null)
            return;
        try {
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Permission dto : list) {
                        dto.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception err) {
            LogUtils.e("[Permission] Sync error.", err);
        }
    }

    public static ArrayList<Permission> getPermissions() {
        return new ArrayList(new Select().from(Permission.class).queryList());
    }

    /**
     * The code is trimmed before the comparison, so a null code throws. Returns null when no row
     * matches.
     */
    public static Permission getPermission(String code) {
        return SQLite.select().from(Permission.class).where(Permission_Table.code.eq(code.trim())).querySingle();
    }
}
