/*
 * Sends a token string to the server in a JSON body under the key "token". doInBackground returns
 * the raw reply text, or null after a printed exception. Both OnFinishRequest overloads are empty,
 * so nothing is reported back to a caller.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;

import org.json.JSONObject;

public class TaskTokenUpdate extends AsyncService<Object, Void> {

    private String token;

    public TaskTokenUpdate(Context context, int requestCode, String token) {
        super(context, requestCode);
        this.token = token;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {

            // Request
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("token", token);

            // Response
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/data/update/token"), null, jsonObject.toString());
            // The reply is returned as plain text without being parsed.
            return response;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Empty, so neither the reply nor a null result is handled anywhere in this class.
     */
    @Override
    public void OnFinishRequest(Object o) {

    }

    @Override
    protected void OnFinishRequest(Object o, boolean flag) {

    }
}
