/*
 * Lists, searches and saves ZoneTag rows, each identified by an epc and a label. Searches compare
 * both fields against the trimmed, upper-cased input. getZoneTags returns every epc and every
 * label as two separate lists.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseQueryModel;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ZoneTagDAO {

    private class StringUniqueFieldQueryModel extends BaseQueryModel {
        String name;
    }

    public static void clear()
    {
        // Removes all ZoneTag rows.
        Delete.table(ZoneTag.class);
    }


    public static ArrayList<ZoneTag> getAllTags(){
        return new ArrayList<ZoneTag>(SQLite.select().from(ZoneTag.class).queryList());
    }

    /**
     * Either epc or label must equal the trimmed, upper-cased term.
     */
    public static ArrayList<ZoneTag> selectSearch(String searchValue){

        // The comparison uses eq, which is case-sensitive in SQLite, so only values stored in
        // upper case can match.
        String query = StringUtils.trimUpper(searchValue);
        ArrayList<ZoneTag> zoneTags = new ArrayList<ZoneTag>(
            SQLite.
            select().
            from(ZoneTag.class).
            where(ZoneTag_Table.epc.eq(query)).
            or(ZoneTag_Table.label.eq(query)).
            queryList()
        );

        return zoneTags;
    }

    public static void save(ZoneTag zoneTag){
        zoneTag.save();
    }

    public static ArrayList<ArrayList<String>> getZoneTags(){
        // Each query loads a single column, so the returned ZoneTag objects carry only epc or only
        // label. Their other fields stay at defaults.
        List<ZoneTag> listEpc = new Select(ZoneTag_Table.epc).from(ZoneTag.class).queryList();
        List<ZoneTag> listLabel = new Select(ZoneTag_Table.label).from(ZoneTag.class).queryList();

        ArrayList<String> epcTags = new ArrayList<String>();
        ArrayList<String> labelTags = new ArrayList<String>();

        for(ZoneTag tag : listEpc){
            epcTags.add(tag.getEpc());
        }
        for(ZoneTag tag : listLabel){
            labelTags.add(tag.getLabel());
        }

        // Index 0 holds every epc and index 1 every label, duplicates included. The two lists come
        // from separate unordered queries, so the same position need not refer to the same row.
        ArrayList<ArrayList<String>> zoneTags = new ArrayList<ArrayList<String>>();
        zoneTags.add(epcTags);
        zoneTags.add(labelTags);

        return zoneTags;
    }

    public static ZoneTag selectTag(int id){
        // Returns null when no row has this id.
        ZoneTag zoneTag = SQLite.
                select().
                from(ZoneTag.class).
                where(ZoneTag_Table.id.eq(id)).
                querySingle();
        return zoneTag;
    }

    public static ZoneTag findZoneTag(String criteria){
        try {
            // Null or empty criteria return null before any query runs.
            if (StringUtils.isEmpty(criteria)) {
                return null;
            }
            return SQLite.
                    select().
                    from(ZoneTag.class).
                    where(ZoneTag_Table.epc.eq(criteria.trim().toUpperCase())).
                    or(ZoneTag_Table.label.eq(criteria.trim().toUpperCase())).
                    limit(1).
                    querySingle();
        }catch (Throwable e){
            // Any exception or error during the lookup is swallowed and reported as null, the same
            // result as no match.
            return null;
        }
    }

}
