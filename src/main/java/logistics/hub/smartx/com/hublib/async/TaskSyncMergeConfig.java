/*
 * Downloads the merge configuration for a set of sites and rebuilds the local reference tables
 * from it. onPreExecute announces the start. doInBackground POSTs the site ids and parses the
 * reply, returning null on any error. The one-argument OnFinishRequest checks the reply, the data
 * and the company info; if any is missing, it reports failure with an empty Vo_MergeConfig.
 * Otherwise it clears many local tables, including items and their tags, beacons, images and
 * custom fields, then saves each configuration list in a fixed order while it reports numbered
 * progress out of 17. At the end it reports success with the received data.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.melmerix.com.hublib.data.dao.JobClassDAO;
import logistics.hub.smartx.com.hublib.data.dao.JobTypeDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceTypeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationObjPartDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationPriorityDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ReasonDAO;
import logistics.hub.melmerix.com.hublib.data.dao.SiteDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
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
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Template;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeConfig;
import logistics.hub.melmerix.com.hublib.model.json.JSonMergeMobileConfig;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONArray;
import org.json.JSONObject;

/***************************************
 *
 * Tarefa assincrona que fara os download dos tipos, categorias, grupos, etc do merge
 *
 * a comunicação sera realizada através da interface ITaskSyncMergeConfig
 ****************************************/
public class TaskSyncMergeConfig extends AsyncService<JSonMergeMobileConfig, Void> {


    /**
     * Required listener: onPreExecute and OnFinishRequest call it without a null check, so passing
     * null fails at start.
     */
    private final ITaskSyncMergeConfig response;
    /**
     * Site ids sent to the server; each is added in order to the siteIds JSON array.
     */
    private List<Integer> mSites;

    public interface ITaskSyncMergeConfig {
        void OnTaskSyncMergeConfigStart();

        void OnTaskSyncMergeConfigFinish(Vo_MergeConfig configs, boolean success);

        void OnTaskSyncMergeConfigProgress(String message, Integer current, Integer total);
    }


    public TaskSyncMergeConfig(Context context, List<Integer> sites, ITaskSyncMergeConfig callback) {
        super(context, 0);
        this.mSites = sites;
        this.response = callback;
    }


    @Override
    public void onPreExecute() {
        // The listener hears about the start before the base class runs its own pre-execute step.
        this.response.OnTaskSyncMergeConfigStart();
        super.onPreExecute();
    }

    @Override
    protected JSonMergeMobileConfig doInBackground(Void... params) {
        try {
            String url = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/data/merge/mobileConfig");

            // The body asks for configuration only: all sites, itemsIds given as null and
            // mergeItems false. TaskSyncMergeConfigObjects sends the item ids with mergeItems
            // true.
            JSONArray sitesArray = new JSONArray();
            for (Integer site : this.mSites)
                sitesArray.put(site);

            JSONObject obj = new JSONObject();
            obj.accumulate("siteIds", sitesArray);
            obj.accumulate("itemsIds", null);
            obj.accumulate("mergeItems", false);
            String res = HttpService.POST(url, null, obj.toString());
            JSonMergeMobileConfig data = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(res, JSonMergeMobileConfig.class);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonMergeMobileConfig jSonMergeMobileConfig) {

        // Each failed check returns before any table is deleted, so a bad or empty reply leaves
        // existing local data untouched.
        if (jSonMergeMobileConfig == null) {
            this.response.OnTaskSyncMergeConfigFinish(new Vo_MergeConfig(), false);
            return;
        }

        if (jSonMergeMobileConfig.getData() == null) {
            this.response.OnTaskSyncMergeConfigFinish(new Vo_MergeConfig(), false);
            return;
        }

        if (jSonMergeMobileConfig.getData().getCiaInfo() == null) {
            this.response.OnTaskSyncMergeConfigFinish(new Vo_MergeConfig(), false);
            return;
        }

        if (jSonMergeMobileConfig.getData().getCiaInfo() != null) {
            // The tables are emptied before the new lists are saved, so the saved data replaces
            // local rows instead of merging with them. Items and their dependent tables are
            // cleared here too, to be refilled later by an object sync.
            Delete.tables(
                    Type.class,
                    Category.class,
                    CategoryCustomField.class,
                    Group.class,
                    Department.class,
                    Condition.class,
                    Disposition.class,
                    CostCenter.class,
                    Custodian.class,
                    Reason.class,
                    Template.class);


            Delete.tables(MaintenanceType.class);
            Delete.tables(NotificationClass.class, NotificationPriority.class, NotificationObjPart.class);
            Delete.tables(JobClass.class, JobType.class);
            Delete.table(ItemFaceGroup.class);
            Delete.table(Reason.class);
            Delete.tables(FlowManagerWorkArea.class,
                    FlowManagerHistoryItem.class,
                    FlowManagerHistory.class,
                    FlowManagerItem.class,
                    FlowManager.class);

            Delete.tables(
                    ObjTag.class,
                    ObjBeacon.class,
                    Image.class,
                    ItemCustomField.class);

            Delete.tables(
                    Item.class);


            //remove the maintenances that were not modified
            MaintenanceDAO.removeAllMaintenanceNotModified();

            // Progress is numbered 1 to 17, each number sent just before the matching save. The
            // listener can use current/total, for example 9/17 while custodians are saved, to draw
            // a bar.
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_type), 1, 17);
            TypeDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getTypes());

            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_cat), 2, 17);
            CategoryDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getCategories());

            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_ccat), 3, 17);
            CategoryCustomFieldDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getCategoriesCustomFields());

            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_grp), 4, 17);
            GroupDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getGroups());

            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_dep), 5, 17);
            DepartmentDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getDepartments());

            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_cond), 6, 17);
            ConditionDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getConditions());

            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_sts), 7, 17);
            DispositionDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getDispositions());

            //Centro de custo
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_ccenter), 8, 17);
            CostCenterDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getCostCenters());

            //custodian
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_cust), 9, 17);
            CustodianDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getCustodies());

            //Locais
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_loc), 10, 17);
            // Locations go through saveSiteItemTree rather than a plain save, because the data
            // forms a tree of item locations.
            SiteDAO.saveSiteItemTree(jSonMergeMobileConfig.getData().getCiaInfo().getItemLocations());

            //Class notification
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_not), 11, 17);
            NotificationClassDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getNotificationClasses());

            //Prioridade
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_notp), 12, 17);
            NotificationPriorityDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getNotificationPriorities());

            //Parte notificada
            NotificationObjPartDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getNotificationObjParts());

            //OPERACAO --- atividades
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_opn), 13, 17);

            //tipo de trabalho --Job Type
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_tj), 14, 17);
            // Job types and job classes are saved with saveAll, while the other lists use save.
            JobTypeDAO.saveAll(jSonMergeMobileConfig.getData().getCiaInfo().getJobTypes());

            //classe de trabalho -- Job Class
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_wc), 15, 17);
            JobClassDAO.saveAll(jSonMergeMobileConfig.getData().getCiaInfo().getJobClasses());

            //Justificativas
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_item_standard_reason), 16, 17);
            ReasonDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getMassReasons());

            //checklist
            this.response.OnTaskSyncMergeConfigProgress(getContext().getString(R.string.app_sync_import_proc_checklist), 17, 17);
            // Step 17, which completes the bar, saves the maintenance types.
            MaintenanceTypeDAO.save(jSonMergeMobileConfig.getData().getCiaInfo().getMaintenanceType());

            // Success passes the parsed data itself as the Vo_MergeConfig. The failure paths pass
            // a new empty instance instead.
            this.response.OnTaskSyncMergeConfigFinish(jSonMergeMobileConfig.getData(), true);
        }
    }

    @Override
    protected void OnFinishRequest(JSonMergeMobileConfig jSonMergeMobileConfig, boolean timeout) throws Throwable {

    }
}
