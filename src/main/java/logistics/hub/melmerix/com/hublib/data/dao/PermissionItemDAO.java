/*
 * Returns the single PermissionItem row, first creating and saving one with id 1 when the table is
 * empty; any exception during the read or the save yields null instead.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import logistics.hub.melmerix.com.hublib.model.app.PermissionItem;

public class PermissionItemDAO {

    public static PermissionItem getPermissionItem() {
        try {
            PermissionItem item = SQLite.select().from(PermissionItem.class).querySingle();
            if (item == null) {
                item = new PermissionItem();
                item.setId(1l);
                item.save();
            }

            return item;
        } catch (Exception ex) {
            return null;
        }

    }
}
