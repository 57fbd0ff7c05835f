/*
 * Wraps one Vo_ShipmentReserveErrorDocument as the data of a JsonResult typed on that class; data
 * stays null until setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShipmentReserveErrorDocument;

public class JSonShipmentReserveErrorDocument extends JsonResult<Vo_ShipmentReserveErrorDocument> {
    private Vo_ShipmentReserveErrorDocument data;

    public Vo_ShipmentReserveErrorDocument getData() {
        return data;
    }

    public void setData(Vo_ShipmentReserveErrorDocument data) {
        this.data = data;
    }
}
