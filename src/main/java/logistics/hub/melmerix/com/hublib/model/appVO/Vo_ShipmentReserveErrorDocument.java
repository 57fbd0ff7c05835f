/*
 * Holds reservation data for one shipping number: an nfeCode, the reserving user's Long id and
 * name, and a date, with plain getters and setters.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

public class Vo_ShipmentReserveErrorDocument {
    private String shippingNumber;
    private String nfeCode;
    private Long reservedToUserId;
    /**
     * Only reservedDate uses CustomDateDeserializer when Jackson reads JSON. The annotation
     * affects reading only, so writing uses the mapper's default Date handling.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date reservedDate;
    private String reservedUserName;

    /**
     * All fields start null; reservedToUserId is a Long, so an absent id stays null rather than 0.
     */
    public Vo_ShipmentReserveErrorDocument() {}


    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public String getNfeCode() {
        return nfeCode;
    }

    public void setNfeCode(String nfeCode) {
        this.nfeCode = nfeCode;
    }

    public Long getReservedToUserId() {
        return reservedToUserId;
    }

    public void setReservedToUserId(Long reservedToUserId) {
        this.reservedToUserId = reservedToUserId;
    }

    public Date getReservedDate() {
        return reservedDate;
    }

    public void setReservedDate(Date reservedDate) {
        this.reservedDate = reservedDate;
    }

    public String getReservedUserName() {
        return reservedUserName;
    }

    public void setReservedUserName(String reservedUserName) {
        this.reservedUserName = reservedUserName;
    }
}
