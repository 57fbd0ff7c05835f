/*
 * Finds Item rows whose imageHash is longer than 30 characters and, for each one, copies that
 * value into image and sets imageHash to NULL. The ids are read into a list and the cursor is
 * closed before one UPDATE per id runs. Errors are logged through LogUtils and printed rather than
 * thrown.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/*
 * Moves long imageHash values into the image column of the Item table.
 */
public class BaseMigration_ItemImages extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
        try {
            LogUtils.i("BaseMigration_Item >> Starting migration item images");
            FlowCursor cursor = database.rawQuery("SELECT id, image, imageHash FROM Item WHERE LENGTH(imageHash) > 30", null);
            // When no row matches, the method returns without any update.
            if (cursor.getCount() <= 0) {
                return;
            }
            List<Integer> ids = new ArrayList<Integer>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String imageHash = cursor.getString(2);
                // This repeats the query's length filter in Java. It skips null or empty values
                // and any value of 30 characters or fewer, so only rows over the limit are
                // collected.
                if (StringUtils.isEmpty(imageHash) || imageHash.length() <= 30) {
                    cursor.moveToNext();
                    continue;
                }
                ids.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
            for (Integer id : ids) {
                // Both assignments in one UPDATE read the row's old values, so image receives the
                // hash before imageHash is cleared.
                database.execSQL("UPDATE Item SET image = imageHash, imageHash=NULL WHERE id = " + id);
            }
        } catch (Throwable e) {
            LogUtils.e("BaseMigration_Item >> Error in migration item. Error: "+e.getMessage());
            e.printStackTrace();
        }
    }
}
