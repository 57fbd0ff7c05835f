/*
 * Describes a stock article: identity and company, category and cost centre as ids and as embedded
 * objects, code, name, SKU and other text, audit stamps and a list of stock locations. It is
 * stored through DBFlow's BaseModel and bound by Jackson, getNamed builds a display label, and
 * equality rests on id alone with an exact-class check.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties("modelAdapter")
public class ItemStock extends BaseModel implements Serializable {

    private Integer id;
    private boolean active;
    private Integer companyId;
    /**
     * objCategoryId and objCategory, like objCostCenterId and objCostCenter, are set
     * independently; setting the object does not update the id.
     */
    private Integer objCategoryId;
    private Integer objCostCenterId;
    private String code;
    private String name;
    private String notes;
    private String sku;
    private String manufacture;
    private String extraEmails;
    /**
     * Stored as given; nothing in this class computes or checks it.
     */
    private String imageHash;
    private String modifiedBy;
    private Date modifiedDate;
    private Category objCategory;
    private CostCenter objCostCenter;
    /**
     * Has a getter but no setter in this class, so it can be filled only from inside the class or
     * by a framework that writes fields directly.
     */
    private List<StockLocation> objStockLocation;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getObjCategoryId() {
        return objCategoryId;
    }

    public void setObjCategoryId(Integer objCategoryId) {
        this.objCategoryId = objCategoryId;
    }

    public Integer getObjCostCenterId() {
        return objCostCenterId;
    }

    public void setObjCostCenterId(Integer objCostCenterId) {
        this.objCostCenterId = objCostCenterId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getExtraEmails() {
        return extraEmails;
    }

    public void setExtraEmails(String extraEmails) {
        this.extraEmails = extraEmails;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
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

    public Category getObjCategory() {
        return objCategory;
    }

    public void setObjCategory(Category objCategory) {
        this.objCategory = objCategory;
    }

    public CostCenter getObjCostCenter() {
        return objCostCenter;
    }

    public void setObjCostCenter(CostCenter objCostCenter) {
        this.objCostCenter = objCostCenter;
    }

    /**
     * Same rule as the work-area label: code "S-10" and name "Bolt" give "[S-10] Bolt"; a null or
     * empty code returns name unchanged, possibly null.
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }

    /**
     * Returns the held list itself, so callers that change it change this object's list.
     */
    public List<StockLocation> getObjStockLocation() {
        return objStockLocation;
    }

    /**
     * Uses getClass(), so a subclass instance never equals an ItemStock even with the same id. Two
     * with null ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((ItemStock) o).id);
    }

    /**
     * Hashes only id, matching equals; a null id gives 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
