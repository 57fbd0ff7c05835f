/*
 * A serializable notification record holding a data string, a type, an operation, a send time, a
 * push string and an id. The TYPE_ and OP_ constants list string values for type and op. The class
 * only stores and returns these values and has no other logic.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * BaseModel exposes a modelAdapter property; ignoring it keeps the adapter out of Jackson's JSON
 * reads and writes.
 */
@JsonIgnoreProperties(value = {"modelAdapter"})
public class Notification extends BaseModel implements Serializable {

    public static final String TYPE_ITEMS = "items";
    public static final String TYPE_MAINTENANCE = "maintenance";
    public static final String TYPE_CATEGORY = "m-item-categ";
    public static final String TYPE_CONDITION = "m-item-condition";
    public static final String TYPE_CUSTODY = "m-item-custody";
    public static final String TYPE_DISPOSITION = "m-item-disposition";
    public static final String TYPE_TEMPLATE = "m-item-template";
    public static final String TYPE_COST_CENTER = "m-item-cost-center";
    public static final String TYPE_AREA = "loc-area";
    public static final String TYPE_ZONE = "loc-zone";
    public static final String TYPE_STOCK_ZONE = "stock-zone";
    public static final String TYPE_STOCK = "stock";
    public static final String TYPE_MASS_CHANGE_REASON = "m-mass-reason";
    public static final String TYPE_MAINTENANCE_TYPE = "maintenanceType";
    public static final String TYPE_SITE = "loc-site";
    public static final String TYPE_GROUP = "m-item-group";
    public static final String TYPE_TASK = "task";


    public static final String OP_NEW = "new";
    public static final String OP_UPDATE = "update";
    public static final String OP_DELETE = "deleteByItem";


    private String data;
    private String type;
    private String op;
    private Long sentDate;
    private String push;
    // Starts at 0 rather than null, so a new Notification reports id 0 until setId is called.
    private Long id = new Long(0l);

    public Notification() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    // Unboxes the Long field, so calling this before setSentDate throws NullPointerException.
    public long getSentDate() {
        return sentDate;
    }

    public void setSentDate(long sentDate) {
        this.sentDate = sentDate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }
}
