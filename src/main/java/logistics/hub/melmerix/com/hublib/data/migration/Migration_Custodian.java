/*
 * Adds seven TEXT columns for address and contact details to the Custodian table through DBFlow's
 * AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Custodian;

/*
 * New columns added into Custodian Table
 */
public class Migration_Custodian extends AlterTableMigration<Custodian> {

        public Migration_Custodian(Class<Custodian> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // All seven columns are TEXT and are only queued here. DBFlow issues one ADD COLUMN
            // per entry when the migration runs, and older rows hold NULL in each.
            addColumn(SQLiteType.TEXT, "address");
            addColumn(SQLiteType.TEXT, "addressAux");
            addColumn(SQLiteType.TEXT, "email");
            addColumn(SQLiteType.TEXT, "extra");
            addColumn(SQLiteType.TEXT, "country");
            addColumn(SQLiteType.TEXT, "phone");
            addColumn(SQLiteType.TEXT, "companyName");
        }
}
