package logistics.hub.melmerix.com.hublib.model.json;

import java.io.Serializable;

/**
 * Request envelope that nests the face group list under a data property.
 */
public class JSonFaceGroupRequest implements Serializable {

	private JSonFaceGroupList data;

	/**
	 * @return the data
	 */
	public JSonFaceGroupList getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(JSonFaceGroupList data) {
		this.data = data;
	}
	
	
	

}
