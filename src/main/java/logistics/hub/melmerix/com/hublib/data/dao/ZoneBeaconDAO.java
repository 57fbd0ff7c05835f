/*
 * Looks up, lists and saves ZoneBeacon rows, which link a beacon MAC address and uuid to a zone.
 * The MAC lookups treat their input differently: selectBeacon(ObjBeacon) compares the address as
 * given, while findZoneBeacon trims and upper-cases it first and returns null for empty input.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ZoneBeaconDAO {

    public static void clear()
    {
        // Removes all ZoneBeacon rows.
        Delete.table(ZoneBeacon.class);
    }

    public static ZoneBeacon selectBeacon(ObjBeacon beacon){
        // Compares exactly with the MAC address held on the ObjBeacon, with no trimming or case
        // change. Returns null when no row matches.
        ZoneBeacon zoneBeacon = SQLite.
                select().
                from(ZoneBeacon.class).
                where(ZoneBeacon_Table.macAddress.eq(beacon.getMacAddress())).
                querySingle();
        return zoneBeacon;
    }

    public static ArrayList<ZoneBeacon> selectSearch(String q){

        // No % is added, so LIKE here matches a whole uuid or MAC address. SQLite's LIKE ignores
        // ASCII case, and any % or _ in the term still acts as a wildcard.
        String query = StringUtils.trimUpper(q);
        ArrayList<ZoneBeacon> beacons = new ArrayList<ZoneBeacon>(
            SQLite.
            select().
            from(ZoneBeacon.class).
            where(ZoneBeacon_Table.uuid.like(query)).
            or(ZoneBeacon_Table.macAddress.like(query)).
            queryList()
        );
        return beacons;
    }

    public static ZoneBeacon findZoneBeacon(String macAddress){
        if(StringUtils.isEmpty(macAddress)){
            return null;
        }
        // The equality test is case-sensitive, so it finds only rows whose address is stored
        // trimmed and in upper case.
        return SQLite.
                select().
                from(ZoneBeacon.class).
                where(ZoneBeacon_Table.macAddress.eq(macAddress.trim().toUpperCase())).
                limit(1).
                querySingle();
    }

    public static ZoneBeacon selectBeacon(int id){
        ZoneBeacon zoneBeacon = SQLite.
                select().
                from(ZoneBeacon.class).
                where(ZoneBeacon_Table.id.eq(id)).
                querySingle();
        return zoneBeacon;
    }

    public static ArrayList<ZoneBeacon> getAllBeacons(){
        return new ArrayList<ZoneBeacon>(SQLite.select().from(ZoneBeacon.class).queryList());
    }

    public static void save(ZoneBeacon zoneBeacon){
        // Delegates straight to the model's own save.
        zoneBeacon.save();
    }

    public static ArrayList<String> getZoneBeacons() {
        List<ZoneBeacon> beacons = SQLite.select().from(ZoneBeacon.class).queryList();
        ArrayList<String> zoneBeacons = new ArrayList<String>();
        for(ZoneBeacon zb : beacons){
            // Keeps each MAC address once, in query order. contains scans the whole list, so the
            // work grows quadratically with the row count.
            if(!zoneBeacons.contains(zb.getMacAddress()))
                zoneBeacons.add(zb.getMacAddress());
        }
        return zoneBeacons;
    }
}
