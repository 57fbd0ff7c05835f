/*
 * Records the result for one object: its id, its code, an error text, a success flag, lists of
 * JSonReturnBeacon and JSonReturnTag entries, and an attached Item. JSonItemUpdate holds a list of
 * these.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Item;

public class JSonReturnItem implements Serializable {
    private Integer     objId;
    private String      objCode;
    private String      objError;
    private boolean     success;
    private List<JSonReturnBeacon> beacons;
    private List<JSonReturnTag> tags;

    private Item mItem;

    /**
     * Defaults to success with empty beacon and tag lists, so code reporting a failure must call
     * setSuccess(false) as well as setObjError; setting the error text alone does not clear the
     * flag.
     */
    public JSonReturnItem(){
        success = true;
        beacons = new ArrayList<>();
        tags = new ArrayList<>();
    }

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    public String getObjCode() {
        return objCode;
    }

    public void setObjCode(String objCode) {
        this.objCode = objCode;
    }

    public String getObjError() {
        return objError;
    }

    public void setObjError(String objError) {
        this.objError = objError;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The lower-case m after get makes the bean property name mItem.
     */
    public Item getmItem() {
        return mItem;
    }

    public void setmItem(Item mItem) {
        this.mItem = mItem;
    }

    public List<JSonReturnBeacon> getBeacons() {
        return beacons;
    }

    public void setBeacons(List<JSonReturnBeacon> beacons) {
        this.beacons = beacons;
    }

    public List<JSonReturnTag> getTags() {
        return tags;
    }

    public void setTags(List<JSonReturnTag> tags) {
        this.tags = tags;
    }

}
