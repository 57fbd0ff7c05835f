/*
 * Deletes, saves and fetches Zone rows. Deletion can target one zone within an area, every zone of
 * an area, or a set of ids given as a comma-separated string or a list. Saving a zone also saves
 * its attached beacon and tag, linking each one to the zone through its zone id.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ZoneDAO {

    public static void clear()
    {
        Delete.table(Zone.class);
    }

    public static void delete(int zoneId, int areaId)
    {
        // Deletes only when both the zone id and the area id match, so a zone with this id under
        // another area is left alone.
        SQLite.delete()
                .from(Zone.class)
                .where(Zone_Table.id.eq(zoneId))
                .and(Zone_Table.areaId.eq(areaId))
                .execute();
    }

    public static void delete(int areaId)
    {
        SQLite.delete()
                .from(Zone.class)
                .where(Zone_Table.areaId.eq(areaId))
                .execute();
    }

    public static void delete(String zoneIds)
    {
        // comma separated zone ids
        List<Integer> ids = new ArrayList<Integer>();
        // Each entry is trimmed and parsed, so "4, 9" gives [4, 9]. An empty or non-numeric entry,
        // as in "4,,9", throws NumberFormatException before any row is deleted. A null string
        // throws NullPointerException.
        for(String id : zoneIds.split(","))
        {
            ids.add(Integer.valueOf(id.trim()));
        }
        SQLite.delete()
                .from(Zone.class)
                .where(Zone_Table.id.in(ids))
                .execute();
    }

    public static void delete(List<Integer> zoneIds)
    {
        // Null or empty input returns without running a query, so no delete with an empty IN list
        // is issued.
        if(zoneIds != null && !zoneIds.isEmpty())
        {
            SQLite.delete()
                    .from(Zone.class)
                    .where(Zone_Table.id.in(zoneIds))
                    .execute();
        }
    }

    public static void save(Zone zone){

        // The zone is saved first. Each child below is then given zone.getId() as its zoneId and
        // saved through its own DAO.
        zone.save();

        if(zone.getObjBeacon() != null){
            ZoneBeacon objBeacon = zone.getObjBeacon();
            objBeacon.setZoneId(zone.getId());
            ZoneBeaconDAO.save(objBeacon);
        }

        if(zone.getObjTag() != null){
            ZoneTag objTag = zone.getObjTag();
            objTag.setZoneId(zone.getId());
            ZoneTagDAO.save(objTag);
        }
    }

    public static Zone getZone(Integer id){
        // A null id returns null without querying. Otherwise the method returns the first row with
        // that id, or null.
        if(id == null){
            return null;
        }
        return SQLite
                .select()
                .from(Zone.class)
                .where(Zone_Table.id.eq(id))
                .querySingle();
    }

    public static Zone getZoneByCode(String code){
        // A null or empty code returns null. The match on code is exact and case-sensitive.
        if(StringUtils.isEmpty(code)){
            return null;
        }
        return SQLite
                .select()
                .from(Zone.class)
                .where(Zone_Table.code.eq(code))
                .querySingle();
    }
}
