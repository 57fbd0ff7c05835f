/*
 * Records one inventory history entry: an id, a home zone, creation and send dates, a type, a
 * parameter string, a status and an optional list of items. It has a no-argument constructor for
 * frameworks and a full constructor that fills everything except items; it is stored through
 * DBFlow's BaseModel and bound by Jackson.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties("modelAdapter")
public class InventoryHistory extends BaseModel implements Serializable {

    /**
     * Primitive long, so an entry built with the no-argument constructor has id 0 rather than
     * null.
     */
    private long id;
    private Integer zoneHomeId;
    private Date createDate;
    private Date sendDate;
    private String type;
    private String param;
    private String status;
    private List<Item> items;

    /**
     * Needed because declaring the seven-argument constructor removes Java's implicit default one,
     * and DBFlow and Jackson create instances without arguments.
     */
    public InventoryHistory() {
    }

    /**
     * Copies each argument straight into its field; items is not a parameter and stays null until
     * setItems is called. A null sendDate is stored as null.
     */
    public InventoryHistory(long id, Integer zoneHomeId, Date createDate, Date sendDate, String type, String param, String status) {
        this.id = id;
        this.zoneHomeId = zoneHomeId;
        this.createDate = createDate;
        this.sendDate = sendDate;
        this.type = type;
        this.param = param;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getZoneHomeId() {
        return zoneHomeId;
    }

    public void setZoneHomeId(Integer zoneHomeId) {
        this.zoneHomeId = zoneHomeId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
