/*
 * Adds the columns id, code, name and active to the CompanyDevices table through a DBFlow
 * AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;

/*
 * New columns added into CompanyDevices Table
 */
public class Migration_CompanyDevices extends AlterTableMigration<CompanyDevices> {

        public Migration_CompanyDevices(Class<CompanyDevices> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // id and active are INTEGER, while code and name are TEXT. Each is only queued here
            // and is added when the migration runs.
            addColumn(SQLiteType.INTEGER, "id");
            addColumn(SQLiteType.TEXT, "code");
            addColumn(SQLiteType.TEXT, "name");
            addColumn(SQLiteType.INTEGER, "active");
        }

    @Override
    public void onPostMigrate() {
        // This step defers entirely to the superclass.
        super.onPostMigrate();
    }
}
