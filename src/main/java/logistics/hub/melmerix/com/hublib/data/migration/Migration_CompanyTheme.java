/*
 * Adds the TEXT column color_webfooter_background to the CompanyTheme table with a DBFlow
 * AlterTableMigration.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.CompanyTheme;

/*
 * New column added into CompanyTheme Table
 */
public class Migration_CompanyTheme extends AlterTableMigration<CompanyTheme> {

        public Migration_CompanyTheme(Class<CompanyTheme> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // The column is queued here and added by the superclass when the migration runs, so
            // existing theme rows get NULL.
            addColumn(SQLiteType.TEXT, "color_webfooter_background");
        }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
    }
}
