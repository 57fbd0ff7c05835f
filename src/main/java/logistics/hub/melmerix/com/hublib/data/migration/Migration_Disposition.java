/*
 * Adds a TEXT icon column and an INTEGER reserved column to the Disposition table with DBFlow's
 * AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.smartx.com.hublib.model.app.Disposition;

/*
 * New columns added into Disposition Table
 */
public class Migration_Disposition extends AlterTableMigration<Disposition> {

        public Migration_Disposition(Class<Disposition> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // Both columns are queued after the superclass call and applied when the migration
            // runs.
            addColumn(SQLiteType.TEXT, "icon");
            addColumn(SQLiteType.INTEGER, "reserved");
        }
}
