/*
 * Groups an itemId with a list of ObjTag and a list of ObjBeacon. There is no constructor, so both
 * lists and the id start null.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.io.Serializable;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;

public class Vo_Tag implements Serializable {
    private Integer itemId;
    private List<ObjTag> tagList;
    private List<ObjBeacon> beaconList;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this object.
     */
    public List<ObjTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<ObjTag> tagList) {
        this.tagList = tagList;
    }

    public List<ObjBeacon> getBeaconList() {
        return beaconList;
    }

    public void setBeaconList(List<ObjBeacon> beaconList) {
        this.beaconList = beaconList;
    }
}
