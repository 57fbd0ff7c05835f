/*
 * Posts the user's login, password and token as a JSON body to the mobile login endpoint and maps
 * the reply into a JSonLogin with the shared Jackson mapper. doInBackground builds the request and
 * parses the reply, and OnFinishRequest(JSonLogin) passes its result on to the caller's listener.
 * Unlike the synchronizing login, nothing is written to the local database.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.json.JSonLogin;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskLogin extends AsyncService<JSonLogin, Void> {
    public interface ITaskLogin {
        void OnLoginResponse(JSonLogin result);
    }

    private ITaskLogin response;
    private User user;


    public TaskLogin(Context context,
                     int iRequestCode,
                     User user,
                     ITaskLogin response) {
        super(context, iRequestCode);
        this.user = user;
        this.response = response;
    }

    @Override
    protected JSonLogin doInBackground(Void... params) {
        try {
            JSONObject json = new JSONObject();
            // On a fresh JSONObject, accumulate acts like put, so each key holds one value rather
            // than an array.
            json.accumulate("login", user.getLogin());
            json.accumulate("password", user.getPassword());
            json.accumulate("token", user.getToken());

            String result = HttpService.POST(AppURLs.apiBaseUrl("/ws/mobile/user/login"), null, json.toString());

            JSonLogin jSonLogin = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonLogin.class);

            return jSonLogin;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Network, mapping and null-user errors all end here, and the listener receives an
            // empty JSonLogin instead of an exception.
            return new JSonLogin();
        }
    }

    @Override
    protected void OnFinishRequest(JSonLogin result) {
        // The listener may be null, in which case the result is dropped.
        if (this.response != null) {
            this.response.OnLoginResponse(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonLogin result, boolean bResult) {

    }
}
