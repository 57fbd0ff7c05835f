/*
 * Holds one child row of a production order stock record: its own id, the company, production
 * order and parent stock ids, an object id, an object stock id and creation audit fields. It has
 * plain getters and setters and no checks.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties("modelAdapter")
public class ProductionOrderStockItem extends BaseModel implements Serializable {

    private Integer id;
    private Integer companyId;
    private Integer productionOrderId;
    /**
     * Links back to a ProductionOrderStock by id only; nothing here verifies that the parent
     * exists or that the parent's list contains this row.
     */
    private Integer productionOrderStockId;
    private Integer objId;
    /**
     * Typed Long, while ProductionOrderStock keeps objStockId as an Integer. Integer.equals(Long)
     * returns false even for the same number, so matching the two needs a comparison of their
     * longValue() results.
     */
    private Long objStockId;
    private Date createdDate;
    private String createdBy;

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

    public Integer getProductionOrderStockId() {
        return productionOrderStockId;
    }

    public void setProductionOrderStockId(Integer productionOrderStockId) {
        this.productionOrderStockId = productionOrderStockId;
    }

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    public Long getObjStockId() {
        return objStockId;
    }

    public void setObjStockId(Long objStockId) {
        this.objStockId = objStockId;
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
}
