/*
 * Models one line of an NF-e code, which ties a category to an expected total and to a scan count
 * that is kept on the device. Jackson maps several JSON keys onto fields with different names. The
 * scan count getter never returns null, so callers can do arithmetic on it directly.
 */
package logistics.hub.smartx.com.hublib.model.app;

import logistics.hub.melmerix.com.hublib.model.app.Category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class NFECodeItem extends BaseModel implements Serializable {

    @JsonProperty("id")
    private Long id;
    @JsonProperty("nfeCodeId")
    private Long nfeCodeId;
    /**
     * The JSON key categoryType fills the field categoryCode.
     */
    @JsonProperty("categoryType")
    private String categoryCode;
    /**
     * The key is spelled categogyTotal. The JSON must use exactly this spelling, or categoryTotal
     * stays null.
     */
    @JsonProperty("categogyTotal")
    private Integer categoryTotal;
    /**
     * This field has no annotation, so Jackson binds it through getCategoryId and setCategoryId
     * under the name categoryId.
     */
    private Integer categoryId;
    @JsonProperty("category")
    private Category category;
    private Integer amountFoundScan;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNfeCodeId() {
        return nfeCodeId;
    }

    public void setNfeCodeId(Long nfeCodeId) {
        this.nfeCodeId = nfeCodeId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Integer getCategoryTotal() {
        return categoryTotal;
    }

    public void setCategoryTotal(Integer categoryTotal) {
        this.categoryTotal = categoryTotal;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * The getter writes 0 into the field when it is null. After one call, the item reports and
     * serializes 0 instead of null.
     */
    public Integer getAmountFoundScan() {
        if (amountFoundScan == null)
            amountFoundScan = 0;
        return amountFoundScan;
    }

    public void setAmountFoundScan(Integer amountFoundScan) {
        this.amountFoundScan = amountFoundScan;
    }
}
