/*
 * Carries one inventory header: description, assignment and owner text, an audit list type, status
 * in three fields, creation and modification stamps, notes and a list of items. It is stored
 * through DBFlow's BaseModel, is Serializable and is bound by Jackson with modelAdapter skipped.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties("modelAdapter")
public class Inventory extends BaseModel implements Serializable {

    private Long id;
    private String description;
    private String assigned;
    private String owner;
    /**
     * Kept as free text; no set of allowed values is enforced here.
     */
    private String auditListType;
    /**
     * currentStatus, currentStatusId and status are three separate fields with their own setters;
     * nothing in this class keeps them consistent with each other.
     */
    private String currentStatus;
    /**
     * createDate is a Date while modifiedDate is a String, so the two stamps are not directly
     * comparable and any parsing of modifiedDate is left to the caller.
     */
    private Date createDate;
    private String createdBy;
    private String modifiedBy;
    private String modifiedDate;
    private String notes;
    private Integer currentStatusId;
    private String status;
    /**
     * Holds the list reference passed to setItems as is, so later changes to that list by the
     * caller are visible here.
     */
    private List<Item> items;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAuditListType() {
        return auditListType;
    }

    public void setAuditListType(String auditListType) {
        this.auditListType = auditListType;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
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

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getCurrentStatusId() {
        return currentStatusId;
    }

    public void setCurrentStatusId(Integer currentStatusId) {
        this.currentStatusId = currentStatusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
