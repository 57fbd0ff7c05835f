/*
 * Adds the INTEGER column obj_image_primary to the Image table using DBFlow's AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Image;

/*
 * New column added into Image Table
 */
public class Migration_Image extends AlterTableMigration<Image> {

        public Migration_Image(Class<Image> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // The column is only queued here and is added when the migration runs, with NULL in
            // existing rows.
            addColumn(SQLiteType.INTEGER, "obj_image_primary");

        }
}
