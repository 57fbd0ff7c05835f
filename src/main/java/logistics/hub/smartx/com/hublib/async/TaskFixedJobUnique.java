/*
 * Fetches one audit job by id with a GET and hands the contained FlowManager to a listener.
 * doInBackground parses the body into JSonFixedJobUnique and returns null on any exception.
 * OnFinishRequest unwraps getData(), and on failure it passes null instead.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonFixedJobUnique;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFixedJobUnique extends AsyncService<JSonFixedJobUnique, Void> {

    /**
     * Concatenated onto the path; a null id turns into the text "null" in the URL.
     */
    private Long id;
    private ITaskFixedJobUnique response;

    public TaskFixedJobUnique(Context context, int mTaskId, Long id, ITaskFixedJobUnique response) {
        super(context, mTaskId);
        this.response = response;
        this.id = id;
    }

    @Override
    protected JSonFixedJobUnique doInBackground(Void... params) {
        try {
            // The id is appended before the %1$s placeholder is filled by AppURLs.apiBaseTokenUrl.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/audit/unique/" + id), null, null);
            JSonFixedJobUnique result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonFixedJobUnique.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonFixedJobUnique result) {

        // A failed request reaches the listener as null, so the listener must check for it before
        // using the FlowManager.
        if (response != null) {
            response.OnITaskFixedJobUnique(result == null ? null : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonFixedJobUnique jSonObject, boolean logged) {
    }


    public interface ITaskFixedJobUnique {
        void OnITaskFixedJobUnique(FlowManager list);
    }


}
