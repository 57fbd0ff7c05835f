/*
 * JsonResult typed on FlowManager whose data is a list of FlowManager entries, read only through
 * getData.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.smartx.com.hublib.model.JsonResult;

import java.util.List;

public class JSonReceiptValidationAvailableListResponse extends JsonResult<FlowManager> {

    private List<FlowManager> data;

    public List<FlowManager> getData() {
        return data;
    }
}
