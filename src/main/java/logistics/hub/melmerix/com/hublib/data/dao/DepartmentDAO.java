/*
 * Writes and reads Department rows via DBFlow: clearing the table, batch saving in one
 * transaction, fetching by id, listing, and searching by name. Listing and search are limited to
 * the comma-separated ids in the permission item's department string unless that string is empty.
 * Both sort by name ascending.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.melmerix.com.hublib.model.app.Department_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DepartmentDAO {

    public static void clear() {
        Delete.table(Department.class);
    }

    public static void save(Department department) {
        save(Arrays.asList(department));
    }

    public static void save(final List<Department> departments) {
        // Only a null list is rejected; an empty list still opens a transaction that writes
        // nothing.
        if (departments == null) return;
        try {
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Department department : departments) {
                        department.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception ex) {
            // Failures are logged at debug level with only the message, so the stack trace is
            // dropped and the caller gets no error.
            LogUtils.d("[Department] Sync error. Error: " + ex.getMessage());
        }
    }

    public static Department getDepartment(Integer id) {
        // A null id returns null directly; an id with no row also returns null.
        if (id == null) return null;
        return SQLite.select().from(Department.class).where(Department_Table.id.eq(id)).querySingle();
    }

    public static ArrayList<Department> getDepartments() {
        String items = PermissionItemDAO.getPermissionItem().getPermDepartments();
        // An empty permission string returns every department by name; otherwise only the
        // permitted ids are returned.
        if (StringUtils.isEmpty(items))
            return new ArrayList<Department>(
                    SQLite.select().from(Department.class).orderBy(Department_Table.name, true).queryList()
            );
        else
            return new ArrayList<Department>(
                    SQLite.select()
                            .from(Department.class)
                            .where(Department_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .orderBy(Department_Table.name, true)
                            .queryList()
            );
    }

    /**
     * Matches the trimmed keySearch against name only, not code. In the restricted branch, andAll
     * joins the id filter and the name match with AND. For example, keySearch " ware " becomes
     * LIKE '%ware%' among permitted ids only. A null keySearch throws on trim.
     */
    public static List<Department> findDepartments(String keySearch) {
        String items = PermissionItemDAO.getPermissionItem().getPermDepartments();
        if (StringUtils.isEmpty(items))
            return new ArrayList<Department>(
                    SQLite.select()
                            .from(Department.class)
                            .where(Department_Table.name.like("%" + keySearch.trim() + "%"))
                            .orderBy(Department_Table.name, true)
                            .queryList()
            );
        else
            return new ArrayList<Department>(
                    SQLite.select()
                            .from(Department.class)
                            .where(Department_Table.id.in(StringUtils.stringToListInteger(items, ",")))
                            .andAll(Department_Table.name.like("%" + keySearch.trim() + "%"))
                            .orderBy(Department_Table.name, true)
                            .queryList()
            );
    }
}
