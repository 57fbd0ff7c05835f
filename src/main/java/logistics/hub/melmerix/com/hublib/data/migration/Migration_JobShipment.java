/*
 * Adds two INTEGER reference columns and one TEXT column to the JobShipping table in the
 * pre-migrate hook; existing rows get NULL in all three.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.JobShipping;

public class Migration_JobShipment extends AlterTableMigration<JobShipping> {

    public Migration_JobShipment(Class<JobShipping> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "objItemId");
        addColumn(SQLiteType.INTEGER, "objTagId");
        addColumn(SQLiteType.TEXT, "nfeCodeRelated");
    }

    /**
     * Only delegates to the base hook, so the post-migrate behaviour is entirely the base class's.
     */
    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
    }

}
