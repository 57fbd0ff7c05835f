/*
 * Carries one notification record with its owner, classification, item link, photos, audit fields
 * and a set of sup-prefixed follow-up fields, as a DBFlow BaseModel that Jackson also reads and
 * writes. All state is plain fields behind getters and setters with no checks or conversions.
 * Setters up to setAlreadySent return this so they can be chained, while the later ones return
 * void. Identity in equals and hashCode rests on id, companyId and userId only.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

@JsonFilter(value = "item-notification")
@JsonIgnoreProperties(value = "modelAdapter")
public class ItemNotification extends BaseModel implements Serializable {

    /**
     * Together with companyId and userId, this is the only state that equals and hashCode look at.
     */
    private Long id;
    private Long companyId;
    private Long userId;
    private Long userDepartmentId;
    private Long notificationClassId;
    private String notificationClassCode;
    private Long notificationPriorityId;
    private String notificationPriorityCode;
    private Long notificationObjPartId;
    private String notificationObjPartCode;
    private Long itemId;
    private String itemCode;
    private String description;
    private String notes;
    /**
     * A primitive, so it reads false on a new object and whenever the JSON omits it, and it can
     * never be null.
     */
    private boolean stopCheck;
    private String sychronizationERPCode;
    /**
     * This and the other annotated dates are parsed by CustomDateDeserializer. No serializer is
     * named, so writing them is left to the mapper's own date handling.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date sychronizationERPDate;

    /**
     * Each photo slot is a separate nullable String with its own accessor pair, and nothing here
     * orders or compacts them.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    private String photo4;
    private String photo5;

    /**
     * On both writing and reading, the date is shaped as a string to minute precision in the
     * mapper's time zone, which is UTC unless configured otherwise. A time of 14:05:37 is written
     * as 14:05 and reads back as 14:05:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private Date createDate;

    private String createdBy;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date modifiedDate;

    private String modifiedBy;

    /**
     * A primitive defaulting to false. Only setAlreadySent changes it inside this class.
     */
    private boolean alreadySent;

    /**
     * Boxed Integer, so a missing value stays null instead of 0.
     */
    private Integer internalId;
    private Integer notificationNumber;

    private Integer supStage;

    private Integer supApprovalStatus;

    private Integer supPriority;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date supReportedDate;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date supRequestedStart;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date supRequestedEnd;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date supFirstResponseBy;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date supDueBy;

    private String supAssignedUser;

    private String supAssignedUserStr;

    private Long supVendorCustodyId;

    private String supProblemDescription;

    private String supProblemResultDescription;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date supFinishedDate;

    public Long getId() {
        return id;
    }

    /**
     * Returning this allows chains such as new
     * ItemNotification().setId(1L).setCompanyId(2L).setUserId(3L).
     */
    public ItemNotification setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public ItemNotification setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public ItemNotification setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getUserDepartmentId() {
        return userDepartmentId;
    }

    public ItemNotification setUserDepartmentId(Long userDepartmentId) {
        this.userDepartmentId = userDepartmentId;
        return this;
    }

    public Long getNotificationClassId() {
        return notificationClassId;
    }

    public ItemNotification setNotificationClassId(Long notificationClassId) {
        this.notificationClassId = notificationClassId;
        return this;
    }

    public String getNotificationClassCode() {
        return notificationClassCode;
    }

    public ItemNotification setNotificationClassCode(String notificationClassCode) {
        this.notificationClassCode = notificationClassCode;
        return this;
    }

    public Long getNotificationPriorityId() {
        return notificationPriorityId;
    }

    public ItemNotification setNotificationPriorityId(Long notificationPriorityId) {
        this.notificationPriorityId = notificationPriorityId;
        return this;
    }

    public String getNotificationPriorityCode() {
        return notificationPriorityCode;
    }

    public ItemNotification setNotificationPriorityCode(String notificationPriorityCode) {
        this.notificationPriorityCode = notificationPriorityCode;
        return this;
    }

    public Long getNotificationObjPartId() {
        return notificationObjPartId;
    }

    public ItemNotification setNotificationObjPartId(Long notificationObjPartId) {
        this.notificationObjPartId = notificationObjPartId;
        return this;
    }

    public String getNotificationObjPartCode() {
        return notificationObjPartCode;
    }

    public ItemNotification setNotificationObjPartCode(String notificationObjPartCode) {
        this.notificationObjPartCode = notificationObjPartCode;
        return this;
    }

    public Long getItemId() {
        return itemId;
    }

    public ItemNotification setItemId(Long itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getItemCode() {
        return itemCode;
    }

    public ItemNotification setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ItemNotification setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public ItemNotification setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public boolean isStopCheck() {
        return stopCheck;
    }

    public ItemNotification setStopCheck(boolean stopCheck) {
        this.stopCheck = stopCheck;
        return this;
    }

    public String getSychronizationERPCode() {
        return sychronizationERPCode;
    }

    public ItemNotification setSychronizationERPCode(String sychronizationERPCode) {
        this.sychronizationERPCode = sychronizationERPCode;
        return this;
    }

    public Date getSychronizationERPDate() {
        return sychronizationERPDate;
    }

    public ItemNotification setSychronizationERPDate(Date sychronizationERPDate) {
        this.sychronizationERPDate = sychronizationERPDate;
        return this;
    }

    public String getPhoto1() {
        return photo1;
    }

    public ItemNotification setPhoto1(String photo1) {
        this.photo1 = photo1;
        return this;
    }

    public String getPhoto2() {
        return photo2;
    }

    public ItemNotification setPhoto2(String photo2) {
        this.photo2 = photo2;
        return this;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public ItemNotification setCreateDate(Date createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public ItemNotification setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public ItemNotification setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public ItemNotification setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
        return this;
    }

    public boolean isAlreadySent() {
        return alreadySent;
    }

    public ItemNotification setAlreadySent(boolean alreadySent) {
        this.alreadySent = alreadySent;
        return this;
    }

    public Integer getInternalId() {
        return internalId;
    }

    /**
     * Returns void unlike the setters above it, so it ends any chain and must be called as a
     * separate statement.
     */
    public void setInternalId(Integer internalId) {
        this.internalId = internalId;
    }

    public Integer getNotificationNumber() {
        return notificationNumber;
    }

    public void setNotificationNumber(Integer notificationNumber) {
        this.notificationNumber = notificationNumber;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test accepts subclasses, so a subclass instance with the same three keys
        // counts as equal.
        if (this == o) return true;
        if (!(o instanceof ItemNotification)) return false;
        ItemNotification that = (ItemNotification) o;
        // Only id, companyId and userId are compared, with nulls allowed. Two notifications with
        // null ids, companyId 5 and userId 7 are equal even if every other field differs.
        return Objects.equals(id, that.id) &&
                Objects.equals(companyId, that.companyId) &&
                Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, so equal objects hash alike. Changing any
        // of them while the object sits in a HashSet or HashMap key leaves the entry under its old
        // hash.
        return Objects.hash(id, companyId, userId);
    }

    public String getPhoto3() {
        return photo3;
    }

    /**
     * Like the other photo setters from here on, it returns void and cannot be chained.
     */
    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public String getPhoto5() {
        return photo5;
    }

    public void setPhoto5(String photo5) {
        this.photo5 = photo5;
    }

    public Integer getSupStage() {
        return supStage;
    }

    /**
     * The sup-prefixed Integer fields take any value, including null, and nothing here limits
     * their range.
     */
    public void setSupStage(Integer supStage) {
        this.supStage = supStage;
    }

    public Integer getSupApprovalStatus() {
        return supApprovalStatus;
    }

    public void setSupApprovalStatus(Integer supApprovalStatus) {
        this.supApprovalStatus = supApprovalStatus;
    }

    public Integer getSupPriority() {
        return supPriority;
    }

    public void setSupPriority(Integer supPriority) {
        this.supPriority = supPriority;
    }

    public Date getSupReportedDate() {
        return supReportedDate;
    }

    /**
     * The sup-prefixed dates are stored independently, with no ordering enforced between reported,
     * requested, due and finished dates.
     */
    public void setSupReportedDate(Date supReportedDate) {
        this.supReportedDate = supReportedDate;
    }

    public Date getSupRequestedStart() {
        return supRequestedStart;
    }

    public void setSupRequestedStart(Date supRequestedStart) {
        this.supRequestedStart = supRequestedStart;
    }

    public Date getSupRequestedEnd() {
        return supRequestedEnd;
    }

    public void setSupRequestedEnd(Date supRequestedEnd) {
        this.supRequestedEnd = supRequestedEnd;
    }

    public Date getSupFirstResponseBy() {
        return supFirstResponseBy;
    }

    public void setSupFirstResponseBy(Date supFirstResponseBy) {
        this.supFirstResponseBy = supFirstResponseBy;
    }

    public Date getSupDueBy() {
        return supDueBy;
    }

    public void setSupDueBy(Date supDueBy) {
        this.supDueBy = supDueBy;
    }

    public String getSupAssignedUser() {
        return supAssignedUser;
    }

    /**
     * Kept apart from supAssignedUserStr, and setting one does not touch the other.
     */
    public void setSupAssignedUser(String supAssignedUser) {
        this.supAssignedUser = supAssignedUser;
    }

    public Long getSupVendorCustodyId() {
        return supVendorCustodyId;
    }

    public void setSupVendorCustodyId(Long supVendorCustodyId) {
        this.supVendorCustodyId = supVendorCustodyId;
    }

    public String getSupProblemDescription() {
        return supProblemDescription;
    }

    public void setSupProblemDescription(String supProblemDescription) {
        this.supProblemDescription = supProblemDescription;
    }

    public String getSupProblemResultDescription() {
        return supProblemResultDescription;
    }

    public void setSupProblemResultDescription(String supProblemResultDescription) {
        this.supProblemResultDescription = supProblemResultDescription;
    }

    public Date getSupFinishedDate() {
        return supFinishedDate;
    }

    /**
     * Like the other sup dates, it is read through CustomDateDeserializer and is not compared with
     * the other dates.
     */
    public void setSupFinishedDate(Date supFinishedDate) {
        this.supFinishedDate = supFinishedDate;
    }

    public String getSupAssignedUserStr() {
        return supAssignedUserStr;
    }

    /**
     * Independent of supAssignedUser, so a caller that needs both filled must set each one.
     */
    public void setSupAssignedUserStr(String supAssignedUserStr) {
        this.supAssignedUserStr = supAssignedUserStr;
    }
}
