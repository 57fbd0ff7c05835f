/*
 * Adds one INTEGER column, sequence, to the CategoryCustomField table through DBFlow's
 * AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;

/*
 * New column added into CategoryCustomField Table
 */
public class Migration_CategoryCustomField extends AlterTableMigration<CategoryCustomField> {

        public Migration_CategoryCustomField(Class<CategoryCustomField> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // addColumn only queues the column, and DBFlow issues the ALTER TABLE when it runs the
            // migration. Rows that already exist hold NULL in sequence.
            addColumn(SQLiteType.INTEGER, "sequence");
        }
}
