/*
 * Gives the NotificationObjPart table the same two category columns as the NotificationClass
 * migration, an INTEGER id and a TEXT field of ids.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;

public class Migration_NotificationObjPart extends AlterTableMigration<NotificationObjPart> {

    public Migration_NotificationObjPart(Class<NotificationObjPart> modelClass) {
        super(modelClass);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Each name must be new to this table, since SQLite refuses to add a column that already
        // exists.
        addColumn(SQLiteType.INTEGER, "objCategoryId");
        addColumn(SQLiteType.TEXT, "objCategoryIds");
    }
}
