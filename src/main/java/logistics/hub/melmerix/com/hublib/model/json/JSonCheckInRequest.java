/*
 * Builds a request from company, location and custody ids, a request date, notes, a signature
 * string and a list of JSonCheckInItemRequest entries. It uses plain getters and setters with no
 * validation.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.Date;
import java.util.List;

public class JSonCheckInRequest {

    private Integer companyId;

    private Integer locationId;

    private Integer custodyId;

    private Date requestDate;

    private String notes;

    /**
     * Held as a plain string; this class does no encoding or size check on it.
     */
    private String signature;

    /**
     * Stored by reference: setItems keeps the caller's list, so later changes to that list show up
     * in this request. The field is null until set.
     */
    private List<JSonCheckInItemRequest> items;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getCustodyId() {
        return custodyId;
    }

    public void setCustodyId(Integer custodyId) {
        this.custodyId = custodyId;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<JSonCheckInItemRequest> getItems() {
        return items;
    }

    public void setItems(List<JSonCheckInItemRequest> items) {
        this.items = items;
    }
}
