/*
 * Reply with a message and a list of asset entries; the list is read from the JSON key
 * "return_array" rather than "data".
 */
package logistics.hub.melmerix.com.hublib.model.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class JSonAssistantAssetResponse {
    private String message;
    @JsonProperty("return_array")
    private ArrayList<JSonAssistantAssetResponseData> data;

    public String getMessage() {
        return message;
    }

    public ArrayList<JSonAssistantAssetResponseData> getData() {
        return data;
    }
}
