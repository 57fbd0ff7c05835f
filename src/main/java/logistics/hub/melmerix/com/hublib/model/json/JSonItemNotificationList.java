/*
 * Holds a list of ItemNotification entries as the data of a response that extends the raw
 * JsonResult; the list is null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;

public class JSonItemNotificationList extends JsonResult {
    private List<ItemNotification> data;

    public List<ItemNotification> getData() {
        return data;
    }

    public void setData(List<ItemNotification> data) {
        this.data = data;
    }
}
