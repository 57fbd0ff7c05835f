/*
 * Posts a tag map to the mobile find-tags endpoint and parses the reply into JSonMergeItems. When
 * the reply reports success with data, it stores the returned reference tables and objects through
 * the local DAOs before returning the reply. While saving, the progress dialog text is switched to
 * the import message showing how many objects came back. doInBackground does the network call and
 * the saving, and OnFinishRequest then hands only the data part, or null, to the ITaskMergeItems
 * callback. Any Throwable goes to CrashUtils and makes the result null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.Map;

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
import logistics.hub.melmerix.com.hublib.data.dao.SiteDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeItems;
import logistics.hub.melmerix.com.hublib.model.json.JSonMergeItems;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMergeItemsByTag extends AsyncService<JSonMergeItems, Void> {
    /**
     * Receives result.getData() from OnFinishRequest, which is null when the task caught a
     * Throwable or the reply parsed to null.
     */
    public interface ITaskMergeItems {
        void OnIaskMergeItems(Vo_MergeItems voMergeItems);
    }


    /**
     * Sent as the request body through JsonModel; this task does not read its keys or Boolean
     * values itself.
     */
    private Map<String, Boolean> mapTags;
    private ITaskMergeItems response;
    /**
     * String resource id whose text takes one format argument, the number of returned objects.
     */
    private int messageIdImport;

    public TaskMergeItemsByTag(Context context, int messageId, int messageIdImport, Map<String, Boolean> mapTags, ITaskMergeItems response) {
        super(context, messageId);
        this.mapTags = mapTags;
        this.response = response;
        this.messageIdImport = messageIdImport;
    }

    @Override
    protected JSonMergeItems doInBackground(Void... voids) {
        try {
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/find/tags"),
                    null, new JsonModel(mapTags).toAPI());
            JSonMergeItems items= JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue("" + response, JSonMergeItems.class);
            if(items != null)
            {
                // Nothing is stored unless the server reports success and supplies data; an
                // unsuccessful but parsed reply is still returned unchanged.
                if(items != null && items.getSuccess() && items.getData() != null)
                {
                    String text = "";
                    // The dialog text is only changed when a dialog exists and the referenced
                    // Context is still available, since getString needs it.
                    if(this.progressDialog != null && this.context.get() != null)
                    {
                        // Example: with 12 returned objects the format argument is 12; a null
                        // object list gives 0 instead of throwing.
                        text = String.format(this.context.get().getString(messageIdImport), items.getData().getObjs() == null ? 0 : items.getData().getObjs().size());
                        this.progressDialog.setMessageText(text);
                    }

                    // Reference tables are saved one DAO at a time before the items, and the item
                    // locations go through saveSiteItemTree rather than a plain save.
                    if(items.getData().getCiaInfo() != null){

                        TypeDAO.save(items.getData().getCiaInfo().getTypes());
                        CategoryDAO.save(items.getData().getCiaInfo().getCategories());
                        CategoryCustomFieldDAO.save(items.getData().getCiaInfo().getCategoriesCustomFields());
                        GroupDAO.save(items.getData().getCiaInfo().getGroups());
                        DepartmentDAO.save(items.getData().getCiaInfo().getDepartments());
                        ConditionDAO.save(items.getData().getCiaInfo().getConditions());
                        DispositionDAO.save(items.getData().getCiaInfo().getDispositions());
                        CostCenterDAO.save(items.getData().getCiaInfo().getCostCenters());
                        CustodianDAO.save(items.getData().getCiaInfo().getCustodies());
                        SiteDAO.saveSiteItemTree(items.getData().getCiaInfo().getItemLocations());
                    }

                    // A null or empty object list skips the item save, so only the reference data
                    // is stored.
                    if(items.getData().getObjs()!=null && !items.getData().getObjs().isEmpty())
                        ItemDAO.saveItemList(items.getData().getObjs());
                }
            }
            // Returned even when success was false, so OnFinishRequest may forward data from an
            // unsuccessful reply.
            return items;
        } catch (Throwable e) {
            CrashUtils.crashSystem( this.context.get(), e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonMergeItems result) {
        if (response != null)
            response.OnIaskMergeItems(result == null ? null : result.getData());
    }

    /**
     * This overload does nothing; the callback is reached only through the single-argument
     * version.
     */
    @Override
    protected void OnFinishRequest(JSonMergeItems result, boolean canceled) {

    }
}
