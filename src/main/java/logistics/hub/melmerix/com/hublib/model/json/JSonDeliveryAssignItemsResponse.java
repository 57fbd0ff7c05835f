/*
 * Extends raw JsonResult and carries a list of JSonWorkOrderAssignItems as its data, which is null
 * until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonDeliveryAssignItemsResponse extends JsonResult {

    private List<JSonWorkOrderAssignItems> data;

    public List<JSonWorkOrderAssignItems> getData() {
        return data;
    }

    public void setData(List<JSonWorkOrderAssignItems> data) {
        this.data = data;
    }
}
