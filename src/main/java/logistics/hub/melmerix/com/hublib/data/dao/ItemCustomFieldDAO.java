/*
 * Reads and deletes custom field values stored per item, attaching each value's category field
 * definition when it is listed.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField_Table;

public class ItemCustomFieldDAO {

    public static void delete(ItemCustomField itemCustomField) {
        itemCustomField.delete();
    }

    /**
     * Sorted by sequence ascending, since true marks ascending in this orderBy. Each row then gets
     * its CategoryCustomField through one CategoryCustomFieldDAO.get call.
     */
    public static List<ItemCustomField> listByItem(Integer itemId) {
        List<ItemCustomField> list = new ArrayList<>(SQLite.select()
                .from(ItemCustomField.class)
                .where(ItemCustomField_Table.itemId.eq(itemId))
                .orderBy(ItemCustomField_Table.sequence, true)
                .queryList()
        );

        for (ItemCustomField f : list) {
            f.setCategoryCustomField(
                CategoryCustomFieldDAO.get(
                    f.getCategoryCustomFieldId()
                )
            );
        }

        return list;
    }

    public static void deleteByItem(Integer itemId) {
        SQLite.delete()
                .from(ItemCustomField.class)
                .where(ItemCustomField_Table.itemId.eq(itemId))
                .execute();
    }

    /**
     * A null or empty list returns without querying; otherwise one DELETE runs per id outside any
     * transaction, so a failure partway leaves the earlier deletes done.
     */
    public static void deleteItemsIn(List<Integer> itemIds) {
        if (itemIds == null || itemIds.isEmpty()) {
            return;
        }

        for (Integer id : itemIds) {
            SQLite.delete()
                    .from(ItemCustomField.class)
                    .where(ItemCustomField_Table.itemId.eq(id))
                    .execute();
        }
    }
}
