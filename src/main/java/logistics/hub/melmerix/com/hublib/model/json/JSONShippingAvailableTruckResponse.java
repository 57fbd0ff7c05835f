/*
 * Response type that extends JsonResult, typed to Vo_ShippingAvailableTruck, and carries a list of
 * those truck records in its data field.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableTruck;

public class JSONShippingAvailableTruckResponse extends JsonResult<Vo_ShippingAvailableTruck> {

    /**
     * Public and also reachable through the accessors below, and null until it is set.
     */
    public List<Vo_ShippingAvailableTruck> data;

    public List<Vo_ShippingAvailableTruck> getData() {
        return data;
    }

    public void setData(List<Vo_ShippingAvailableTruck> data) {
        this.data = data;
    }
}
