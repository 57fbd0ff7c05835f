/*
 * Holds the fields of one action record: a type, zone and custody ids, notes, reason, foundBy, a
 * code, a signature string and three dates, plus duoDate, which is an Integer rather than a Date.
 * Every field is private with a plain getter and setter and no checks, so any value, including
 * null, is stored as given. It extends DBFlow's BaseModel and is Serializable. With no constructor
 * declared, the implicit no-argument one leaves every field null.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Keeps Jackson from reading or writing a property named modelAdapter.
 */
@JsonIgnoreProperties("modelAdapter")
public class Action extends BaseModel implements Serializable {

    private Integer id;
    private String type;
    private Integer zoneId;
    private Integer custodyId;
    /**
     * Stored as an Integer, unlike fromDate, toDate and onDate, so its setter takes a number
     * rather than a Date.
     */
    private Integer duoDate;
    private String notes;
    private String reason;
    private String foundBy;
    private Date fromDate;
    private Date toDate;
    private Date onDate;
    private String signature;
    private String code;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getCustodyId() {
        return custodyId;
    }

    public void setCustodyId(Integer custodyId) {
        this.custodyId = custodyId;
    }

    public Integer getDuoDate() {
        return duoDate;
    }

    public void setDuoDate(Integer duoDate) {
        this.duoDate = duoDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFoundBy() {
        return foundBy;
    }

    public void setFoundBy(String foundBy) {
        this.foundBy = foundBy;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Date getOnDate() {
        return onDate;
    }

    public void setOnDate(Date onDate) {
        this.onDate = onDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
