package logistics.hub.melmerix.com.hublib.data;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The version must rise whenever a table changes so migrations run.
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

	// Database name (used for references)
	public static final String NAME = "AppDBMelmeRixDefaultDatabase";

	// Database version (used for migrations)
	public static final int VERSION = 144;

}
