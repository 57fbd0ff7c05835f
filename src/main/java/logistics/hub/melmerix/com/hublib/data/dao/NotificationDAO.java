/*
 * Stores, deletes and lists notification rows in the local database through DBFlow, with no
 * transaction or error handling of its own.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Notification;
import logistics.hub.melmerix.com.hublib.model.app.Notification_Table;

public class NotificationDAO {

    public static void clear() {
        Delete.table(Notification.class);
    }

    /**
     * Returns true whether or not a row with that id existed; the affected-row count is not
     * checked.
     */
    public static boolean deleteNotification(long id) {
        SQLite.delete().from(Notification.class).where(Notification_Table.id.eq(id)).executeUpdateDelete();
        return true;
    }

    public static void save(Notification notification) {
        notification.save();
    }

    /**
     * Oldest notification first, ordered by sentDate ascending.
     */
    public static ArrayList<Notification> getNotifications() {
        List<Notification> notifcations = SQLite.select().
                from(Notification.class).
                orderBy(Notification_Table.sentDate.asc()).
                queryList();
        return new ArrayList<>(notifcations);
    }

}
