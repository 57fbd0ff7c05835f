/*
 * Adds one INTEGER column, sequence, to the ItemCustomField table through DBFlow's
 * AlterTableMigration; rows that already exist hold NULL there.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;

public class Migration_ItemCustomField extends AlterTableMigration<ItemCustomField> {

    public Migration_ItemCustomField(Class<ItemCustomField> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column is only queued here; the base migrate step runs the ALTER TABLE afterwards.
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "sequence");
    }

}
