/*
 * Adds a single category id and a TEXT list of category ids to the NotificationClass table, queued
 * before the base migrate runs.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;

public class Migration_NotificationClass extends AlterTableMigration<NotificationClass> {

    public Migration_NotificationClass(Class<NotificationClass> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Both columns are added together; existing rows get NULL in each of them.
        addColumn(SQLiteType.INTEGER, "objCategoryId");
        addColumn(SQLiteType.TEXT, "objCategoryIds");
    }
}
