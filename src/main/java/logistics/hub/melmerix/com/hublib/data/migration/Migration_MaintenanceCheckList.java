/*
 * Adds free-text notes, five image note columns and one INTEGER column to the MaintenanceCheckList
 * table during the pre-migrate hook. The rows that exist before the upgrade keep NULL in all
 * seven.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Migration_MaintenanceCheckList extends AlterTableMigration<MaintenanceCheckList> {
    public Migration_MaintenanceCheckList(Class<MaintenanceCheckList> table) {
        super(table);
        // The log line is written at construction, before any column is queued.
        LogUtils.d("Executing Migration MaintenanceCheckList");
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "notes");
        // Five numbered TEXT columns follow, imageNotes1 to imageNotes5, and each one is added by
        // its own ALTER TABLE statement.
        addColumn(SQLiteType.TEXT, "imageNotes1");
        addColumn(SQLiteType.TEXT, "imageNotes2");
        addColumn(SQLiteType.TEXT, "imageNotes3");
        addColumn(SQLiteType.TEXT, "imageNotes4");
        addColumn(SQLiteType.TEXT, "imageNotes5");
        addColumn(SQLiteType.INTEGER, "runtimeValue");
    }
}
