/*
 * One read-only sensor reading with device id, name, temperature, unit, location and last update
 * time; two fields map to snake_case JSON keys.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JSonAssistantSensorResponseData {

    @JsonProperty("device_id")
    private String deviceId;
    private String name;
    /**
     * Boxed Float, so a missing temperature stays null rather than 0; callers that unbox it must
     * check for null first.
     */
    private Float temperature;
    private String unit;
    private String location;
    @JsonProperty("last_updated")
    private String lastUpdated;

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public Float getTemperature() {
        return temperature;
    }

    public String getUnit() {
        return unit;
    }

    public String getLocation() {
        return location;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }
}
