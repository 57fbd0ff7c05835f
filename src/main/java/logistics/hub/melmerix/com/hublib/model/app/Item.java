/*
 * Holds one tracked asset record as a mutable bean that Jackson maps to and from JSON and that
 * DBFlow persists through its BaseModel parent. Most accessors read or write a single field. The
 * setters that take a related object (action, type, category, group, department, condition,
 * disposition, cost center, custodians, zones, areas) also copy that object's id into the matching
 * id field, so the pair agrees whenever a non-null object is set. A few getters shape their
 * result: the two zone ids fall back to -1, the tag and beacon lists fall back to an empty list,
 * zone names and serial are trimmed, and getNamed joins code and name. Equality rests on id and
 * code, hashing on id alone, and clone yields a shallow copy.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.smartx.com.hublib.model.app.Type;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Jackson looks up the property filter registered under the id item whenever it writes this class,
 * so the ObjectMapper used for output needs a FilterProvider that supplies that id. Without one,
 * writing an Item fails with an exception instead of producing JSON. The filter decides which of
 * the many fields below actually appear in the output.
 */
@JsonFilter("item")
@JsonIgnoreProperties(value = {"modelAdapter"})
public class Item extends BaseModel implements Serializable, Cloneable {

    // Constant built from the class's fully qualified name plus a suffix; nothing in this class
    // reads it.
    public static final String ITEM_KEY = "logistics.hub.melmerix.com.hublib.model.app.Item.Key";
    // Holds the field name zoneHomeId wrapped in double quotes, which is how that name appears as
    // a key in JSON text; renaming the zoneHomeId field without updating this string would make
    // the two disagree.
    public static final String LOCATION_HOME_ID_TAG = "\"zoneHomeId\"";

    // Values kept in the status field. A new Item starts at STATUS_RECEIVED because of the field
    // initializer further down, and setStatus accepts any string, not only these three.
    public static final String STATUS_RECEIVED = "RECEIVED";
    public static final String STATUS_UPLOADED = "UPLOADED";
    public static final String STATUS_MODIFIED = "MODIFIED";

    // Type codes held as boxed Long values. Each new Long call makes a distinct instance, so
    // compare them with equals against another Long rather than with ==. The sequence skips 5, and
    // no constant here has that value.
    public static final Long TYPE_DRONE = new Long(1);
    public static final Long TYPE_PERSON = new Long(2);
    public static final Long TYPE_ITEM = new Long(3);
    public static final Long TYPE_VEHICLE = new Long(4);
    public static final Long TYPE_STOCK = new Long(6);
    public static final Long TYPE_CONTAINER = new Long(7);
    public static final Long TYPE_DOC = new Long(8);
    public static final Long TYPE_RACK = new Long(9);
    public static final Long TYPE_BOWL = new Long(10);

    // Key used by equals and hashCode. It may be null on an item not yet assigned one; in that
    // case equals compares code among id-less items.
    private Integer id;
    private String name;
    private String code;
    private String image;
    // Incoming JSON for lastSeen is parsed by CustomDateDeserializer rather than by Jackson's
    // default date handling. Output uses the mapper's default, since no format is declared here.
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date lastSeen;

    // Each related entity is stored twice: as an id here and as a full object in the block below.
    // The object setters copy the id across when given a non-null object, but setting an id alone
    // never touches the object, so after a direct id change the object field can describe a
    // different record than its id.
    private Integer objConditionId;
    private Integer objDispositionId;
    private Integer objDepartmentId;
    private Integer objCostCenterId;
    private Condition objCondition;
    private Disposition objDisposition;
    private Department objDepartment;
    private CostCenter objCostCenter;
    private Double purCost;
    private String purCostCur;

    private Integer objCustodyOwnerId;
    private Integer objCustodyAssigId;
    private Custodian objCustodyOwner;
    private Custodian objCustodyAssig;
    private Integer areaCurrentId;
    private Integer areaHomeId;
    private String zoneCurrentCode;

    private Zone zoneCurrent;
    private Zone zoneHome;
    private Area areaHome;
    // These two ids back getZoneCurrentId and getZoneHomeId, which report -1 rather than null when
    // unset.
    private Integer zoneCurrentId;
    private Integer zoneHomeId;
    // Reached through two accessor pairs, get/setZonePendingId and get/setLocationPendingId, which
    // read and write this same field.
    private Integer zonePendingId;
    private String zoneCurrentName;
    private String zoneHomeCode;
    private String zoneHomeName;
    private Area areaCurrent;
    private boolean changeIsPending;
    private boolean moveIsPending;
    private String massChangeLabel;
    private boolean deleted;

    private Integer actionId;
    private Action action;

    private Integer objGroupId;
    private Integer objTypeId;
    private Integer objCategoryId;
    // New items, including ones Jackson creates before filling fields, begin as RECEIVED. A JSON
    // payload without a status key leaves this default in place.
    private String status = STATUS_RECEIVED;
    private Group objGroup;
    private Type objType;
    private Category objCategory;
    private String latitude;
    private String longitude;

    private boolean objNew;
    private boolean autoCode;
    private Integer tplId;
    private String lastUpdate;
    private String imageUpdated;
    // Shared by get/setReasonId and get/setObjReasonId, which are interchangeable views of this
    // one value.
    private Integer reasonId;
    private String notes;

    private String property;

    private boolean objUpdate;
    private boolean objImageUpdate;
    private boolean logicalExclusion;

    private String invoiceNumber;

    private boolean found;
    private boolean foundInventory;
    private boolean foundTask;
    //type of the marker
    private String markerType;
    private boolean searched;
    private boolean blackList;

    //Custom fields values
    private String flexibleFieldValue1;
    private String flexibleFieldValue2;
    private String flexibleFieldValue3;
    private String flexibleFieldValue4;
    private String flexibleFieldValue5;
    private String flexibleFieldValue6;
    private String flexibleFieldValue7;
    private String flexibleFieldValue8;
    private String flexibleFieldValue9;
    private String flexibleFieldValue10;
    private String flexibleFieldValue11;
    private String flexibleFieldValue12;
    private String flexibleFieldValue13;
    private String flexibleFieldValue14;
    private String flexibleFieldValue15;
    private String flexibleFieldValue16;
    private String flexibleFieldValue17;
    private String flexibleFieldValue18;
    private String flexibleFieldValue19;
    private String flexibleFieldValue20;
    private boolean localItem;

    //Route
    private Integer routeBookId;

    private String tagRead;

    private boolean disposal;

    private String imageHash;

    private String lot;

    //Expiration date of item.
    private Date expirationDate;

    private String criticalityIndex;

    private String classification;

    private String technicalLocation;

    //audited
    private boolean auditAudited;

    //auditDate
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private Date auditAuditedDate;

    //auditBy
    private String auditAuditedBy;

    // The tag, beacon, image and custom field lists start empty rather than null. Their setters
    // accept null, though, so a later setObjTags(null) or setImages(null) removes that guarantee.
    private List<ObjTag> objTags = new ArrayList<>();

    private List<ObjBeacon> objBeacons = new ArrayList<>();

    private List<Image> images = new ArrayList<>();

    private List<ItemCustomField> customFields = new ArrayList<>();

    private String serial;

    private Integer containerId;

    private String brand;
    private String model;

    // Unlike the lists above, this one has no initializer and stays null until set.
    private List<ItemFaceGroup> faceDeviceGroupObject;

    private Long userFaceCredentialId;

    private String purOrder;

    // Written and read as text in the pattern yyyy-MM-dd HH:mm, using the mapper's time zone (UTC
    // unless configured). Seconds and milliseconds are lost on a round trip; a time of 14:05:30
    // comes back as 14:05.
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private Date purDate;

    private String purFrom;

    private Double purReplace;

    private String purReplaceCur;

    // Only the day survives serialization here, because the yyyy-MM-dd pattern drops any time of
    // day when the value is written.
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private Date depInService;

    // Boxed Long, so an unset month count stays null instead of reading as zero.
    private Long depMonths;

    private boolean alarmed;

    // Same minute-precision text format as purDate and auditAuditedDate.
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private Date alarmedDate;

    private String alarmedBy;

    // No format annotation, so this date, like expirationDate, goes through the mapper's default
    // date handling on both read and write.
    private Date nextService;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getObjConditionId() {
        return objConditionId;
    }

    public void setObjConditionId(Integer objConditionId) {
        this.objConditionId = objConditionId;
    }

    public Integer getObjDispositionId() {
        return objDispositionId;
    }

    public void setObjDispositionId(Integer objDispositionId) {
        this.objDispositionId = objDispositionId;
    }

    // Maps a null id to -1 so callers always get a number. For example, after
    // setZoneCurrentId(null) this returns -1, while a stored 12 comes back as 12.
    public Integer getZoneCurrentId() {
        return zoneCurrentId != null ? zoneCurrentId : -1;
    }

    // Stores the argument as given, null included; the -1 substitution happens only on read.
    public void setZoneCurrentId(Integer zoneCurrentId) {
        this.zoneCurrentId = zoneCurrentId;
    }

    // Same fallback as getZoneCurrentId: a null zoneHomeId comes back as -1.
    public Integer getZoneHomeId() {
        return zoneHomeId != null ? zoneHomeId : -1;
    }

    public void setZoneHomeId(Integer zoneHomeId) {
        this.zoneHomeId = zoneHomeId;
    }

    // Returns the stored name passed through StringUtils.trim. The setter keeps the raw text, so
    // the field itself may still hold surrounding whitespace.
    public String getZoneCurrentName() {
        return StringUtils.trim(zoneCurrentName);
    }

    public void setZoneCurrentName(String zoneCurrentName) {
        this.zoneCurrentName = zoneCurrentName;
    }

    public String getZoneCurrentCode() {
        return zoneCurrentCode;
    }

    public void setZoneCurrentCode(String zoneCurrentCode) {
        this.zoneCurrentCode = zoneCurrentCode;
    }

    // Trimmed on read like the current zone name, while the matching code getters return their
    // fields untouched.
    public String getZoneHomeName() {
        return StringUtils.trim(zoneHomeName);
    }

    public void setZoneHomeName(String zoneHomeName) {
        this.zoneHomeName = zoneHomeName;
    }

    public String getZoneHomeCode() {
        return zoneHomeCode;
    }

    public void setZoneHomeCode(String zoneHomeCode) {
        this.zoneHomeCode = zoneHomeCode;
    }

    public Integer getAreaCurrentId() {
        return areaCurrentId;
    }

    public void setAreaCurrentId(Integer areaCurrentId) {
        this.areaCurrentId = areaCurrentId;
    }

    public Integer getAreaHomeId() {
        return areaHomeId;
    }

    public void setAreaHomeId(Integer areaHomeId) {
        this.areaHomeId = areaHomeId;
    }

    public boolean isDisposal() {
        return disposal;
    }

    public void setDisposal(boolean disposal) {
        this.disposal = disposal;
    }

    public boolean isSearched() {
        return searched;
    }

    public void setSearched(boolean searched) {
        this.searched = searched;
    }

    // A null list yields a fresh empty ArrayList that is not stored, so anything added to that
    // returned list is lost. Only a non-null field returns the live list, which callers can change
    // in place.
    public List<ObjBeacon> getObjBeacons() {
        return objBeacons == null ? new ArrayList<>() : objBeacons;
    }

    public void setObjBeacons(List<ObjBeacon> objBeacons) {
        this.objBeacons = objBeacons;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    // Same null handling as getObjBeacons: the empty fallback list is new on each call and never
    // kept.
    public List<ObjTag> getObjTags() {
        return objTags == null ? new ArrayList<>() : objTags;
    }

    public void setObjTags(List<ObjTag> objTags) {
        this.objTags = objTags;
    }

    public String getImageUpdated() {
        return imageUpdated;
    }

    // Stores into imageUpdated, a field separate from imageHash; the two are set by different
    // methods and neither updates the other.
    public void setImageUpdated(String imageHashUpdated) {
        this.imageUpdated = imageHashUpdated;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Integer getObjCategoryId() {
        return objCategoryId;
    }

    public void setObjCategoryId(Integer objCategoryId) {
        this.objCategoryId = objCategoryId;
    }

    public Integer getObjGroupId() {
        return objGroupId;
    }

    public void setObjGroupId(Integer objGroupId) {
        this.objGroupId = objGroupId;
    }

    public Integer getObjCustodyAssigId() {
        return objCustodyAssigId;
    }

    public void setObjCustodyAssigId(Integer objCustodyAssigId) {
        this.objCustodyAssigId = objCustodyAssigId;
    }

    // Alias of getZonePendingId over the same field.
    public Integer getLocationPendingId() {
        return zonePendingId;
    }

    public void setLocationPendingId(Integer zonePendingId) {
        this.zonePendingId = zonePendingId;
    }

    public boolean isChangeIsPending() {
        return changeIsPending;
    }

    public void setChangeIsPending(boolean changeIsPending) {
        this.changeIsPending = changeIsPending;
    }

    public boolean isMoveIsPending() {
        return moveIsPending;
    }

    public void setMoveIsPending(boolean moveIsPending) {
        this.moveIsPending = moveIsPending;
    }

    public String getMassChangeLabel() {
        return massChangeLabel;
    }

    public void setMassChangeLabel(String massChangeLabel) {
        this.massChangeLabel = massChangeLabel;
    }

    public boolean isObjNew() {
        return objNew;
    }

    public void setObjNew(boolean objNew) {
        this.objNew = objNew;
    }

    public boolean isAutoCode() {
        return autoCode;
    }

    public void setAutoCode(boolean autoCode) {
        this.autoCode = autoCode;
    }

    public Integer getTplId() {
        return tplId;
    }

    public void setTplId(Integer tplId) {
        this.tplId = tplId;
    }

    public boolean isObjUpdate() {
        return objUpdate;
    }

    public void setObjUpdate(boolean objUpdate) {
        this.objUpdate = objUpdate;
    }

    public boolean isObjImageUpdate() {
        return objImageUpdate;
    }

    public void setObjImageUpdate(boolean objImageUpdate) {
        this.objImageUpdate = objImageUpdate;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    // Alias of getReasonId; both return reasonId.
    public Integer getObjReasonId() {
        return reasonId;
    }

    public void setObjReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getObjCostCenterId() {
        return objCostCenterId;
    }

    public void setObjCostCenterId(Integer objCostCenterId) {
        this.objCostCenterId = objCostCenterId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public boolean isFoundInventory() {
        return foundInventory;
    }

    public void setFoundInventory(boolean foundInventory) {
        this.foundInventory = foundInventory;
    }

    public boolean isFoundTask() {
        return foundTask;
    }

    public void setFoundTask(boolean foundTask) {
        this.foundTask = foundTask;
    }

    // Returns the live list with no null fallback, unlike getObjTags and getObjBeacons, so it
    // returns null after setImages(null).
    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Integer getObjTypeId() {
        return objTypeId;
    }

    public void setObjTypeId(Integer objTypeId) {
        this.objTypeId = objTypeId;
    }

    public Action getAction() {
        return action;
    }

    // Copies action.getId() into actionId before storing the object, so the pair agrees after a
    // non-null call. Passing null clears the object but leaves the previous actionId in place.
    public void setAction(Action action) {
        if (action != null) {
            setActionId(action.getId());
        }
        this.action = action;
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public Integer getObjDepartmentId() {
        return objDepartmentId;
    }

    public void setObjDepartmentId(Integer objDepartmentId) {
        this.objDepartmentId = objDepartmentId;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    // Trimmed on read through StringUtils.trim, like the zone names; the stored value is left as
    // set.
    public String getSerial() {
        return StringUtils.trim(serial);
    }

    public void setSerial(String serial) {
        this.serial = serial;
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

    public Integer getObjCustodyOwnerId() {
        return objCustodyOwnerId;
    }

    public void setObjCustodyOwnerId(Integer objCustodyOwnerId) {
        this.objCustodyOwnerId = objCustodyOwnerId;
    }

    public Integer getZonePendingId() {
        return zonePendingId;
    }

    public void setZonePendingId(Integer zonePendingId) {
        this.zonePendingId = zonePendingId;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public Type getObjType() {
        return objType;
    }

    // Every related-object setter below follows the same id-then-object pattern: a non-null
    // argument writes its id first, and a null argument leaves the old id. For example,
    // setObjType(t) with t.getId() of 4 sets objTypeId to 4, and a later setObjType(null) keeps
    // objTypeId at 4.
    public void setObjType(Type objType) {
        if (objType != null) {
            setObjTypeId(objType.getId());
        }
        this.objType = objType;
    }

    public Category getObjCategory() {
        return objCategory;
    }

    public void setObjCategory(Category objCategory) {
        if (objCategory != null) {
            setObjCategoryId(objCategory.getId());
        }
        this.objCategory = objCategory;
    }

    public Group getObjGroup() {
        return objGroup;
    }

    public void setObjGroup(Group objGroup) {
        if (objGroup != null) {
            setObjGroupId(objGroup.getId());
        }
        this.objGroup = objGroup;
    }

    public Department getObjDepartment() {
        return objDepartment;
    }

    public void setObjDepartment(Department objDepartment) {
        if (objDepartment != null) {
            setObjDepartmentId(objDepartment.getId());
        }
        this.objDepartment = objDepartment;
    }

    public Condition getObjCondition() {
        return objCondition;
    }

    public void setObjCondition(Condition objCondition) {
        if (objCondition != null) {
            setObjConditionId(objCondition.getId());
        }
        this.objCondition = objCondition;
    }

    public Disposition getObjDisposition() {
        return objDisposition;
    }

    public void setObjDisposition(Disposition objDisposition) {
        if (objDisposition != null) {
            setObjDispositionId(objDisposition.getId());
        }
        this.objDisposition = objDisposition;
    }

    public CostCenter getObjCostCenter() {
        return objCostCenter;
    }

    public void setObjCostCenter(CostCenter objCostCenter) {
        if (objCostCenter != null) {
            setObjCostCenterId(objCostCenter.getId());
        }
        this.objCostCenter = objCostCenter;
    }

    public Custodian getObjCustodyOwner() {
        return objCustodyOwner;
    }

    public void setObjCustodyOwner(Custodian objCustodyOwner) {
        if (objCustodyOwner != null) {
            setObjCustodyOwnerId(objCustodyOwner.getId());
        }
        this.objCustodyOwner = objCustodyOwner;
    }

    public Custodian getObjCustodyAssig() {
        return objCustodyAssig;
    }

    public void setObjCustodyAssig(Custodian objCustodyAssig) {
        if (objCustodyAssig != null) {
            setObjCustodyAssigId(objCustodyAssig.getId());
        }
        this.objCustodyAssig = objCustodyAssig;
    }

    public Zone getZoneCurrent() {
        return zoneCurrent;
    }

    // Routes the id through setZoneCurrentId, so getZoneCurrentId reports the zone's id
    // afterwards. If zone.getId() is null, the getter still reports -1.
    public void setZoneCurrent(Zone zoneCurrent) {
        if (zoneCurrent != null) {
            setZoneCurrentId(zoneCurrent.getId());
        }
        this.zoneCurrent = zoneCurrent;
    }

    public Zone getZoneHome() {
        return zoneHome;
    }

    public void setZoneHome(Zone zoneHome) {
        if (zoneHome != null) {
            setZoneHomeId(zoneHome.getId());
        }
        this.zoneHome = zoneHome;
    }

    public Area getAreaCurrent() {
        return areaCurrent;
    }

    // Area ids have no -1 fallback, and setting a zone does not fill the area fields, so
    // getAreaCurrentId can return null even after setZoneCurrent.
    public void setAreaCurrent(Area areaCurrent) {
        if (areaCurrent != null) {
            setAreaCurrentId(areaCurrent.getId());
        }
        this.areaCurrent = areaCurrent;
    }

    public Area getAreaHome() {
        return areaHome;
    }

    public void setAreaHome(Area areaHome) {
        if (areaHome != null) {
            setAreaHomeId(areaHome.getId());
        }
        this.areaHome = areaHome;
    }

    public String getMarkerType() {
        return markerType;
    }

    public void setMarkerType(String markerType) {
        this.markerType = markerType;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCriticalityIndex() {
        return criticalityIndex;
    }

    public void setCriticalityIndex(String criticalityIndex) {
        this.criticalityIndex = criticalityIndex;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getTechnicalLocation() {
        return technicalLocation;
    }

    public void setTechnicalLocation(String technicalLocation) {
        this.technicalLocation = technicalLocation;
    }

    public boolean isAuditAudited() {
        return auditAudited;
    }

    public void setAuditAudited(boolean auditAudited) {
        this.auditAudited = auditAudited;
    }

    public Date getAuditAuditedDate() {
        return auditAuditedDate;
    }

    public void setAuditAuditedDate(Date auditAuditedDate) {
        this.auditAuditedDate = auditAuditedDate;
    }

    public String getAuditAuditedBy() {
        return auditAuditedBy;
    }

    public void setAuditAuditedBy(String auditAuditedBy) {
        this.auditAuditedBy = auditAuditedBy;
    }

    public Date getPurDate() {
        return purDate;
    }

    public void setPurDate(Date purDate) {
        this.purDate = purDate;
    }

    public String getPurFrom() {
        return purFrom;
    }

    public void setPurFrom(String purFrom) {
        this.purFrom = purFrom;
    }

    public Double getPurCost() {
        return purCost;
    }

    public void setPurCost(Double purCost) {
        this.purCost = purCost;
    }

    public String getPurCostCur() {
        return purCostCur;
    }

    public void setPurCostCur(String purCostCur) {
        this.purCostCur = purCostCur;
    }

    public Double getPurReplace() {
        return purReplace;
    }

    public void setPurReplace(Double purReplace) {
        this.purReplace = purReplace;
    }

    public String getPurReplaceCur() {
        return purReplaceCur;
    }

    public void setPurReplaceCur(String purReplaceCur) {
        this.purReplaceCur = purReplaceCur;
    }

    public String getPurOrder() {
        return purOrder;
    }

    public void setPurOrder(String purOrder) {
        this.purOrder = purOrder;
    }

    public Date getDepInService() {
        return depInService;
    }

    public void setDepInService(Date depInService) {
        this.depInService = depInService;
    }

    public Long getDepMonths() {
        return depMonths;
    }

    public void setDepMonths(Long depMonths) {
        this.depMonths = depMonths;
    }

    // Twenty flexibleFieldValue slots, numbered 1 to 20. Each is a plain String with a direct
    // getter and setter and no trimming or defaults.
    public String getFlexibleFieldValue1() {
        return flexibleFieldValue1;
    }

    public void setFlexibleFieldValue1(String flexibleFieldValue1) {
        this.flexibleFieldValue1 = flexibleFieldValue1;
    }

    public String getFlexibleFieldValue2() {
        return flexibleFieldValue2;
    }

    public void setFlexibleFieldValue2(String flexibleFieldValue2) {
        this.flexibleFieldValue2 = flexibleFieldValue2;
    }

    public String getFlexibleFieldValue3() {
        return flexibleFieldValue3;
    }

    public void setFlexibleFieldValue3(String flexibleFieldValue3) {
        this.flexibleFieldValue3 = flexibleFieldValue3;
    }

    public String getFlexibleFieldValue4() {
        return flexibleFieldValue4;
    }

    public void setFlexibleFieldValue4(String flexibleFieldValue4) {
        this.flexibleFieldValue4 = flexibleFieldValue4;
    }

    public String getFlexibleFieldValue5() {
        return flexibleFieldValue5;
    }

    public void setFlexibleFieldValue5(String flexibleFieldValue5) {
        this.flexibleFieldValue5 = flexibleFieldValue5;
    }

    public String getFlexibleFieldValue6() {
        return flexibleFieldValue6;
    }

    public void setFlexibleFieldValue6(String flexibleFieldValue6) {
        this.flexibleFieldValue6 = flexibleFieldValue6;
    }

    public String getFlexibleFieldValue7() {
        return flexibleFieldValue7;
    }

    public void setFlexibleFieldValue7(String flexibleFieldValue7) {
        this.flexibleFieldValue7 = flexibleFieldValue7;
    }

    public String getFlexibleFieldValue8() {
        return flexibleFieldValue8;
    }

    public void setFlexibleFieldValue8(String flexibleFieldValue8) {
        this.flexibleFieldValue8 = flexibleFieldValue8;
    }

    public String getFlexibleFieldValue9() {
        return flexibleFieldValue9;
    }

    public void setFlexibleFieldValue9(String flexibleFieldValue9) {
        this.flexibleFieldValue9 = flexibleFieldValue9;
    }

    public String getFlexibleFieldValue10() {
        return flexibleFieldValue10;
    }

    public void setFlexibleFieldValue10(String flexibleFieldValue10) {
        this.flexibleFieldValue10 = flexibleFieldValue10;
    }

    public String getFlexibleFieldValue11() {
        return flexibleFieldValue11;
    }

    public void setFlexibleFieldValue11(String flexibleFieldValue11) {
        this.flexibleFieldValue11 = flexibleFieldValue11;
    }

    public String getFlexibleFieldValue12() {
        return flexibleFieldValue12;
    }

    public void setFlexibleFieldValue12(String flexibleFieldValue12) {
        this.flexibleFieldValue12 = flexibleFieldValue12;
    }

    public String getFlexibleFieldValue13() {
        return flexibleFieldValue13;
    }

    public void setFlexibleFieldValue13(String flexibleFieldValue13) {
        this.flexibleFieldValue13 = flexibleFieldValue13;
    }

    public String getFlexibleFieldValue14() {
        return flexibleFieldValue14;
    }

    public void setFlexibleFieldValue14(String flexibleFieldValue14) {
        this.flexibleFieldValue14 = flexibleFieldValue14;
    }

    public String getFlexibleFieldValue15() {
        return flexibleFieldValue15;
    }

    public void setFlexibleFieldValue15(String flexibleFieldValue15) {
        this.flexibleFieldValue15 = flexibleFieldValue15;
    }

    public String getFlexibleFieldValue16() {
        return flexibleFieldValue16;
    }

    public void setFlexibleFieldValue16(String flexibleFieldValue16) {
        this.flexibleFieldValue16 = flexibleFieldValue16;
    }

    public String getFlexibleFieldValue17() {
        return flexibleFieldValue17;
    }

    public void setFlexibleFieldValue17(String flexibleFieldValue17) {
        this.flexibleFieldValue17 = flexibleFieldValue17;
    }

    public String getFlexibleFieldValue18() {
        return flexibleFieldValue18;
    }

    public void setFlexibleFieldValue18(String flexibleFieldValue18) {
        this.flexibleFieldValue18 = flexibleFieldValue18;
    }

    public String getFlexibleFieldValue19() {
        return flexibleFieldValue19;
    }

    public void setFlexibleFieldValue19(String flexibleFieldValue19) {
        this.flexibleFieldValue19 = flexibleFieldValue19;
    }

    public String getFlexibleFieldValue20() {
        return flexibleFieldValue20;
    }

    public void setFlexibleFieldValue20(String flexibleFieldValue20) {
        this.flexibleFieldValue20 = flexibleFieldValue20;
    }

    public boolean isLocalItem() {
        return localItem;
    }

    public void setLocalItem(boolean localItem) {
        this.localItem = localItem;
    }

    public String getTagRead() {
        return tagRead;
    }

    public void setTagRead(String tagRead) {
        this.tagRead = tagRead;
    }

    // Builds a display label by string concatenation with no trimming. Code A12 and name Drill
    // give [A12] Drill, and a null code or name appears as the text null, as in [null] Drill.
    public String getNamed() {
        return "[" + code + "] " + this.name;
    }


    public boolean isLogicalExclusion() {
        return logicalExclusion;
    }

    public void setLogicalExclusion(boolean logicalExclusion) {
        this.logicalExclusion = logicalExclusion;
    }

    // Returns the stored list itself without a null fallback, so callers see changes made through
    // it and get null after setCustomFields(null).
    public List<ItemCustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<ItemCustomField> customFields) {
        this.customFields = customFields;
    }

    public Long getUserFaceCredentialId() {
        return userFaceCredentialId;
    }

    public void setUserFaceCredentialId(Long userFaceCredentialId) {
        this.userFaceCredentialId = userFaceCredentialId;
    }

    // Null until setFaceDeviceGroupObject is called, because the field has no initializer.
    public List<ItemFaceGroup> getFaceDeviceGroupObject() {
        return faceDeviceGroupObject;
    }

    public void setFaceDeviceGroupObject(List<ItemFaceGroup> faceDeviceGroupObject) {
        this.faceDeviceGroupObject = faceDeviceGroupObject;
    }

    public Integer getRouteBookId() {
        return routeBookId;
    }

    public void setRouteBookId(Integer routeBookId) {
        this.routeBookId = routeBookId;
    }

    public Date getNextService() {
        return nextService;
    }

    public void setNextService(Date nextService) {
        this.nextService = nextService;
    }

    public boolean isAlarmed() {
        return alarmed;
    }

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
    }

    public Date getAlarmedDate() {
        return alarmedDate;
    }

    public void setAlarmedDate(Date alarmedDate) {
        this.alarmedDate = alarmedDate;
    }

    public String getAlarmedBy() {
        return alarmedBy;
    }

    public void setAlarmedBy(String alarmedBy) {
        this.alarmedBy = alarmedBy;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity first, then instanceof. The instanceof test makes equals false for null
        // and lets subclasses of Item compare equal to an Item.
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        // Two items are equal only when both id and code match, with null counting as equal to
        // null. Ids 7 and 7 with codes A and B are not equal, while two items with null ids and
        // the same code are.
        return Objects.equals(id, item.id) &&
                Objects.equals(code, item.code);
    }

    @Override
    public int hashCode() {
        // Hashes only id, which stays consistent with equals because equal items always share an
        // id. Items with the same id but different codes land in the same hash bucket yet remain
        // unequal, and a null id hashes to 0.
        return Objects.hashCode(id);
    }

    // Declared public with return type Item, so callers get a typed copy without casting.
    @Override
    public Item clone() {
        // Object.clone copies each field reference as it stands, so the copy shares the same list
        // instances and related objects. Adding a tag to the copy's objTags changes the original's
        // list too.
        try {
            return (Item) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if super.clone throws, after the stack trace is printed. The caller then
        // receives this same instance rather than a copy, so changes to the result also change the
        // original.
        return this;
    }

    // Parsed through CustomDateDeserializer on input, the same as lastSeen. It is declared after
    // the methods, but Jackson and Java serialization handle it like every other non-transient
    // field.
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date checkoutEstimatedReturnDate;


    public Date getCheckoutEstimatedReturnDate() {
        return checkoutEstimatedReturnDate;
    }

    public void setCheckoutEstimatedReturnDate(Date checkoutEstimatedReturnDate) {
        this.checkoutEstimatedReturnDate = checkoutEstimatedReturnDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }
}
