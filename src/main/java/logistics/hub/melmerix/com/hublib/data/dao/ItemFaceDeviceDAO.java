/*
 * Lists the face group links of an item and fills in display labels from the device service and
 * group tables.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup_Table;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup_Table;

public class ItemFaceDeviceDAO {

    /**
     * Each link costs two lookups, one for its device service and one for its group. Labels are
     * set only when both exist and are left as they were otherwise. A device numbered 7 named
     * "Gate" becomes "[7] - Gate", and a group with code "A1" named "Staff" becomes "[A1] -
     * Staff".
     */
    public static List<ItemFaceGroup> listByItem(Integer itemId) {
        List<ItemFaceGroup> list = new ArrayList(SQLite.select()
                .from(ItemFaceGroup.class)
                .where(ItemFaceGroup_Table.itemId.eq(itemId))
                .queryList()
        );

        for (ItemFaceGroup g : list) {

            FaceDeviceService faceDeviceService =
                    SQLite.select().from(FaceDeviceService.class)
                            .where(FaceDeviceService_Table.id.eq(g.getFaceDeviceServiceId()))
                            .limit(1)
                            .querySingle();

            FaceDeviceGroup faceDeviceGroup =
                    SQLite.select().from(FaceDeviceGroup.class)
                            .where(FaceDeviceGroup_Table.id.eq(g.getFaceDeviceGroupId()))
                            .limit(1)
                            .querySingle();

            if (faceDeviceService != null && faceDeviceGroup != null) {
                g.setDeviceNameNumber("[" + faceDeviceService.getDeviceNumber() + "] - " + faceDeviceService.getDeviceName());
                g.setGroupCodeName("[" + faceDeviceGroup.getCode() + "] - " + faceDeviceGroup.getName());
            }
        }

        return list;
    }

}
