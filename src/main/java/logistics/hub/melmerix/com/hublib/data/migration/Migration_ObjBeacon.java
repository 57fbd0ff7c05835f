/*
 * Adds five columns to the ObjBeacon table: three INTEGER and two TEXT. They are queued in
 * onPreMigrate and applied by the base class's migrate, with NULL in every existing row.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;

public class Migration_ObjBeacon  extends AlterTableMigration<ObjBeacon> {

    public Migration_ObjBeacon(Class<ObjBeacon> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // updated and local are the same two INTEGER columns that the ObjTag migration adds to its
        // own table.
        addColumn(SQLiteType.INTEGER, "updated");
        addColumn(SQLiteType.INTEGER, "local");
        addColumn(SQLiteType.INTEGER, "deviceModel");
        addColumn(SQLiteType.TEXT, "phoneNumber");
        addColumn(SQLiteType.TEXT, "integrationId");
    }

}
