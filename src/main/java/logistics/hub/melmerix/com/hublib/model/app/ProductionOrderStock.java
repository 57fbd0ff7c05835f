/*
 * Holds one stock record of a production order as a plain bean: ids, package and total quantities,
 * creation and modification audit fields, a lot string, an embedded ItemStock and a list of
 * ProductionOrderStockItem rows. It extends the DBFlow BaseModel and is Serializable. Every getter
 * returns the field exactly as it was set, with no derived values and no checks between fields.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Tells Jackson to skip any modelAdapter property, so the adapter exposed by the BaseModel
 * superclass is neither written to JSON nor expected when reading it.
 */
@JsonIgnoreProperties("modelAdapter")
public class ProductionOrderStock extends BaseModel implements Serializable {

    private Integer id;
    private Integer companyId;
    private Integer productionOrderId;
    /**
     * The numeric id and the objStock object below are set independently. Nothing here keeps them
     * in step, so a caller that changes one must also update the other.
     */
    private Integer objStockId;
    private Integer objCategoryId;
    /**
     * Both quantities are boxed Integers and stay null until set; unboxing a null into an int
     * throws NullPointerException. No relation between the package count and the total count is
     * enforced here.
     */
    private Integer quantityPackage;
    private Integer quantityTotal;
    private Date createdDate;
    private String createdBy;
    private Date modifiedDate;
    private String modifiedBy;
    private String stockLot;
    private ItemStock objStock;
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns that same
     * instance, so a change made through either side is visible to the other. It is null until
     * set.
     */
    private List<ProductionOrderStockItem> productionOrderStockItem;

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

    public Integer getProductionOrderId() {
        return productionOrderId;
    }

    public void setProductionOrderId(Integer productionOrderId) {
        this.productionOrderId = productionOrderId;
    }

    public Integer getObjStockId() {
        return objStockId;
    }

    public void setObjStockId(Integer objStockId) {
        this.objStockId = objStockId;
    }

    public Integer getObjCategoryId() {
        return objCategoryId;
    }

    public void setObjCategoryId(Integer objCategoryId) {
        this.objCategoryId = objCategoryId;
    }

    public Integer getQuantityPackage() {
        return quantityPackage;
    }

    public void setQuantityPackage(Integer quantityPackage) {
        this.quantityPackage = quantityPackage;
    }

    public Integer getQuantityTotal() {
        return quantityTotal;
    }

    public void setQuantityTotal(Integer quantityTotal) {
        this.quantityTotal = quantityTotal;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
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

    public String getStockLot() {
        return stockLot;
    }

    public void setStockLot(String stockLot) {
        this.stockLot = stockLot;
    }

    public ItemStock getObjStock() {
        return objStock;
    }

    public void setObjStock(ItemStock objStock) {
        this.objStock = objStock;
    }

    public List<ProductionOrderStockItem> getProductionOrderStockItem() {
        return productionOrderStockItem;
    }

    public void setProductionOrderStockItem(List<ProductionOrderStockItem> productionOrderStockItem) {
        this.productionOrderStockItem = productionOrderStockItem;
    }
}
