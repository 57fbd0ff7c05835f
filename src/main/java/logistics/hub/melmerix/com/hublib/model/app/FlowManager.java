/*
 * Carries one flow record as a flat bean grouped by prefix. It holds identity and type, audit
 * dates and users, planned target values (to*), values captured on completion (finished*),
 * assignment, delivery evidence and job classification. It also holds nested lists of items and
 * work areas and resolved related objects. The user, vehicle, custodian, job class and job type
 * appear both as an id field and as an object field, and no setter keeps each pair in step, so
 * code that changes one must change the other. Every setter stores its argument unvalidated, null
 * included.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties("modelAdapter")
public class FlowManager extends BaseModel implements Serializable {

    /**
     * id and companyId are Long wrappers, null until set. Company keys its id as Integer, so
     * comparing companyId with it needs a numeric conversion rather than equals.
     */
    private Long id;
    private Long companyId;
    private String code;
    /**
     * flowType and status are free strings with no allowed set enforced here, so any branching on
     * them depends on the exact spelling and case that was stored.
     */
    private String flowType;
    /**
     * The Date fields are mutable java.util.Date objects stored and returned by reference, so
     * changing a Date obtained from a getter changes this record too; copy it before editing.
     */
    private Date createDate;
    private String createdBy;
    /**
     * Two free identifier strings, stored exactly as given.
     */
    private String identifier1;
    private String identifier2;
    /**
     * dueDate, requestedDate and scheduledDate are independent, and nothing here checks their
     * order, so a due date before the request date is accepted.
     */
    private Date dueDate;
    private Date requestedDate;
    /**
     * The extra* fields are plain strings that this class never parses; readers must decode any
     * structure in them themselves.
     */
    private String extraCustodies;
    private String extraDefCustody;
    private String extraDefLocal;
    private String extraLocals;
    private String extraNotes;
    /**
     * finished* fields record the outcome: custody and zone by both id and name, disposition and
     * condition by id only, plus date, notes, signature and user. Names are stored copies, not
     * lookups, so an id and its name drift apart if only one is set.
     */
    private Long finishedCustodyId;
    private String finishedCustodyName;
    private Date finishedDate;
    private String finishedNotes;
    /**
     * finishedSignature, like apSignature and the two delivery photos, is a String whose encoding
     * this class does not define.
     */
    private String finishedSignature;
    private String finishedUser;
    private Long finishedZoneId;
    private String finishedZoneName;
    private Long finishedDispositionId;
    private Long finishedConditionId;
    /**
     * instructions and apInstructions are separate free-text fields, each kept as supplied.
     */
    private String instructions;
    private String modifiedBy;
    private Date modifiedDate;
    private Date scheduledDate;
    private String status;
    private String subject;
    /**
     * to* fields hold the intended destination, each pairing an id with a display name. The
     * finished* values can differ from them, and nothing here compares the two sets.
     */
    private Long toCustodyId;
    private String toCustodyName;
    private Long toZoneId;
    private String toZoneName;
    private Long toDispositionId;
    private String toDispositionName;
    private Long toConditionId;
    private String toConditionName;
    /**
     * userAssignedId and userAssignedName sit alongside the userAssigned object further down.
     * setUserAssigned does not update them, and these setters do not update the object.
     */
    private Long userAssignedId;
    private String userAssignedName;
    /**
     * Long wrapper, null until set; unboxing a null value throws NullPointerException.
     */
    private Long userPreview;
    /**
     * These primitive flags, like siteDelivery and alreadySent below, default to false and stay
     * false when JSON omits them, so a missing flag reads the same as an explicit false.
     */
    private boolean userInspect;
    private boolean userLocalConfirm;
    private boolean continueMounting;
    private String deliveryPhoto1;
    private String deliveryPhoto2;
    /**
     * Independent of the deliveryVehicle object field; setting this id leaves that object as it
     * was.
     */
    private Long deliveryVehicleId;
    private String apSignature;
    private String apInstructions;
    private boolean siteDelivery;
    private boolean alreadySent;
    /**
     * jobClassId and jobTypeId sit beside the jobClass and jobType objects below without any
     * synchronization.
     */
    private Long jobClassId;
    private Long jobTypeId;
    /**
     * A single String rather than a list, so any multi-value content must be encoded and decoded
     * by its users.
     */
    private String employeesRelated;
    private String truckLicense;
    /**
     * Getters return the stored list itself, so callers that add or remove entries change this
     * record's list, and they get null when no list was assigned.
     */
    private List<FlowManagerItem> flowManagerItems;
    /**
     * Resolved related objects, each matching an id field above; none is rebuilt from or checked
     * against that id.
     */
    private User userAssigned;
    private Item deliveryVehicle;
    private List<FlowManagerWorkArea> workAreas;
    private Custodian toCustody;
    private JobClass jobClass;
    private JobType jobType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getIdentifier1() {
        return identifier1;
    }

    public void setIdentifier1(String identifier1) {
        this.identifier1 = identifier1;
    }

    public String getIdentifier2() {
        return identifier2;
    }

    public void setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getExtraCustodies() {
        return extraCustodies;
    }

    public void setExtraCustodies(String extraCustodies) {
        this.extraCustodies = extraCustodies;
    }

    public String getExtraDefCustody() {
        return extraDefCustody;
    }

    public void setExtraDefCustody(String extraDefCustody) {
        this.extraDefCustody = extraDefCustody;
    }

    public String getExtraDefLocal() {
        return extraDefLocal;
    }

    public void setExtraDefLocal(String extraDefLocal) {
        this.extraDefLocal = extraDefLocal;
    }

    public String getExtraLocals() {
        return extraLocals;
    }

    public void setExtraLocals(String extraLocals) {
        this.extraLocals = extraLocals;
    }

    public String getExtraNotes() {
        return extraNotes;
    }

    public void setExtraNotes(String extraNotes) {
        this.extraNotes = extraNotes;
    }

    public Long getFinishedCustodyId() {
        return finishedCustodyId;
    }

    public void setFinishedCustodyId(Long finishedCustodyId) {
        this.finishedCustodyId = finishedCustodyId;
    }

    public String getFinishedCustodyName() {
        return finishedCustodyName;
    }

    public void setFinishedCustodyName(String finishedCustodyName) {
        this.finishedCustodyName = finishedCustodyName;
    }

    public Date getFinishedDate() {
        return finishedDate;
    }

    public void setFinishedDate(Date finishedDate) {
        this.finishedDate = finishedDate;
    }

    public String getFinishedNotes() {
        return finishedNotes;
    }

    public void setFinishedNotes(String finishedNotes) {
        this.finishedNotes = finishedNotes;
    }

    public String getFinishedSignature() {
        return finishedSignature;
    }

    public void setFinishedSignature(String finishedSignature) {
        this.finishedSignature = finishedSignature;
    }

    public String getFinishedUser() {
        return finishedUser;
    }

    public void setFinishedUser(String finishedUser) {
        this.finishedUser = finishedUser;
    }

    public Long getFinishedZoneId() {
        return finishedZoneId;
    }

    public void setFinishedZoneId(Long finishedZoneId) {
        this.finishedZoneId = finishedZoneId;
    }

    public String getFinishedZoneName() {
        return finishedZoneName;
    }

    public void setFinishedZoneName(String finishedZoneName) {
        this.finishedZoneName = finishedZoneName;
    }

    public Long getFinishedDispositionId() {
        return finishedDispositionId;
    }

    public void setFinishedDispositionId(Long finishedDispositionId) {
        this.finishedDispositionId = finishedDispositionId;
    }

    public Long getFinishedConditionId() {
        return finishedConditionId;
    }

    public void setFinishedConditionId(Long finishedConditionId) {
        this.finishedConditionId = finishedConditionId;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getToCustodyId() {
        return toCustodyId;
    }

    public void setToCustodyId(Long toCustodyId) {
        this.toCustodyId = toCustodyId;
    }

    public String getToCustodyName() {
        return toCustodyName;
    }

    public void setToCustodyName(String toCustodyName) {
        this.toCustodyName = toCustodyName;
    }

    public Long getToZoneId() {
        return toZoneId;
    }

    public void setToZoneId(Long toZoneId) {
        this.toZoneId = toZoneId;
    }

    public String getToZoneName() {
        return toZoneName;
    }

    public void setToZoneName(String toZoneName) {
        this.toZoneName = toZoneName;
    }

    public Long getToDispositionId() {
        return toDispositionId;
    }

    public void setToDispositionId(Long toDispositionId) {
        this.toDispositionId = toDispositionId;
    }

    public String getToDispositionName() {
        return toDispositionName;
    }

    public void setToDispositionName(String toDispositionName) {
        this.toDispositionName = toDispositionName;
    }

    public Long getToConditionId() {
        return toConditionId;
    }

    public void setToConditionId(Long toConditionId) {
        this.toConditionId = toConditionId;
    }

    public String getToConditionName() {
        return toConditionName;
    }

    public void setToConditionName(String toConditionName) {
        this.toConditionName = toConditionName;
    }

    public Long getUserAssignedId() {
        return userAssignedId;
    }

    public void setUserAssignedId(Long userAssignedId) {
        this.userAssignedId = userAssignedId;
    }

    public String getUserAssignedName() {
        return userAssignedName;
    }

    public void setUserAssignedName(String userAssignedName) {
        this.userAssignedName = userAssignedName;
    }

    public Long getUserPreview() {
        return userPreview;
    }

    public void setUserPreview(Long userPreview) {
        this.userPreview = userPreview;
    }

    public boolean isUserInspect() {
        return userInspect;
    }

    public void setUserInspect(boolean userInspect) {
        this.userInspect = userInspect;
    }

    public boolean isUserLocalConfirm() {
        return userLocalConfirm;
    }

    public void setUserLocalConfirm(boolean userLocalConfirm) {
        this.userLocalConfirm = userLocalConfirm;
    }

    public boolean isContinueMounting() {
        return continueMounting;
    }

    public void setContinueMounting(boolean continueMounting) {
        this.continueMounting = continueMounting;
    }

    public String getDeliveryPhoto1() {
        return deliveryPhoto1;
    }

    public void setDeliveryPhoto1(String deliveryPhoto1) {
        this.deliveryPhoto1 = deliveryPhoto1;
    }

    public String getDeliveryPhoto2() {
        return deliveryPhoto2;
    }

    public void setDeliveryPhoto2(String deliveryPhoto2) {
        this.deliveryPhoto2 = deliveryPhoto2;
    }

    public Long getDeliveryVehicleId() {
        return deliveryVehicleId;
    }

    public void setDeliveryVehicleId(Long deliveryVehicleId) {
        this.deliveryVehicleId = deliveryVehicleId;
    }

    public String getApSignature() {
        return apSignature;
    }

    public void setApSignature(String apSignature) {
        this.apSignature = apSignature;
    }

    public String getApInstructions() {
        return apInstructions;
    }

    public void setApInstructions(String apInstructions) {
        this.apInstructions = apInstructions;
    }

    public boolean isSiteDelivery() {
        return siteDelivery;
    }

    public void setSiteDelivery(boolean siteDelivery) {
        this.siteDelivery = siteDelivery;
    }

    public boolean isAlreadySent() {
        return alreadySent;
    }

    public void setAlreadySent(boolean alreadySent) {
        this.alreadySent = alreadySent;
    }

    public Long getJobClassId() {
        return jobClassId;
    }

    public void setJobClassId(Long jobClassId) {
        this.jobClassId = jobClassId;
    }

    public Long getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(Long jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public String getEmployeesRelated() {
        return employeesRelated;
    }

    public void setEmployeesRelated(String employeesRelated) {
        this.employeesRelated = employeesRelated;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
    }

    public List<FlowManagerItem> getFlowManagerItems() {
        return flowManagerItems;
    }

    /**
     * Replaces the reference wholesale, and no copy is made, so later changes to the passed list
     * show through this record.
     */
    public void setFlowManagerItems(List<FlowManagerItem> flowManagerItems) {
        this.flowManagerItems = flowManagerItems;
    }

    public User getUserAssigned() {
        return userAssigned;
    }

    /**
     * Stores the object only; userAssignedId and userAssignedName keep their old values, so set
     * them too when reassigning.
     */
    public void setUserAssigned(User userAssigned) {
        this.userAssigned = userAssigned;
    }

    public Item getDeliveryVehicle() {
        return deliveryVehicle;
    }

    public List<FlowManagerWorkArea> getWorkAreas() {
        return workAreas;
    }

    /**
     * Returns the Custodian object as held; its id may differ from toCustodyId, since no code here
     * ties them.
     */
    public Custodian getToCustody() {
        return toCustody;
    }

    public JobClass getJobClass() {
        return jobClass;
    }

    public JobType getJobType() {
        return jobType;
    }
}
