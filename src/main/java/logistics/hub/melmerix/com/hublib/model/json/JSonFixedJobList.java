/*
 * Response wrapper holding a list of FlowManager records in its data field, built on JsonResult
 * with FlowManager as its type argument.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;

public class JSonFixedJobList extends JsonResult<FlowManager>{

	/**
	 * Stays null until set; the getter hands back this same list, not a copy.
	 */
	private List<FlowManager> data;

	/**
	 * @return the data
	 */
	public List<FlowManager> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<FlowManager> data) {
		this.data = data;
	}

	
	
}
