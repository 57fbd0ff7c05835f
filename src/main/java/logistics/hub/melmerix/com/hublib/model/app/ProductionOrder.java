/*
 * Mutable record for a production order. It holds ids, a code and description, type, priority and
 * status numbers, creation data, planned, start and end dates, a custody id, location text, notes
 * and modification audit fields. Every setter stores its argument unchecked and every getter
 * returns it as stored, so no date order, status range or required field is enforced. Date getters
 * and setters share references with callers rather than copying. It extends DBFlow's BaseModel, is
 * Serializable and has Jackson ignore a modelAdapter property.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties("modelAdapter")
public class ProductionOrder extends BaseModel implements Serializable {

    /**
     * Boxed Integer ids start null, and unboxing a null into an int throws NullPointerException.
     */
    private Integer id;
    private Integer companyId;
    private String code;
    private String description;
    /**
     * The type, priority and status values are bare nullable Integers, and this class defines no
     * allowed values for them.
     */
    private Integer orderType;
    private Integer orderPriority;
    private Integer orderStatus;
    private Date orderCreatedDate;
    private String orderCreatedBy;
    /**
     * The planned, start and end dates are independent, and nothing checks that start precedes end
     * or that any of them is set.
     */
    private Date orderPlannedDate;
    private Date orderStartDate;
    private Date orderEndDate;
    /**
     * Only an id is kept, with no link to a custody object.
     */
    private Integer custodyId;
    /**
     * Free text, not a Location object or id, and never parsed here.
     */
    private String orderLocation;
    private String orderNotes;
    private Date modifiedDate;
    private String modifiedBy;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderPriority() {
        return orderPriority;
    }

    public void setOrderPriority(Integer orderPriority) {
        this.orderPriority = orderPriority;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getOrderCreatedDate() {
        return orderCreatedDate;
    }

    public void setOrderCreatedDate(Date orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public String getOrderCreatedBy() {
        return orderCreatedBy;
    }

    public void setOrderCreatedBy(String orderCreatedBy) {
        this.orderCreatedBy = orderCreatedBy;
    }

    public Date getOrderPlannedDate() {
        return orderPlannedDate;
    }

    public void setOrderPlannedDate(Date orderPlannedDate) {
        this.orderPlannedDate = orderPlannedDate;
    }

    /**
     * Returns the stored Date itself, so changing it through the result alters this order.
     */
    public Date getOrderStartDate() {
        return orderStartDate;
    }

    /**
     * Keeps the caller's Date, so later mutation of that object changes this order's start date.
     */
    public void setOrderStartDate(Date orderStartDate) {
        this.orderStartDate = orderStartDate;
    }

    public Date getOrderEndDate() {
        return orderEndDate;
    }

    public void setOrderEndDate(Date orderEndDate) {
        this.orderEndDate = orderEndDate;
    }

    public Integer getCustodyId() {
        return custodyId;
    }

    public void setCustodyId(Integer custodyId) {
        this.custodyId = custodyId;
    }

    public String getOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(String orderLocation) {
        this.orderLocation = orderLocation;
    }

    public String getOrderNotes() {
        return orderNotes;
    }

    public void setOrderNotes(String orderNotes) {
        this.orderNotes = orderNotes;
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

    /**
     * No other setter updates modifiedBy or modifiedDate, so callers must set both themselves.
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
}
