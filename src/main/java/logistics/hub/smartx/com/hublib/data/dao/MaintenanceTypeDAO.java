/*
 * Maintains the table of maintenance types: wipe, delete by id, batch save, and reads by id or of
 * all rows. A single save is routed through the list save, so every save runs inside a DBFlow
 * transaction on AppDatabase.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType_Table;

public class MaintenanceTypeDAO {

    public static void clear() {
        Delete.table(MaintenanceType.class);
    }

    /**
     * Removes the type with this id and touches no other table.
     */
    public static void delete(final int id) {
        SQLite.delete().from(MaintenanceType.class).where(MaintenanceType_Table.id.eq(id)).execute();
    }

    /**
     * A one-element list lets the single save share the transactional path.
     */
    public static void save(final MaintenanceType maintenanceType) {
        MaintenanceTypeDAO.save(Arrays.asList(maintenanceType));
    }

    /**
     * A null list does nothing, while an empty one opens a transaction that writes nothing.
     */
    public static void save(final List<MaintenanceType> list) {

        if (list != null) {

            FlowManager
                    .getDatabase(AppDatabase.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            for (final MaintenanceType maintenanceType : list) {
                                maintenanceType.save(databaseWrapper);
                            }
                        }
                    });
        }
    }

    /**
     * Returns null when no type has this id.
     */
    public static MaintenanceType getMaintenanceType(Integer id) {
        return SQLite.select().from(MaintenanceType.class).where(MaintenanceType_Table.id.eq(id)).querySingle();
    }

    /**
     * Returns all types in whatever order SQLite gives, since no sort is set.
     */
    public static ArrayList<MaintenanceType> getMaintenanceTypes() {
        return new ArrayList<>(
                SQLite.select()
                        .from(MaintenanceType.class)
                        .queryList()
        );
    }
}
