/*
 * One GPS point with latitude, longitude and last-seen time, all three held as strings and
 * readable only through getters.
 */
package logistics.hub.melmerix.com.hublib.model.json;

public class JSonGPSDataByItemIdAndDateIntervalResponseData {

    private String latitude;

    private String longitude;

    private String lastSeen;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLastSeen() {
        return lastSeen;
    }
}
