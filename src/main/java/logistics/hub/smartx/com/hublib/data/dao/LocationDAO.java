/*
 * Maintains the Location table: bulk saves that also persist each location's tag and beacon,
 * deletes by zoneId, and lookups by zone name or zone id. getId, getCode and getName turn a
 * missing row into a fallback value (-1 or an empty string) by catching the exception raised when
 * querySingle returns null. getLocation returns the null itself.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Location;
import logistics.hub.melmerix.com.hublib.model.app.Location_Table;

public class LocationDAO {

    /**
     * Deletes all Location rows with this zoneId.
     */
    public static void delete(final int zoneId) {
        SQLite.delete().from(Location.class).where(Location_Table.zoneId.eq(zoneId)).execute();
    }

    public static void clear() {
        Delete.table(Location.class);
    }

    public static void save(Location zone) {
        zone.save();
    }

    /**
     * The whole list is saved in one transaction, and a null list is ignored.
     */
    public static void save(final List<Location> list) {

        if (list != null) {

            FlowManager
                    .getDatabase(AppDatabase.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {

                            for (final Location location : list) {

                                // The link ids are copied onto the location before location.save
                                // runs, so the stored row carries them. The tag's zoneId becomes
                                // zoneTagId, and the tag row is saved in the same transaction.
                                if (location.getTag() != null) {
                                    location.setZoneTagId(location.getTag().getZoneId());
                                    location.getTag().save(databaseWrapper);
                                }

                                // The beacon is handled the same way: its id is stored as
                                // zoneBeaconId, and the beacon row is saved with the transaction's
                                // wrapper.
                                if (location.getBeacon() != null) {
                                    location.setZoneBeaconId(location.getBeacon().getId());
                                    location.getBeacon().save(databaseWrapper);
                                }

                                location.save(databaseWrapper);
                            }
                        }
                    });
        }
    }

    /**
     * Returns -1 when no row has this name, because getZoneId on a null result throws and the
     * catch turns that into -1.
     */
    public static int getId(String zoneName) {

        try {
            return SQLite.select().from(Location.class)
                    .where(Location_Table.zoneName.eq(zoneName))
                    .querySingle()
                    .getZoneId();

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns an empty string when no location has that name.
     */
    public static String getCode(String zoneName) {
        try {
            return SQLite.select().from(Location.class)
                    .where(Location_Table.zoneName.eq(zoneName))
                    .querySingle()
                    .getZoneCode();

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * zoneId must be a decimal integer string such as "12". Anything else makes Integer.valueOf
     * throw NumberFormatException, which is not caught here. Returns null when no row matches.
     */
    public static Location getLocation(String zoneId) {
        return SQLite.select().from(Location.class)
                .where(Location_Table.zoneId.eq(Integer.valueOf(zoneId)))
                .querySingle();
    }

    /**
     * Here both a non-numeric zoneId and a missing row end in the catch and give an empty string.
     */
    public static String getName(String zoneId) {
        try {
            return SQLite.select().from(Location.class)
                    .where(Location_Table.zoneId.eq(Integer.valueOf(zoneId)))
                    .querySingle()
                    .getZoneName();

        } catch (Exception e) {
            return "";
        }
    }

}
