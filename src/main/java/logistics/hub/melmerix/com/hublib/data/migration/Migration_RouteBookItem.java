/*
 * Adds one INTEGER column, withError, to the RouteBookItem table; existing route book rows hold
 * NULL there until they are written.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem;

public class Migration_RouteBookItem extends AlterTableMigration<RouteBookItem> {
    public Migration_RouteBookItem(Class<RouteBookItem> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "withError");
    }
}
