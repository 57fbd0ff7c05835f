/*
 * Adds a department id and three TEXT columns for password and time-zone data to the User table.
 * Existing users read NULL in each of them until their row is saved again.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.User;

public class Migration_User extends AlterTableMigration<User> {

    public Migration_User(Class<User> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "departmentId");
        addColumn(SQLiteType.TEXT, "lastPassword");
        addColumn(SQLiteType.TEXT, "lastPasswordUpdate");
        addColumn(SQLiteType.TEXT, "timeZone");
    }

}
