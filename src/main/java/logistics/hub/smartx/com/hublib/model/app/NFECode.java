/*
 * Models one NF-e code record, with its company, truck, customer, shipment and dispatch details,
 * three dates and its list of items, as it is read from JSON. Jackson fills the fields through the
 * setters and reads them back through the getters. The dates go through CustomDateDeserializer
 * rather than Jackson's default date handling. The class extends DBFlow's BaseModel and implements
 * Serializable, so a record and its item list can be passed between Android components, since
 * NFECodeItem is also Serializable.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Makes Jackson skip a property named modelAdapter when reading and writing, so that this name
 * cannot map onto the model object.
 */
@JsonIgnoreProperties("modelAdapter")
public class NFECode extends BaseModel implements Serializable {

    private Long id;
    private Long companyId;
    private String nfeCode;
    private String truckLicense;
    private String customerCode;
    private String shipmentNumber;
    private String dispatchSite;
    /**
     * Each of the three Date fields is parsed by CustomDateDeserializer. A field whose key is
     * absent from the JSON stays null.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date nfeShippingDate;
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date nfeTransitDate;
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date issueDate;
    /**
     * Bound to the JSON key nfeItems. It stays null, not empty, when the key is missing, so code
     * that loops over getNfeItems must check for null.
     */
    @JsonProperty("nfeItems")
    private List<NFECodeItem> nfeItems;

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

    public String getNfeCode() {
        return nfeCode;
    }

    public void setNfeCode(String nfeCode) {
        this.nfeCode = nfeCode;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public String getDispatchSite() {
        return dispatchSite;
    }

    public void setDispatchSite(String dispatchSite) {
        this.dispatchSite = dispatchSite;
    }

    public Date getNfeShippingDate() {
        return nfeShippingDate;
    }

    public void setNfeShippingDate(Date nfeShippingDate) {
        this.nfeShippingDate = nfeShippingDate;
    }

    public Date getNfeTransitDate() {
        return nfeTransitDate;
    }

    public void setNfeTransitDate(Date nfeTransitDate) {
        this.nfeTransitDate = nfeTransitDate;
    }

    public List<NFECodeItem> getNfeItems() {
        return nfeItems;
    }

    public void setNfeItems(List<NFECodeItem> nfeItems) {
        this.nfeItems = nfeItems;
    }
}
