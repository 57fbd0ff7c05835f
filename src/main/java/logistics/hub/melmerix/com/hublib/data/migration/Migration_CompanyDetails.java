/*
 * Adds ten columns to the CompanyDetail table. Eight are INTEGER ids for condition, disposition,
 * category, type, and the current and home area and zone; two are TEXT credential columns.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;

/*
 * New columns added into CompanyDetail Table
 */
public class Migration_CompanyDetails extends AlterTableMigration<CompanyDetail> {

        public Migration_CompanyDetails(Class<CompanyDetail> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // Each call queues one ADD COLUMN, and DBFlow applies the queued columns after
            // onPreMigrate returns. Existing rows get NULL in every new column.
            addColumn(SQLiteType.INTEGER, "obj_condition_id");
            addColumn(SQLiteType.INTEGER, "obj_disposition_id");
            addColumn(SQLiteType.INTEGER, "obj_category_id");
            addColumn(SQLiteType.INTEGER, "obj_type_id");
            addColumn(SQLiteType.INTEGER, "obj_area_current_id");
            addColumn(SQLiteType.INTEGER, "obj_area_home_id");
            addColumn(SQLiteType.INTEGER, "obj_zone_current_id");
            addColumn(SQLiteType.INTEGER, "obj_zone_home_id");
            addColumn(SQLiteType.TEXT, "facecredential_username");
            addColumn(SQLiteType.TEXT, "facecredential_password");
        }

    @Override
    public void onPostMigrate() {
        // Only the superclass post-migration step runs; nothing extra happens after the columns
        // are added.
        super.onPostMigrate();
    }
}
