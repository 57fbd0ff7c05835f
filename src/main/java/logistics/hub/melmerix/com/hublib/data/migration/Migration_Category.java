/*
 * Adds the TEXT columns icon and code to the Category table when DBFlow runs this
 * AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Category;

/*
 * New columns added into Category Table
 */
public class Migration_Category extends AlterTableMigration<Category> {

        public Migration_Category(Class<Category> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            // The columns are queued after the superclass call. Existing rows hold NULL in both
            // until they are written.
            super.onPreMigrate();
            addColumn(SQLiteType.TEXT, "icon");
            addColumn(SQLiteType.TEXT, "code");
        }
}
