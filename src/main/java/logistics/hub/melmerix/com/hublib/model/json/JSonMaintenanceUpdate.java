/*
 * Wraps one Maintenance record as the data of a JsonResult typed on Maintenance; the field is null
 * until setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;

public class JSonMaintenanceUpdate  extends JsonResult<Maintenance> {
    private Maintenance data;

    public Maintenance getData() {
        return data;
    }

    public void setData(Maintenance data) {
        this.data = data;
    }
}
