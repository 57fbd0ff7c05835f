/*
 * Asks an assistant service a free-text question about assets and gives its parsed answer to a
 * listener. doInBackground reads the current user from ApplicationSupport and builds a JSON body
 * holding the question text and the user's company id. It posts that body to the asset-questions
 * path of the assistant base URL and maps the reply to JSonAssistantAssetResponse. Errors become
 * an empty response object, not null, and the one-argument OnFinishRequest passes its result to
 * ITaskAssistantSendAssetQuestion.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.sql.DriverManager;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantAssetResponse;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantQuestionRequest;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskAssistantSendAssetQuestion extends AsyncService<JSonAssistantAssetResponse, Void> {

    private JSonAssistantQuestionRequest request;
    private ITaskAssistantSendAssetQuestion response;

    public TaskAssistantSendAssetQuestion(Context context, JSonAssistantQuestionRequest request, ITaskAssistantSendAssetQuestion response) {
        // The progress type is fixed at 0 here, so callers cannot choose it.
        super(context, 0);
        this.request = request;
        this.response = response;
    }

 @Override
    protected JSonAssistantAssetResponse doInBackground(Void... params) {
        try {
            // If there is no user, getCompanyId throws, and the catch below turns that into an
            // empty response.
            User user = ApplicationSupport.getInstance().getUser_2();
            JSONObject json = new JSONObject();
            // The JSON object is new, so each accumulate call acts like put and maps one key to
            // one value, giving a body such as {"pergunta": "...", "company_id": 12}.
            json.accumulate("pergunta", request.getQuestion());
            json.accumulate("company_id", user.getCompanyId());

            String result = HttpService.POST(AppURLs.apiAssistantBaseUrl("/questions-claude-mysql-assets"),
                    null, json.toString());

            // This local variable shadows the listener field of the same name; here it holds only
            // the parsed reply.
            JSonAssistantAssetResponse response = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonAssistantAssetResponse.class);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            // On any error, listeners get a default-constructed response instead of null.
            return new JSonAssistantAssetResponse();
        }
    }

    @Override
    protected void OnFinishRequest(JSonAssistantAssetResponse result) {
        if (this.response != null) {
            // A null listener is allowed; the answer is then dropped.
            this.response.OnSendAssetQuestionResponse(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonAssistantAssetResponse result, boolean hasInternet) {
        DriverManager.println("response");
    }

    public interface ITaskAssistantSendAssetQuestion {
        void OnSendAssetQuestionResponse(JSonAssistantAssetResponse jSonAssistantAssetResponse);
    }
}
