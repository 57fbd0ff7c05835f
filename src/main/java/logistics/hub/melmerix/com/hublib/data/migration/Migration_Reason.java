/*
 * Adds one TEXT column, reasonType, to the Reason table. The post-migrate override only calls the
 * base hook, so it changes no behaviour.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Reason;

public class Migration_Reason extends AlterTableMigration<Reason> {

    public Migration_Reason(Class<Reason> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "reasonType");
    }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
    }

}
