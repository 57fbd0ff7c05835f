/*
 * Adds one INTEGER column, i18n, to the Type table through AlterTableMigration; rows that already
 * exist hold NULL there.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.smartx.com.hublib.model.app.Type;

public class Migration_Type extends AlterTableMigration<Type> {
    public Migration_Type(Class<Type> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "i18n");
    }
}
