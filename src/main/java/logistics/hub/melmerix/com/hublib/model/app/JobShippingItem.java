/*
 * Holds one item line as a plain DBFlow BaseModel with Jackson and Java serialization support, in
 * the same shape as JobShipping. Fields are private and reached through getter and setter pairs,
 * with no checks or derived values.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson leaves modelAdapter and icon out of JSON output and ignores them in input.
 */
@JsonIgnoreProperties({"modelAdapter", "icon"})
public class JobShippingItem extends BaseModel implements Serializable {

    private Long id;

    // Same Long type as JobShipping's id; nothing here checks that the value refers to an existing
    // record.
    private Long jobShippingId;

    private Integer categoryId;

    private String categoryCode;

    private String categoryName;

    private Integer categoryTotal;

    private Integer amountFoundScan;

    // Unlike JobShipping's createdDate, no custom deserializer is set, so Jackson's default Date
    // handling applies both when reading and when writing.
    private Date createdDate;

    // The primitive flags default to false; the Integer counts default to null, so callers must
    // handle null before doing arithmetic with them.
    private boolean hasError;

    private boolean categoryInNFe;

    private String nfeCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getJobShippingId() {
        return jobShippingId;
    }

    public void setJobShippingId(Long jobShippingId) {
        this.jobShippingId = jobShippingId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCategoryTotal() {
        return categoryTotal;
    }

    public void setCategoryTotal(Integer categoryTotal) {
        this.categoryTotal = categoryTotal;
    }

    public Integer getAmountFoundScan() {
        return amountFoundScan;
    }

    public void setAmountFoundScan(Integer amountFoundScan) {
        this.amountFoundScan = amountFoundScan;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public boolean isCategoryInNFe() {
        return categoryInNFe;
    }

    public void setCategoryInNFe(boolean categoryInNFe) {
        this.categoryInNFe = categoryInNFe;
    }

    public String getNfeCode() {
        return nfeCode;
    }

    public void setNfeCode(String nfeCode) {
        this.nfeCode = nfeCode;
    }
}
