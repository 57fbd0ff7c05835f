/*
 * Wraps a single ObjBeacon as the data of a JsonResult typed on ObjBeacon; data stays null until
 * setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;

public class JSonItemBeacon extends JsonResult<ObjBeacon> {
    private ObjBeacon data;

    public ObjBeacon getData() {
        return data;
    }

    public void setData(ObjBeacon data) {
        this.data = data;
    }
}
