/*
 * Represents one face device entry belonging to a company, holding its device number and name plus
 * an active flag.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class FaceDeviceService extends BaseModel implements Serializable {

    private Integer id;
    private Integer companyId;
    /**
     * Primitive flag: false by default and stays false when JSON omits it, so absence cannot be
     * told apart from an explicit false.
     */
    private boolean active;
    /**
     * Kept as a String, so leading zeros or non-digit characters in the number survive unchanged.
     */
    private String deviceNumber;
    private String deviceName;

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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
