/*
 * Looks up ObjBeacon and ObjTag rows to decide whether a scanned value is already tied to an
 * object. Also reads, counts and deletes ObjTag rows by object id or tag id.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ObjBeacon_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;

public class TagDAO {

    /**
     * Checks beacons by MAC address first, then tags by EPC or label. A match counts only when its
     * objId is non-null and above 0, so a row with objId 0 is treated as not associated.
     */
    public static boolean isTagIsAssociated(String value) {
        ObjBeacon beacon = SQLite.select()
                .from(ObjBeacon.class)
                .where(ObjBeacon_Table.macAddress.eq(value))
                .limit(1)
                .querySingle();
        if (beacon != null && beacon.getObjId() != null && beacon.getObjId() > 0) {
            return true;
        }

        ObjTag tag = SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.epc.eq(value))
                .or(ObjTag_Table.label.eq(value))
                .limit(1)
                .querySingle();
        if (tag != null && tag.getObjId() != null && tag.getObjId() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Issues one DELETE per object id rather than a single IN query. Null or empty input does
     * nothing.
     */
    public static void deleteItemsIn(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }

        for (Integer id : ids) {
            SQLite.delete().from(ObjTag.class).where(ObjTag_Table.objId.eq(id)).executeUpdateDelete();
        }
    }

    /**
     * Counts tag rows and narrows the long result to int by cast. Any failure is printed and
     * returns 0.
     */
    public static int selectCount() {
        long count;
        try {
            count = SQLite.selectCountOf(ObjTag_Table.id).from(ObjTag.class).count();

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

        return (int) count;
    }

    public static List<ObjTag> getTagsByItem(Integer id) {
        List<ObjTag> list = SQLite.select().from(ObjTag.class).where(ObjTag_Table.objId.eq(id)).queryList();
        return new ArrayList<>(list);
    }

    public static ObjTag getTagById(Integer id) {
        return SQLite.select().from(ObjTag.class).where(ObjTag_Table.id.eq(id)).querySingle();
    }


}
