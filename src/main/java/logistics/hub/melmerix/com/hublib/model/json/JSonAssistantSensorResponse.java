/*
 * Reply with a message and a list of sensor readings; the list comes from the JSON key
 * "return_array", and each entry is a JSonAssistantSensorResponseData.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class JSonAssistantSensorResponse {
    private String message;
    @JsonProperty("return_array")
    private ArrayList<JSonAssistantSensorResponseData> data;

    public String getMessage() {
        return message;
    }

    public ArrayList<JSonAssistantSensorResponseData> getData() {
        return data;
    }
}
