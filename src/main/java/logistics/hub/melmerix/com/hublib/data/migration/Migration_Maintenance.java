/*
 * Extends the Maintenance table with fourteen columns, queued in onPreMigrate and created one
 * ALTER TABLE at a time when the base class runs migrate. Existing maintenance rows read NULL in
 * each new column until the app writes them.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Migration_Maintenance extends AlterTableMigration<Maintenance> {
    public Migration_Maintenance(Class<Maintenance> table) {
        super(table);
        // This log line is written when the migration object is constructed, before onPreMigrate
        // queues any column.
        LogUtils.d("Executing Migration Maintenance");
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "maintenanceStatus");
        addColumn(SQLiteType.TEXT, "status");
        addColumn(SQLiteType.TEXT, "title");
        addColumn(SQLiteType.TEXT, "description");
        addColumn(SQLiteType.INTEGER, "priority");
        // assignedToUserId is TEXT while vendorCustodyId is INTEGER, so code reading these two
        // columns must use the matching cursor getter for each.
        addColumn(SQLiteType.TEXT, "assignedToUserId");
        addColumn(SQLiteType.INTEGER, "vendorCustodyId");
        addColumn(SQLiteType.INTEGER, "startDateBefore");
        addColumn(SQLiteType.INTEGER, "procedureChecklistId");
        addColumn(SQLiteType.TEXT, "modifiedDate");
        addColumn(SQLiteType.TEXT, "modifiedBy");
        addColumn(SQLiteType.TEXT, "modifiedDateLocal");
        addColumn(SQLiteType.INTEGER, "approved");
        addColumn(SQLiteType.INTEGER, "maintenanceFinished");
    }
}
