/*
 * Wraps DBFlow access to the Action table: deleting every row, saving one Action while only
 * printing any exception, and reading one Action by id.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import logistics.hub.melmerix.com.hublib.model.app.Action;
import logistics.hub.melmerix.com.hublib.model.app.Action_Table;

public class ActionDAO {

    public static void clear(){
        Delete.table(Action.class);
    }

    public static void save(Action action) {
        try {
            action.save();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row has this id, since querySingle finds nothing to map.
     */
    public static Action getAction(int id){
        return new Select()
                .from(Action.class)
                .where(Action_Table.id.eq(id))
                .querySingle();
    }

}
