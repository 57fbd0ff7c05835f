/*
 * Immutable request body carrying one question string, fixed at construction and exposed only
 * through its getter.
 */
package logistics.hub.melmerix.com.hublib.model.json;

public class JSonAssistantQuestionRequest {
    private final String question;

    public JSonAssistantQuestionRequest(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }
}
