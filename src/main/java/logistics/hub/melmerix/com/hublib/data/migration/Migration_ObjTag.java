/*
 * Adds two INTEGER columns, updated and local, to the ObjTag table. They are queued before
 * migrate, and existing rows hold NULL in both.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.smartx.com.hublib.model.app.ObjTag;

public class Migration_ObjTag extends AlterTableMigration<ObjTag> {

    public Migration_ObjTag(Class<ObjTag> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "updated");
        addColumn(SQLiteType.INTEGER, "local");
    }

}
