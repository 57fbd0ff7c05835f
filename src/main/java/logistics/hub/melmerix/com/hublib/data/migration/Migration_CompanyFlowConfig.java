/*
 * Adds four INTEGER columns to the CompanyFlowConfig table, one each for the collect zone,
 * custody, disposition and condition ids.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;

/*
 * Collect columns added into CompanyFlowConfig Table
 */
public class Migration_CompanyFlowConfig extends AlterTableMigration<CompanyFlowConfig> {

        public Migration_CompanyFlowConfig(Class<CompanyFlowConfig> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // The columns are queued after super.onPreMigrate() and added when DBFlow runs the
            // migration. Existing rows read NULL in all four until they are written.
            addColumn(SQLiteType.INTEGER, "collectZoneId");
            addColumn(SQLiteType.INTEGER, "collectCustodyId");
            addColumn(SQLiteType.INTEGER, "collectDispositionId");
            addColumn(SQLiteType.INTEGER, "collectConditionId");

        }
}
