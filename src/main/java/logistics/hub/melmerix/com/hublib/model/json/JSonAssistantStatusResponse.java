/*
 * Read-only poll result that reports whether the work is completed, plus an answer and a status;
 * completed is false when absent.
 */
package logistics.hub.melmerix.com.hublib.model.json;

public class JSonAssistantStatusResponse {
    private boolean completed;
    private String answer;
    private String status;

    public boolean isCompleted() {
        return completed;
    }

    public String getAnswer() {
        return answer;
    }

    public String getStatus() {
        return status;
    }
}
