/*
 * Mutable bean that places one item in a work area of a flow manager. It holds the flow-manager
 * and work-area ids, the item id, when and where the item was last seen, and the work area's code
 * and name. The fields only hold values: every getter and setter passes the value through with no
 * check, so any of them may be null.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.Date;

public class JSonWorkOrderAssignItems {

    private Long flowManagerId;

    private Long flowManagerWorkAreaId;

    private Long itemId;

    private Date lastSeen;

    /**
     * Latitude and longitude are strings, unlike the numeric ids, so no number format or
     * coordinate range is checked.
     */
    private String latitude;

    private String longitude;

    /**
     * The code and name repeat the work area next to flowManagerWorkAreaId, and nothing here keeps
     * the three in step.
     */
    private String workAreaCode;

    private String workAreaName;

    public Long getFlowManagerId() {
        return flowManagerId;
    }

    public void setFlowManagerId(Long flowManagerId) {
        this.flowManagerId = flowManagerId;
    }

    public Long getFlowManagerWorkAreaId() {
        return flowManagerWorkAreaId;
    }

    public void setFlowManagerWorkAreaId(Long flowManagerWorkAreaId) {
        this.flowManagerWorkAreaId = flowManagerWorkAreaId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getWorkAreaCode() {
        return workAreaCode;
    }

    public void setWorkAreaCode(String workAreaCode) {
        this.workAreaCode = workAreaCode;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public void setWorkAreaName(String workAreaName) {
        this.workAreaName = workAreaName;
    }
}
