/*
 * Keeps notification object parts synced into the local database and looks them up by category.
 * The list save runs in a single transaction and logs failures rather than throwing. Reads return
 * active parts by name, and the category lookup filters them in memory against a comma-separated
 * id string, returning all active parts when none match.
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
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class NotificationObjPartDAO {

    public static void clear() {
        Delete.table(NotificationObjPart.class);
    }

    public static void delete(Long id) {
        SQLite.delete().
                from(NotificationObjPart.class).
                where(NotificationObjPart_Table.id.eq(id)).
                execute();
    }

    public static void save(NotificationObjPart nop) {
        save(Arrays.asList(nop));
    }

    /**
     * Null or empty input returns before the transaction; any failure inside it is logged and not
     * rethrown.
     */
    public static void save(final List<NotificationObjPart> notificationObjParts) {
        try {
            if(notificationObjParts == null || notificationObjParts.isEmpty()) {
                return;
            }

            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (NotificationObjPart nop : notificationObjParts) {
                        nop.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("[NotificationObjPart] Sync error.", e);
        }
    }

    public static NotificationObjPart getNotificationObjPart(Long id) {
        return SQLite.select().from(NotificationObjPart.class).where(NotificationObjPart_Table.id.eq(id)).querySingle();
    }

    /**
     * Only active parts, sorted by name ascending.
     */
    public static ArrayList<NotificationObjPart> getNotificationObjParts() {
        List<NotificationObjPart> list = SQLite.select().
                from(NotificationObjPart.class).
                where(NotificationObjPart_Table.active.eq(true)).
                orderBy(NotificationObjPart_Table.name.asc()).
                queryList();
        return new ArrayList<>(list);
    }

    /**
     * Each part's objCategoryIds string, such as "2,5", is split on commas into integers and
     * checked for objCategoryId; a part with an empty string never matches.
     */
    public static ArrayList<NotificationObjPart> getNotificationObjParts(Integer objCategoryId) {

        ArrayList<NotificationObjPart> result = new ArrayList<>();

        for(NotificationObjPart nop : getNotificationObjParts()) {

            List<Integer> objCategoryIds = StringUtils.isEmpty(nop.getObjCategoryIds()) ? new ArrayList<>() :
                    StringUtils.stringToListInteger(nop.getObjCategoryIds(), ",");

            if(objCategoryIds.contains(objCategoryId)) {
                result.add(nop);
            }
        }

        // When nothing matches, including when objCategoryId is null, the caller gets every active
        // part instead of an empty list.
        if(result.isEmpty()) {
            result = getNotificationObjParts();
        }

        return result;
    }
}
