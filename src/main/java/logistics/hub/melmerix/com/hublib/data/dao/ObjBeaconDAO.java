/*
 * Looks up beacon rows linked to items, either by item or by MAC address, and removes all beacons
 * of an item. Every search trims and upper-cases the input before comparing, and null or empty
 * input returns null rather than an empty list. The item listing skips rows flagged as deleted,
 * while the MAC searches and the removal do not filter on that flag.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ObjBeacon_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ObjBeaconDAO {
    /**
     * Beacons of one item that are not flagged deleted, least recently seen first.
     */
    public static List<ObjBeacon> listByItem(Integer itemId) {
        List<ObjBeacon> rfids = SQLite.select()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.objId.eq(itemId))
                .and(ObjBeacon_Table.deleted.eq(false))
                .orderBy(ObjBeacon_Table.lastSeen.asc())
                .queryList();

        return new ArrayList<>(rfids);
    }

    /**
     * Exact match on the trimmed, upper-cased value, so " aa:bb " is searched as "AA:BB"; limit 1
     * keeps only the first matching row.
     */
    public static ObjBeacon findBeacon(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return SQLite.select()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.macAddress.eq(value.trim().toUpperCase()))
                .limit(1)
                .querySingle();
    }

    public static List<ObjBeacon> findBeacons(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return new ArrayList<>(SQLite.select()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.macAddress.eq(value.trim().toUpperCase()))
                .orderBy(ObjBeacon_Table.macAddress.asc())
                .queryList());
    }

    /**
     * Prefix search: the input becomes "VALUE%", so it matches MAC addresses that begin with it.
     */
    public static List<ObjBeacon> findBeaconsStarting(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return new ArrayList<>(SQLite.select()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.macAddress.like(value.trim().toUpperCase()+"%"))
                .orderBy(ObjBeacon_Table.macAddress.asc())
                .queryList());
    }

    /**
     * Substring search: the input is wrapped as "%VALUE%", so it matches anywhere in the MAC
     * address.
     */
    public static List<ObjBeacon> findBeaconsContains(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return new ArrayList<>(SQLite.select()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.macAddress.like("%"+value.trim().toUpperCase()+"%"))
                .orderBy(ObjBeacon_Table.macAddress.asc())
                .queryList());
    }

    /**
     * Deletes every beacon row of the item, including those already flagged deleted.
     */
    public static void removeBeaconsByItem(Integer itemId) {
        SQLite.delete()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.objId.eq(itemId))
                .execute();
    }
}
