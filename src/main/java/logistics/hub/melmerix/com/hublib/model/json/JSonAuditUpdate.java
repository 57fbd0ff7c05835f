/*
 * Extends raw JsonResult and carries a map from Long keys to Boolean flags as its data.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.Map;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonAuditUpdate extends JsonResult {

	private Map<Long, Boolean> data;

	public Map<Long, Boolean> getData() {
		return data;
	}

	public void setData(Map<Long, Boolean> data) {
		this.data = data;
	}

}
