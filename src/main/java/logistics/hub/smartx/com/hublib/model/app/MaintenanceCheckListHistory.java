/*
 * Bean for one change record: an id, a company id, a maintenance id, a field type and name, the
 * text value before and after, and a modified date. Each field has a getter and a setter, and the
 * class has no other logic.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Keeps the modelAdapter property that DBFlow's BaseModel exposes out of Jackson's reading and
 * writing of this bean.
 */
@JsonIgnoreProperties("modelAdapter")
public class MaintenanceCheckListHistory extends BaseModel implements Serializable {

    /**
     * All numeric fields are boxed Integers, so a value never set stays null and must be checked
     * before unboxing.
     */
    private Integer id;
    private Integer companyId;
    private Integer objMaintenanceId;
    private Integer fieldType;
    private Date modifiedDate;
    private String fieldName;
    private String beforeValue;
    private String afterValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getObjMaintenanceId() {
        return objMaintenanceId;
    }

    public void setObjMaintenanceId(Integer objMaintenanceId) {
        this.objMaintenanceId = objMaintenanceId;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getBeforeValue() {
        return beforeValue;
    }

    public void setBeforeValue(String beforeValue) {
        this.beforeValue = beforeValue;
    }

    public String getAfterValue() {
        return afterValue;
    }

    public void setAfterValue(String afterValue) {
        this.afterValue = afterValue;
    }
}
