/*
 * JsonResult typed on Maintenance whose data is a plain list of Maintenance entries, with a getter
 * and no setter.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;

import java.util.List;

public class JSonMaintenanceList extends JsonResult<Maintenance> {

    private List<Maintenance> data;

    public List<Maintenance> getData() {
        return data;
    }
}
