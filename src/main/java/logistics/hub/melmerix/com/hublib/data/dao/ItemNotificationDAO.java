/*
 * Queries and deletes ItemNotification rows. A null supFinishedDate marks a notification as open
 * and a set one marks it closed. alreadySent marks rows that have been sent. The ERP code and date
 * columns record synchronization, and the list methods combine these columns with row limits and
 * date ordering.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification_Table;

public class ItemNotificationDAO {

    public static void clear() {
        Delete.table(ItemNotification.class);
    }

    /**
     * Returns null when no row has this id.
     */
    public static ItemNotification getItemNotification(Long id) {
        return SQLite.select()
                .from(ItemNotification.class)
                .where(ItemNotification_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Returns true whether or not a row matched the id.
     */
    public static boolean deleteNotification(long id) {
        SQLite.delete().from(ItemNotification.class)
                .where(ItemNotification_Table.id.eq(id))
                .executeUpdateDelete();

        return true;
    }

    public static void save(ItemNotification itemNotification) {
        itemNotification.save();
    }

    /**
     * Newest created_date first; rows with the same date list unsent before sent, because false
     * sorts before true ascending. At most numberOfRows rows are returned.
     */
    public static ArrayList<ItemNotification> getNotifications(Integer numberOfRows) {
        List<ItemNotification> list = new ArrayList<>(SQLite.select()
                .from(ItemNotification.class)
                .orderBy(ItemNotification_Table.created_date, false)
                .orderBy(ItemNotification_Table.alreadySent, true)
                .limit(numberOfRows)
                .queryList()
        );

        return new ArrayList<>(list);
    }

    /**
     * Open means supFinishedDate is null; ordering and row limit match getNotifications.
     */
    public static ArrayList<ItemNotification> getNotificationsOpened(Integer numberOfRows) {
        List<ItemNotification> list = new ArrayList<>(SQLite.select()
                .from(ItemNotification.class)
                .where(ItemNotification_Table.supFinishedDate.isNull())
                .orderBy(ItemNotification_Table.created_date, false)
                .orderBy(ItemNotification_Table.alreadySent, true)
                .limit(numberOfRows)
                .queryList()
        );

        return new ArrayList<>(list);
    }

    /**
     * Closed rows are ordered by finish date, most recent first, instead of creation date.
     */
    public static ArrayList<ItemNotification> getNotificationsClosed(Integer numberOfRows) {
        List<ItemNotification> list =  new ArrayList<>(SQLite.select()
                .from(ItemNotification.class)
                .where(ItemNotification_Table.supFinishedDate.isNotNull())
                .orderBy(ItemNotification_Table.supFinishedDate, false)
                .limit(numberOfRows)
                .queryList()
        );

        return new ArrayList<>(list);
    }

    /**
     * A row is included when either the ERP code or the ERP date is missing.
     */
    public static ArrayList<ItemNotification> getNotificationsWithoutERP() {
        List<ItemNotification> list =  new ArrayList<>(SQLite.select()
                .from(ItemNotification.class)
                .where(ItemNotification_Table.sychronization_erp_code.isNull())
                .or(ItemNotification_Table.sychronization_erp_date.isNull())
                .queryList()
        );

        return new ArrayList<>(list);
    }

    /**
     * The Long is narrowed with intValue before the comparison, and a null argument throws when
     * intValue is called.
     */
    public static ItemNotification getNotificationByInternalId(Long internalId) {
        return SQLite.select()
                .from(ItemNotification.class)
                .where(ItemNotification_Table.internal_id.eq(internalId.intValue()))
                .querySingle();
    }

    public static ArrayList<ItemNotification> getNotificationsNotSent() {
        List<ItemNotification> list  = new ArrayList<>(SQLite.select()
                .from(ItemNotification.class)
                .where(ItemNotification_Table.alreadySent.eq(false))
                .orderBy(ItemNotification_Table.created_date, false)
                .queryList());

        return new ArrayList<>(list);
    }

    /**
     * Deletes open notifications that are already sent, so unsent open rows survive.
     */
    public static void removeItemNotificationOpen() {
        SQLite.delete().from(ItemNotification.class)
                .where(ItemNotification_Table.supFinishedDate.isNull())
                .and(ItemNotification_Table.alreadySent.eq(true)) // Para remover somente os registros já enviados
                .executeUpdateDelete();
    }

    /**
     * Deletes every closed notification, whether or not it was sent.
     */
    public static void clearItemNotificationClosed() {
        SQLite.delete().from(ItemNotification.class)
                .where(ItemNotification_Table.supFinishedDate.isNotNull())
                .executeUpdateDelete();
    }



}
