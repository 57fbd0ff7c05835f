/*
 * Wraps one FlowManagerWorkArea as the data of a JsonResult typed on FlowManagerWorkArea; data is
 * null until setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;

public class JSonWorkAreaUpdate extends JsonResult<FlowManagerWorkArea> {
    private FlowManagerWorkArea data;

    public FlowManagerWorkArea getData() {
        return data;
    }

    public void setData(FlowManagerWorkArea data) {
        this.data = data;
    }
}
