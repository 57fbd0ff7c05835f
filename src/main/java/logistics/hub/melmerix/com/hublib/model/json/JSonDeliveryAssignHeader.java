/*
 * Groups a list of JSonDeliveryAssignItems under one flowManagerId, with plain accessors only.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

public class JSonDeliveryAssignHeader {

	private Long flowManagerId;
	/**
	 * Stored and returned by reference, with no copy made, and null until set.
	 */
	private List<JSonDeliveryAssignItems> items;

	public Long getFlowManagerId() {
		return flowManagerId;
	}

	public void setFlowManagerId(Long flowManagerId) {
		this.flowManagerId = flowManagerId;
	}

	public List<JSonDeliveryAssignItems> getItems() {
		return items;
	}

	public void setItems(List<JSonDeliveryAssignItems> items) {
		this.items = items;
	}
}
