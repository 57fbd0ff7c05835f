/*
 * Adds two INTEGER columns, itemId and newCurrentValue, to the StockLocation table before the base
 * migrate runs; existing rows get NULL in both.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.StockLocation;

public class Migration_StockLocation extends AlterTableMigration<StockLocation> {

    public Migration_StockLocation(Class<StockLocation> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "itemId");
        addColumn(SQLiteType.INTEGER, "newCurrentValue");
    }

}
