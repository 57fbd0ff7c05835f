/*
 * Asks an assistant service a free-text question about sensors and gives the parsed answer to a
 * listener. doInBackground takes the company id from the current user in ApplicationSupport and
 * sends it with the question text as a JSON body. The body is posted to the sensor-questions path
 * of the assistant base URL, and the reply is mapped to JSonAssistantSensorResponse. Any error
 * gives an empty response rather than null, and the one-argument OnFinishRequest passes its result
 * to ITaskAssistantSendSensorQuestion.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.sql.DriverManager;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantQuestionRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantSensorResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskAssistantSendSensorQuestion extends AsyncService<JSonAssistantSensorResponse, Void> {

    private JSonAssistantQuestionRequest request;
    private ITaskAssistantSendSensorQuestion response;

    public TaskAssistantSendSensorQuestion(Context context, JSonAssistantQuestionRequest request, ITaskAssistantSendSensorQuestion response) {
        // The progress type is always 0 for this task.
        super(context, 0);
        this.request = request;
        this.response = response;
    }

    @Override
    protected JSonAssistantSensorResponse doInBackground(Void... params) {
        try {
            // A missing user makes getCompanyId throw inside the try, so the caller gets an empty
            // response instead of a crash.
            User user = ApplicationSupport.getInstance().getUser_2();

            JSONObject json = new JSONObject();
            // On the new JSON object accumulate behaves like put; the body ends up as two keys,
            // "pergunta" and "company_id".
            json.accumulate("pergunta", request.getQuestion());
            json.accumulate("company_id", user.getCompanyId());

            String result = HttpService.POST(AppURLs.apiAssistantBaseUrl("/questions-claude-mysql-sensors"),
                    null, json.toString());

            // This local variable shadows the listener field; it holds only the reply parsed with
            // the shared Jackson mapper.
            JSonAssistantSensorResponse response = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonAssistantSensorResponse.class);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            // Listeners never receive null from this path; failures produce a default-constructed
            // response.
            return new JSonAssistantSensorResponse();
        }
    }

    @Override
    protected void OnFinishRequest(JSonAssistantSensorResponse result) {
        if (this.response != null) {
            // The callback is skipped when no listener was given.
            this.response.OnSendSensorQuestionResponse(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonAssistantSensorResponse result, boolean hasInternet) {
        DriverManager.println("response");
    }

    public interface ITaskAssistantSendSensorQuestion {
        void OnSendSensorQuestionResponse(JSonAssistantSensorResponse jSonAssistantSensorResponse);
    }
}
