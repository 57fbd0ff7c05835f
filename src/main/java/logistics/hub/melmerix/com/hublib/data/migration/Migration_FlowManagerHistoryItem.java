/*
 * Adds ten columns to the FlowManagerHistoryItem table. They cover barcode text, type, coordinates
 * and MAC address, a current-location change value, and old and changed ids for the home and
 * current zones. onPostMigrate logs a debug line after the superclass step.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

/*
 * New columns added into FlowManagerHistoryItem Table
 */
public class Migration_FlowManagerHistoryItem extends AlterTableMigration<FlowManagerHistoryItem> {

        public Migration_FlowManagerHistoryItem(Class<FlowManagerHistoryItem> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "barcode");
            // barcode_type is TEXT here, while BarcodeReader declares its barcode_type column as
            // INTEGER.
            addColumn(SQLiteType.TEXT, "barcode_type");
            // The coordinates are REAL, so fractional values are kept.
            addColumn(SQLiteType.REAL, "barcode_latitude");
            addColumn(SQLiteType.REAL, "barcode_longitude");
            addColumn(SQLiteType.TEXT, "barcode_mac_address");
            addColumn(SQLiteType.INTEGER, "change_curr_location");

            // Each zone change is stored as an old id and a changed id, for both the home zone and
            // the current zone.
            addColumn(SQLiteType.INTEGER, "zone_home_old_id");
            addColumn(SQLiteType.INTEGER, "zone_home_changed_id");
            addColumn(SQLiteType.INTEGER, "zone_curr_old_id");
            addColumn(SQLiteType.INTEGER, "zone_curr_changed_id");

        }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
        LogUtils.d("Executing Migration_FlowManagerHistoryItem");
    }
}
