/*
 * Read-only acknowledgement holding a status, a request id and a checkStatusAt value, all kept as
 * plain strings without parsing.
 */
package logistics.hub.melmerix.com.hublib.model.json;

public class JSonAssistantSystemResponse {
    private String status;
    private String requestId;
    private String checkStatusAt;

    public String getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCheckStatusAt() {
        return checkStatusAt;
    }
}
