/*
 * Keeps notification priorities synced into the local database and lists those belonging to a
 * notification class. Saving a list runs in one transaction and logs failures instead of throwing.
 * Priorities are linked to their class through notificationClassId, and only active ones are
 * returned, sorted by name.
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
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class NotificationPriorityDAO {

    public static void clear() {
        Delete.table(NotificationPriority.class);
    }

    public static void delete(Long id) {
        SQLite.delete().
                from(NotificationPriority.class).
                where(NotificationPriority_Table.id.eq(id)).
                execute();
    }

    public static void save(NotificationPriority np) {
        save(Arrays.asList(np));
    }

    /**
     * Returns early on null or empty input; any exception from the transaction is logged and
     * swallowed.
     */
    public static void save(final List<NotificationPriority> notificationPriorities) {
        try {
            if(notificationPriorities == null || notificationPriorities.isEmpty()) {
                return;
            }

            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (NotificationPriority np : notificationPriorities) {
                        np.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("[NotificationPriority] Sync error.", e);
        }
    }

    public static NotificationPriority getNotificationPriority(Long id) {
        return SQLite.select().from(NotificationPriority.class).where(NotificationPriority_Table.id.eq(id)).querySingle();
    }

    /**
     * nc must be non-null because its id is read before the query; the result keeps only active
     * priorities of that class, sorted by name.
     */
    public static ArrayList<NotificationPriority> getNotificationPriorities(NotificationClass nc) {
        List<NotificationPriority> nps = SQLite.select().
                from(NotificationPriority.class).
                where(NotificationPriority_Table.notificationClassId.eq(nc.getId())).
                and(NotificationPriority_Table.active.eq(true)).
                orderBy(NotificationPriority_Table.name.asc()).
                queryList();

        return new ArrayList<>(nps);
    }
}
