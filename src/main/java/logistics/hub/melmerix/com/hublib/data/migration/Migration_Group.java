/*
 * Adds a TEXT icon column to the Group table through DBFlow's AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Group;

/*
 * New column added into Group Table
 */
public class Migration_Group extends AlterTableMigration<Group> {

        public Migration_Group(Class<Group> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // The column is queued after the superclass call, and existing groups read NULL for
            // icon until it is set.
            addColumn(SQLiteType.TEXT, "icon");
        }
}
