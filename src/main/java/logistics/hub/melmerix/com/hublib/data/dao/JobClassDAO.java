/*
 * Stores JobClass rows in bulk and looks single rows up by id or code.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.JobClass;
import logistics.hub.melmerix.com.hublib.model.app.JobClass_Table;

public class JobClassDAO {

    /**
     * A null or empty list returns before any transaction opens. Otherwise all rows are saved in
     * one transaction through its wrapper, and any exception is logged under the JobClassDAO tag
     * instead of being thrown.
     */
    public static void saveAll(final List<JobClass> jobClasses) {
        if (jobClasses == null) {
            return;
        }

        try {
            if (jobClasses.isEmpty()) {
                return;
            }

            FlowManager.getDatabase(AppDatabase.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            for (JobClass jc : jobClasses) {
                                jc.save(databaseWrapper);
                            }
                        }
                    });
        } catch (java.lang.Exception e) {
            Log.e("JobClassDAO", "[JobClass] Sync error. Error: "+e.getMessage());
        }
    }

    /**
     * Returns null when no row has this id.
     */
    public static JobClass getJobClassType(Long id) {
        return SQLite.select()
                .from(JobClass.class)
                .where(JobClass_Table.id.eq(id))
                .querySingle();
    }

    /**
     * querySingle returns the first row with this code if several share it, or null when none
     * does.
     */
    public static JobClass getJobClassByCode(String code) {
        return SQLite.select()
                .from(JobClass.class)
                .where(JobClass_Table.code.eq(code))
                .querySingle();
    }
}
