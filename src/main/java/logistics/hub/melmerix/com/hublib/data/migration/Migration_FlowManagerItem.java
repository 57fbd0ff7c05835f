/*
 * Adds nineteen columns to the FlowManagerItem table. These are the barcode and zone columns that
 * the history item migration also adds, plus expected, both location-change values, a work-area
 * id, transfer and audit dates and users, new_record, and rejected. onPostMigrate logs a debug
 * line after the superclass step.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

/*
 * New columns added into FlowManagerItem Table
 */
public class Migration_FlowManagerItem extends AlterTableMigration<FlowManagerItem> {

        public Migration_FlowManagerItem(Class<FlowManagerItem> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "barcode");
            addColumn(SQLiteType.TEXT, "barcode_type");
            addColumn(SQLiteType.REAL, "barcode_latitude");
            addColumn(SQLiteType.REAL, "barcode_longitude");
            addColumn(SQLiteType.TEXT, "barcode_mac_address");
            // expected and the two change_*_location columns are INTEGER, so existing rows start
            // with NULL in them.
            addColumn(SQLiteType.INTEGER, "expected");
            addColumn(SQLiteType.INTEGER, "change_home_location");
            addColumn(SQLiteType.INTEGER, "change_curr_location");

            addColumn(SQLiteType.INTEGER, "zone_home_old_id");
            addColumn(SQLiteType.INTEGER, "zone_home_changed_id");
            addColumn(SQLiteType.INTEGER, "zone_curr_old_id");
            addColumn(SQLiteType.INTEGER, "zone_curr_changed_id");

            // flow_manager_workarea_id is an INTEGER column holding a work-area id. The
            // FlowManagerWorkArea table gets its own new_record column in a separate migration.
            addColumn(SQLiteType.INTEGER, "flow_manager_workarea_id");

            // The date column is spelled tranfer_date while its user column is transfer_by, and
            // queries must use these exact names. Both dates are TEXT and both user columns are
            // INTEGER.
            addColumn(SQLiteType.TEXT, "tranfer_date");
            addColumn(SQLiteType.INTEGER, "transfer_by");
            addColumn(SQLiteType.TEXT, "audited_date");
            addColumn(SQLiteType.INTEGER, "audited_by");
            // new_record and rejected are INTEGER columns queued last and added after the others.
            addColumn(SQLiteType.INTEGER, "new_record");
            addColumn(SQLiteType.INTEGER, "rejected");

        }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
        LogUtils.d("Executing Migration_FlowManagerItem");
    }
}
