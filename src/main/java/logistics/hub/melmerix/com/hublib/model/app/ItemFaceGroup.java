/*
 * Plain data holder with an Integer key, three Integer references and two strings. It is saved
 * through DBFlow's BaseModel and serialized with both Jackson and Java serialization.
 * @JsonIgnoreProperties keeps BaseModel's modelAdapter property out of JSON.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * When writing this type, Jackson looks up a filter registered under the id "item" in the mapper's
 * FilterProvider. By default, serialization fails if none is registered.
 */
@JsonFilter("item")
@JsonIgnoreProperties("modelAdapter")
public class ItemFaceGroup extends BaseModel implements Serializable {

    /**
     * Every field is boxed, so null stands for unset.
     */
    private Integer id;
    private Integer itemId;
    private Integer faceDeviceGroupId;
    private Integer faceDeviceServiceId;
    private String groupCodeName;
    private String deviceNameNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getFaceDeviceGroupId() {
        return faceDeviceGroupId;
    }

    public void setFaceDeviceGroupId(Integer faceDeviceGroupId) {
        this.faceDeviceGroupId = faceDeviceGroupId;
    }

    public Integer getFaceDeviceServiceId() {
        return faceDeviceServiceId;
    }

    public void setFaceDeviceServiceId(Integer faceDeviceServiceId) {
        this.faceDeviceServiceId = faceDeviceServiceId;
    }

    public String getGroupCodeName() {
        return groupCodeName;
    }

    public void setGroupCodeName(String groupCodeName) {
        this.groupCodeName = groupCodeName;
    }

    public String getDeviceNameNumber() {
        return deviceNameNumber;
    }

    public void setDeviceNameNumber(String deviceNameNumber) {
        this.deviceNameNumber = deviceNameNumber;
    }
}
