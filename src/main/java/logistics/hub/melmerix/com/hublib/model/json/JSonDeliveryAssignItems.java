/*
 * Mutable bean for one item on a delivery assignment: the item's id, the time it was last seen and
 * the place it was seen. Latitude and longitude are kept as strings, not numbers.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.Date;

public class JSonDeliveryAssignItems {

    private Long itemId;

    private Date lastSeen;

    /**
     * Held as text, so no number format or coordinate range is checked here.
     */
    private String latitude;

    private String longitude;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
