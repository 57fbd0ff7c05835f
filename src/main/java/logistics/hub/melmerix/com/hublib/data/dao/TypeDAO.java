/*
 * Reads and writes Type rows in the app's DBFlow database. Saves run inside one transaction on
 * AppDatabase, and any exception from it is logged instead of thrown. Both list queries leave out
 * the type named "gn.item.type.stock" and sort by code. When the current PermissionItem's type
 * string is not empty, they also keep only the type ids it lists.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.smartx.com.hublib.model.app.Type_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class TypeDAO {

    public static void clear()
    {
        // Deletes every Type row, with no condition.
        Delete.table(Type.class);
    }

    public static void save(Type type) {
        // Wraps the single type in a one-element list so it takes the same transactional path. A
        // null type fails inside the transaction and is only logged.
        save(Arrays.asList(type));
    }

    public static void save(final List<Type> types) {
        try {
            // All saves share one transaction and one database wrapper. An exception from any of
            // them ends the loop and reaches the catch below, so the caller gets no signal.
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Type type : types) {
                        type.save(databaseWrapper);
                    }
                }
            });
        }catch(Exception ex){
            Log.e("TypeDAO","[Type] Sync error. Error: " + ex.getMessage());
        }
    }

    public static Type getType(Integer id){
        // Returns the first row with this id, or null when none matches.
        return SQLite.select()
                .from(Type.class)
                .where(Type_Table.id.eq(id))
                .querySingle();
    }

    public static ArrayList<Type> getTypes()
    {
        // An empty permission string means no restriction by id. Otherwise it holds
        // comma-separated type ids, converted to integers by StringUtils.stringToListInteger; for
        // example, "3,7" keeps only ids 3 and 7.
        String typeIds = PermissionItemDAO.getPermissionItem().getPermTypes();
        if(StringUtils.isEmpty(typeIds)) {
            return new ArrayList<Type>(
                    SQLite.select()
                    .from(Type.class)
                    .where(Type_Table.name.notEq("gn.item.type.stock"))
                    .orderBy(Type_Table.code.asc())
                    .queryList()
            );
        } else {

            return new ArrayList<Type>(
                    SQLite.select()
                    .from(Type.class)
                    .where(Type_Table.name.notEq("gn.item.type.stock"))
                    .and(Type_Table.id.in(StringUtils.stringToListInteger(typeIds, ",")))
                    .orderBy(Type_Table.code.asc())
                    .queryList()
            );
        }
    }

    /**
     * The criteria is trimmed and wrapped in % for substring matching, so " ab " becomes "%ab%"
     * and matches codes or names that contain ab. A null criteria throws NullPointerException.
     */
    public static List<Type> findTypes(String criteria)
    {
        // The code and name matches are combined with OR inside their own clause, and that clause
        // is combined with the stock filter by AND.
        OperatorGroup group = OperatorGroup.clause(
                Type_Table.name.notEq("gn.item.type.stock")).andAll(
                OperatorGroup.clause(
                Type_Table.code.like("%" + criteria.trim() + "%")).or(
                Type_Table.name.like("%" + criteria.trim() + "%")));
        String typeIds = PermissionItemDAO.getPermissionItem().getPermTypes();
        if(!StringUtils.isEmpty(typeIds)) {
            // andAll adds the id restriction to the same group object, so its return value is not
            // needed. With "3,7" the filter becomes: not stock AND (code or name match) AND id IN
            // (3,7).
            group.andAll(Type_Table.id.in(StringUtils.stringToListInteger(typeIds, ",")));
        }
        return  new ArrayList<Type>(
                SQLite.select()
                .from(Type.class)
                .where( group )
                .orderBy(Type_Table.code.asc())
                .queryList()
        );
    }
}
