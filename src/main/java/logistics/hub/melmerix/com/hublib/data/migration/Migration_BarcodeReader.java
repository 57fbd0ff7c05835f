/*
 * Adds thirteen columns to the BarcodeReader table through DBFlow's AlterTableMigration: scanner
 * flags, RFID fields, a reader date, a barcode type and beacon details.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/*
 * New columns added into BarcodeReader Table
 *
 */
public class Migration_BarcodeReader extends AlterTableMigration<BarcodeReader> {

        /**
         * The table class passed in names the table that the queued columns are added to.
         */
        public Migration_BarcodeReader(Class<BarcodeReader> table) {
            super(table);

        }

        @Override
        public void onPreMigrate() {
            // The superclass step runs first. Each addColumn after it only queues a column with
            // its SQLite type, and the ALTER TABLE statements are issued when DBFlow runs the
            // migration.
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "is_barcode_scanner");

            addColumn(SQLiteType.TEXT, "rfid_epc");
            addColumn(SQLiteType.INTEGER, "rfid_rssi");
            addColumn(SQLiteType.INTEGER, "is_rfid_scanner");
            // reader_date is TEXT, so the date is stored as a string.
            addColumn(SQLiteType.TEXT, "reader_date");
            // barcode_type is INTEGER here, while the FlowManager item tables declare their own
            // barcode_type as TEXT.
            addColumn(SQLiteType.INTEGER, "barcode_type");

            addColumn(SQLiteType.TEXT, "beacon_name");
            addColumn(SQLiteType.TEXT, "beacon_mac_address");
            addColumn(SQLiteType.TEXT, "beacon_uuid1");
            addColumn(SQLiteType.TEXT, "beacon_uuid2");
            addColumn(SQLiteType.TEXT, "beacon_uuid3");

            addColumn(SQLiteType.INTEGER, "beacon_tx_power");
            // beacon_distance is the only REAL column in this set, so it can hold fractional
            // values.
            addColumn(SQLiteType.REAL, "beacon_distance");


        }
}
