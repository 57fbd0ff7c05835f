/*
 * Adds an INTEGER iconId column and TEXT icon and color columns to the Condition table through
 * DBFlow's AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Condition;

/*
 * New columns added into Condition Table
 */
public class Migration_Condition extends AlterTableMigration<Condition> {

        public Migration_Condition(Class<Condition> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // The three columns are only queued here; DBFlow adds them when it runs the migration.
            addColumn(SQLiteType.INTEGER, "iconId");
            addColumn(SQLiteType.TEXT, "icon");
            addColumn(SQLiteType.TEXT, "color");
        }
}
