package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;

/**
 * Result wrapper whose data property holds a single ItemFaceGroup.
 */
public class JSonFaceGroupAssocResult extends JsonResult<ItemFaceGroup> {

	/**
	 * This field is declared here as a single item.
	 */
	private ItemFaceGroup data;

	/**
	 * @return the data
	 */
	public ItemFaceGroup getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ItemFaceGroup data) {
		this.data = data;
	}
	
	
	

}
