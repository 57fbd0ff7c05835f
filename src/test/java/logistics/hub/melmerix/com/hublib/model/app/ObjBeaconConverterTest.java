/*
 * Saves two beacons through BeaconDAO, one with a date and true and one with both fields null, and
 * reads them back by MAC address. A raw SQL query then checks how the first beacon's date and flag
 * are stored, and a resave checks that false survives an update.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;

/** A beacon's Date and Boolean columns go through the holder's converters and come back as they were. */
@RunWith(RobolectricTestRunner.class)
public class ObjBeaconConverterTest {

    /**
     * Saves straight away; the test reads back through selectBeacon and does not rely on the
     * returned object.
     */
    private static ObjBeacon beacon(String macAddress, Date lastSeen, Boolean deleted) {
        ObjBeacon beacon = new ObjBeacon();
        beacon.setMacAddress(macAddress);
        beacon.setLastSeen(lastSeen);
        beacon.setDeleted(deleted);
        BeaconDAO.save(beacon);
        return beacon;
    }

    @Test
    public void dateAndBooleanComeBackAsSaved() {
        // The time has milliseconds, 123, so a converter that dropped them would fail the equality
        // below.
        Date seen = new Date(1700000000123L);
        beacon("AC:23:3F:00:00:01", seen, true);
        // The null fields must come back null rather than as a default.
        beacon("AC:23:3F:00:00:02", null, null);

        ObjBeacon read = BeaconDAO.selectBeacon("AC:23:3F:00:00:01");
        assertEquals(seen, read.getLastSeen());
        assertEquals(Boolean.TRUE, read.isDeleted());
        ObjBeacon unset = BeaconDAO.selectBeacon("AC:23:3F:00:00:02");
        assertNull(unset.getLastSeen());
        assertNull(unset.isDeleted());

        // stored as milliseconds and 1, as files written before hold them
        Cursor cursor = FlowManager.getDatabase(AppDatabase.class).getWritableDatabase()
                .rawQuery("SELECT lastSeen, deleted FROM ObjBeacon WHERE macAddress = ?", new String[]{"AC:23:3F:00:00:01"});
        cursor.moveToFirst();
        // The column holds the Date's getTime value unchanged.
        assertEquals(1700000000123L, cursor.getLong(0));
        assertEquals(1, cursor.getInt(1));
        cursor.close();

        // Setting false and saving again checks that an update of an existing row keeps the value,
        // not only a first insert.
        read.setDeleted(false);
        BeaconDAO.save(read);
        assertEquals(Boolean.FALSE, BeaconDAO.selectBeacon("AC:23:3F:00:00:01").isDeleted());
    }
}
