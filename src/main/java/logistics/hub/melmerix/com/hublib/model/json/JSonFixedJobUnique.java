package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

/**
 * Result wrapper whose data property holds a single FlowManager, the one-item counterpart of
 * JSonFixedJobList.
 */
public class JSonFixedJobUnique extends JsonResult<FlowManager> {

	private FlowManager data;

	/**
	 * @return the data
	 */
	public FlowManager getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(FlowManager data) {
		this.data = data;
	}

	
	
}
