/*
 * Holds one tag record identified by EPC, TID and label, with status, type, signal strength, read
 * count, first and last seen times and position. Like the beacon model, it extends DBFlow's
 * BaseModel and is mapped by Jackson, here under the filter id tag, with the linked item left out
 * of JSON. EPC and label are normalized through StringUtils.trimUpper on both set and get. tid is
 * uppercased, and a null tid becomes an empty string. Equality combines id with EPC and label
 * matching, while hashing uses id alone.
 */
package logistics.hub.smartx.com.hublib.model.app;

import logistics.hub.melmerix.com.hublib.model.app.Item;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Serializing needs a FilterProvider that supplies a filter under the id tag; a property named
 * modelAdapter is skipped.
 */
@JsonFilter("tag")
@JsonIgnoreProperties("modelAdapter")
public class ObjTag extends BaseModel implements Serializable {

    private Integer id;
    private Integer objId;
    private String status;
    private Integer statusId;

    public static String STATUS_INACTIVE = "inactive";
    public static String STATUS_ACTIVE = "active";
    /**
     * Possible values for type; setType stores any string without checking it against them.
     */
    public static final String TAG_TYPE_LABEL = "label";
    public static final String TAG_TYPE_RFID = "rfid";
    public static final String TAG_TYPE_RFID_LABEL = "rfid/label";
    public static final String TAG_TYPE_BLE = "ble";

    private String type;

    private String epc;
    private String epcAscii;
    private String tid;
    private String label;
    private Integer rssi;
    /**
     * Unlike the beacon model, this count starts as null; getCount still reads it as 0.
     */
    private Integer count;
    private Boolean deleted;
    private Boolean updated;

    private String longitude;
    private String latitude;

    private boolean found;
    private boolean local;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date lastSeen;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date firstSeen;

    private String summary;

    @JsonIgnore
    private Item item;

    private String compositeId;


    public ObjTag() {

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getEpc() {
        return StringUtils.trimUpper(epc);
    }

    public void setEpc(String epc) {
        this.epc = StringUtils.trimUpper(epc);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * A tid that reaches the field as null still reads as an empty string.
     */
    public String getTid() {
        if (tid != null)
            return tid;
        else return "";
    }

    /**
     * Uppercases without trimming, and stores null as an empty string, so a tid of e2a0 is kept as
     * E2A0.
     */
    public void setTid(String tid) {
        if (tid != null)
            this.tid = tid.toUpperCase();
        else this.tid= "";
    }

    public String getLabel() {
        return StringUtils.trimUpper(label);
    }

    public void setLabel(String label) {
        this.label = StringUtils.trimUpper(label);
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public Integer getCount() {
        if (this.count == null) return 0;
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Date getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(Date firstSeen) {
        this.firstSeen = firstSeen;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Joins the raw epc and label fields on every call. An epc of E1 with a null label gives
     * E1-null.
     */
    public String getCompositeId() {
        return epc + "-" + label;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getEpcAscii() {
        return epcAscii;
    }

    public void setEpcAscii(String epcAscii) {
        this.epcAscii = epcAscii;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    /**
     * An empty or null EPC falls back to the label, which may itself be null. With EPC E200 and
     * epcAscii ABC the result is E200 | ABC; if epcAscii is empty it is just E200.
     */
    public String getDescription() {
        if (epc == null || epc.isEmpty())
            return label;
        else if (epcAscii == null || epcAscii.isEmpty())
            return epc;
        else return epc + " | " + epcAscii;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Boolean rather than boolean, so this returns null until setUpdated is called.
     */
    public Boolean isUpdated() {
        return updated;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    @Override
    public int hashCode() {
        // The hash uses only id, which equals always compares. For id 3 the result is 34; a null
        // id adds 0.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (id == null ? 0 : id);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        ObjTag other = (ObjTag) obj;
        // The EPC and label checks treat both tags alike. If either tag has an EPC, the EPCs
        // must match. If they share an EPC and either tag has a label, the labels must match too.
        // getEpc and getLabel must return non-null values here, or isEmpty throws.
        if (!getEpc().isEmpty() || !other.getEpc().isEmpty()) {
            if (!Objects.equals(getEpc(), other.getEpc())) {
                return false;
            }
        }
        // When this tag has an EPC and at least one side has a label, the labels must match. For
        // EPC E1 on both sides with labels L1 and empty, the result is false. When both labels are
        // empty, the label check is skipped.
        if (!getEpc().isEmpty() && !(getLabel().isEmpty() && other.getLabel().isEmpty())) {
            if (!Objects.equals(getEpc(), other.getEpc())) {
                return false;
            }
            if (!Objects.equals(getLabel(), other.getLabel())) {
                return false;
            }
        }
        // Matching EPC and label is not enough: ids must also match. Two null ids count as equal,
        // which keeps equal tags on the same hash.
        if (!Objects.equals(this.getId(), other.getId())) {
            return false;
        }
        return true;
    }
}
