/*
 * Empties JobShippingItem, JobShippingNFECode and JobShippingRelatedItem, then drops the
 * JobShipping table, all within one DBFlow migrate step.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/*
 * Clears the JobShipping related tables and drops the JobShipping table.
 */
public class BaseMigration_App2 extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
        // The statements run in order. An error in any one is caught and printed, and the
        // statements after it are skipped.
        try {
            database.execSQL("DELETE FROM JobShippingItem");
            database.execSQL("DELETE FROM JobShippingNFECode");
            database.execSQL("DELETE FROM JobShippingRelatedItem");
            // IF EXISTS keeps this statement from failing when the table is already gone.
            database.execSQL("DROP TABLE IF EXISTS JobShipping ");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
