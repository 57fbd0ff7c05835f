/*
 * Read-only reply holding an answer and a status; Jackson fills answer from the JSON key
 * "resposta".
 */
package logistics.hub.melmerix.com.hublib.model.json;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JSonAssistantAnswerResponse {
    @JsonProperty("resposta")
    private String answer;
    private String status;

    public String getAnswer() {
        return answer;
    }

    public String getStatus() {
        return status;
    }
}
