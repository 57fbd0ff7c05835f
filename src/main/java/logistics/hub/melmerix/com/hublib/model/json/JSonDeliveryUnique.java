/*
 * Extends JsonResult typed to FlowManager but carries one FlowManager in data, the single-record
 * counterpart of JSonDeliveryList.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

public class JSonDeliveryUnique extends JsonResult<FlowManager> {

	private FlowManager data;

	public FlowManager getData() {
		return data;
	}

	public void setData(FlowManager data) {
		this.data = data;
	}
}
