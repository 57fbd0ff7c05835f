/*
 * Holds one snapshot of a flow-manager item inside a history record, as a DBFlow BaseModel that is
 * also Serializable and serialized through Jackson. The two-argument constructor copies the item's
 * identity, audit, status, photo and barcode-scan fields from a FlowManagerItem and attaches the
 * given history id. Every other value is read and written only through plain getters and setters.
 * The expected flag, both location-change flags and the four zone ids are not copied, so a new
 * snapshot starts with them false or null until a caller sets them.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

import logistics.hub.smartx.com.hublib.config.AppInit;

/**
 * Jackson serialization of this class goes through a property filter looked up under the id
 * flowManagerHistoryItem. The modelAdapter property exposed by the DBFlow base class is left out
 * of JSON in both directions.
 */
@JsonFilter("flowManagerHistoryItem")
@JsonIgnoreProperties("modelAdapter")
public class FlowManagerHistoryItem extends BaseModel implements Serializable {

    /**
     * Intended values for status; the field is a plain String and nothing in this class checks
     * that it holds one of these three.
     */
    public static final String FLOW_ITEM_STATUS_WAITING = "waiting";
    public static final String FLOW_ITEM_STATUS_FOUND = "found";
    public static final String FLOW_ITEM_STATUS_NOT_FOUND = "not-found";

    /**
     * History record this snapshot belongs to; it comes from the constructor argument, not from
     * the source item.
     */
    private Long flowManagerHistororyId;

    /**
     * Copied from the source item's id rather than generated, so two snapshots of the same item
     * under different history ids carry the same id.
     */
    private Long id;

    private Long companyId;

    private Long flowManagerId;
    private Long itemId;

    private Date createdDate;
    private String createdBy;
    private Date modifiedDate;
    private String modifiedBy;

    private String status;

    private String reason;
    private String notes;

    /**
     * Kept apart from status: the constructor copies both as they are, so found and a status of
     * found or not-found are not forced to agree here.
     */
    private boolean found;

    private String photo;

    private String photoProofScan;

    private String barcode;

    /**
     * Scan metadata copied from the item; the coordinates are boxed Doubles and stay null when the
     * item had none.
     */
    private AppInit.SCAN_TYPE barcodeType;

    private Double barcodeLatitude;
    private Double barcodeLongitude;

    private String barcodeMacAddress;

    /**
     * The constructor does not set this, so it is false in every fresh snapshot until setExpected
     * is called.
     */
    private boolean expected;

    /**
     * Nothing in this class links these flags to the matching old/changed zone id pairs below.
     */
    private boolean changeHomeLocation;
    private boolean changeCurrentLocation;

    /**
     * Old and new zone ids for home and current location; null until set, as the constructor
     * copies none of them.
     */
    private Long zoneHomeOldId;
    private Long zoneHomeChangedId;

    private Long zoneCurrentOldId;
    private Long zoneCurrentChangedId;

    /**
     * Leaves every reference field null and every boolean false; Jackson's default deserialization
     * needs a no-argument constructor such as this one.
     */
    public FlowManagerHistoryItem() {
    }

    /**
     * flowManagerItem must be non-null, or the first getter call throws a NullPointerException;
     * the history id may be null and is stored as given.
     */
    public FlowManagerHistoryItem(FlowManagerItem flowManagerItem, Long flowManagerHistororyId) {
        this.id = flowManagerItem.getId();
        this.flowManagerHistororyId  = flowManagerHistororyId;
        this.companyId = flowManagerItem.getCompanyId();
        this.flowManagerId = flowManagerItem.getFlowManagerId();
        this.itemId = flowManagerItem.getItemId();
        // Audit fields come from the item, so the snapshot records who created and last changed
        // the item, not when the snapshot itself was made.
        this.createdDate = flowManagerItem.getCreatedDate();
        this.createdBy = flowManagerItem.getCreatedBy();
        this.modifiedDate = flowManagerItem.getModifiedDate();
        this.modifiedBy = flowManagerItem.getModifiedBy();
        this.status = flowManagerItem.getStatus();
        this.reason = flowManagerItem.getReason();
        this.notes = flowManagerItem.getNotes();
        this.found = flowManagerItem.isFound();
        this.photo = flowManagerItem.getPhoto();
        this.photoProofScan = flowManagerItem.getPhotoProofScan();
        this.barcode = flowManagerItem.getBarcode();
        this.barcodeType = flowManagerItem.getBarcodeType();
        this.barcodeLatitude = flowManagerItem.getBarcodeLatitude();
        this.barcodeLongitude = flowManagerItem.getBarcodeLongitude();
        this.barcodeMacAddress = flowManagerItem.getBarcodeMacAddress();
    }

    public Long getFlowManagerHistororyId() {
        return flowManagerHistororyId;
    }

    public void setFlowManagerHistororyId(Long flowManagerHistororyId) {
        this.flowManagerHistororyId = flowManagerHistororyId;
    }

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoProofScan() {
        return photoProofScan;
    }

    public void setPhotoProofScan(String photoProofScan) {
        this.photoProofScan = photoProofScan;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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
}
