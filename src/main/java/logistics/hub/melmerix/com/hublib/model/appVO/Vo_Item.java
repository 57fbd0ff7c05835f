/*
 * Describes one tracked item as a plain mutable bean holding identifying text, a lastSeen time and
 * coordinates. For each related record (type, category, group, department, condition, disposition,
 * cost center, custody owner and assignee, current and home zone) it keeps an Integer id with a
 * matching display name. Boolean flags such as searched, found, objNew and deleted start out
 * false. No method computes or validates anything; each setter stores its argument, so the calling
 * code must keep ids, names and flags consistent.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.util.Date;

/**
 * Unlike the beacon sensor class beside it, this one does not implement Serializable and carries
 * no Jackson annotations.
 */
public class Vo_Item {
    /**
     * Integer ids stay null when no related record is set, so null, not 0, means absent.
     */
    private Integer id;
    private String code;
    private String name;
    private String serial;
    private String image;
    private String imageHash;
    /**
     * lastSeen is a Date while lastUpdate below is a String, so the two timestamps cannot be
     * compared directly.
     */
    private Date lastSeen;
    private Integer objTypeId;
    /**
     * This one declaration creates three String fields. Latitude and longitude are text, not
     * numbers, so they must be parsed before any arithmetic.
     */
    private String objTypeName,latitude,longitude;
    /**
     * Each id field is paired with a name field, and their setters are independent. Changing an id
     * does not update its name, so the two can disagree unless both are set.
     */
    private Integer objCategoryId;
    private String objCategoryNamed;
    private Integer objGroupId;
    private String objGroupNamed;
    private Integer objDepartmentId;
    private String objDepartmentNamed;
    private Integer objConditionId;
    private String objConditionNamed;
    private Integer objDispositionId;
    private String objDispositionNamed;
    private Integer objCostCenterId;
    private String objCostCenterNamed;
    private Integer objCustodyOwnerId;
    private String objCustodyOwnerNamed;
    private Integer objCustodyAssigId;
    private String objCustodyAssigNamed;
    private Integer zoneCurrentId;
    private String zoneCurrentNamed;
    private Integer zoneHomeId;
    private String zoneHomeNamed;
    /**
     * Free text fields with no length or format limits enforced here.
     */
    private String brand;
    private String model;
    private String property;
    /**
     * Primitive flags default to false and can never be null, so a flag that was never set looks
     * the same as one set to false.
     */
    private boolean searched;
    private boolean found;
    private boolean objNew;
    private boolean objUpdate;
    private boolean deleted;
    private boolean localItem;
    private boolean logicalExclusion;

    /**
     * Kept as raw text; no date format is enforced or parsed here.
     */
    private String lastUpdate;
    private String notes;

    /**
     * Held as a single String; this class does not split it into separate tags.
     */
    private String tagList;

    /**
     * Leaves every object field null and every boolean flag false.
     */
    public Vo_Item() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getObjTypeId() {
        return objTypeId;
    }

    public void setObjTypeId(Integer objTypeId) {
        this.objTypeId = objTypeId;
    }

    public String getObjTypeName() {
        return objTypeName;
    }

    public void setObjTypeName(String objTypeName) {
        this.objTypeName = objTypeName;
    }

    public Integer getObjCategoryId() {
        return objCategoryId;
    }

    public void setObjCategoryId(Integer objCategoryId) {
        this.objCategoryId = objCategoryId;
    }

    public String getObjCategoryNamed() {
        return objCategoryNamed;
    }

    public void setObjCategoryNamed(String objCategoryNamed) {
        this.objCategoryNamed = objCategoryNamed;
    }

    public Integer getObjGroupId() {
        return objGroupId;
    }

    public void setObjGroupId(Integer objGroupId) {
        this.objGroupId = objGroupId;
    }

    public String getObjGroupNamed() {
        return objGroupNamed;
    }

    public void setObjGroupNamed(String objGroupNamed) {
        this.objGroupNamed = objGroupNamed;
    }

    public Integer getObjDepartmentId() {
        return objDepartmentId;
    }

    public void setObjDepartmentId(Integer objDepartmentId) {
        this.objDepartmentId = objDepartmentId;
    }

    public String getObjDepartmentNamed() {
        return objDepartmentNamed;
    }

    public void setObjDepartmentNamed(String objDepartmentNamed) {
        this.objDepartmentNamed = objDepartmentNamed;
    }

    public Integer getObjConditionId() {
        return objConditionId;
    }

    public void setObjConditionId(Integer objConditionId) {
        this.objConditionId = objConditionId;
    }

    public String getObjConditionNamed() {
        return objConditionNamed;
    }

    public void setObjConditionNamed(String objConditionNamed) {
        this.objConditionNamed = objConditionNamed;
    }

    public Integer getObjDispositionId() {
        return objDispositionId;
    }

    public void setObjDispositionId(Integer objDispositionId) {
        this.objDispositionId = objDispositionId;
    }

    public String getObjDispositionNamed() {
        return objDispositionNamed;
    }

    public void setObjDispositionNamed(String objDispositionNamed) {
        this.objDispositionNamed = objDispositionNamed;
    }

    public Integer getObjCostCenterId() {
        return objCostCenterId;
    }

    public void setObjCostCenterId(Integer objCostCenterId) {
        this.objCostCenterId = objCostCenterId;
    }

    public String getObjCostCenterNamed() {
        return objCostCenterNamed;
    }

    public void setObjCostCenterNamed(String objCostCenterNamed) {
        this.objCostCenterNamed = objCostCenterNamed;
    }

    public Integer getObjCustodyOwnerId() {
        return objCustodyOwnerId;
    }

    public void setObjCustodyOwnerId(Integer objCustodyOwnerId) {
        this.objCustodyOwnerId = objCustodyOwnerId;
    }

    public String getObjCustodyOwnerNamed() {
        return objCustodyOwnerNamed;
    }

    public void setObjCustodyOwnerNamed(String objCustodyOwnerNamed) {
        this.objCustodyOwnerNamed = objCustodyOwnerNamed;
    }

    public Integer getObjCustodyAssigId() {
        return objCustodyAssigId;
    }

    public void setObjCustodyAssigId(Integer objCustodyAssigId) {
        this.objCustodyAssigId = objCustodyAssigId;
    }

    public String getObjCustodyAssigNamed() {
        return objCustodyAssigNamed;
    }

    public void setObjCustodyAssigNamed(String objCustodyAssigNamed) {
        this.objCustodyAssigNamed = objCustodyAssigNamed;
    }

    public Integer getZoneCurrentId() {
        return zoneCurrentId;
    }

    public void setZoneCurrentId(Integer zoneCurrentId) {
        this.zoneCurrentId = zoneCurrentId;
    }

    public String getZoneCurrentNamed() {
        return zoneCurrentNamed;
    }

    public void setZoneCurrentNamed(String zoneCurrentNamed) {
        this.zoneCurrentNamed = zoneCurrentNamed;
    }

    public Integer getZoneHomeId() {
        return zoneHomeId;
    }

    public void setZoneHomeId(Integer zoneHomeId) {
        this.zoneHomeId = zoneHomeId;
    }

    public String getZoneHomeNamed() {
        return zoneHomeNamed;
    }

    public void setZoneHomeNamed(String zoneHomeNamed) {
        this.zoneHomeNamed = zoneHomeNamed;
    }

    /**
     * Boolean getters use the get prefix rather than is; bean introspection still names the
     * property searched.
     */
    public boolean getSearched() {
        return searched;
    }

    public void setSearched(boolean searched) {
        this.searched = searched;
    }

    /**
     * Returns the stored text unchanged, or null if no coordinate was set.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * found is kept apart from searched, and setting one never changes the other.
     */
    public boolean getFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * objNew and objUpdate are separate flags, so both can be true at once; nothing here makes
     * them exclusive.
     */
    public boolean getObjNew() {
        return objNew;
    }

    public void setObjNew(boolean objNew) {
        this.objNew = objNew;
    }

    public boolean getObjUpdate() {
        return objUpdate;
    }

    public void setObjUpdate(boolean objUpdate) {
        this.objUpdate = objUpdate;
    }

    /**
     * deleted and logicalExclusion are separate flags, so setting one does not change the other.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * False unless set, because the primitive field starts false.
     */
    public boolean getLocalItem() {
        return localItem;
    }

    public void setLocalItem(boolean localItem) {
        this.localItem = localItem;
    }

    public boolean getLogicalExclusion() {
        return logicalExclusion;
    }

    public void setLogicalExclusion(boolean logicalExclusion) {
        this.logicalExclusion = logicalExclusion;
    }

    /**
     * Returns the raw tag text, which is null if never set.
     */
    public String getTagList() {
        return tagList;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }
}
