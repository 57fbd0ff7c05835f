/*
 * Adds one INTEGER column, new_record, to the FlowManagerWorkArea table and logs a debug line
 * after the migration's post step.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

/*
 * New column added into FlowManagerWorkArea Table
 */
public class Migration_FlowManagerWorkArea extends AlterTableMigration<FlowManagerWorkArea> {

        public Migration_FlowManagerWorkArea(Class<FlowManagerWorkArea> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // The column is only queued here and DBFlow adds it when the migration runs. Existing
            // rows hold NULL in it.
            addColumn(SQLiteType.INTEGER, "new_record");

        }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
        LogUtils.d("Executing Migration_FlowManagerWorkArea");
    }
}
