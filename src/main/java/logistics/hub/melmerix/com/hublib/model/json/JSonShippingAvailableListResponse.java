/*
 * Carries a list of NFECode entries as data under a JsonResult typed on NFECode; the list is null
 * until setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.NFECode;

public class JSonShippingAvailableListResponse extends JsonResult<NFECode> {
    private List<NFECode> data;

    public List<NFECode> getData() {
        return data;
    }

    public void setData(List<NFECode> data) {
        this.data = data;
    }
}
