/*
 * JsonResult typed on Zone whose data holds a single Zone object rather than a list.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonZoneRiskUpdate extends JsonResult<Zone> {

    private Zone data;

    public Zone getData() {
        return data;
    }
}
