/*
 * Holds one company's flow settings as a plain bean that DBFlow persists through
 * CompanyFlowConfig_Table and that Jackson can map to and from JSON. Numeric options are kept as
 * nullable Integer objects, while the two flags are primitive booleans, so a missing flag reads as
 * false rather than null. Each of the four collect links is held twice: once as a raw id field and
 * once as a loaded related object. The setters keep the two apart, so changing one never touches
 * the other.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.Disposition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Makes Jackson skip any property named modelAdapter in both directions, so such a key is never
 * written to JSON and, when present in input, is neither mapped nor reported as unknown.
 */
@JsonIgnoreProperties("modelAdapter")
public class CompanyFlowConfig extends BaseModel implements Serializable {
    /**
     * Primary key of the table row; CompanyFlowConfig_Table matches updates, deletes and existence
     * checks on this value alone.
     */
    private Integer id;

    private Integer companyId;

    private Integer checkOutOption;

    private Integer checkOutTimeDays;

    /**
     * Primitive, so a fresh instance starts false; the table adapter stores it as 1 or 0 and reads
     * a null or absent column back as false.
     */
    private boolean checkOutEnableTime;

    private Integer checkInOptionLocation;

    private Integer checkInOptionCustody;

    private Integer signatureOption;

    private Integer deliveryOptions;

    private boolean deliverySignature;

    /**
     * Saved to its own column, separate from the id_collect_zone column that the table adapter
     * fills from collectZone, so the two can hold different values.
     */
    private Integer collectZoneId;

    /**
     * Filled on load by a separate single-row query on the Zone table; left null when the link
     * column is null or no matching row exists.
     */
    private Zone collectZone;

    /**
     * Same pairing as the zone fields: this raw id and the collectCustody object are saved to
     * different columns and are not kept in step.
     */
    private Integer collectCustodyId;

    private Custodian collectCustody;

    private Integer collectDispositionId;

    private Disposition collectDisposition;

    private Integer collectConditionId;

    private Condition collectCondition;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getCheckOutOption() {
        return checkOutOption;
    }

    public void setCheckOutOption(Integer checkOutOption) {
        this.checkOutOption = checkOutOption;
    }

    public Integer getCheckOutTimeDays() {
        return checkOutTimeDays;
    }

    public void setCheckOutTimeDays(Integer checkOutTimeDays) {
        this.checkOutTimeDays = checkOutTimeDays;
    }

    public boolean isCheckOutEnableTime() {
        return checkOutEnableTime;
    }

    public void setCheckOutEnableTime(boolean checkOutEnableTime) {
        this.checkOutEnableTime = checkOutEnableTime;
    }

    public Integer getCheckInOptionLocation() {
        return checkInOptionLocation;
    }

    public void setCheckInOptionLocation(Integer checkInOptionLocation) {
        this.checkInOptionLocation = checkInOptionLocation;
    }

    public Integer getCheckInOptionCustody() {
        return checkInOptionCustody;
    }

    public void setCheckInOptionCustody(Integer checkInOptionCustody) {
        this.checkInOptionCustody = checkInOptionCustody;
    }

    public Integer getSignatureOption() {
        return signatureOption;
    }

    public void setSignatureOption(Integer signatureOption) {
        this.signatureOption = signatureOption;
    }

    public Integer getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(Integer deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public boolean isDeliverySignature() {
        return deliverySignature;
    }

    public void setDeliverySignature(boolean deliverySignature) {
        this.deliverySignature = deliverySignature;
    }

    public Integer getCollectZoneId() {
        return collectZoneId;
    }

    public void setCollectZoneId(Integer collectZoneId) {
        this.collectZoneId = collectZoneId;
    }

    public Zone getCollectZone() {
        return collectZone;
    }

    public void setCollectZone(Zone collectZone) {
        this.collectZone = collectZone;
    }

    public Integer getCollectCustodyId() {
        return collectCustodyId;
    }

    public void setCollectCustodyId(Integer collectCustodyId) {
        this.collectCustodyId = collectCustodyId;
    }

    public Custodian getCollectCustody() {
        return collectCustody;
    }

    public void setCollectCustody(Custodian collectCustody) {
        this.collectCustody = collectCustody;
    }

    public Integer getCollectDispositionId() {
        return collectDispositionId;
    }

    public void setCollectDispositionId(Integer collectDispositionId) {
        this.collectDispositionId = collectDispositionId;
    }

    public Disposition getCollectDisposition() {
        return collectDisposition;
    }

    public void setCollectDisposition(Disposition collectDisposition) {
        this.collectDisposition = collectDisposition;
    }

    public Integer getCollectConditionId() {
        return collectConditionId;
    }

    public void setCollectConditionId(Integer collectConditionId) {
        this.collectConditionId = collectConditionId;
    }

    public Condition getCollectCondition() {
        return collectCondition;
    }

    public void setCollectCondition(Condition collectCondition) {
        this.collectCondition = collectCondition;
    }
}
