/*
 * Confirms a check-out by posting a JSonCheckOutRequest to the confirmCheckOut API path and giving
 * the parsed JSonCheckOutResponse to a listener. doInBackground serializes the request with
 * JsonModel.toAPI, posts it, and reads the reply with the shared Jackson mapper. Any error is
 * logged and results in null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckOutRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckOutResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskCheckOutTransfer extends AsyncService<JSonCheckOutResponse, Void> {

    private ITaskCheckOutTransfer response;
    /**
     * The request object to serialize; it is held unchanged until doInBackground runs.
     */
    private JSonCheckOutRequest request;

    public TaskCheckOutTransfer(Context context, int progressType, JSonCheckOutRequest jSonCheckOutRequest, ITaskCheckOutTransfer response) {
        super(context, progressType);
        this.request = jSonCheckOutRequest;
        this.response = response;
    }

    @Override
    protected JSonCheckOutResponse doInBackground(Void... params) {
        try {
            // This path starts with /api/ like the check-in confirmation; its %1$s placeholder is
            // passed unfilled to apiBaseTokenUrl.
            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/confirmCheckOut"),
                    null, new JsonModel(this.request).toAPI());

            JSonCheckOutResponse checkOutResponse = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonCheckOutResponse.class);
            return checkOutResponse;
        } catch (Exception e) {
            e.printStackTrace();
            // Posting or parsing errors give null, so the listener must handle a null result.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonCheckOutResponse result) {
        // Without a listener the response is simply dropped.
        if (this.response != null) {
            this.response.OnTaskCheckOutTransfer(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonCheckOutResponse result, boolean hasInternet) {

    }

    public interface ITaskCheckOutTransfer {
        void OnTaskCheckOutTransfer(JSonCheckOutResponse jSonCheckOutResponse);
    }
}
