/*
 * Collects the ids of Item rows flagged objNew or deleted and removes every FlowManagerItem row
 * whose item_id is among them, in a single DELETE. DBFlow calls migrate during a schema upgrade,
 * and any error is caught and printed, so the upgrade continues.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.utils.StringUtils;

/*
 * Removes the FlowManagerItem rows that point to new or deleted items.
 */
public class BaseMigration_App extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
        try {
            List<Long> listItemsIds = new ArrayList<>();

            FlowCursor cursor = database.rawQuery("SELECT id FROM Item WHERE objNew = 1 OR deleted = 1", null);
            // With no matching items the method returns before any delete is attempted.
            if (cursor.getCount() <= 0) {
                return;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listItemsIds.add(cursor.getLong(0));
                cursor.moveToNext();
            }
            cursor.close();

            // This also returns early when the list is empty, so the IN clause is never built
            // without ids.
            if (listItemsIds.isEmpty()) {
                return;
            }

            // StringUtils.arrayLongToQuery renders the collected ids as the contents of the IN
            // clause. All matching FlowManagerItem rows go in one statement instead of one per
            // item.
            database.execSQL("DELETE FROM FlowManagerItem WHERE item_id IN (" + StringUtils.arrayLongToQuery(listItemsIds) + ");");

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
