/*
 * Writes item synchronization log entries and lists them newest first, either all of them or
 * within a date range.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemSyncLog;
import logistics.hub.melmerix.com.hublib.model.app.ItemSyncLog_Table;

public class ItemSynLogDAO {

    /**
     * Save failures are printed and swallowed, so a failed log write never reaches the caller.
     */
    public static void insertItemLog(ItemSyncLog itemSyncLog) {
        try {
            itemSyncLog.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both bounds are inclusive, so an entry stamped exactly at start or end is included.
     */
    public static List<ItemSyncLog> listLogByDate(Date start, Date end) {
        List<ItemSyncLog> list = new ArrayList<>(SQLite.select()
                .from(ItemSyncLog.class)
                .where(ItemSyncLog_Table.date.greaterThanOrEq(start))
                .and(ItemSyncLog_Table.date.lessThanOrEq(end))
                .orderBy(ItemSyncLog_Table.date, false)
                .queryList()
        );

        return list;
    }

    public static List<ItemSyncLog> listItemSyncLog() {
        List<ItemSyncLog> list = new ArrayList<>(SQLite.select()
                .from(ItemSyncLog.class)
                .orderBy(ItemSyncLog_Table.date,false)
                .queryList()
        );

        return list;
    }
}
