/*
 * Reads and removes the tags linked to items, telling RFID tags from barcode labels by their type
 * string. Lookups by value trim and upper-case the input and compare it against either the epc or
 * the label column, returning null for empty input. loadItemTagListString combines this class's
 * tag listing with ObjBeaconDAO's beacon listing to build one printable summary of an item's
 * identifiers.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ObjTagDAO {
    public static List<ObjTag> listRFIDByItem(Integer itemId) {
        // The two type checks form one grouped OR clause, so adding it with and keeps the item and
        // deleted filters applied to both types.
        OperatorGroup types = OperatorGroup.clause().
                and(ObjTag_Table.type.eq("rfid")).
                or(ObjTag_Table.type.eq("rfid/label"));

        List<ObjTag> rfids = SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.objId.eq(itemId))
                .and(types)
                .and(ObjTag_Table.deleted.eq(false))
                .orderBy(ObjTag_Table.lastSeen.asc())
                .queryList();

        return new ArrayList<>(rfids);
    }

    /**
     * Only tags whose type is exactly "label" and that are not flagged deleted, least recently
     * seen first.
     */
    public static List<ObjTag> listBarcodeByItem(Integer itemId) {
        List<ObjTag> barcodes = SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.objId.eq(itemId))
                .and(ObjTag_Table.type.eq("label"))
                .and(ObjTag_Table.deleted.eq(false))
                .orderBy(ObjTag_Table.lastSeen.asc())
                .queryList();

        return new ArrayList<>(barcodes);
    }

    /**
     * All tags of the item, with no type or deleted filter and no ordering.
     */
    public static List<ObjTag> listByItem(Integer itemId) {
        List<ObjTag> tags = SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.objId.eq(itemId))
                .queryList();

        return new ArrayList<>(tags);
    }

    /**
     * Matches the trimmed, upper-cased value against either epc or label, taking the first hit.
     */
    public static ObjTag findTag(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.epc.eq(value.trim().toUpperCase()))
                .or(ObjTag_Table.label.eq(value.trim().toUpperCase()))
                .limit(1)
                .querySingle();
    }

    public static List<ObjTag> findTags(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return new ArrayList<>(SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.epc.eq(value.trim().toUpperCase()))
                .or(ObjTag_Table.label.eq(value.trim().toUpperCase()))
                .queryList());
    }

    /**
     * Prefix search on either column: "ABC" matches any epc or label that starts with "ABC".
     */
    public static List<ObjTag> findTagsStarting(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return new ArrayList<>(SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.epc.like(value.trim().toUpperCase()+"%"))
                .or(ObjTag_Table.label.like(value.trim().toUpperCase()+"%"))
                .queryList());
    }

    /**
     * Substring search on either column, with the value wrapped in % on both sides.
     */
    public static List<ObjTag> findTagsContains(String value) {
        if(StringUtils.isEmpty(value))
            return null;

        return new ArrayList<>(SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.epc.like("%"+value.trim().toUpperCase()+"%"))
                .or(ObjTag_Table.label.like("%"+value.trim().toUpperCase()+"%"))
                .queryList());
    }

    /**
     * Builds a bracketed, comma-separated string of every tag's epc, or its label when the epc is
     * empty, followed by the MAC of each non-deleted beacon, for example "[A1, L2, B3]".
     */
    public static String loadItemTagListString(Integer itemId) {
        List<ObjTag> tags = listByItem(itemId);
        List<ObjBeacon> beacons = ObjBeaconDAO.listByItem(itemId);
        List<String> itemTagList = new ArrayList<>();

        // Tags come from listByItem, so deleted tags and every tag type are included, unlike the
        // beacons.
        for(ObjTag tag : tags) {
            if(StringUtils.isEmpty(tag.getEpc()))
                itemTagList.add(tag.getLabel().trim());
            else
                itemTagList.add(tag.getEpc().trim());
        }

        for(ObjBeacon beacon : beacons) {
            itemTagList.add(beacon.getMacAddress());
        }

        return itemTagList.toString();
    }

    /**
     * Deletes every tag row of the item regardless of its type or deleted flag.
     */
    public static void removeTagsByItem(Integer itemId) {
        SQLite.delete()
                .from(ObjTag.class)
                .where(ObjTag_Table.objId.eq(itemId))
                .executeUpdateDelete();
    }

    /**
     * The list must be non-null; an empty list returns at once.
     */
    public static void removeTags(List<ObjTag> tags) {
        if(tags.isEmpty())
            return;

        // Runs one delete statement per tag, matching only that tag's id.
        for(ObjTag tag : tags) {
            SQLite.delete()
                    .from(ObjTag.class)
                    .where(ObjTag_Table.id.in(tag.getId()))
                    .executeUpdateDelete();
        }
    }
}
