/*
 * Holds one maintenance record as a DBFlow BaseModel that Jackson also fills from JSON, with field
 * names mapped to different JSON keys where they differ. Apart from plain accessors, two methods
 * turn numeric codes into display text: getMaintenanceStatusStr reads maintenanceStatus and
 * getPriorityStr reads priority. Each looks up a string resource through the ApplicationSupport
 * singleton, so that singleton must be ready and the code field set before either is called.
 * Unknown codes fall back to the open status label and the none priority label.
 */
package logistics.hub.smartx.com.hublib.model.app;

import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;

import logistics.hub.melmerix.com.hublib.model.app.Item;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Tells Jackson to ignore any property called modelAdapter, both when reading and when writing
 * JSON; other property names still follow Jackson's default rules.
 */
@JsonIgnoreProperties({"modelAdapter"})
public class Maintenance extends BaseModel implements  Serializable {
    private Integer id;

    // Numeric maintenance type, read from and written as the JSON key manType; the separate type
    // field below holds a text form, and no code here keeps the two in step.
    @JsonProperty(value = "manType")
    private Integer typeId;

    private String type;

    // Read from the JSON key plannedDate and parsed by CustomDateDeserializer rather than
    // Jackson's default Date handling; executedOn and modifiedDate use the same deserializer.
    @JsonProperty(value = "plannedDate")
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date plannedOn;

    @JsonProperty(value = "plannedCost")
    private Double plannedCost;

    // Exposed in JSON as local, not location.
    @JsonProperty(value = "local")
    private String location;

    @JsonProperty(value = "executedBy")
    private String executedBy;

    @JsonProperty(value = "executedDate")
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date executedOn;

    // Has no annotation, so Jackson uses the bean name realCost; its unit lives in realCostUnit,
    // just as plannedCost pairs with plannedCostUnit.
    private Double realCost;

    // The JSON key plannedCur carries the unit text for plannedCost.
    @JsonProperty(value = "plannedCur")
    private String plannedCostUnit;

    @JsonProperty(value = "plannedBy")
    private String plannedBy;

    private String notes;

    private String signature;

    private Integer frequency;

    // Kept as raw text, unlike the Date fields, so no date parsing happens on it here.
    private String untilDate;

    private Integer daysOfWeek;

    private Integer everyDay;

    private Integer itemId;

    private String realCostUnit;

    private String code;

    // Numeric status code that getMaintenanceStatusStr matches against the STATUS_ constants
    // below; it must be non-null before that method is called.
    private Integer maintenanceStatus;

    // This field and maintenanceFinished are primitive booleans, so they default to false when
    // JSON omits them, whereas the boxed Integer and Double fields stay null.
    private boolean approved;

    // Free-text status, independent of maintenanceStatus; no method in this class reads it.
    private String status;

    private String title;

    private String description;

    // Code from 0 to 3 read by getPriorityStr; like maintenanceStatus, it must be non-null before
    // that call.
    private Integer priority;

    // Held as text, unlike the Integer ids beside it.
    private String assignedToUserId;

    private Integer vendorCustodyId;

    private Integer startDateBefore;

    private Integer procedureChecklistId;

    // The setter stores the given list reference as is, so later changes to that list show through
    // the getter.
    private List<MaintenanceCheckList> listWorkOrderFields;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date modifiedDate;

    // Has no deserializer annotation, unlike modifiedDate, so Jackson's default Date handling
    // applies if this key appears in JSON.
    private Date modifiedDateLocal;

    private String modifiedBy;

    // Related item held by reference; itemId is a separate field, and nothing here keeps the two
    // consistent.
    private Item item;

    private boolean maintenanceFinished;

    // Values of maintenanceStatus that have their own label; any other value is shown as open.
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_IN_PROGRESS = 2;
    public static final int STATUS_ON_HOLD = 3;
    public static final int STATUS_CLOSE = 4;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Date getPlannedOn() {
        return plannedOn;
    }

    public void setPlannedOn(Date plannedOn) {
        this.plannedOn = plannedOn;
    }

    public Double getPlannedCost() {
        return plannedCost;
    }

    public void setPlannedCost(Double plannedCost) {
        this.plannedCost = plannedCost;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getExecutedBy() {
        return executedBy;
    }

    public void setExecutedBy(String executedBy) {
        this.executedBy = executedBy;
    }

    public Date getExecutedOn() {
        return executedOn;
    }

    public void setExecutedOn(Date executedOn) {
        this.executedOn = executedOn;
    }

    public Double getRealCost() {
        return realCost;
    }

    public void setRealCost(Double realCost) {
        this.realCost = realCost;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getUntilDate() {
        return untilDate;
    }

    public void setUntilDate(String untilDate) {
        this.untilDate = untilDate;
    }

    public Integer getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(Integer daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public Integer getEveryDay() {
        return everyDay;
    }

    public void setEveryDay(Integer everyDay) {
        this.everyDay = everyDay;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getPlannedCostUnit() {
        return plannedCostUnit;
    }

    public void setPlannedCostUnit(String plannedCostUnit) {
        this.plannedCostUnit = plannedCostUnit;
    }

    public String getRealCostUnit() {
        return realCostUnit;
    }

    public void setRealCostUnit(String realCostUnit) {
        this.realCostUnit = realCostUnit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlannedBy() {
        return plannedBy;
    }

    public void setPlannedBy(String plannedBy) {
        this.plannedBy = plannedBy;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(Integer maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getAssignedToUserId() {
        return assignedToUserId;
    }

    public void setAssignedToUserId(String assignedToUserId) {
        this.assignedToUserId = assignedToUserId;
    }

    public Integer getVendorCustodyId() {
        return vendorCustodyId;
    }

    public void setVendorCustodyId(Integer vendorCustodyId) {
        this.vendorCustodyId = vendorCustodyId;
    }

    public Integer getStartDateBefore() {
        return startDateBefore;
    }

    public void setStartDateBefore(Integer startDateBefore) {
        this.startDateBefore = startDateBefore;
    }

    public Integer getProcedureChecklistId() {
        return procedureChecklistId;
    }

    public void setProcedureChecklistId(Integer procedureChecklistId) {
        this.procedureChecklistId = procedureChecklistId;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedDateLocal() {
        return modifiedDateLocal;
    }

    public void setModifiedDateLocal(Date modifiedDateLocal) {
        this.modifiedDateLocal = modifiedDateLocal;
    }

    // Picks a string resource by maintenanceStatus and returns its text from the application
    // instance; for example, 2 gives the in-progress label and 4 the closed label.
    public String getMaintenanceStatusStr() {
        String toReturn = null;
        // Switching on the boxed Integer unboxes it, so a null maintenanceStatus throws
        // NullPointerException here instead of reaching the default branch.
        switch (maintenanceStatus) {
            case STATUS_OPEN:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_status_open);
                break;
            case STATUS_IN_PROGRESS:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_status_in_progress);
                break;
            case STATUS_ON_HOLD:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_status_on_hold);
                break;
            case STATUS_CLOSE:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_status_closed);
                break;
            // Codes outside 1 to 4, such as 0 or 9, reuse the open label.
            default:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_status_open);
        }

        return toReturn;
    }

    // Maps priority 0 to none, 1 to low, 2 to medium and 3 to high, and returns the text of the
    // matching string resource.
    public String getPriorityStr() {
        String toReturn = null;
        // Unboxing here means a null priority throws NullPointerException rather than falling
        // through to the none label.
        switch (priority) {
            case 0:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_priority_none);
                break;
            case 1:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_priority_low);
                break;
            case 2:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_priority_medium);
                break;
            case 3:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_priority_high);
                break;
            // Any other value, for example -1 or 4, gets the same none label as 0.
            default:
                toReturn = ApplicationSupport.getInstance().getString(R.string.app_maintenance_priority_none);
        }

        return toReturn;
    }

    public List<MaintenanceCheckList> getListWorkOrderFields() {
        return listWorkOrderFields;
    }

    public void setListWorkOrderFields(List<MaintenanceCheckList> listWorkOrderFields) {
        this.listWorkOrderFields = listWorkOrderFields;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isMaintenanceFinished() {
        return maintenanceFinished;
    }

    public void setMaintenanceFinished(boolean maintenanceFinished) {
        this.maintenanceFinished = maintenanceFinished;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
