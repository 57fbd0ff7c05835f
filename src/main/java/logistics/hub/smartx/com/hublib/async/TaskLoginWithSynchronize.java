/*
 * Logs in through the same mobile login endpoint, adding the app version and Android release to
 * the request, and rebuilds the local DBFlow cache of user, company, permission, site hierarchy,
 * device and reason records from a successful reply that carries data. doInBackground posts and
 * parses the reply and only then calls saveSincronization. A success reply without data is swapped
 * for an empty JSonLogin. Any failure, including one rethrown from saveSincronization, is reported
 * through CrashUtils and also becomes an empty JSonLogin. The User given to the constructor is
 * overwritten with the server profile and saved as the last sync step.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;
import android.os.Build;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.Area;
import logistics.hub.melmerix.com.hublib.model.app.Company;
import logistics.hub.melmerix.com.hublib.model.app.CompanyComponents;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.model.app.CompanyParam;
import logistics.hub.melmerix.com.hublib.model.app.CompanyTheme;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService;
import logistics.hub.melmerix.com.hublib.model.app.Permission;
import logistics.hub.melmerix.com.hublib.model.app.PermissionItem;
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.melmerix.com.hublib.model.app.SiteSync;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.WebKey;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Login;
import logistics.hub.melmerix.com.hublib.model.json.JSonLogin;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import org.json.JSONObject;

public class TaskLoginWithSynchronize extends AsyncService<JSonLogin, Void> {
    public interface ITaskLogin {
        void OnLoginResponse(JSonLogin result);
    }


    private ITaskLogin response;
    /**
     * Supplies the credentials sent in the request. After a successful sync its fields hold the
     * server's profile, so the caller's instance is changed in place.
     */
    private User user;
    /**
     * Sent as appVersion next to appOsVersion, which is read from Build.VERSION.RELEASE rather
     * than taken from the caller.
     */
    private String appVersion;
    
    public TaskLoginWithSynchronize(Context context,
                                    int iRequestCode,
                                    User user,
                                    String appVersion,
                                    ITaskLogin response) {
        super(context, iRequestCode);
        this.user = user;
        this.appVersion = appVersion;
        this.response = response;
    }

    @Override
    protected JSonLogin doInBackground(Void... params) {
        try {
            JSONObject json = new JSONObject();
            json.accumulate("login", user.getLogin());
            json.accumulate("password", user.getPassword());
            json.accumulate("token", user.getToken());
            json.accumulate("appVersion", appVersion);
            json.accumulate("appOsVersion", Build.VERSION.RELEASE);

            String result = HttpService.POST(AppURLs.apiBaseUrl("/ws/mobile/user/login"), null, json.toString());

            JSonLogin jSonLogin = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonLogin.class);

            // An unsuccessful reply is returned as parsed so the listener can read it. Only
            // success with data triggers the local sync, which finishes before the result is
            // returned.
            if (jSonLogin.getSuccess()) {
                if (jSonLogin.getData() != null)
                    saveSincronization(jSonLogin.getData());
                else
                    jSonLogin = new JSonLogin();
            }

            return jSonLogin;
        } catch (Exception ex) {
            // A failed sync reaches this catch as the RuntimeException from saveSincronization, so
            // it is reported and returned as a failed login rather than as the parsed reply.
            CrashUtils.crashSystem(this.getContext(), ex, "Erro ao efetuar o login.");
            ex.printStackTrace();
            return new JSonLogin();
        }
    }

    @Override
    protected void OnFinishRequest(JSonLogin result) {
        // Null is replaced with an empty JSonLogin so the listener never receives null.
        if (result == null) {result = new JSonLogin();}

        if (this.response != null) {
            this.response.OnLoginResponse(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonLogin result, boolean bResult) {

    }

    /**
     * Wipes the listed tables and rewrites them from the login reply. Any exception is printed
     * and rethrown, so the login is reported as failed. Rows saved before the failure stay, and
     * the tables deleted but not yet refilled stay empty, so a partial sync is possible.
     */
    private void saveSincronization(Vo_Login result) {
        try {
            // Tables for Department, CompanyFlowConfig, Condition, Custodian and Disposition are
            // not in this list. Their earlier rows stay, and the saves below only add or replace
            // rows in them.
            Delete.tables(
                    User.class
                    , Company.class
                    , CompanyParam.class
                    , CompanyComponents.class
                    , CompanyDevices.class
                    , CompanyTheme.class
                    , CompanyDetail.class
                    , Permission.class
                    , PermissionItem.class
                    , Site.class
                    , Area.class
                    , Zone.class
                    , ZoneTag.class
                    , ZoneBeacon.class
                    , SiteSync.class
                    , WebKey.class
                    , FaceDeviceService.class
                    , FaceDeviceGroup.class
                    , Reason.class);

            // The company row is copied field by field from the reply into a new Company. This
            // same instance is later attached to the user.
            Company company = new Company();
            company.setId(result.getCompany().getId());
            company.setName(result.getCompany().getName());
            company.setContactEmail(result.getCompany().getContactEmail());
            company.setParams(result.getCompany().getParams());
            company.save();

            // The CompanyParam object set on the company is also saved to its own table.
            CompanyParam param = result.getCompany().getParams();
            if (param != null) {
                param.save();
            }

            // Each collect setting of the flow config is saved only when present. With no flow
            // config, none of them are saved.
            CompanyFlowConfig companyFlowConfig = result.getCompany().getCompanyFlowConfig();
            if (companyFlowConfig != null) {
                companyFlowConfig.save();

                Zone collectZone = companyFlowConfig.getCollectZone();
                if (collectZone != null)
                    collectZone.save();

                Condition collectCondition = companyFlowConfig.getCollectCondition();
                if (collectCondition != null)
                    collectCondition.save();

                Custodian collectCustody = companyFlowConfig.getCollectCustody();
                if (collectCustody != null)
                    collectCustody.save();

                Disposition collectDisposition = companyFlowConfig.getCollectDisposition();
                if (collectDisposition != null)
                    collectDisposition.save();
            }

            // Kept in a local because its id becomes the user's department id at the end. When it
            // is absent, the user gets a null department id.
            Department department = result.getDepartment();
            if (department != null)
                department.save();

            // The lists read from the reply here and below are iterated without null checks. A
            // missing list throws, and the whole login is then reported as failed.
            for (Reason re : result.getReasons()) {
                re.save();
            }

            CompanyTheme companyTheme = result.getCompany().getCompanyTheme();
            if (companyTheme != null) {
                companyTheme.save();
            }

            CompanyDetail companyDetail = result.getCompany().getCompanyDetail();
            if (companyDetail != null)
                companyDetail.save();

            // One CompanyComponents row is created per component name string.
            for (String name : result.getCompany().getComponents()) {
                CompanyComponents companyComponents = new CompanyComponents(name);
                companyComponents.save();
            }

            for (CompanyDevices companyDevices : result.getCompany().getCompanyDevices()) {
                companyDevices.save();
            }

            for (Permission permission : result.getPermissions()) {
                permission.save();
            }

            // These lists flatten the site, area and zone tree from the reply so each record is
            // queued once. contains relies on each model's equals, so a zone that appears under
            // two areas and compares equal is saved only once.
            final List<Site> mListSites = new ArrayList<Site>();
            final List<SiteSync> mListSiteSync = new ArrayList<SiteSync>();
            final List<Area> mListAreas = new ArrayList<Area>();
            final List<Zone> mListZones = new ArrayList<Zone>();
            final List<ZoneTag> mListZoneTags = new ArrayList<ZoneTag>();
            final List<ZoneBeacon> mListZoneBeacons = new ArrayList<ZoneBeacon>();

            for (Site site : result.getLocals()) {
                if (!mListSites.contains(site))
                    mListSites.add(site);

                // A SiteSync is derived from every site and deduplicated the same way.
                SiteSync siteSync = new SiteSync(site);
                if (!mListSiteSync.contains(siteSync))
                    mListSiteSync.add(siteSync);

                for (Area area : site.getAreas()) {
                    if (!mListAreas.contains(area))
                        mListAreas.add(area);

                    for (Zone zone : area.getZones()) {
                        if (!mListZones.contains(zone))
                            mListZones.add(zone);

                        ZoneTag tag = zone.getObjTag();
                        if (tag != null) {
                            // The tag's zone id is set from its parent zone before the tag is
                            // queued, which links the saved tag row to that zone.
                            tag.setZoneId(zone.getId());
                            if (!mListZoneTags.contains(tag)) mListZoneTags.add(tag);
                        }

                        ZoneBeacon beacon = zone.getObjBeacon();
                        if (beacon != null) {
                            // Beacons are linked to their zone the same way as tags.
                            beacon.setZoneId(zone.getId());
                            if (!mListZoneBeacons.contains(beacon)) mListZoneBeacons.add(beacon);
                        }
                    }
                }
            }

            // save resources from list using transaction.
            FlowManager.getDatabase(AppDatabase.class)
                    .executeTransaction(new ITransaction() {
                        // Every queued save passes the given databaseWrapper, so the whole site
                        // hierarchy is written inside this one transaction, in the order sites,
                        // site syncs, areas, zones, tags, beacons.
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            // Site - null on Areas
                            for (Site site : mListSites) {
                                // The area list was already collected into mListAreas, so clearing
                                // it here saves the site row without its areas, which the next
                                // loops write separately. This also clears the list on the reply
                                // object itself.
                                site.setAreas(null);
                                site.save(databaseWrapper);
                            }

                            for (SiteSync site : mListSiteSync) {
                                site.save(databaseWrapper);
                            }

                            for (Area area : mListAreas) {
                                area.save(databaseWrapper);
                            }

                            for (Zone zone : mListZones) {
                                zone.save(databaseWrapper);
                            }

                            for (ZoneTag zoneTag : mListZoneTags) {
                                zoneTag.save(databaseWrapper);
                            }

                            for (ZoneBeacon zoneBeacon : mListZoneBeacons) {

                                zoneBeacon.save(databaseWrapper);
                            }
                        }
                    });

            // Each list stays null when its key is absent from itemPermission. A null list leads
            // to a null column below rather than an empty string.
            List<Long>
                    mListCategoryIds = null,
                    mListCustodyIds = null,
                    mListConditionIds = null,
                    mListDepartmentIds = null,
                    mListCostCenterIds = null,
                    mListDispositionIds = null,
                    mListGroupIds = null,
                    mListTypeIds = null,
                    mListLocal = null;

            // getItemPermission() is used without a null check. The values are typed as
            // List<Long>, but the element types depend on how the JSON was mapped.
            if (result.getItemPermission().containsKey("perm_locals")) {
                mListLocal = result.getItemPermission().get("perm_locals");
            }

            if (result.getItemPermission().containsKey("perm_categories")) {
                mListCategoryIds = result.getItemPermission().get("perm_categories");
            }

            if (result.getItemPermission().containsKey("perm_custodies")) {
                mListCustodyIds = result.getItemPermission().get("perm_custodies");
            }

            if (result.getItemPermission().containsKey("perm_condition")) {
                mListConditionIds = result.getItemPermission().get("perm_condition");
            }

            if (result.getItemPermission().containsKey("perm_departments")) {
                mListDepartmentIds = result.getItemPermission().get("perm_departments");
            }

            if (result.getItemPermission().containsKey("perm_costcenter")) {
                mListCostCenterIds = result.getItemPermission().get("perm_costcenter");
            }

            if (result.getItemPermission().containsKey("perm_disposition")) {
                mListDispositionIds = result.getItemPermission().get("perm_disposition");
            }

            if (result.getItemPermission().containsKey("perm_groups")) {
                mListGroupIds = result.getItemPermission().get("perm_groups");
            }

            if (result.getItemPermission().containsKey("perm_types")) {
                mListTypeIds = result.getItemPermission().get("perm_types");
            }

            // inserting the same id in order to keep only one permission changing the same item.
            PermissionItem perm = new PermissionItem();
            // PermissionItem was emptied above, and the fixed id means repeated syncs keep writing
            // one row. Each present list is joined with a comma separator by
            // StringUtils.arrayLongToString.
            perm.setId(1L);
            perm.setPermCategories(mListCategoryIds == null ? null : StringUtils.arrayLongToString(mListCategoryIds, ","));
            perm.setPermCustodies(mListCustodyIds == null ? null : StringUtils.arrayLongToString(mListCustodyIds, ","));
            perm.setPermContitions(mListConditionIds == null ? null : StringUtils.arrayLongToString(mListConditionIds, ","));
            perm.setPermDepartments(mListDepartmentIds == null ? null : StringUtils.arrayLongToString(mListDepartmentIds, ","));
            perm.setPermCostCenters(mListCostCenterIds == null ? null : StringUtils.arrayLongToString(mListCostCenterIds, ","));
            perm.setPermDispositions(mListDispositionIds == null ? null : StringUtils.arrayLongToString(mListDispositionIds, ","));
            perm.setPermGroups(mListGroupIds == null ? null : StringUtils.arrayLongToString(mListGroupIds, ","));
            perm.setPermTypes(mListTypeIds == null ? null : StringUtils.arrayLongToString(mListTypeIds, ","));
            perm.setPermLocals(mListLocal == null ? null : StringUtils.arrayLongToString(mListLocal, ","));
            // Saved outside the transaction with a plain save, like every record outside the site
            // hierarchy.
            perm.save();

            // Device services and groups are saved only when both lists are present. If either is
            // null, neither is saved, and both tables stay empty after the delete above.
            if (result.getDeviceServices() != null && result.getDeviceGroups() != null) {
                for (FaceDeviceService deviceService : result.getDeviceServices()) {
                    deviceService.save();
                }

                for (FaceDeviceGroup deviceGroup : result.getDeviceGroups()) {
                    deviceGroup.save();
                }
            }

            // The saved WebKey is also set on the user below.
            WebKey webKey = result.getWebKey();
            webKey.save();

            // The user is rebuilt from the reply and saved last, so if any earlier step throws,
            // the User table stays empty after the delete.
            user.setId(result.getId());
            user.setLogin(result.getLogin());
            user.setUserName(result.getUserName());
            user.setDepartmentId(department != null ? department.getId() : null);
            user.setEmail(result.getEmail());
            user.setRole(result.getRole());
            user.setWebKey(webKey);
            user.setType(result.getType());
            user.setLastPassword(result.getLastPassword());
            user.setLastPasswordUpdate(result.getLastPasswordUpdate());
            user.setFirstName(result.getFirstName());
            user.setLastName(result.getLastName());
            user.setCompany(company);
            user.setCompanyId(company.getId());
            user.setCompanyName(company.getName());
            user.setPermissions(result.getPermissions());
            // loginApp is always set to true for a user saved by this sync.
            user.setLoginApp(true);
            user.setTimeZone(result.getTimeZone());
            user.save();

        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrowing unchecked hands the failure to the catch in doInBackground, which turns
            // it into an empty JSonLogin.
            throw new RuntimeException(ex);
        }
    }
}
