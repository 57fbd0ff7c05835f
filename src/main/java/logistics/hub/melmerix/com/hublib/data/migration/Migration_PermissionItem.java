/*
 * Adds one TEXT column, permLocals, to the PermissionItem table through AlterTableMigration; rows
 * that already exist read NULL there.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.PermissionItem;

public class Migration_PermissionItem extends AlterTableMigration<PermissionItem> {

    public Migration_PermissionItem(Class<PermissionItem> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "permLocals");
    }

}
