/*
 * Extends JsonResult typed to FlowManager and carries a list of FlowManager records in data;
 * JSonDeliveryUnique carries a single one instead.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

public class JSonDeliveryList extends JsonResult<FlowManager> {

	private List<FlowManager> data;

	public List<FlowManager> getData() {
		return data;
	}

	public void setData(List<FlowManager> data) {
		this.data = data;
	}

}
