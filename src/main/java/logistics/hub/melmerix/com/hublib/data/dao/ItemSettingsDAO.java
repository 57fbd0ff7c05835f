/*
 * Keeps a single ItemSettings row, creating it with id 1 on first read.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import logistics.hub.melmerix.com.hublib.model.app.ItemSettings;

public class ItemSettingsDAO {

    public static ItemSettings getSettings() {
        ItemSettings settings = SQLite.select()
                .from(ItemSettings.class)
                .limit(1)
                .querySingle();

        // Only an empty table leads here; the new defaults are saved so later calls read the
        // stored row.
        if (settings == null) {
            settings = new ItemSettings();
            settings.setId(1);
            settings.save();
        }

        return settings;
    }
}
