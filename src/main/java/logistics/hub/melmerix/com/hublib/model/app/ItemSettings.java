/*
 * Holds twelve nullable Integer ids as a plain bean, for use as a DBFlow BaseModel and as Jackson
 * JSON. It has no logic beyond storing and returning the values. Objects are built either empty
 * with the no-argument constructor and then filled by setters, or all at once through the
 * twelve-argument constructor.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonFilter(value = "item-settings")
@JsonIgnoreProperties(value = "modelAdapter")
public class ItemSettings extends BaseModel implements Serializable {

    /**
     * Every field is a boxed Integer, so an unset id is null and can be told apart from 0.
     */
    private Integer id;

    private Integer objTypeId;
    private Integer objCategoryId;
    private Integer objGroupId;
    private Integer objDepartmentId;
    private Integer objConditionId;
    private Integer objDispositionId;
    private Integer objCostCenterId;
    private Integer objCustodyOwnerId;
    private Integer objCustodyAssigId;
    private Integer objZoneCurrentId;
    private Integer objZoneHomeId;

    /**
     * Leaves all twelve fields null. Jackson needs a no-argument constructor to build the object
     * when no creator is annotated.
     */
    public ItemSettings() {
    }

    /**
     * Arguments are assigned positionally in field order. All twelve share the type Integer, so
     * the compiler will not catch two arguments passed in the wrong order.
     */
    public ItemSettings(Integer id, Integer objTypeId, Integer objCategoryId, Integer objGroupId, Integer objDepartmentId, Integer objConditionId, Integer objDispositionId, Integer objCostCenterId, Integer objCustodyOwnerId, Integer objCustodyAssigId, Integer objZoneCurrentId, Integer objZoneHomeId) {
        this.id = id;
        this.objTypeId = objTypeId;
        this.objCategoryId = objCategoryId;
        this.objGroupId = objGroupId;
        this.objDepartmentId = objDepartmentId;
        this.objConditionId = objConditionId;
        this.objDispositionId = objDispositionId;
        this.objCostCenterId = objCostCenterId;
        this.objCustodyOwnerId = objCustodyOwnerId;
        this.objCustodyAssigId = objCustodyAssigId;
        this.objZoneCurrentId = objZoneCurrentId;
        this.objZoneHomeId = objZoneHomeId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Setters here return void, unlike the chaining setters of ItemNotification, so each call is
     * its own statement.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getObjTypeId() {
        return objTypeId;
    }

    public void setObjTypeId(Integer objTypeId) {
        this.objTypeId = objTypeId;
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

    public Integer getObjDepartmentId() {
        return objDepartmentId;
    }

    public void setObjDepartmentId(Integer objDepartmentId) {
        this.objDepartmentId = objDepartmentId;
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

    public Integer getObjCostCenterId() {
        return objCostCenterId;
    }

    public void setObjCostCenterId(Integer objCostCenterId) {
        this.objCostCenterId = objCostCenterId;
    }

    public Integer getObjCustodyOwnerId() {
        return objCustodyOwnerId;
    }

    public void setObjCustodyOwnerId(Integer objCustodyOwnerId) {
        this.objCustodyOwnerId = objCustodyOwnerId;
    }

    public Integer getObjCustodyAssigId() {
        return objCustodyAssigId;
    }

    /**
     * Stored apart from objCustodyOwnerId, and setting one leaves the other as it was.
     */
    public void setObjCustodyAssigId(Integer objCustodyAssigId) {
        this.objCustodyAssigId = objCustodyAssigId;
    }

    public Integer getObjZoneCurrentId() {
        return objZoneCurrentId;
    }

    public void setObjZoneCurrentId(Integer objZoneCurrentId) {
        this.objZoneCurrentId = objZoneCurrentId;
    }

    public Integer getObjZoneHomeId() {
        return objZoneHomeId;
    }

    /**
     * objZoneHomeId and objZoneCurrentId are independent, so moving the current zone does not
     * change the home zone.
     */
    public void setObjZoneHomeId(Integer objZoneHomeId) {
        this.objZoneHomeId = objZoneHomeId;
    }
}
