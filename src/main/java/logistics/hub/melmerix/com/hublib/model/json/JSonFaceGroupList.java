package logistics.hub.melmerix.com.hublib.model.json;

import java.io.Serializable;
import java.util.List;

/**
 * Carries the device services and the device groups together as two separate lists. Either list
 * may be null.
 */
public class JSonFaceGroupList implements Serializable {

	/**
	 * The property name is singular (deviceService) even though it holds a list, and that name is
	 * the JSON key.
	 */
	private List<JSonFaceDevice> deviceService;
	private List<JSonFaceDeviceGroup> deviceGroups;
	
	

	/**
	 * @return the deviceService
	 */
	public List<JSonFaceDevice> getDeviceService() {
		return deviceService;
	}

	/**
	 * @param deviceService the deviceService to set
	 */
	public void setDeviceService(List<JSonFaceDevice> deviceService) {
		this.deviceService = deviceService;
	}

	/**
	 * @return the deviceGroups
	 */
	public List<JSonFaceDeviceGroup> getDeviceGroups() {
		return deviceGroups;
	}

	/**
	 * @param deviceGroups the deviceGroups to set
	 */
	public void setDeviceGroups(List<JSonFaceDeviceGroup> deviceGroups) {
		this.deviceGroups = deviceGroups;
	}

	
}
