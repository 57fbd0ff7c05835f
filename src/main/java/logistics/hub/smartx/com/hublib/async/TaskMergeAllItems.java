/*
 * Downloads the full item data for the given location ids and replaces the local database copy
 * with it. doInBackground posts the ids and parses JSonMergeItems. Only for a reply flagged
 * successful that carries data does it update the progress text and clear and refill two groups of
 * tables. The reference tables are refilled when both ciaInfo and a non-empty item list are
 * present; the item tables are refilled whenever the item list is non-empty. OnFinishRequest hands
 * just the Vo_MergeItems payload to the ITaskMergeItems listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.JobClassDAO;
import logistics.hub.smartx.com.hublib.data.dao.JobTypeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationObjPartDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationPriorityDAO;
import logistics.hub.melmerix.com.hublib.data.dao.SiteDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.Area;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistory;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;
import logistics.hub.melmerix.com.hublib.model.app.JobClass;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.melmerix.com.hublib.model.app.Template;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeItems;
import logistics.hub.melmerix.com.hublib.model.json.JSonMergeItems;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMergeAllItems extends AsyncService<JSonMergeItems, Void> {

    /**
     * Location ids used as the request body, serialized as given.
     */
    private List<Integer> locationIds;

    private ITaskMergeItems response;
    /**
     * String resource for the progress text, formatted with the item count as its only argument;
     * for example, a text containing %d shows 120 when 120 items arrive.
     */
    private int messageIdImport;

    /**
     * messageId goes to the base class, while messageIdImport is kept for the progress text shown
     * once the reply has been parsed.
     */
    public TaskMergeAllItems(Context context, int messageId, int messageIdImport
            , List<Integer> locationIds
            , ITaskMergeItems response) {
        super(context, messageId);
        this.locationIds = locationIds;
        this.response = response;
        this.messageIdImport = messageIdImport;
    }

    /**
     * Receives the data part of the reply, or null when the request or parsing threw.
     */
    public interface ITaskMergeItems {
        void OnTaskMergeItems(Vo_MergeItems mergeItems);
    }

    @Override
    protected JSonMergeItems doInBackground(Void... voids) {
        try {
            // The location id list is the body; a Throwable raised anywhere below, including
            // during the deletes and saves, is caught by the handler at the end and the result
            // becomes null.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/data/merge/all"), null, new JsonModel(locationIds).toAPI());

            // Prefixing an empty string turns a null reply into the text "null", which Jackson
            // reads as a JSON null, so the result is a null object instead of an exception.
            JSonMergeItems jSonMergeItems = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue("" + json, JSonMergeItems.class);

            // Nothing is deleted or written unless the server flagged success and sent data;
            // otherwise the parsed object is returned untouched.
            if (jSonMergeItems != null && jSonMergeItems.getSuccess() && jSonMergeItems.getData() != null) {

                if (progressDialog != null && context.get() != null && jSonMergeItems.getData().getObjs() != null) {
                    // getObjs() is null-checked too, so a successful response with no item
                    // list simply skips the message.
                    String str = String.format(context.get().getString(messageIdImport), jSonMergeItems.getData().getObjs().size());
                    progressDialog.setMessageText(str);
                }

                // The reference tables are wiped only when the reply holds ciaInfo and at least
                // one item, so a reply with no items leaves the existing lookup data in place.
                if (jSonMergeItems.getData().getCiaInfo() != null && (jSonMergeItems.getData().getObjs() != null && !jSonMergeItems.getData().getObjs().isEmpty())) {
                    // The tables are cleared with DBFlow before any save, so rows missing from the
                    // reply do not survive. Reason, Template, Maintenance, MaintenanceType and
                    // ItemFaceGroup get no rows back in this method.
                    Delete.tables(Type.class
                            , Category.class
                            , CategoryCustomField.class
                            , Group.class
                            , Department.class
                            , Condition.class
                            , Disposition.class
                            , CostCenter.class
                            , Custodian.class
                            , Reason.class
                            , Template.class
                    );
                    Delete.tables(Site.class, Area.class, Zone.class, ZoneTag.class, ZoneBeacon.class);
                    Delete.tables(Maintenance.class, MaintenanceType.class);
                    Delete.tables(NotificationClass.class, NotificationPriority.class, NotificationObjPart.class);
                    Delete.tables(JobClass.class, JobType.class);
                    Delete.table(ItemFaceGroup.class);


                    // The saves run after all the deletes. Sites arrive as a tree through
                    // saveSiteItemTree, and job types and job classes go through saveAll instead
                    // of save.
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
                    JobTypeDAO.saveAll(jSonMergeItems.getData().getCiaInfo().getJobTypes());
                    JobClassDAO.saveAll(jSonMergeItems.getData().getCiaInfo().getJobClasses());

                }

                // The item tables are replaced only when the reply has items. Flow-manager
                // records, tags, beacons, images and custom fields are cleared first, Item itself
                // last, and then the new list is saved; an empty or missing list keeps the current
                // items.
                if ((jSonMergeItems.getData().getObjs() != null && !jSonMergeItems.getData().getObjs().isEmpty())) {
                    Delete.tables(FlowManagerWorkArea.class
                            , FlowManagerHistoryItem.class
                            , FlowManagerHistory.class
                            , FlowManagerItem.class
                            , FlowManager.class
                    );
                    Delete.tables(ObjTag.class, ObjBeacon.class, Image.class, ItemCustomField.class);
                    Delete.tables(Item.class);

                    ItemDAO.saveItemList(jSonMergeItems.getData().getObjs());
                }
            }
            // The parsed reply is returned even when its success flag is false, so the listener
            // may get data from a reply that changed no tables.
            return jSonMergeItems;
        } catch (Throwable ex) {
            // Throwable is caught, not just Exception, so errors are also reported through
            // CrashUtils with the current context, and the task then returns null.
            CrashUtils.crashSystem(context.get(), ex);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonMergeItems jSonMergeItems) {
        if (response != null) response.OnTaskMergeItems(jSonMergeItems == null ? null : jSonMergeItems.getData());
    }

    @Override
    protected void OnFinishRequest(JSonMergeItems jSonMergeItems, boolean result) {
    }
}
