/*
 * Groups ItemNotification entries into an opened list and a closed list, both null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;

public class JSonItemNotificationOpenedClosedMap {
    /**
     * The annotations pin the JSON keys to exactly OPENED_LIST and CLOSED_LIST, rather than
     * whatever name Jackson would derive from the upper-case getter names.
     */
    @JsonProperty("OPENED_LIST")
    private List<ItemNotification> OPENED_LIST;
    @JsonProperty("CLOSED_LIST")
    private List<ItemNotification> CLOSED_LIST;

    public List<ItemNotification> getOPENED_LIST() {
        return OPENED_LIST;
    }

    public void setOPENED_LIST(List<ItemNotification> OPENED_LIST) {
        this.OPENED_LIST = OPENED_LIST;
    }

    public List<ItemNotification> getCLOSED_LIST() {
        return CLOSED_LIST;
    }

    public void setCLOSED_LIST(List<ItemNotification> CLOSED_LIST) {
        this.CLOSED_LIST = CLOSED_LIST;
    }
}
