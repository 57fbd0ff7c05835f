/*
 * Keeps the notification classes synced into the local database and looks them up for screens that
 * pick a class. Saving runs in one transaction and logs failures instead of throwing. The read
 * methods return only active classes by name, and both category lookups fall back to the full
 * active list when nothing matches, so a caller always gets a non-empty list whenever any active
 * class exists.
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
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class NotificationClassDAO {

    public static void clear() {
        Delete.table(NotificationClass.class);
    }

    public static void delete(Long id) {
        SQLite.delete().
                from(NotificationClass.class).
                where(NotificationClass_Table.id.eq(id)).
                execute();
    }

    public static void save(NotificationClass nc) {
        save(Arrays.asList(nc));
    }

    /**
     * Null or empty input returns before any database work, and any exception from the transaction
     * is logged rather than passed to the caller.
     */
    public static void save(final List<NotificationClass> notificationClasses) {
        try {
            if(notificationClasses == null || notificationClasses.isEmpty()) {
                return;
            }

            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (NotificationClass nc : notificationClasses) {
                        nc.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("[NotificationClass] Sync error.", e);
        }
    }

    public static NotificationClass getNotificationClass(Long id) {
        return SQLite.select().from(NotificationClass.class).where(NotificationClass_Table.id.eq(id)).querySingle();
    }

    /**
     * Only rows with active set to true are returned, sorted by name ascending.
     */
    public static ArrayList<NotificationClass> getNotificationClasses() {
        List<NotificationClass> notificationClasses = SQLite.select().
                from(NotificationClass.class).
                where(NotificationClass_Table.active.eq(true)).
                orderBy(NotificationClass_Table.name.asc()).
                queryList();

        return new ArrayList<>(notificationClasses);
    }

    /**
     * Filters in memory: each active class holds its category ids as a comma-separated string, for
     * example "3,7", which is split into integers and checked for objCategoryId, so a class with
     * "3,7" matches 7 but not 37.
     */
    public static ArrayList<NotificationClass> getNotificationClassesByCategory(Integer objCategoryId) {

        ArrayList<NotificationClass> result = new ArrayList<>();

        for(NotificationClass nc : getNotificationClasses()) {

            // A class with an empty id string gets an empty list and so never matches.
            List<Integer> objCategoryIds = StringUtils.isEmpty(nc.getObjCategoryIds()) ? new ArrayList<>() :
                    StringUtils.stringToListInteger(nc.getObjCategoryIds(), ",");

            if(objCategoryIds.contains(objCategoryId)) {
                result.add(nc);
            }
        }

        // With no match, including a null objCategoryId, every active class is returned instead.
        if(result.isEmpty()) {
            result = getNotificationClasses();
        }

        return result;
    }

    /**
     * Filters in SQL on the single objCategoryId column rather than the comma-separated ids, and
     * also falls back to all active classes when the IN query returns nothing.
     */
    public static ArrayList<NotificationClass> getNotificationClassesByCategory(List<Integer> listObjCategoryId) {

        List<NotificationClass> notificationClasses = SQLite.select().
                from(NotificationClass.class).
                where(NotificationClass_Table.objCategoryId.in(listObjCategoryId)).
                and(NotificationClass_Table.active.eq(true)).
                orderBy(NotificationClass_Table.name.asc()).
                queryList();

        ArrayList<NotificationClass> ret = new ArrayList<>(notificationClasses);

        if(ret.isEmpty())
            ret = getNotificationClasses();

        return ret;
    }
}
