/*
 * Stores and looks up job types. saveAll writes a batch inside one DBFlow transaction on
 * AppDatabase. The two getters fetch a single type by id or by code and return null when none
 * matches.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.melmerix.com.hublib.model.app.JobType_Table;

public class JobTypeDAO {

    public static void saveAll(final List<JobType> jobTypeList) {
        if (jobTypeList == null) {
            return;
        }

        try {
            // Null or empty input returns at once, without opening a transaction.
            if (jobTypeList.isEmpty()) {
                return;
            }

            FlowManager
                    .getDatabase(AppDatabase.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            for (JobType jobType : jobTypeList) {
                                jobType.save(databaseWrapper);
                            }
                        }
                    });
        } catch (Exception e) {
            // Any failure during the batch is logged and swallowed, so the caller gets no signal
            // that the save did not complete.
            Log.e("JobTypeDAO", "[JobType] Sync error. Error: " + e.getMessage());
        }
    }

    public static JobType getJobType(Long id) {
        return SQLite.select().from(JobType.class).where(JobType_Table.id.eq(id)).querySingle();
    }

    /**
     * If several rows share a code, querySingle yields just one of them.
     */
    public static JobType getJobTypeByCode(String code) {
        return SQLite.select().from(JobType.class).where(JobType_Table.code.eq(code)).querySingle();
    }
}
