/*
 * Confirms a check-in by posting a JSonCheckInRequest to the confirmCheckIn API path and giving
 * the parsed JSonCheckInResponse to a listener. doInBackground serializes the request with
 * JsonModel.toAPI, posts it, and maps the reply with the shared Jackson mapper. Errors are logged
 * and yield null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckInRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckInResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskCheckInTransfer extends AsyncService<JSonCheckInResponse, Void> {

    private ITaskCheckInTransfer response;
    /**
     * The request object to serialize; it is held unchanged until doInBackground runs.
     */
    private JSonCheckInRequest request;

    public TaskCheckInTransfer(Context context, int progressType, JSonCheckInRequest jSonCheckInRequest, ITaskCheckInTransfer response) {
        super(context, progressType);
        this.request = jSonCheckInRequest;
        this.response = response;
    }

    @Override
    protected JSonCheckInResponse doInBackground(Void... params) {
        try {
            // This path starts with /api/ instead of /ws/.../mobile/, and its %1$s placeholder is
            // passed unfilled to apiBaseTokenUrl.
            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/confirmCheckIn"),
                    null, new JsonModel(this.request).toAPI());

            JSonCheckInResponse checkInResponse = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonCheckInResponse.class);
            return checkInResponse;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while posting or parsing gives null, which the listener must handle.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonCheckInResponse result) {
        // A null listener is allowed; the result is then dropped.
        if (this.response != null) {
            this.response.OnTaskCheckInTransfer(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonCheckInResponse result, boolean hasInternet) {

    }

    public interface ITaskCheckInTransfer {
        void OnTaskCheckInTransfer(JSonCheckInResponse jSonCheckInResponse);
    }
}
