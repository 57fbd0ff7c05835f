/*
 * Plain DBFlow and Jackson data model for a device configuration: a MAC address, a device name,
 * transmit power and duty values for scan, inventory and association modes, and a battery state.
 * The class only stores these values through getters and setters and does no validation or
 * conversion.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Jackson skips the modelAdapter property that BaseModel exposes.
 */
@JsonIgnoreProperties(value = {"modelAdapter"})
@SuppressWarnings("serial")
public class DothConfiguration extends BaseModel implements Serializable {
    // Stored as given, with no format check.
    @Column
    private String macAddress;

    @Column
    private String deviceName;

    // The power and duty settings are Integer wrappers, so an unset value stays null instead of
    // defaulting to 0.
    @Column
    private Integer scanTxPower;

    @Column
    private Integer scanTxDuty;

    @Column
    private Integer inventoryTxPower;

    @Column
    private Integer inventoryTxDuty;

    @Column
    private Integer associationTxPower;

    @Column
    private Integer associationTxDuty;

    // Also an Integer, so null means no value has been recorded.
    @Column
    private Integer batteryState;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getScanTxPower() {
        return scanTxPower;
    }

    public void setScanTxPower(Integer scanTxPower) {
        this.scanTxPower = scanTxPower;
    }

    public Integer getScanTxDuty() {
        return scanTxDuty;
    }

    public void setScanTxDuty(Integer scanTxDuty) {
        this.scanTxDuty = scanTxDuty;
    }

    public Integer getInventoryTxPower() {
        return inventoryTxPower;
    }

    public void setInventoryTxPower(Integer inventoryTxPower) {
        this.inventoryTxPower = inventoryTxPower;
    }

    public Integer getInventoryTxDuty() {
        return inventoryTxDuty;
    }

    public void setInventoryTxDuty(Integer inventoryTxDuty) {
        this.inventoryTxDuty = inventoryTxDuty;
    }

    public Integer getAssociationTxPower() {
        return associationTxPower;
    }

    public void setAssociationTxPower(Integer associationTxPower) {
        this.associationTxPower = associationTxPower;
    }

    public Integer getAssociationTxDuty() {
        return associationTxDuty;
    }

    public void setAssociationTxDuty(Integer associationTxDuty) {
        this.associationTxDuty = associationTxDuty;
    }

    public Integer getBatteryState() {
        return batteryState;
    }

    public void setBatteryState(Integer batteryState) {
        this.batteryState = batteryState;
    }
}
