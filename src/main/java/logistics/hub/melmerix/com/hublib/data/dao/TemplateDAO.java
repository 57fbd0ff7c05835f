/*
 * Keeps Template rows in the local database. A list of templates is saved in one transaction, and
 * single templates are read, listed or deleted by id.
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
import logistics.hub.melmerix.com.hublib.model.app.Template;
import logistics.hub.smartx.com.hublib.model.app.Template_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class TemplateDAO {

    public static void clear() {
        Delete.table(Template.class);
    }

    public static void delete(Integer id) {
        SQLite.delete()
                .from(Template.class)
                .where(Template_Table.id.eq(id))
                .execute();
    }

    /**
     * Wraps the one template in a fixed-size list and delegates, so both overloads take the same
     * transaction path.
     */
    public static void save(final Template template) {
        save(Arrays.asList(template));
    }

    /**
     * Errors are logged and not rethrown, so callers cannot tell whether the save succeeded. A
     * null list throws inside execute and is logged the same way.
     */
    public static void save(final List<Template> templates) {
        try {
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    for (Template template : templates) {
                        template.save(databaseWrapper);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("[Template] Sync error.", e);
        }

    }

    /**
     * Returns null when no template has this id.
     */
    public static Template getTemplate(Integer id) {
        return SQLite.select()
                .from(Template.class)
                .where(Template_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Copies the whole table into a new list. There is no ORDER BY, so the order is not specified.
     */
    public static ArrayList<Template> getTemplates() {
        return new ArrayList<>(SQLite.select()
                .from(Template.class)
                .queryList());
    }

}
