/*
 * Holds one shipping record as a plain DBFlow BaseModel that Jackson can read from and write to
 * JSON and that Java serialization can carry. Each field is private and reached only through its
 * getter and setter pair; no method here checks or derives a value.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Jackson skips the properties named modelAdapter and icon, so they stay out of JSON output and
 * are ignored when they appear in input.
 */
@JsonIgnoreProperties({"modelAdapter", "icon"})
public class JobShipping extends BaseModel implements Serializable {

    private Long id;

    private String truckLicense;

    // Parsed with CustomDateDeserializer when read from JSON; writing uses Jackson's default Date
    // handling.
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date createdDate;

    private String createdBy;

    // The two flags are primitives and start as false; the object fields start as null until set.
    private boolean hasSent;

    private boolean hasError;

    private Integer totalItems;

    private String shippingNumber;

    private Integer objItemId;

    private Integer objTagId;

    private String nfeCodeRelated;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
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

    public boolean isHasSent() {
        return hasSent;
    }

    public void setHasSent(boolean hasSent) {
        this.hasSent = hasSent;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public Integer getObjItemId() {
        return objItemId;
    }

    public void setObjItemId(Integer objItemId) {
        this.objItemId = objItemId;
    }

    public Integer getObjTagId() {
        return objTagId;
    }

    public void setObjTagId(Integer objTagId) {
        this.objTagId = objTagId;
    }

    public String getNfeCodeRelated() {
        return nfeCodeRelated;
    }

    public void setNfeCodeRelated(String nfeCodeRelated) {
        this.nfeCodeRelated = nfeCodeRelated;
    }
}
