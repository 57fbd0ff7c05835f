/*
 * Adds ten columns to the FlowManager table: ids for the finished and target disposition and
 * condition, names for the two targets, job class and type ids, related employees, and a truck
 * license. onPreMigrate queues the columns, and onPostMigrate logs a debug line after the
 * superclass step.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

/*
 * New columns added into FlowManager Table
 */
public class Migration_FlowManager extends AlterTableMigration<FlowManager> {

        public Migration_FlowManager(Class<FlowManager> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.INTEGER, "finished_disposition_id");
            addColumn(SQLiteType.INTEGER, "finished_condition_id");
            addColumn(SQLiteType.INTEGER, "to_disposition_id");
            // The target disposition and condition each get an id column and a name column, while
            // the finished ones keep only ids.
            addColumn(SQLiteType.TEXT, "to_disposition_name");
            addColumn(SQLiteType.INTEGER, "to_condition_id");
            addColumn(SQLiteType.TEXT, "to_condition_name");

            addColumn(SQLiteType.INTEGER, "job_class_id");
            addColumn(SQLiteType.INTEGER, "job_type_id");
            // employees_related is TEXT, so the related employees are stored as a single string
            // per row.
            addColumn(SQLiteType.TEXT, "employees_related");
            addColumn(SQLiteType.TEXT, "truckLicense");

        }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
        // The debug message is written only after the superclass post step has run.
        LogUtils.d("Executing Migration_FlowManager");
    }
}
