/*
 * Reads, filters, counts and writes the local Item table with DBFlow query builders, and also
 * handles the rows that hang off an item: tags, beacons, images, custom fields and face groups.
 * Some read methods return raw rows. Others pass rows through completeItemInformation, which
 * attaches related objects loaded by the other DAOs and builds a tagRead string. Filter screens
 * build their WHERE clauses from getFiltersQuery and getSearchQuery, and getMapQuery adds a rule
 * that coordinates must be present. Writes go through the transactional saveItemList, through
 * targeted UPDATEs of found and status flags, or through table-by-table deletes. Many reads catch
 * exceptions and return null, an empty list, zero or "" instead of throwing.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemConditionCountQueryModel;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemCountSumQueryModel;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemDispositionCountQueryModel;
import logistics.hub.melmerix.com.hublib.model.app.Action;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Category_Table;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Image_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField_Table;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ObjBeacon_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Item;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Every member is static and the class has no fields, so callers share no state through instances.
 */
public class ItemDAO {
    public ItemDAO() {
    }

    /**
     * Deletes every Item row in one statement. Tag, beacon, image and custom-field rows are not
     * touched here, unlike removeItem.
     */
    public static void clear() {
        Delete.table(Item.class);
    }

    /**
     * Returns the item with related objects and tagRead filled in. It returns null when id is
     * null, when no row matches, or when the query or the enrichment throws, because the exception
     * is swallowed. If enrichment of the single row fails, completeItemInformation drops that row,
     * and the result is also null.
     */
    public static Item selectItem(Integer id) {
        Item item = null;
        if (id == null) {
            return null;
        } else {
            try {
                // The query result is copied into an ArrayList before enrichment, and the list
                // returned by completeItemInformation is a new one holding only the rows that
                // enriched successfully.
                List<Item> items = completeItemInformation(new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).queryList()));
                if (items.size() > 0) {
                    item = items.get(0);
                }
            } catch (Exception e) {
            }

            return item;
        }
    }

    /**
     * Returns the raw row only, with no related objects and no tagRead, unlike selectItem. A null
     * id returns null without running a query.
     */
    public static Item findById(Integer id) {
        return id == null ? null : SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).limit(1).querySingle();
    }

    /**
     * A null or empty id list returns an empty mutable list without querying, so no IN clause is
     * ever built with no values. Rows come back in the order the query yields them, not
     * necessarily the order of ids. Any exception also yields the empty list.
     */
    public static List<Item> selectItem(List<Integer> ids) {
        List<Item> items = new ArrayList();
        if (ids == null) {
            return items;
        } else if (ids.isEmpty()) {
            return items;
        } else {
            try {
                items = completeItemInformation(new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.in(ids)}).queryList()));
                return items;
            } catch (Exception e) {
                return items;
            }
        }
    }

    /**
     * Matches the trimmed code exactly, so " A1 " finds code "A1". A null code throws on trim
     * inside the try, so that case also returns null. The row is returned without enrichment.
     */
    public static Item getItemByCode(String code) {
        try {
            return SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.code.eq(code.trim())}).limit(1).querySingle();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts rows whose code equals the trimmed input. Any failure, including a null code, returns
     * true, so callers see an error as "code already used".
     */
    public static boolean isCodeExists(String code) {
        try {
            return SQLite.selectCountOf(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.code.eq(code.trim())}).count() > 0L;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Finds other items holding the same trimmed code. For example, id 5 with code "A1 " returns
     * rows whose code is "A1" and whose id is not 5. An empty list means no other item uses the
     * code. On exception the method returns null rather than an empty list, so callers must check
     * for null.
     */
    public static List<Item> isExistsItemCodeDiff(Integer id, String code) {
        try {
            return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.notEq(id)}).and(Item_Table.code.eq(code.trim())).queryList());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Selects only the name column for the id. Any exception returns "".
     */
    public static String getName(Integer id) {
        try {
            return SQLite.select(new IProperty[]{Item_Table.name}).from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).queryCustomSingle(String.class);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads just the id column through a cursor, ordered by code, so the ids come out in code
     * order. A null cursor, an empty result or an exception each give a new empty list.
     */
    public static List<Integer> listItemIdsByHomeZone(Integer zoneId) {
        List<Integer> itemIds = new ArrayList();

        try {
            FlowCursor cursor = SQLite.select(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneId)}).orderBy(Item_Table.code.asc()).query();
            if (cursor == null) {
                return new ArrayList();
            } else if (cursor.getCount() <= 0) {
                return new ArrayList();
            } else {
                // The loop walks from the first row until it passes the last one. Column 0 is the
                // id because it is the only column selected.
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    itemIds.add(cursor.getInt(0));
                }

                cursor.close();
                return itemIds;
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * A tab of 0 selects by home zone and any other value selects by current zone. Both are
     * ordered by code. A null tab throws when it is unboxed for the comparison, and the catch
     * turns that into an empty list.
     */
    public static List<Integer> listItemIdsByZone(Integer zoneId, Integer tab) {
        List<Integer> itemIds = new ArrayList();

        try {
            FlowCursor cursor;
            // Integer == 0 unboxes tab here, so this comparison compares values, not references.
            if (tab == 0) {
                cursor = SQLite.select(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneId)}).orderBy(Item_Table.code.asc()).query();
            } else {
                cursor = SQLite.select(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.zoneCurrentId.eq(zoneId)}).orderBy(Item_Table.code.asc()).query();
            }

            if (cursor == null) {
                return new ArrayList();
            } else if (cursor.getCount() <= 0) {
                return new ArrayList();
            } else {
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    itemIds.add(cursor.getInt(0));
                }

                cursor.close();
                return itemIds;
            }
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Raw rows for one home zone, ordered by code ascending, with no enrichment. Exceptions from
     * this and the next few list methods are not caught.
     */
    public static List<Item> listByHomeZone(Integer zoneId) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneId)}).orderBy(Item_Table.code.asc()).queryList());
    }

    /**
     * Raw rows in one category, ordered by code.
     */
    public static List<Item> listByCategory(Integer categoryId) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.objCategoryId.eq(categoryId)}).orderBy(Item_Table.code.asc()).queryList());
    }

    /**
     * Raw rows in one group, ordered by code.
     */
    public static List<Item> listByGroup(Integer groupId) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.objGroupId.eq(groupId)}).orderBy(Item_Table.code.asc()).queryList());
    }

    /**
     * Raw rows whose home zone is any of zoneIds, ordered by code.
     */
    public static List<Item> listByHomeZone(List<Integer> zoneIds) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.zoneHomeId.in(zoneIds)}).orderBy(Item_Table.code.asc()).queryList());
    }

    /**
     * The limit applies after sorting, so a limit of 10 gives the ten lowest codes in the zone.
     */
    public static List<Item> listByHomeZone(Integer zoneId, int limit) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneId)}).orderBy(Item_Table.code.asc()).limit(limit).queryList());
    }

    /**
     * Formats the row as "[code] name". For example, code "A1" and name "Pump" give "[A1] Pump".
     */
    public static String getNumberName(Integer id) {
        Item item = SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).querySingle();
        return "[" + item.getCode() + "] " + item.getName();
    }

    /**
     * ANDs the filter group built by getFiltersQuery onto the select and orders the matches by
     * home zone name. When no filter is set, every item is returned.
     */
    public static ArrayList<Item> selectAllSorted(int page, int limite, ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchText) {
        OperatorGroup sqlOperator = getFiltersQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, searchText);
        return new ArrayList(SQLite.select().from(Item.class).where().and(sqlOperator).orderBy(Item_Table.zoneHomeName.asc()).queryList());
    }

    /**
     * Returns every item as a raw row, ordered by home zone name.
     */
    public static ArrayList<Item> selectAllSorted(String searchString, int limit, int forwardFrom) {
        List<Item> items = SQLite.select().from(Item.class).orderBy(Item_Table.zoneHomeName.asc()).queryList();
        return new ArrayList(items);
    }

    /**
     * Returns every item, ordered by current zone name instead of home zone name.
     */
    public static ArrayList<Item> selectAllSorted(String searchString) {
        return new ArrayList(SQLite.select().from(Item.class).orderBy(Item_Table.zoneCurrentName.asc()).queryList());
    }

    /**
     * Every row, ordered by name. Any error gives an empty list.
     */
    public static ArrayList<Item> getAllItems() {
        try {
            return new ArrayList(SQLite.select().from(Item.class).orderBy(Item_Table.name.asc()).queryList());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * The argument is applied as a row cap: the newest `skip` items by lastSeen, without
     * enrichment.
     */
    public static ArrayList<Item> getAllItemsByLastSeen(int skip) {
        try {
            return new ArrayList(SQLite.select().from(Item.class).orderBy(Item_Table.lastSeen.desc()).limit(skip).queryList());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Pages by lastSeen, newest first. A limit of 20 with an offset of 40 yields rows 41 to 60.
     * The page is then enriched, and rows that fail enrichment are dropped, so a page can be
     * shorter than limit.
     */
    public static List<Item> getAllItemsByLastSeen(int limit, int offset) {
        try {
            List<Item> items = new ArrayList(SQLite.select().from(Item.class).orderBy(Item_Table.lastSeen.desc()).limit(limit).offset(offset).queryList());
            items = completeItemInformation(items);
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Fills each item in place with eleven related objects and a tagRead summary, and collects the
     * items that succeed into a new list. Any Throwable while handling one item, including a null
     * entry that fails on its first getter, skips that item after printing the trace. The output
     * can therefore be shorter than the input, but the remaining items keep their order.
     */
    private static List<Item> completeItemInformation(List<Item> items) throws Exception {
        List<Item> completeItems = new ArrayList();
        Iterator itemIterator = items.iterator();

        while(itemIterator.hasNext()) {
            Item item = (Item)itemIterator.next();

            try {
                // Each id is checked for null first, so a missing reference becomes a null object
                // without calling the other DAO.
                Group group = item.getObjGroupId() == null ? null : GroupDAO.getGroup(item.getObjGroupId());
                Department department = item.getObjDepartmentId() == null ? null : DepartmentDAO.getDepartment(item.getObjDepartmentId());
                Condition condition = item.getObjConditionId() == null ? null : ConditionDAO.getCondition(item.getObjConditionId());
                Disposition disposition = item.getObjDispositionId() == null ? null : DispositionDAO.getDisposition(item.getObjDispositionId());
                CostCenter costCenter = item.getObjCostCenterId() == null ? null : CostCenterDAO.getCostCenter(item.getObjCostCenterId());
                // Owner and assignee are both loaded through CustodianDAO, from two different id
                // columns.
                Custodian custodianOwner = item.getObjCustodyOwnerId() == null ? null : CustodianDAO.getCustodian(item.getObjCustodyOwnerId());
                Custodian custodianAssig = item.getObjCustodyAssigId() == null ? null : CustodianDAO.getCustodian(item.getObjCustodyAssigId());
                Zone zoneHome = item.getZoneHomeId() == null ? null : ZoneDAO.getZone(item.getZoneHomeId());
                Zone zoneCurrent = item.getZoneCurrentId() == null ? null : ZoneDAO.getZone(item.getZoneCurrentId());
                Type type = item.getObjTypeId() == null ? null : TypeDAO.getType(item.getObjTypeId());
                Category category = item.getObjCategoryId() == null ? null : CategoryDAO.getCategory(item.getObjCategoryId());
                item.setObjType(type);
                item.setObjCategory(category);
                item.setObjGroup(group);
                item.setObjDepartment(department);
                item.setObjCondition(condition);
                item.setObjDisposition(disposition);
                item.setObjCostCenter(costCenter);
                item.setObjCustodyOwner(custodianOwner);
                item.setObjCustodyAssig(custodianAssig);
                item.setZoneHome(zoneHome);
                item.setZoneCurrent(zoneCurrent);
                // Tags and beacons are looked up by item id after the scalar relations are set. A
                // failure here still drops the item even though its setters have already run.
                List<ObjTag> tags = ObjTagDAO.listByItem(item.getId());
                List<ObjBeacon> beacons = ObjBeaconDAO.listByItem(item.getId());
                List<String> tagList = new ArrayList();

                // Each tag can add up to two entries: its trimmed label first, then its trimmed
                // EPC. Values that StringUtils.isEmpty treats as empty are skipped.
                for (ObjTag objTag : tags) {
                    if (!StringUtils.isEmpty(objTag.getLabel())) {
                        tagList.add(objTag.getLabel().trim());
                    }
                    if (!StringUtils.isEmpty(objTag.getEpc())) {
                        tagList.add(objTag.getEpc().trim());
                    }
                }

                Iterator beaconIterator = beacons.iterator();

                while(beaconIterator.hasNext()) {
                    ObjBeacon beacon = (ObjBeacon)beaconIterator.next();
                    // Beacon MAC addresses are added as stored, without trimming or an emptiness
                    // check.
                    tagList.add(beacon.getMacAddress());
                }

                // List.toString gives the bracketed, comma-separated form. For example, label
                // "L1", EPC "E1" and beacon "M1" give "[L1, E1, M1]". With no tags or beacons the
                // result is "[]".
                item.setTagRead(tagList.toString());
                completeItems.add(item);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return completeItems;
    }

    /**
     * Total row count. Any error gives 0. selectCount below runs the same query.
     */
    public static long count() {
        try {
            return SQLite.selectCountOf(new IProperty[]{Item_Table.id}).from(Item.class).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Returns rows where any one of objUpdate, objNew, objImageUpdate, obj_local_item or deleted
     * is true, ORed together, newest lastSeen first. The rows are not enriched.
     */
    public static List<Item> getAllNewUpdateItems() {
        List<Item> items = SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.objUpdate.eq(true)}).or(Item_Table.objNew.eq(true)).or(Item_Table.objImageUpdate.eq(true)).or(Item_Table.obj_local_item.eq(true)).or(Item_Table.deleted.eq(true)).orderBy(Item_Table.lastSeen.desc()).queryList();
        return new ArrayList(items);
    }

    /**
     * Same flag set as above, capped at i rows after sorting.
     */
    public static List<Item> getAllNewUpdateItems(int i) {
        List<Item> items = SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.objUpdate.eq(true)}).or(Item_Table.objNew.eq(true)).or(Item_Table.objImageUpdate.eq(true)).or(Item_Table.obj_local_item.eq(true)).or(Item_Table.deleted.eq(true)).orderBy(Item_Table.lastSeen.desc()).limit(i).queryList();
        return new ArrayList(items);
    }

    /**
     * Counts the same ORed flag set. The orderBy does not affect the count.
     */
    public static long getAllNewUpdateItemsCount() {
        long count = SQLite.selectCountOf(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.objUpdate.eq(true)}).or(Item_Table.objNew.eq(true)).or(Item_Table.objImageUpdate.eq(true)).or(Item_Table.obj_local_item.eq(true)).or(Item_Table.deleted.eq(true)).orderBy(Item_Table.lastSeen.desc()).count();
        return count;
    }

    /**
     * The filter group is nested with andAll so its own clauses stay grouped. Rows must also have
     * an id other than -1 and blackList true.
     */
    public static ArrayList<Item> selectAllBlackListSorted(int page, int limite, ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchText) {
        OperatorGroup sqlOperator = OperatorGroup.clause().andAll(new SQLOperator[]{getFiltersQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, searchText)}).and(Item_Table.id.notEq(-1)).and(Item_Table.blackList.eq(true));
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).orderBy(Item_Table.zoneHomeName.asc()).queryList());
    }

    /**
     * Every blacklisted row with an id other than -1, ordered by home zone name.
     */
    public static ArrayList<Item> selectAllBlackListSorted(String searchString, int limit, int forwardFrom) {
        List<Item> items = SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.notEq(-1)}).and(Item_Table.blackList.eq(true)).orderBy(Item_Table.zoneHomeName.asc()).queryList();
        return new ArrayList(items);
    }

    /**
     * Substring search on name, code and serial, with no ordering and no enrichment. For example,
     * "12" matches code "A123" or name "Box 12".
     */
    public static ArrayList<Item> selectSearch(String searchString, int page, int limit) {
        OperatorGroup sqlOperator = getSearchQuery(searchString);
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).queryList());
    }

    /**
     * The search must match, the current zone must equal idZone, and the pending zone must be
     * null, -1 or idZone itself. An item whose pending zone points at another zone is left out.
     */
    public static ArrayList<Item> selectSearchLocationId(String searchString, int idZone) {
        OperatorGroup sqlOperator = getSearchQuery(searchString);
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).and(Item_Table.zoneCurrentId.eq(idZone)).and(OperatorGroup.clause().and(Item_Table.zonePendingId.isNull()).or(Item_Table.zonePendingId.eq(-1)).or(Item_Table.zonePendingId.eq(idZone))).queryList());
    }

    /**
     * Compares the current zone name for equality with the idZone string.
     */
    @Deprecated
    public static List<Item> selectSearchLocation(String searchString, String idZone) {
        OperatorGroup sqlOperator = getSearchQuery(searchString);
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).and(Item_Table.zoneCurrentName.eq(idZone)).queryList());
    }

    /**
     * Combines three sources: rows whose name, code or serial contain the text, owners of tags
     * found by ObjTagDAO.findTagsContains, and owners of beacons found by
     * ObjBeaconDAO.findBeaconsContains. Owners already in the list are skipped through
     * List.contains, which relies on Item.equals. The final completeItemInformation pass enriches
     * every item again and drops null entries. A null searchString throws on trim.
     */
    public static List<Item> selectSearch(String searchString) throws Exception {
        OperatorGroup sqlOperator = getSearchQuery(searchString);
        List<Item> items = new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).queryList());
        List<ObjTag> tags = ObjTagDAO.findTagsContains(searchString.trim());
        List<ObjBeacon> beacons = ObjBeaconDAO.findBeaconsContains(searchString.trim());
        Iterator iterator;
        Item item;
        if (tags != null && !tags.isEmpty()) {
            iterator = tags.iterator();

            while(iterator.hasNext()) {
                ObjTag tag = (ObjTag)iterator.next();
                // selectItem returns an already enriched item or null. Null is added once, then
                // removed by the final enrichment pass.
                item = selectItem(tag.getObjId());
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }

        if (beacons != null && !beacons.isEmpty()) {
            iterator = beacons.iterator();

            while(iterator.hasNext()) {
                ObjBeacon beacon = (ObjBeacon)iterator.next();
                item = selectItem(beacon.getObjId());
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }

        items = completeItemInformation(items);
        return items;
    }

    /**
     * The limit caps only the name, code and serial query. Owners found through tags and beacons
     * are appended after it, so the result can hold more than limit items.
     */
    public static List<Item> selectSearch(String searchString, int limit) throws Exception {
        OperatorGroup sqlOperator = getSearchQuery(searchString);
        List<Item> items = new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).limit(limit).queryList());
        List<ObjTag> tags = ObjTagDAO.findTagsContains(searchString.trim());
        List<ObjBeacon> beacons = ObjBeaconDAO.findBeaconsContains(searchString.trim());
        Iterator iterator;
        Item item;
        if (tags != null && !tags.isEmpty()) {
            iterator = tags.iterator();

            while(iterator.hasNext()) {
                ObjTag tag = (ObjTag)iterator.next();
                item = selectItem(tag.getObjId());
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }

        if (beacons != null && !beacons.isEmpty()) {
            iterator = beacons.iterator();

            while(iterator.hasNext()) {
                ObjBeacon beacon = (ObjBeacon)iterator.next();
                item = selectItem(beacon.getObjId());
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }

        items = completeItemInformation(items);
        return items;
    }

    /**
     * Substring match on the current zone name.
     */
    @Deprecated
    public static ArrayList<Item> selectLocation(String locationZone) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.zoneCurrentName.like("%" + locationZone + "%")}).queryList());
    }

    /**
     * With zoneType -1 only the current zone name is matched. Any other value also matches the
     * current zone id as text against the same pattern.
     */
    @Deprecated
    public static ArrayList<Item> selectLocationSearch(String searchString, int zoneType) {
        if (zoneType == -1) {
            return new ArrayList(SQLite.select().from(Item.class).where(Item_Table.zoneCurrentName.like("%" + searchString + "%")).queryList());
        } else {
            return new ArrayList(SQLite.select().from(Item.class).where(Item_Table.zoneCurrentName.like("%" + searchString + "%")).or(Item_Table.zoneCurrentId.like("%" + searchString + "%")).queryList());
        }
    }

    /**
     * Returns rows whose status is "MODIFIED", the status that updateInventoryFound(true) writes.
     */
    public static ArrayList<Item> selectItemsModified() {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.status.eq("MODIFIED")}).queryList());
    }

    /**
     * Raw rows for the given ids. An empty or null list is passed straight to the IN clause.
     */
    public static List<Item> selectItemsById(List<Integer> ids) {
        return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.in(ids)}).queryList());
    }

    /**
     * Returns the ids from the input that exist as rows. For example, [1, 2, 99] with 99 missing
     * gives [1, 2], in query order.
     */
    public static ArrayList<Integer> selectItemsByIdOnlyIds(List<Integer> ids) {
        ArrayList<Item> items = new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.in(ids)}).queryList());
        ArrayList<Integer> itemsIds = new ArrayList();
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Item item = (Item)iterator.next();
            itemsIds.add(item.getId());
        }

        return itemsIds;
    }

    /**
     * Returns items that have non-empty coordinates and match the optional filters, unsorted.
     */
    public static ArrayList<Item> selectItemsMap(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchText) {
        OperatorGroup sqlOperator = getMapQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, searchText);
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).queryList());
    }

    /**
     * Same as selectItemsMap but ordered by home zone name.
     */
    public static ArrayList<Item> selectItemsMapSortedString(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchText) {
        OperatorGroup sqlOperator = getMapQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, searchText);
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).orderBy(Item_Table.zoneHomeName.asc()).queryList());
    }

    /**
     * The map query is nested in an outer group and the result is ordered by home zone name.
     */
    public static ArrayList<Item> selectItemsMapSorted(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchText, int limit, int forwardFrom) {
        OperatorGroup sqlOperator = OperatorGroup.clause().andAll(new SQLOperator[]{getMapQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, searchText)});
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).orderBy(Item_Table.zoneHomeName.asc()).queryList());
    }

    /**
     * Filters only by coordinates and the id lists, because the map query is built with a null
     * search string.
     */
    public static ArrayList<Item> selectMapSearch(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String search, int page, int limit) {
        OperatorGroup sqlOperator = OperatorGroup.clause().andAll(new SQLOperator[]{getMapQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, (String)null)});
        return new ArrayList(SQLite.select().from(Item.class).where(sqlOperator).queryList());
    }

    /**
     * Splits each item into its child collections and then writes everything in one database
     * transaction. A null list does nothing. Items flagged deleted are skipped along with all
     * their children. Any exception, whether while collecting or inside the transaction, is logged
     * and swallowed, so the caller gets no signal that saving failed.
     */
    public static void saveItemList(List<Item> items) {
        if (items != null) {
            try {
                List<Item> itemList = new ArrayList();
                List<Action> actionList = new ArrayList();
                List<Image> imageList = new ArrayList();
                List<ObjTag> tagList = new ArrayList();
                List<ObjBeacon> beaconList = new ArrayList();
                List<ItemCustomField> fieldList = new ArrayList();
                List<ItemFaceGroup> faceGroupList = new ArrayList();
                Iterator itemIterator = items.iterator();

                while(itemIterator.hasNext()) {
                    Item item = (Item)itemIterator.next();
                    if (!item.isDeleted()) {
                        if (item.getAction() != null) {
                            // The action's id is copied onto the item before the item is saved, so
                            // the stored row carries the link.
                            item.setActionId(item.getAction().getId());
                            actionList.add(item.getAction());
                        }

                        if (item.getImages() != null) {
                            Iterator imageIterator = item.getImages().iterator();

                            while(imageIterator.hasNext()) {
                                Image image = (Image)imageIterator.next();
                                // Images are stamped with their owning item id here. Tags,
                                // beacons, custom fields and face groups are queued as they are,
                                // so they must already carry their item id.
                                image.setObjId(item.getId());
                                imageList.add(image);
                            }
                        }

                        if (item.getObjTags() != null) {
                            tagList.addAll(item.getObjTags());
                        }

                        if (item.getObjBeacons() != null) {
                            beaconList.addAll(item.getObjBeacons());
                        }

                        if (item.getCustomFields() != null) {
                            fieldList.addAll(item.getCustomFields());
                        }

                        if (item.getFaceDeviceGroupObject() != null) {
                            faceGroupList.addAll(item.getFaceDeviceGroupObject());
                        }

                        itemList.add(item);
                    }
                }

                // If any save throws, the transaction is not marked successful and the batch is
                // rolled back as a whole, instead of being left half written.
                FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // Actions are written before the items that reference them by actionId,
                        // and items before images, tags, beacons, custom fields and face groups.
                        Iterator iterator = actionList.iterator();
                        while (iterator.hasNext()) {
                            Action action = (Action) iterator.next();
                            action.save(databaseWrapper);
                        }

                        iterator = itemList.iterator();

                        while (iterator.hasNext()) {
                            Item item = (Item) iterator.next();
                            item.save(databaseWrapper);
                        }

                        iterator = imageList.iterator();

                        while (iterator.hasNext()) {
                            Image image = (Image) iterator.next();
                            image.save(databaseWrapper);
                        }

                        iterator = tagList.iterator();

                        ObjBeacon beacon;
                        while (iterator.hasNext()) {
                            ObjTag tag = (ObjTag) iterator.next();
                            tag.save(databaseWrapper);
                        }

                        iterator = beaconList.iterator();

                        while (iterator.hasNext()) {
                            beacon = (ObjBeacon) iterator.next();
                            beacon.save(databaseWrapper);
                        }

                        iterator = fieldList.iterator();

                        ItemFaceGroup itemFaceGroup;
                        while (iterator.hasNext()) {
                            ItemCustomField customField = (ItemCustomField) iterator.next();
                            customField.save(databaseWrapper);
                        }

                        iterator = faceGroupList.iterator();

                        while (iterator.hasNext()) {
                            itemFaceGroup = (ItemFaceGroup) iterator.next();
                            itemFaceGroup.save(databaseWrapper);
                        }

                    }
                });
            } catch (Exception e) {
                LogUtils.e("[Item] Sync error.", e);
                e.printStackTrace();
            }

        }
    }

    /**
     * Deletes only the item row. Its tags, beacons, images and other child rows stay.
     */
    public static void delete(Integer id) {
        SQLite.delete().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).execute();
    }

    /**
     * Runs one DELETE per id outside any transaction, so a failure part way through leaves the
     * earlier deletes applied. A null or empty list does nothing.
     */
    public static void deleteItemsIn(List<Integer> itemIds) {
        if (itemIds != null && !itemIds.isEmpty()) {
            Iterator iterator = itemIds.iterator();

            while(iterator.hasNext()) {
                Integer id = (Integer)iterator.next();
                SQLite.delete().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).execute();
            }
        }

    }

    /**
     * The status must be non-null because equals is called on it. "UPLOADED" also clears found,
     * while any other status is written alone.
     */
    public static void setStatus(Integer id, String status) {
        if (status.equals("UPLOADED")) {
            SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.status.eq(status), Item_Table.found.eq(false)}).where(new SQLOperator[]{Item_Table.id.eq(id)}).execute();
        } else {
            SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.status.eq(status)}).where(new SQLOperator[]{Item_Table.id.eq(id)}).execute();
        }

    }

    /**
     * Removes custom fields and images through their DAOs, deletes the row by id, then calls the
     * model's own delete. Tags, beacons and face groups are not removed here, unlike removeItem.
     * Any Throwable is printed and swallowed.
     */
    public static void remove(Item item) {
        try {
            ItemCustomFieldDAO.deleteByItem(item.getId());
            ImageDAO.deleteByItem(item.getId());
            SQLite.delete().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(item.getId())}).execute();
            item.delete();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Stamps lastSeen and sets found true in a single UPDATE.
     */
    public static void updateLastSeenFound(Date lastSeen, Integer id) {
        SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.lastSeen.eq(lastSeen), Item_Table.found.eq(true)}).where(new SQLOperator[]{Item_Table.id.eq(id)}).execute();
    }

    /**
     * Passing true sets foundInventory and found and marks the status "MODIFIED". Passing false
     * clears both flags and sets "UPLOADED", which matches what setNotFoundInventory does for a
     * whole zone.
     */
    public static void updateInventoryFound(boolean active, Integer id) {
        SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.foundInventory.eq(active), Item_Table.found.eq(active), Item_Table.status.eq(active ? "MODIFIED" : "UPLOADED")}).where(new SQLOperator[]{Item_Table.id.eq(id)}).execute();
    }

    /**
     * Returns null when no row has the id.
     */
    public static Date getLastSeen(Integer id) {
        Item item = SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).querySingle();
        return item != null ? item.getLastSeen() : null;
    }

    /**
     * Returns the raw row for the id, or null.
     */
    public static Item getItemUplodadScan(Integer id) {
        return SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(id)}).querySingle();
    }

    public static long selectCount() {
        try {
            return SQLite.selectCountOf(new IProperty[]{Item_Table.id}).from(Item.class).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Clears found on every row in the table.
     */
    public static void setNotFound() {
        SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.found.eq(false)}).execute();
    }

    /**
     * Clears found only for items homed in the zone whose pending zone is null, -1 or the same
     * zone. For example, with zone 7, an item homed in 7 but pending to 9 keeps its found flag.
     */
    public static void setNotFound(int zoneHomeId) {
        SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.found.eq(false)}).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneHomeId)}).and(OperatorGroup.clause().and(Item_Table.zonePendingId.isNull()).or(Item_Table.zonePendingId.eq(-1)).or(Item_Table.zonePendingId.eq(zoneHomeId))).execute();
    }

    /**
     * Resets inventory state for the same set of rows as setNotFound(int). It clears
     * foundInventory and found and sets status "UPLOADED".
     */
    public static void setNotFoundInventory(int zoneHomeId) {
        SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.foundInventory.eq(false), Item_Table.found.eq(false), Item_Table.status.eq("UPLOADED")}).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneHomeId)}).and(OperatorGroup.clause().and(Item_Table.zonePendingId.isNull()).or(Item_Table.zonePendingId.eq(-1)).or(Item_Table.zonePendingId.eq(zoneHomeId))).execute();
    }

    /**
     * The string is parsed as an integer id. Non-numeric text throws NumberFormatException to the
     * caller, because nothing here catches it.
     */
    public static void setNotFound(String searchString) {
        SQLite.update(Item.class).set(new SQLOperator[]{Item_Table.found.eq(false)}).where(new SQLOperator[]{Item_Table.id.eq(Integer.valueOf(searchString))}).execute();
    }

    /**
     * Builds an OR group of three substring LIKE tests. Any % or _ in the input acts as a LIKE
     * wildcard because it is inserted unchanged.
     */
    private static OperatorGroup getSearchQuery(String searchString) {
        return OperatorGroup.clause().and(Item_Table.name.like("%" + searchString + "%")).or(Item_Table.code.like("%" + searchString + "%")).or(Item_Table.serial.like("%" + searchString + "%"));
    }

    /**
     * Always requires latitude and longitude to be non-null and not "". The filter group is ANDed
     * on only when it holds at least one clause. With every list empty and no search, only the
     * coordinate rules apply.
     */
    private static OperatorGroup getMapQuery(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchString) {
        OperatorGroup sqlOperatorGroup = OperatorGroup.clause().and(Item_Table.latitude.isNotNull()).and(Item_Table.latitude.notEq("")).and(Item_Table.longitude.isNotNull()).and(Item_Table.longitude.notEq(""));
        OperatorGroup subCondition = getFiltersQuery(zoneHomeIds, zoneCurrentIds, dispositionIds, conditionIds, categoryIds, groupIds, searchString);
        if (subCondition.size() > 0) {
            sqlOperatorGroup.and(subCondition);
        }

        return sqlOperatorGroup;
    }

    /**
     * Same coordinate rules as getMapQuery. It uses getFiltersQueryString, which filters on
     * containerId where getFiltersQuery filters on condition, and it nests that group with andAll
     * unconditionally.
     */
    private static OperatorGroup getMapQueryString(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> containerIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchString) {
        OperatorGroup sqlOperatorGroup = OperatorGroup.clause().and(Item_Table.latitude.isNotNull()).and(Item_Table.latitude.notEq("")).and(Item_Table.longitude.isNotNull()).and(Item_Table.longitude.notEq("")).andAll(new SQLOperator[]{getFiltersQueryString(zoneHomeIds, zoneCurrentIds, dispositionIds, containerIds, categoryIds, groupIds, searchString)});
        return sqlOperatorGroup;
    }

    /**
     * Each non-null, non-empty list adds an IN clause, and all clauses are ANDed. The search OR
     * group is nested so its ORs stay together. For example, zoneHomeIds [1, 2] with search "ab"
     * gives zoneHomeId IN (1,2) AND (name LIKE '%ab%' OR code LIKE '%ab%' OR serial LIKE '%ab%').
     * If no input is set, the group is empty.
     */
    private static OperatorGroup getFiltersQuery(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> conditionIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchString) {
        OperatorGroup sqlOperatorGroup = OperatorGroup.clause();
        if (zoneHomeIds != null && !zoneHomeIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.zoneHomeId.in(zoneHomeIds));
        }

        if (zoneCurrentIds != null && !zoneCurrentIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.zoneCurrentId.in(zoneCurrentIds));
        }

        if (dispositionIds != null && !dispositionIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objDispositionId.in(dispositionIds));
        }

        if (conditionIds != null && !conditionIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objConditionId.in(conditionIds));
        }

        if (categoryIds != null && !categoryIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objCategoryId.in(categoryIds));
        }

        if (groupIds != null && !groupIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objGroupId.in(groupIds));
        }

        if (searchString != null && !searchString.isEmpty()) {
            sqlOperatorGroup.andAll(new SQLOperator[]{getSearchQuery(searchString)});
        }

        return sqlOperatorGroup;
    }

    /**
     * Mirrors getFiltersQuery but filters containerId instead of condition, and adds the search
     * group with and() rather than andAll.
     */
    private static OperatorGroup getFiltersQueryString(ArrayList<Integer> zoneHomeIds, ArrayList<Integer> zoneCurrentIds, ArrayList<Integer> dispositionIds, ArrayList<Integer> containerIds, ArrayList<Integer> categoryIds, ArrayList<Integer> groupIds, String searchString) {
        OperatorGroup sqlOperatorGroup = OperatorGroup.clause();
        if (zoneHomeIds != null && !zoneHomeIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.zoneHomeId.in(zoneHomeIds));
        }

        if (zoneCurrentIds != null && !zoneCurrentIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.zoneCurrentId.in(zoneCurrentIds));
        }

        if (dispositionIds != null && !dispositionIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objDispositionId.in(dispositionIds));
        }

        if (containerIds != null && !containerIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.containerId.in(containerIds));
        }

        if (categoryIds != null && !categoryIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objCategoryId.in(categoryIds));
        }

        if (groupIds != null && !groupIds.isEmpty()) {
            sqlOperatorGroup.and(Item_Table.objGroupId.in(groupIds));
        }

        if (searchString != null && !searchString.isEmpty()) {
            sqlOperatorGroup.and(getSearchQuery(searchString));
        }

        return sqlOperatorGroup;
    }

    /**
     * Counts items per category through an inner join on Category, so items without a matching
     * category row are not counted. The id, categoryName and sum aliases map the columns onto
     * ItemCountSumQueryModel. The true flag sorts by sum in ascending order. An objTypeId of -1
     * means no type filter. Errors leave the empty list.
     */
    public static List<ItemCountSumQueryModel> getCountCategory(int objTypeId) {
        List<ItemCountSumQueryModel> counts = new ArrayList();

        try {
            if (objTypeId != -1) {
                counts = SQLite.select(new IProperty[]{Item_Table.objCategoryId.withTable().as("id"), Category_Table.name.withTable().as("categoryName"), Method.count(new IProperty[]{Item_Table.objCategoryId.withTable()}).as("sum")}).from(Item.class).join(Category.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objCategoryId.withTable().eq(Category_Table.id.withTable())}).where(new SQLOperator[]{Item_Table.objTypeId.withTable().eq(objTypeId)}).groupBy(new IProperty[]{Item_Table.objCategoryId.withTable()}).orderBy(NameAlias.of("sum"), true).queryCustomList(ItemCountSumQueryModel.class);
            } else {
                counts = SQLite.select(new IProperty[]{Item_Table.objCategoryId.withTable().as("id"), Category_Table.name.withTable().as("categoryName"), Method.count(new IProperty[]{Item_Table.objCategoryId.withTable()}).as("sum")}).from(Item.class).join(Category.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objCategoryId.withTable().eq(Category_Table.id.withTable())}).groupBy(new IProperty[]{Item_Table.objCategoryId.withTable()}).orderBy(NameAlias.of("sum"), true).queryCustomList(ItemCountSumQueryModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return counts;
    }

    /**
     * Counts items per disposition by inner join. Columns are aliased name and count, sorted by
     * count ascending. Errors give an empty list.
     */
    public static List<ItemDispositionCountQueryModel> getCountDisposition() {
        List<ItemDispositionCountQueryModel> counts = new ArrayList();

        try {
            counts = SQLite.select(new IProperty[]{Disposition_Table.name.withTable().as("name"), Method.count(new IProperty[]{Item_Table.objDispositionId.withTable()}).as("count")}).from(Item.class).join(Disposition.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objDispositionId.withTable().eq(Disposition_Table.id.withTable())}).groupBy(new IProperty[]{Item_Table.objDispositionId.withTable()}).orderBy(NameAlias.of("count"), true).queryCustomList(ItemDispositionCountQueryModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return counts;
    }

    /**
     * -1 means "no filter" for each argument. Both -1 runs the unfiltered count. A set category
     * filters by category and, if given, by type. Otherwise only the type filter applies. For
     * example, (3, -1) filters objTypeId = 3.
     */
    public static List<ItemDispositionCountQueryModel> getCountDispositionOrder(int objTypeId, int objCategoryId) {
        List<ItemDispositionCountQueryModel> counts;
        OperatorGroup and = OperatorGroup.clause();
        if (objCategoryId == -1 && objTypeId == -1) {
            try {
                counts = SQLite.select(new IProperty[]{Disposition_Table.name.withTable().as("name"), Method.count(new IProperty[]{Item_Table.objDispositionId.withTable()}).as("count")}).from(Item.class).join(Disposition.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objDispositionId.withTable().eq(Disposition_Table.id.withTable())}).groupBy(new IProperty[]{Item_Table.objDispositionId.withTable()}).orderBy(NameAlias.of("count"), true).queryCustomList(ItemDispositionCountQueryModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                counts = new ArrayList();
            }

            return counts;
        } else {
            if (objCategoryId != -1) {
                and.and(Item_Table.objCategoryId.withTable().eq(objCategoryId));
                if (objTypeId != -1) {
                    and.and(Item_Table.objTypeId.withTable().eq(objTypeId));
                }
            } else {
                and.and(Item_Table.objTypeId.withTable().eq(objTypeId));
            }

            try {
                counts = SQLite.select(new IProperty[]{Disposition_Table.name.withTable().as("name"), Method.count(new IProperty[]{Item_Table.objDispositionId.withTable()}).as("count")}).from(Item.class).join(Disposition.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objDispositionId.withTable().eq(Disposition_Table.id.withTable())}).where(and).groupBy(new IProperty[]{Item_Table.objDispositionId.withTable()}).orderBy(NameAlias.of("count"), true).queryCustomList(ItemDispositionCountQueryModel.class);
                return counts;
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList();
            }
        }
    }

    /**
     * Counts items per condition by inner join. The condition name keeps its own column name and
     * only count is aliased. Results are sorted ascending, and errors give an empty list.
     */
    public static List<ItemConditionCountQueryModel> getCountCondition() {
        try {
            return SQLite.select(new IProperty[]{Condition_Table.name.withTable(), Method.count(new IProperty[]{Item_Table.objConditionId.withTable()}).as("count")}).from(Item.class).join(Condition.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objConditionId.withTable().eq(Condition_Table.id.withTable())}).groupBy(new IProperty[]{Item_Table.objConditionId.withTable()}).orderBy(NameAlias.of("count"), true).queryCustomList(ItemConditionCountQueryModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Builds the same -1-means-absent filter as getCountDispositionOrder. The branch is chosen by
     * whether the built group has any clause, so (-1, -1) runs the unfiltered query.
     */
    public static List<ItemConditionCountQueryModel> getCountConditionOrder(int objTypeId, int objCategoryId) {
        try {
            List<ItemConditionCountQueryModel> counts = new ArrayList();
            OperatorGroup and = OperatorGroup.clause();
            if (objCategoryId != -1 || objTypeId != -1) {
                if (objCategoryId != -1) {
                    and.and(Item_Table.objCategoryId.withTable().eq(objCategoryId));
                    if (objTypeId != -1) {
                        and.and(Item_Table.objTypeId.withTable().eq(objTypeId));
                    }
                } else {
                    and.and(Item_Table.objTypeId.withTable().eq(objTypeId));
                }
            }

            if (and.size() > 0) {
                counts = new ArrayList(SQLite.select(new IProperty[]{Condition_Table.name.withTable(), Method.count(new IProperty[]{Item_Table.objConditionId.withTable()}).as("count")}).from(Item.class).join(Condition.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objConditionId.withTable().eq(Condition_Table.id.withTable())}).where(and).groupBy(new IProperty[]{Item_Table.objConditionId.withTable()}).orderBy(NameAlias.of("count"), true).queryCustomList(ItemConditionCountQueryModel.class));
                return (List)counts;
            } else {
                counts = new ArrayList(SQLite.select(new IProperty[]{Condition_Table.name.withTable(), Method.count(new IProperty[]{Item_Table.objConditionId.withTable()}).as("count")}).from(Item.class).join(Condition.class, Join.JoinType.INNER).on(new SQLOperator[]{Item_Table.objConditionId.withTable().eq(Condition_Table.id.withTable())}).groupBy(new IProperty[]{Item_Table.objConditionId.withTable()}).orderBy(NameAlias.of("count"), true).queryCustomList(ItemConditionCountQueryModel.class));
                return (List)counts;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Looks up the trimmed barcode as a tag EPC or label and as a beacon MAC, taking the first row
     * of each. When both match, the tag's owning id is used. If no owning item exists, nothing is
     * written and null is returned. Any Throwable, including a null barcode, also returns null.
     */
    public static Item findItemByBarcode(String barcode) {
        try {
            ObjTag tag = SQLite.select().from(ObjTag.class).where(ObjTag_Table.epc.eq(barcode.trim())).or(ObjTag_Table.label.eq(barcode.trim())).limit(1).querySingle();
            ObjBeacon beacon = SQLite.select().from(ObjBeacon.class).where(ObjBeacon_Table.macAddress.eq(barcode.trim())).limit(1).querySingle();
            if (beacon != null || tag != null) {
               Integer itemId = ((tag != null ? tag.getObjId() : beacon.getObjId()) == null ? -9887 : tag != null ? tag.getObjId() : beacon.getObjId());

                Item item = SQLite.select().from(Item.class).where(Item_Table.id.eq(itemId)).limit(1).querySingle();
                if (item == null) {
                    return null;
                } else {
                    // The matched tag and beacon get a fresh lastSeen, each saved on its own
                    // outside any transaction.
                    if (tag != null) {
                        tag.setLastSeen(new Date());
                        tag.save();
                    }

                    if (beacon != null) {
                        beacon.setLastSeen(new Date());
                        beacon.save();
                    }

                    // The item is marked found for the task and in general, stamped with the
                    // current time, and given the tracker's current latitude and longitude as
                    // strings before it is saved.
                    item.setFoundTask(true);
                    item.setFound(true);
                    item.setLastSeen(new Date());
                    item.setLatitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLatitude()));
                    item.setLongitude(String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLongitude()));
                    item.save();
                    return item;
                }
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds the column name from the number, so columnId 3 reads obj_flexible_field3 for the
     * given item id. When no row matches, reading the string throws and the method returns null.
     */
    public static String getFlexFieldValue(Integer itemId, Integer columnId) {
        try {
            Cursor cursor = FlowManager.getDatabase(AppDatabase.class).getWritableDatabase().rawQuery("SELECT obj_flexible_field" + columnId + " FROM Item WHERE id = " + itemId, (String[])null);
            cursor.moveToFirst();
            String result = cursor.getString(0);
            cursor.close();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Number of items homed in the zone. Any error gives 0.
     */
    public static long countItemZoneHome(Integer zoneHomeId) {
        try {
            return SQLite.selectCountOf(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.zoneHomeId.eq(zoneHomeId)}).count();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Number of items currently in the zone. Any error gives 0.
     */
    public static long countItemZoneCurrent(Integer zoneCurrentId) {
        try {
            return SQLite.selectCountOf(new IProperty[]{Item_Table.id}).from(Item.class).where(new SQLOperator[]{Item_Table.zoneCurrentId.eq(zoneCurrentId)}).count();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Raw rows whose routebook_id is in the list. Any error gives an empty list.
     */
    public static List<Item> listItemsByRoute(List<Integer> routebookIds) {
        try {
            return new ArrayList(SQLite.select().from(Item.class).where(new SQLOperator[]{Item_Table.routebook_id.in(routebookIds)}).queryList());
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Loads a lastSeen-ordered page straight into Vo_Item through a projection on the table
     * aliased ITEM. The image, lastUpdate, localItem and logicalExclusion aliases line those
     * columns up with Vo_Item's fields. Each row then receives display names for its relations and
     * a tag list. Unlike completeItemInformation, any exception while handling one row aborts the
     * whole page, and the outer catch returns an empty list.
     */
    public static List<Vo_Item> getVoItemsByLastSeen(int limit, int offset) {
        try {
            List<Vo_Item> items = new ArrayList(SQLite.select(new IProperty[]{Item_Table.id.withTable(NameAlias.of("ITEM")), Item_Table.code.withTable(NameAlias.of("ITEM")), Item_Table.name.withTable(NameAlias.of("ITEM")), Item_Table.serial.withTable(NameAlias.of("ITEM")), Item_Table.image.withTable(NameAlias.of("ITEM")).as("image"), Item_Table.lastSeen.withTable(NameAlias.of("ITEM")), Item_Table.property.withTable(NameAlias.of("ITEM")), Item_Table.brand.withTable(NameAlias.of("ITEM")), Item_Table.model.withTable(NameAlias.of("ITEM")), Item_Table.objTypeId.withTable(NameAlias.of("ITEM")), Item_Table.objCategoryId.withTable(NameAlias.of("ITEM")), Item_Table.objGroupId.withTable(NameAlias.of("ITEM")), Item_Table.objDepartmentId.withTable(NameAlias.of("ITEM")), Item_Table.objConditionId.withTable(NameAlias.of("ITEM")), Item_Table.objDispositionId.withTable(NameAlias.of("ITEM")), Item_Table.objCostCenterId.withTable(NameAlias.of("ITEM")), Item_Table.objCustodyOwnerId.withTable(NameAlias.of("ITEM")), Item_Table.objCustodyAssigId.withTable(NameAlias.of("ITEM")), Item_Table.zoneCurrentId.withTable(NameAlias.of("ITEM")), Item_Table.zoneHomeId.withTable(NameAlias.of("ITEM")), Item_Table.searched.withTable(NameAlias.of("ITEM")), Item_Table.latitude.withTable(NameAlias.of("ITEM")), Item_Table.longitude.withTable(NameAlias.of("ITEM")), Item_Table.found.withTable(NameAlias.of("ITEM")), Item_Table.lastUpdate.withTable(NameAlias.of("ITEM")).as("lastUpdate"), Item_Table.objNew.withTable(NameAlias.of("ITEM")), Item_Table.objUpdate.withTable(NameAlias.of("ITEM")), Item_Table.deleted.withTable(NameAlias.of("ITEM")), Item_Table.notes.withTable(NameAlias.of("ITEM")), Item_Table.obj_local_item.withTable(NameAlias.of("ITEM")).as("localItem"), Item_Table.logical_exclusion.withTable(NameAlias.of("ITEM")).as("logicalExclusion")}).from(Item.class).as("ITEM").orderBy(Item_Table.lastSeen.withTable(NameAlias.of("ITEM")).desc()).limit(limit).offset(offset).queryCustomList(Vo_Item.class));
            Iterator itemIterator = items.iterator();

            while(itemIterator.hasNext()) {
                Vo_Item vo_item = (Vo_Item)itemIterator.next();
                // The lookups run without a null check on the ids, unlike completeItemInformation,
                // so null handling is left to the other DAOs.
                Group objGroup = GroupDAO.getGroup(vo_item.getObjGroupId());
                Department objDepartment = DepartmentDAO.getDepartment(vo_item.getObjDepartmentId());
                Condition objCondition = ConditionDAO.getCondition(vo_item.getObjConditionId());
                Disposition objDisposition = DispositionDAO.getDisposition(vo_item.getObjDispositionId());
                CostCenter objCostCenter = CostCenterDAO.getCostCenter(vo_item.getObjCostCenterId());
                Custodian custodianOwner = CustodianDAO.getCustodian(vo_item.getObjCustodyOwnerId());
                Custodian custodianAssign = CustodianDAO.getCustodian(vo_item.getObjCustodyAssigId());
                Zone objZoneHome = ZoneDAO.getZone(vo_item.getZoneHomeId());
                Zone objZoneCurrent = ZoneDAO.getZone(vo_item.getZoneCurrentId());
                // Like the other lookups, a missing type or category leaves its name null.
                Type objType = TypeDAO.getType(vo_item.getObjTypeId());
                Category objCategory = CategoryDAO.getCategory(vo_item.getObjCategoryId());
                // Type, category, condition and cost center show getDescription. Group and
                // department show getName. Disposition, custodians and zones show getNamed.
                vo_item.setObjTypeName(objType == null ? null : objType.getDescription());
                vo_item.setObjCategoryNamed(objCategory == null ? null : objCategory.getDescription());
                vo_item.setObjGroupNamed(objGroup == null ? null : objGroup.getName());
                vo_item.setObjDepartmentNamed(objDepartment == null ? null : objDepartment.getName());
                vo_item.setObjConditionNamed(objCondition == null ? null : objCondition.getDescription());
                vo_item.setObjDispositionNamed(objDisposition == null ? null : objDisposition.getNamed());
                vo_item.setObjCostCenterNamed(objCostCenter == null ? null : objCostCenter.getDescription());
                vo_item.setObjCustodyOwnerNamed(custodianOwner == null ? null : custodianOwner.getNamed());
                vo_item.setObjCustodyAssigNamed(custodianAssign == null ? null : custodianAssign.getNamed());
                vo_item.setZoneHomeNamed(objZoneHome == null ? null : objZoneHome.getNamed());
                vo_item.setZoneCurrentNamed(objZoneCurrent == null ? null : objZoneCurrent.getNamed());
                List<ObjTag> tags = ObjTagDAO.listByItem(vo_item.getId());
                List<ObjBeacon> beacons = ObjBeaconDAO.listByItem(vo_item.getId());
                List<String> tagReads = new ArrayList();

                // Each tag contributes one entry: its EPC when non-empty, otherwise its label.
                // completeItemInformation adds both. The label is trimmed without an emptiness
                // check.
                for (ObjTag tag : tags) {
                    if (StringUtils.isEmpty(tag.getEpc())) {
                        tagReads.add(tag.getLabel().trim());
                    } else {
                        tagReads.add(tag.getEpc().trim());
                    }
                }

                Iterator beaconIterator = beacons.iterator();

                while(beaconIterator.hasNext()) {
                    ObjBeacon beacon = (ObjBeacon)beaconIterator.next();
                    tagReads.add(beacon.getMacAddress());
                }

                // Stored in the same bracketed List.toString form as tagRead, for example "[E1,
                // M1]".
                vo_item.setTagList(tagReads.toString());
            }

            return new ArrayList(items);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Deletes images, tags, beacons, custom fields and face groups for the item, then the item
     * row, as separate statements outside a transaction. A failure part way through leaves the
     * earlier deletes applied, and the exception is only printed.
     */
    public static void removeItem(Integer itemId) {
        try {
            SQLite.delete().from(Image.class).where(new SQLOperator[]{Image_Table.objId.eq(itemId)}).execute();
            SQLite.delete().from(ObjTag.class).where(new SQLOperator[]{ObjTag_Table.objId.eq(itemId)}).execute();
            SQLite.delete().from(ObjBeacon.class).where(new SQLOperator[]{ObjBeacon_Table.objId.eq(itemId)}).execute();
            SQLite.delete().from(ItemCustomField.class).where(new SQLOperator[]{ItemCustomField_Table.itemId.eq(itemId)}).execute();
            SQLite.delete().from(ItemFaceGroup.class).where(new SQLOperator[]{ItemFaceGroup_Table.itemId.eq(itemId)}).execute();
            SQLite.delete().from(Item.class).where(new SQLOperator[]{Item_Table.id.eq(itemId)}).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects every code in query order. An empty table returns a new empty list. After an
     * exception the codes read so far are returned, so the list can be partial.
     */
    public static List<String> listAllItemsCode() {
        List<String> itemCodes = new ArrayList();

        try {
            FlowCursor cursor = SQLite.select(new IProperty[]{Item_Table.code}).from(Item.class).query();
            if (cursor.getCount() <= 0) {
                return new ArrayList();
            }

            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String itemCode = cursor.getString(0);
                itemCodes.add(itemCode);
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemCodes;
    }
}
