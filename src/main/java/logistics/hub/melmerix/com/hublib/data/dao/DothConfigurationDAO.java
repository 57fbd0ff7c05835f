/*
 * Stores DothConfiguration records, looks them up by MAC address, and can wipe the whole table.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import logistics.hub.smartx.com.hublib.model.app.DothConfiguration;
import logistics.hub.melmerix.com.hublib.model.app.DothConfiguration_Table;

public class DothConfigurationDAO {

    public static void clear() {
        Delete.table(DothConfiguration.class);
    }

    public static void saveDothConfiguration(DothConfiguration config) {
        // Saves outside any explicit transaction; DBFlow save inserts a new row or updates the
        // existing one.
        config.save();
    }

    public static DothConfiguration getDothConfiguration(String macAddress) {
        // Exact match on macAddress; returns null when no row matches, and one matching row if
        // several do.
        return SQLite.select().from(DothConfiguration.class)
                .where(DothConfiguration_Table.macAddress.eq(macAddress))
                .querySingle();
    }

}
