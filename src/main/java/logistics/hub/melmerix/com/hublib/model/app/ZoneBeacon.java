/*
 * Holds a beacon assigned to a zone: its MAC address, UUID, major and minor identifiers and the
 * zone id, plus its own id. The major and minor values are kept as strings.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class ZoneBeacon extends BaseModel implements Serializable {

    private String macAddress;
    private String uuid;
    private Integer id;
    /**
     * major and minor are Strings rather than numbers, so matching them against numeric values
     * needs conversion. String equality is exact, so "01" differs from "1".
     */
    private String major;
    private String minor;
    private Integer zoneId;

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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }
}
