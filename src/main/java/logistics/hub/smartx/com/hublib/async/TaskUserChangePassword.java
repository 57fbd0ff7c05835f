/*
 * Sends a password change request and reports whether it succeeded to a listener. doInBackground
 * puts the web key and the old and new passwords from a Vo_UserChangePassword in a JSON body and
 * posts it. It then parses the reply as JsonResult and returns that result's success flag. Any
 * exception is printed and gives false.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_UserChangePassword;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskUserChangePassword extends AsyncService<Boolean, Void> {

    /**
     * Source of the three request values; a null value here causes an exception inside the try,
     * which ends as false.
     */
    private Vo_UserChangePassword userChangePassword;
    private ITaskUserChangePassword response;

    public TaskUserChangePassword(Context context, int requestCode, Vo_UserChangePassword userChangePassword, ITaskUserChangePassword response) {
        super(context, requestCode);

        this.userChangePassword = userChangePassword;
        this.response = response;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {

            // Request
            JSONObject jsonObject = new JSONObject();
            // The three getters are read when the request runs, not when the task is built.
            jsonObject.accumulate("webKey", userChangePassword.getWebKey());
            jsonObject.accumulate("oldPassword", userChangePassword.getOldPassword());
            jsonObject.accumulate("newPassword", userChangePassword.getNewPassword());

            // Response
            String response = HttpService.POST(AppURLs.apiBaseUrl("/ws/mobile/user/changepwd"), null, jsonObject.toString());
            JsonResult jsonResult = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JsonResult.class);

            return jsonResult.getSuccess();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // False is returned both when the server reports failure and when the call or parsing
        // throws, so the listener cannot tell these cases apart.
        return false;
    }

    @Override
    protected void OnFinishRequest(Boolean aBoolean) {
        if (response != null) {
            // The Boolean is forwarded exactly as doInBackground produced it.
            response.OnTaskUserChangePassword(aBoolean);
        }
    }

    @Override
    protected void OnFinishRequest(Boolean aBoolean, boolean flag) {

    }

    public interface ITaskUserChangePassword {
        void OnTaskUserChangePassword(Boolean isSuccess);
    }
}
