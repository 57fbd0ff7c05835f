/*
 * Widens the Item table by queuing ALTER TABLE ADD COLUMN steps in the pre-migrate hook. DBFlow
 * then calls onPreMigrate, migrate and onPostMigrate in that order, and the base
 * AlterTableMigration issues one statement per queued column, in the order added. No column gets a
 * default, so existing rows read NULL in each new column until the app writes a value.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Item;

public class Migration_Item extends AlterTableMigration<Item> {
    /**
     * The model class tells the base migration which table name the ALTER TABLE statements target.
     */
    public Migration_Item(Class<Item> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The base hook runs first; the columns below only have to be queued before migrate
        // executes them.
        super.onPreMigrate();
        // SQLite rejects an ADD COLUMN whose name already exists in the table, so each name here
        // must be new to the table when this migration runs.
        addColumn(SQLiteType.TEXT, "obj_lot");
        addColumn(SQLiteType.TEXT, "obj_expiration_date");
        addColumn(SQLiteType.TEXT, "obj_criticality_index");
        addColumn(SQLiteType.TEXT, "obj_classification");
        addColumn(SQLiteType.TEXT, "obj_technical_location");
        addColumn(SQLiteType.TEXT, "obj_next_service");
        addColumn(SQLiteType.INTEGER, "obj_audit_audited");
        addColumn(SQLiteType.TEXT, "obj_audit_audited_date");
        addColumn(SQLiteType.TEXT, "obj_audit_audited_by");
        addColumn(SQLiteType.TEXT, "obj_pur_date");
        addColumn(SQLiteType.TEXT, "obj_pur_from");
        // Amounts use REAL, SQLite's floating-point storage class, while the currency code next to
        // each amount stays TEXT.
        addColumn(SQLiteType.REAL, "obj_pur_cost");
        addColumn(SQLiteType.TEXT, "obj_pur_cost_cur");
        addColumn(SQLiteType.REAL, "obj_pur_replace");
        addColumn(SQLiteType.TEXT, "obj_pur_replace_curr");
        addColumn(SQLiteType.TEXT, "obj_pur_order");
        addColumn(SQLiteType.TEXT, "obj_dep_in_service");
        addColumn(SQLiteType.INTEGER, "obj_dep_months");
        // Twenty numbered TEXT columns follow, obj_flexible_field1 to obj_flexible_field20; a
        // twenty-first would need one more addColumn with the next number.
        addColumn(SQLiteType.TEXT, "obj_flexible_field1");
        addColumn(SQLiteType.TEXT, "obj_flexible_field2");
        addColumn(SQLiteType.TEXT, "obj_flexible_field3");
        addColumn(SQLiteType.TEXT, "obj_flexible_field4");
        addColumn(SQLiteType.TEXT, "obj_flexible_field5");
        addColumn(SQLiteType.TEXT, "obj_flexible_field6");
        addColumn(SQLiteType.TEXT, "obj_flexible_field7");
        addColumn(SQLiteType.TEXT, "obj_flexible_field8");
        addColumn(SQLiteType.TEXT, "obj_flexible_field9");
        addColumn(SQLiteType.TEXT, "obj_flexible_field10");
        addColumn(SQLiteType.TEXT, "obj_flexible_field11");
        addColumn(SQLiteType.TEXT, "obj_flexible_field12");
        addColumn(SQLiteType.TEXT, "obj_flexible_field13");
        addColumn(SQLiteType.TEXT, "obj_flexible_field14");
        addColumn(SQLiteType.TEXT, "obj_flexible_field15");
        addColumn(SQLiteType.TEXT, "obj_flexible_field16");
        addColumn(SQLiteType.TEXT, "obj_flexible_field17");
        addColumn(SQLiteType.TEXT, "obj_flexible_field18");
        addColumn(SQLiteType.TEXT, "obj_flexible_field19");
        addColumn(SQLiteType.TEXT, "obj_flexible_field20");
        // From here the names drop the obj_ prefix; each string is used as written in the SQL, so
        // it must match the column name the Item model maps.
        addColumn(SQLiteType.INTEGER, "obj_local_item");
        addColumn(SQLiteType.INTEGER, "logical_exclusion");
        addColumn(SQLiteType.INTEGER, "user_face_credential_id");
        addColumn(SQLiteType.INTEGER, "routebook_id");
        addColumn(SQLiteType.INTEGER, "alarmed");
        addColumn(SQLiteType.TEXT, "alarmed_date");
        addColumn(SQLiteType.TEXT, "alarmed_by");
        addColumn(SQLiteType.TEXT, "checkout_estimated_return_date");
        addColumn(SQLiteType.TEXT, "invoice_number");
    }
}
