/*
 * Logs the outcome of syncing one item: when it happened, the item's code and name, and either an
 * error with its description or a success description. The convenience constructor fills the time
 * and item details from a JSonReturnItem and leaves the outcome fields for the caller; the class
 * is stored through DBFlow's BaseModel and bound by Jackson.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties("modelAdapter")
public class ItemSyncLog extends BaseModel implements Serializable {

    private Integer id;
    private Date date;
    private String itemCode;
    private String itemName;
    private boolean error;
    private String errorDescription;
    private String successDescription;

    /**
     * Needed by DBFlow and Jackson, since declaring the other constructor removes the implicit
     * default one.
     */
    public ItemSyncLog() {
    }

    /**
     * Stamps the current time and copies the code; itemName is null when getmItem() returns null.
     * id stays null, error stays false and both descriptions stay null until set. A null item
     * argument throws NullPointerException on the first getter call.
     */
    public ItemSyncLog(JSonReturnItem item) {
        this.date = new Date();
        this.itemCode = item.getObjCode();
        this.itemName = item.getmItem() != null ? item.getmItem().getName() : null;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getSuccessDescription() {
        return successDescription;
    }

    public void setSuccessDescription(String successDescription) {
        this.successDescription = successDescription;
    }
}
