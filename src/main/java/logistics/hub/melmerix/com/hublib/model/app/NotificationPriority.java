/*
 * Mutable record for a notification priority. It carries a notificationClassId link, name and
 * code, an active flag, an icon id, a colour string and audit fields, but no category fields.
 * Getters and setters pass values through unchecked, and getNamed builds the same bracketed label
 * as the other notification records. It is a DBFlow BaseModel, is Serializable, and Jackson
 * ignores its modelAdapter property.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties("modelAdapter")
public class NotificationPriority extends BaseModel implements Serializable {

    private Long id;
    private Long companyId;
    /**
     * Stored as a plain Long; nothing here loads or checks the referenced NotificationClass, and
     * it may be null.
     */
    private Long notificationClassId;
    private String name;
    private String code;
    /**
     * A primitive, so it is false until set and never null.
     */
    private boolean active;
    private Long iconId;
    private String color;
    private Date createDate;
    private String createdBy;
    private Date modifiedDate;
    private String modifiedBy;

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

    public Long getNotificationClassId() {
        return notificationClassId;
    }

    public void setNotificationClassId(Long notificationClassId) {
        this.notificationClassId = notificationClassId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Long getIconId() {
        return iconId;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference instead of copying it, so later changes to that Date show
     * up here.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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

    /**
     * For example, code "X1" with name "Label" gives "[X1] Label". A null or empty code returns
     * the name alone, and a null name with code "X1" gives "[X1] null".
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }
}
