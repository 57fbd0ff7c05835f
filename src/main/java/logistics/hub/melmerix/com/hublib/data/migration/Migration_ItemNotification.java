/*
 * Queues nineteen new columns for the ItemNotification table, which the base AlterTableMigration
 * adds one ALTER TABLE at a time during migrate. Existing notifications read NULL in every added
 * column until they are rewritten.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;

public class Migration_ItemNotification extends AlterTableMigration<ItemNotification> {

    public Migration_ItemNotification(Class<ItemNotification> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // internal_id and notification_number are INTEGER columns, so code reading them needs
        // integer cursor getters.
        addColumn(SQLiteType.INTEGER, "internal_id");
        addColumn(SQLiteType.INTEGER, "notification_number");
        addColumn(SQLiteType.TEXT, "photo3");
        addColumn(SQLiteType.TEXT, "photo4");
        addColumn(SQLiteType.TEXT, "photo5");
        // The sup-prefixed columns use camelCase rather than the snake_case above; SQLite receives
        // each name exactly as written, so the model's column names must match it character for
        // character.
        addColumn(SQLiteType.INTEGER, "supStage");
        addColumn(SQLiteType.INTEGER, "supApprovalStatus");
        addColumn(SQLiteType.INTEGER, "supPriority");
        addColumn(SQLiteType.TEXT, "supReportedDate");
        addColumn(SQLiteType.TEXT, "supRequestedStart");
        addColumn(SQLiteType.TEXT, "supRequestedEnd");
        addColumn(SQLiteType.TEXT, "supFirstResponseBy");
        addColumn(SQLiteType.TEXT, "supDueBy");
        addColumn(SQLiteType.TEXT, "supAssignedUser");
        addColumn(SQLiteType.INTEGER, "supVendorCustodyId");
        addColumn(SQLiteType.TEXT, "supProblemDescription");
        addColumn(SQLiteType.TEXT, "supProblemResultDescription");
        addColumn(SQLiteType.TEXT, "supFinishedDate");
        addColumn(SQLiteType.TEXT, "supAssignedUserStr");
    }
}
