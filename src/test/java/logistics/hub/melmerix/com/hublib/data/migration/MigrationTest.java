/*
 * Writes a database file by hand with two tables in an older shape and sets its version, then lets
 * DBFlow open it through the DAOs so the migrations above that version run. The first test starts
 * from version 96: it checks that zone fields can be saved and read back and that the migration
 * keyed 97 moved Item's long imageHash into image. The second test starts from version 97 and
 * checks that this move did not run again.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.Zone;

/** A database file left by an older version of the app is brought up to AppDatabase.VERSION when it opens. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /**
     * One constant so that both tests compare the exact text that was written.
     */
    private static final String LONG_HASH = "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQ";

    /** The file as that version left it: ZoneItem and Item without the columns added since, a row in each. */
    private static void writeDatabaseOfVersion(int version) {
        Context context = RuntimeEnvironment.getApplication();
        // FlowManager is set up before the file is written; DBFlow meets the file when the test's
        // first DAO call opens the database.
        FlowManager.init(context);
        // Deleting first means no file left by an earlier test is reused.
        context.deleteDatabase(AppDatabase.NAME + ".db");
        SQLiteDatabase db = context.openOrCreateDatabase(AppDatabase.NAME + ".db", Context.MODE_PRIVATE, null);
        // Only these columns exist, so saving a zone with the fields added since depends on the
        // migrations adding them.
        db.execSQL("CREATE TABLE `ZoneItem`(`id` INTEGER, `areaId` INTEGER, `code` TEXT, `name` TEXT, `path` TEXT, `beaconId` INTEGER, `tagId` INTEGER,"
                + " `zoneAisle` TEXT, `zoneShelf` TEXT, `zoneBin` TEXT, PRIMARY KEY(`id`, `areaId`))");
        db.execSQL("INSERT INTO `ZoneItem`(`id`, `areaId`, `code`, `name`) VALUES (7, 1, 'Z7', 'Dock')");
        db.execSQL("CREATE TABLE `Item`(`id` INTEGER PRIMARY KEY, `code` TEXT, `image` TEXT, `imageHash` TEXT, `objNew` INTEGER, `deleted` INTEGER)");
        db.execSQL("INSERT INTO `Item`(`id`, `code`, `imageHash`, `objNew`, `deleted`) VALUES (1, 'A1', '" + LONG_HASH + "', 0, 0)");
        // setVersion writes SQLite's user_version, which the open compares with
        // AppDatabase.VERSION to choose which migrations run.
        db.setVersion(version);
        db.close();
    }

    private static String[] itemImage() {
        // A raw query shows the columns exactly as stored, with no model conversion in between.
        Cursor cursor = FlowManager.getDatabase(AppDatabase.class).getWritableDatabase().rawQuery("SELECT image, imageHash FROM Item WHERE id = 1", null);
        cursor.moveToFirst();
        String[] image = {cursor.getString(0), cursor.getString(1)};
        cursor.close();
        return image;
    }

    @Test
    public void anOldFileGetsTheAddedColumnsAndKeepsItsRows() {
        writeDatabaseOfVersion(96);

        Zone zone = ZoneDAO.getZone(7);
        assertEquals("Dock", zone.getName());
        zone.setSiteId(3);
        zone.setLatitude(-23.55);
        // Saving a zone with site and latitude set only succeeds if the migrations added the
        // columns the file lacked.
        ZoneDAO.save(zone);

        Zone read = ZoneDAO.getZone(7);
        assertEquals(Integer.valueOf(3), read.getSiteId());
        assertEquals(-23.55, read.getLatitude(), 0);
        // the migration keyed 97 moved the long hash into image
        String[] image = itemImage();
        assertEquals(LONG_HASH, image[0]);
        // After the move, imageHash is left null.
        assertNull(image[1]);
    }

    @Test
    public void migrationsUpToTheStoredVersionDoNotRunAgain() {
        // Starting at 97 means the move keyed 97 counts as done, so the hash stays in imageHash
        // and image stays null.
        writeDatabaseOfVersion(97);

        assertEquals("Dock", ZoneDAO.getZone(7).getName());
        String[] image = itemImage();
        assertNull(image[0]);
        assertEquals(LONG_HASH, image[1]);
    }
}
