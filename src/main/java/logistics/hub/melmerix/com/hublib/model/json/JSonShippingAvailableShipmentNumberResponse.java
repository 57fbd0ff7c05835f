/*
 * Carries NFECode entries grouped in a map from String keys to lists, while the JsonResult type
 * argument names only NFECode; data is null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;
import java.util.Map;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.NFECode;

public class JSonShippingAvailableShipmentNumberResponse extends JsonResult<NFECode> {
    private Map<String, List<NFECode>> data;

    public Map<String, List<NFECode>> getData() {
        return data;
    }

    public void setData(Map<String, List<NFECode>> data) {
        this.data = data;
    }
}
