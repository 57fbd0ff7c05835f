/*
 * Refreshes a chosen set of items from the server and writes the result into the local database.
 * doInBackground posts the item ids and, on a reply flagged successful that carries data, saves
 * the reference data in ciaInfo. It then drops returned items whose reference ids do not resolve
 * in the lookup tables, deletes the local rows for the requested ids unless newObjs is set, and
 * saves the items that passed. Order matters: the lookup tables are saved before
 * checkItemIntegrity reads them, and the deletes run before the final save. OnFinishRequest passes
 * the payload and the success flag to the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationObjPartDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationPriorityDAO;
import logistics.hub.melmerix.com.hublib.data.dao.SiteDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeItems;
import logistics.hub.melmerix.com.hublib.model.json.JSonMergeItems;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class TaskMergeItem extends AsyncService<JSonMergeItems, Void> {

    /**
     * Ids of the items to merge; they are sent as the request body and copied as the starting
     * delete list.
     */
    private List<Integer> itemsId;

    private ITaskMergeItems response;
    private int messageIdImport;
    /**
     * Set from the constructor's flagShowCountLoop argument; when true, the local deletes are
     * skipped and the accepted items are only saved.
     */
    private boolean newObjs;

    public TaskMergeItem(Context context, int messageId, int messageIdImport
            , List<Integer> CiaItemsLocationId, boolean flagShowCountLoop
            , ITaskMergeItems response) {
        super(context, messageId);
        this.itemsId = CiaItemsLocationId;
        this.response = response;
        this.messageIdImport = messageIdImport;
        this.newObjs = flagShowCountLoop;
    }

    /**
     * Gets the data part and the success flag; these are null and false when doInBackground
     * returned null.
     */
    public interface ITaskMergeItems {
        void OnIaskMergeItems(Vo_MergeItems mergeItems, boolean f);
    }

    @Override
    protected JSonMergeItems doInBackground(Void... voids) {

        try {
            List<Item> list = ItemDAO.selectItemsById(itemsId);
            List<Integer> itemIDsUpdatePict = new ArrayList<>();
            List<Integer> itemIDsDeleted = new ArrayList<>();
            for (Item o : list) {
                if (o.isObjUpdate() || o.isObjImageUpdate()) {
                    itemIDsUpdatePict.add(o.getId());
                }
                if (o.isDeleted()) {
                    itemIDsDeleted.add(o.getId());
                }
            }

            // The same id list is sent to the server and, less the rejected items, later used for
            // the local deletes.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/data/merge/items"), null, new JsonModel(itemsId).toAPI());

            // A null or empty reply returns a new JSonMergeItems rather than null, so the listener
            // gets whatever data and success flag a freshly built object holds.
            if (json == null) return new JSonMergeItems();
            if (StringUtils.isEmpty(json)) return new JSonMergeItems();


            JSonMergeItems jSonMergeItems = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonMergeItems.class);

            // Only a reply flagged successful with data leads to any database change; any other
            // reply is returned as parsed.
            if (jSonMergeItems != null && jSonMergeItems.getSuccess() && jSonMergeItems.getData() != null) {

                // Unlike the all-items merge, the progress text is shown without formatting, so
                // this resource needs no count placeholder.
                if (progressDialog != null && context.get() != null) {
                    String str = context.get().getString(messageIdImport);
                    progressDialog.setMessageText(str);
                }

                if (jSonMergeItems.getData() != null) {
                    // oks starts as a copy of every returned item, nulls included;
                    // checkItemIntegrity removes the nulls later.
                    List<Item> oks = new ArrayList<>();
                    for (Item o : jSonMergeItems.getData().getObjs()) {
                        // Items are checked against the local lookup tables only after those
                        // tables are updated with the reference data in this response.
                        oks.add(o);
                    }

                    // Lookup data is saved without clearing the tables first, so rows absent from
                    // this reply remain. Unlike the full merge, job types and job classes are not
                    // saved here.
                    if (jSonMergeItems.getData().getCiaInfo() != null) {
                        TypeDAO.save(jSonMergeItems.getData().getCiaInfo().getTypes());
                        CategoryDAO.save(jSonMergeItems.getData().getCiaInfo().getCategories());
                        CategoryCustomFieldDAO.save(jSonMergeItems.getData().getCiaInfo().getCategoriesCustomFields());
                        GroupDAO.save(jSonMergeItems.getData().getCiaInfo().getGroups());
                        DepartmentDAO.save(jSonMergeItems.getData().getCiaInfo().getDepartments());
                        ConditionDAO.save(jSonMergeItems.getData().getCiaInfo().getConditions());
                        DispositionDAO.save(jSonMergeItems.getData().getCiaInfo().getDispositions());
                        CostCenterDAO.save(jSonMergeItems.getData().getCiaInfo().getCostCenters());
                        CustodianDAO.save(jSonMergeItems.getData().getCiaInfo().getCustodies());
                        SiteDAO.saveSiteItemTree(jSonMergeItems.getData().getCiaInfo().getItemLocations());

                        NotificationClassDAO.save(jSonMergeItems.getData().getCiaInfo().getNotificationClasses());
                        NotificationPriorityDAO.save(jSonMergeItems.getData().getCiaInfo().getNotificationPriorities());
                        NotificationObjPartDAO.save(jSonMergeItems.getData().getCiaInfo().getNotificationObjParts());
                    }


                    // Example: if the reply has items A and B and B's category id has no row in
                    // the Category table, oks keeps only A.
                    oks.removeIf(o -> !checkItemIntegrity(o));

                    // Rows for every requested id are deleted, except items that failed the
                    // integrity check, which keep their local rows.
                    if (!newObjs) {
                        // An id that was requested but not returned by the server stays in
                        // deleteIds, so its local rows are removed.
                        List<Integer> deleteIds = new ArrayList<>(itemsId);
                        for (Item o : jSonMergeItems.getData().getObjs())
                            if (o != null && !oks.contains(o)) deleteIds.remove(o.getId());
                        // Beacons, tags, images, items and custom fields for these ids are deleted
                        // before the save below, so their old rows are gone when the accepted
                        // items are written.
                        BeaconDAO.deleteItemsIn(deleteIds);
                        TagDAO.deleteItemsIn(deleteIds);
                        ImageDAO.deleteItemsIn(deleteIds);
                        ItemDAO.deleteItemsIn(deleteIds);
                        ItemCustomFieldDAO.deleteItemsIn(deleteIds);
                    }

                    // The save is skipped when every returned item was rejected or none came back.
                    if (!oks.isEmpty()) ItemDAO.saveItemList(oks);

                }
            }
            // The reply is returned as parsed whether or not it led to database changes.
            return jSonMergeItems;
        } catch (Throwable ex) {
            // Any Throwable is reported to CrashUtils with the current context, and the method
            // returns null, which the listener sees as null data and false.
            CrashUtils.crashSystem(context.get(), ex);
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false for null and for any item whose non-null reference id has no matching row; a
     * null id passes, so an item with no category clears the category check. The custody assignee
     * and owner must both exist as custodians, and the current and home zones must both exist as
     * zones.
     */
    private boolean checkItemIntegrity(Item object) {
        if (object == null) return false;

        if (object.getObjCategoryId() != null) {
            if (CategoryDAO.getCategory(object.getObjCategoryId()) == null)
                return false;
        }
        if (object.getObjConditionId() != null) {
            if (ConditionDAO.getCondition(object.getObjConditionId()) == null)
                return false;
        }
        if (object.getObjCostCenterId() != null) {
            if (CostCenterDAO.getCostCenter(object.getObjCostCenterId()) == null)
                return false;
        }
        if (object.getObjCustodyAssigId() != null) {
            if (CustodianDAO.getCustodian(object.getObjCustodyAssigId()) == null)
                return false;
        }
        if (object.getObjCustodyOwnerId() != null) {
            if (CustodianDAO.getCustodian(object.getObjCustodyOwnerId()) == null)
                return false;
        }
        if (object.getObjDepartmentId() != null) {
            if (DepartmentDAO.getDepartment(object.getObjDepartmentId()) == null)
                return false;
        }
        if (object.getObjGroupId() != null) {
            if (GroupDAO.getGroup(object.getObjGroupId()) == null)
                return false;
        }
        if (object.getZoneCurrentId() != null) {
            if (ZoneDAO.getZone(object.getZoneCurrentId()) == null)
                return false;
        }
        if (object.getZoneHomeId() != null) {
            if (ZoneDAO.getZone(object.getZoneHomeId()) == null)
                return false;
        }
        if (object.getObjDispositionId() != null) {
            if (DispositionDAO.getDisposition(object.getObjDispositionId()) == null)
                return false;
        }
        if (object.getObjTypeId() != null) {
            if (TypeDAO.getType(object.getObjTypeId()) == null)
                return false;
        }
        return true;
    }

    @Override
    protected void OnFinishRequest(JSonMergeItems jSonMergeItems) {
        if (response != null)
            response.OnIaskMergeItems(jSonMergeItems == null ? null : jSonMergeItems.getData(), jSonMergeItems == null ? false : jSonMergeItems.getSuccess());
    }

    @Override
    protected void OnFinishRequest(JSonMergeItems jSonMergeItems, boolean result) {
    }
}
