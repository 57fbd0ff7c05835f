/*
 * Bundles seventeen model lists into one read-only holder, covering categories and their custom
 * fields, sites, notification and job settings, reasons, maintenance types and others. The class
 * only exposes getters, and nothing in it assigns a field. Each list therefore stays null until it
 * is filled from outside the class, and callers must handle a null list for any part the source
 * left out.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.JobClass;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType;
import logistics.hub.smartx.com.hublib.model.app.Type;

import java.util.List;

public class Vo_CiaInfo {

    private List<Type> types;

    private List<Category> categories;

    /**
     * Kept as a separate flat list beside categories; this class does not group the fields by
     * category.
     */
    private List<CategoryCustomField> categoriesCustomFields;

    private List<Group> groups;

    private List<Department> departments;

    private List<Condition> conditions;

    private List<Disposition> dispositions;

    private List<CostCenter> costCenters;

    private List<Custodian> custodies;

    /**
     * Holds Site objects under the name itemLocations. Each Site carries its own areas list, which
     * this holder neither copies nor flattens.
     */
    private List<Site> itemLocations;

    private List<NotificationClass> notificationClasses;

    private List<NotificationPriority> notificationPriorities;

    private List<NotificationObjPart> notificationObjParts;

    private List<JobType> jobTypes;

    private List<JobClass> jobClasses;

    /**
     * A list of Reason entries; this class applies no filtering by reasonType.
     */
    private List<Reason> massReasons;

    /**
     * The name is singular but the field is a List, read through getMaintenanceType.
     */
    private List<MaintenanceType> maintenanceType;

    /**
     * Each getter returns the stored list itself, not a copy, so modifying the returned list
     * changes this object's contents. A getter returns null for any list that was never filled.
     */
    public List<Type> getTypes() {
        return types;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<CategoryCustomField> getCategoriesCustomFields() {
        return categoriesCustomFields;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public List<Disposition> getDispositions() {
        return dispositions;
    }

    public List<CostCenter> getCostCenters() {
        return costCenters;
    }

    public List<Custodian> getCustodies() {
        return custodies;
    }

    public List<Site> getItemLocations() {
        return itemLocations;
    }

    public List<NotificationClass> getNotificationClasses() {
        return notificationClasses;
    }

    public List<NotificationPriority> getNotificationPriorities() {
        return notificationPriorities;
    }

    public List<NotificationObjPart> getNotificationObjParts() {
        return notificationObjParts;
    }

    public List<JobType> getJobTypes() {
        return jobTypes;
    }

    public List<JobClass> getJobClasses() {
        return jobClasses;
    }

    public List<Reason> getMassReasons() {
        return massReasons;
    }

    public List<MaintenanceType> getMaintenanceType() {
        return maintenanceType;
    }
}
