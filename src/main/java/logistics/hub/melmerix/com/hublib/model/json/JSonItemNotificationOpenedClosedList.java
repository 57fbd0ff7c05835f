/*
 * Response whose data is one JSonItemNotificationOpenedClosedMap, which splits notifications into
 * an opened list and a closed list; it extends the raw JsonResult.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonItemNotificationOpenedClosedList extends JsonResult {
    private JSonItemNotificationOpenedClosedMap data;

    public JSonItemNotificationOpenedClosedMap getData() {
        return data;
    }

    public void setData(JSonItemNotificationOpenedClosedMap data) {
        this.data = data;
    }
}
