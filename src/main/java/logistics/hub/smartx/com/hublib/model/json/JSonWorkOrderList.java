package logistics.hub.smartx.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Realiza o parse do json a partir da resposta enviada pela API.
 */

public class JSonWorkOrderList extends JsonResult<FlowManager> {

    /**
     * List parsed from the API response; null when the JSON carries no data field.
     */
    private List<FlowManager> data;

    public List<FlowManager> getData() {
        return data;
    }

    public void setData(List<FlowManager> data) {
        this.data = data;
    }
}
