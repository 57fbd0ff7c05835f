/*
 * Holds one sensor reading entirely as strings: a key, the device's MAC address and UUID, a value
 * and its unit. There is no numeric id and no parsing, so the value enters and leaves as text.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Sensor extends BaseModel implements Serializable {

    private String wsKey;
    private String macAddress;
    private String uuid;
    /**
     * Stored as text alongside unit, and callers convert it themselves. Nothing here checks that
     * it is numeric or that unit is set.
     */
    private String value;
    private String unit;

    public String getWsKey() {
        return wsKey;
    }

    public void setWsKey(String wsKey) {
        this.wsKey = wsKey;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
