/*
 * Describes a group tied to a company and to a face device service by numeric ids, with its own
 * code and name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class FaceDeviceGroup extends BaseModel implements Serializable {

    private Integer id;
    /**
     * These foreign keys are plain Integer values with no object references; resolving the company
     * or FaceDeviceService record is left to callers, and either key may be null.
     */
    private Integer companyId;
    private Integer faceDeviceServiceId;
    private String code;
    private String name;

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

    public Integer getFaceDeviceServiceId() {
        return faceDeviceServiceId;
    }

    public void setFaceDeviceServiceId(Integer faceDeviceServiceId) {
        this.faceDeviceServiceId = faceDeviceServiceId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
