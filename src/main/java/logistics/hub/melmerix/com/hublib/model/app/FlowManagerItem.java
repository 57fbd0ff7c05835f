/*
 * Holds one line of a flow-manager record: the item or barcode it concerns, scan details, location
 * changes, and who created, changed, transferred or audited it. It extends DBFlow's BaseModel and
 * is Serializable, so it can be stored, bound by Jackson and passed as a whole object. Equality
 * and hash code rest on id alone, so two instances with the same id count as one in sets and maps
 * whatever their other fields hold.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;
import logistics.hub.smartx.com.hublib.config.AppInit;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Keeps a property named modelAdapter out of Jackson's reading and writing, so the JSON form
 * carries the fields declared in this class.
 */
@JsonIgnoreProperties("modelAdapter")
public class FlowManagerItem extends BaseModel implements Serializable {

    /**
     * Sole key for equals and hashCode. A null id is allowed: two instances that both have a null
     * id compare equal, because Objects.equals(null, null) is true.
     */
    private Long id;
    private Long companyId;
    private Long flowManagerId;
    /**
     * itemId and item are stored separately and set through separate setters; nothing in this
     * class keeps the id in step with the embedded Item.
     */
    private Long itemId;
    private Item item;
    /**
     * barcode, barcodeType, the two coordinates and barcodeMacAddress each have their own setter,
     * and nothing here checks that they were set together.
     */
    private String barcode;
    private Date createdDate;
    private String createdBy;
    private Date modifiedDate;
    private String modifiedBy;
    private String status;
    private String reason;
    private String notes;
    /**
     * found and rejected are independent primitive flags that start as false; this class does not
     * stop both from being true at once.
     */
    private boolean found;
    private boolean rejected;
    private String photo;
    private String photoLocal;
    private String photoProofScan;
    /**
     * The coordinates are Double wrappers, so an absent position stays null rather than becoming
     * 0.0.
     */
    private AppInit.SCAN_TYPE barcodeType;
    private Double barcodeLatitude;
    private Double barcodeLongitude;
    private String barcodeMacAddress;
    private boolean expected;
    /**
     * The two change flags and the four zone ids are set independently; a true changeHomeLocation
     * does not require zoneHomeOldId or zoneHomeChangedId to be filled.
     */
    private boolean changeHomeLocation;
    private boolean changeCurrentLocation;
    private Long zoneHomeOldId;
    private Long zoneHomeChangedId;
    private Long zoneCurrentOldId;
    private Long zoneCurrentChangedId;
    private Long flowManagerWorkAreaId;
    private Date transferDate;
    private String transferBy;
    private Date auditedDate;
    private String auditedBy;
    /**
     * Starts false for every instance, including one built by a framework through the no-argument
     * constructor.
     */
    private boolean newRecord;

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

    public Long getFlowManagerId() {
        return flowManagerId;
    }

    public void setFlowManagerId(Long flowManagerId) {
        this.flowManagerId = flowManagerId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoLocal() {
        return photoLocal;
    }

    public void setPhotoLocal(String photoLocal) {
        this.photoLocal = photoLocal;
    }

    public String getPhotoProofScan() {
        return photoProofScan;
    }

    public void setPhotoProofScan(String photoProofScan) {
        this.photoProofScan = photoProofScan;
    }

    public AppInit.SCAN_TYPE getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(AppInit.SCAN_TYPE barcodeType) {
        this.barcodeType = barcodeType;
    }

    public Double getBarcodeLatitude() {
        return barcodeLatitude;
    }

    public void setBarcodeLatitude(Double barcodeLatitude) {
        this.barcodeLatitude = barcodeLatitude;
    }

    public Double getBarcodeLongitude() {
        return barcodeLongitude;
    }

    public void setBarcodeLongitude(Double barcodeLongitude) {
        this.barcodeLongitude = barcodeLongitude;
    }

    public String getBarcodeMacAddress() {
        return barcodeMacAddress;
    }

    public void setBarcodeMacAddress(String barcodeMacAddress) {
        this.barcodeMacAddress = barcodeMacAddress;
    }

    public boolean isExpected() {
        return expected;
    }

    public void setExpected(boolean expected) {
        this.expected = expected;
    }

    public boolean isChangeHomeLocation() {
        return changeHomeLocation;
    }

    public void setChangeHomeLocation(boolean changeHomeLocation) {
        this.changeHomeLocation = changeHomeLocation;
    }

    public boolean isChangeCurrentLocation() {
        return changeCurrentLocation;
    }

    public void setChangeCurrentLocation(boolean changeCurrentLocation) {
        this.changeCurrentLocation = changeCurrentLocation;
    }

    public Long getZoneHomeOldId() {
        return zoneHomeOldId;
    }

    public void setZoneHomeOldId(Long zoneHomeOldId) {
        this.zoneHomeOldId = zoneHomeOldId;
    }

    public Long getZoneHomeChangedId() {
        return zoneHomeChangedId;
    }

    public void setZoneHomeChangedId(Long zoneHomeChangedId) {
        this.zoneHomeChangedId = zoneHomeChangedId;
    }

    public Long getZoneCurrentOldId() {
        return zoneCurrentOldId;
    }

    public void setZoneCurrentOldId(Long zoneCurrentOldId) {
        this.zoneCurrentOldId = zoneCurrentOldId;
    }

    public Long getZoneCurrentChangedId() {
        return zoneCurrentChangedId;
    }

    public void setZoneCurrentChangedId(Long zoneCurrentChangedId) {
        this.zoneCurrentChangedId = zoneCurrentChangedId;
    }

    public Long getFlowManagerWorkAreaId() {
        return flowManagerWorkAreaId;
    }

    public void setFlowManagerWorkAreaId(Long flowManagerWorkAreaId) {
        this.flowManagerWorkAreaId = flowManagerWorkAreaId;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public String getTransferBy() {
        return transferBy;
    }

    public void setTransferBy(String transferBy) {
        this.transferBy = transferBy;
    }

    public Date getAuditedDate() {
        return auditedDate;
    }

    public void setAuditedDate(Date auditedDate) {
        this.auditedDate = auditedDate;
    }

    public String getAuditedBy() {
        return auditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }

    public boolean isNewRecord() {
        return newRecord;
    }

    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    /**
     * Uses instanceof, so a subclass instance with the same id also compares equal, and a null
     * argument gives false. Two items with ids 7 and 7 are equal even if barcode and status
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlowManagerItem)) return false;
        FlowManagerItem that = (FlowManagerItem) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Agrees with equals by hashing only id; a null id hashes to 31. Changing id after the object
     * is placed in a HashSet or HashMap leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
