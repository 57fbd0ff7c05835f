/*
 * Sends a list of FlowManager records to the workflow update endpoint and reports the server's
 * reply. The body is built the same way as in TaskDeliveryUpdate, through JsonModel and toAPI(),
 * but it goes to a different path and is parsed into JSonFixedJobUpdate. Any failure gives null,
 * and OnFinishRequest passes the whole response object, or null, to the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonFixedJobUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFixedJobUpdate extends AsyncService<JSonFixedJobUpdate, Void> {

    /**
     * Held by reference, so the list's contents at the time doInBackground serializes it are what
     * is posted.
     */
    private List<FlowManager> flowManagers;
    private ITaskFixedJobUpdate response;

    public TaskFixedJobUpdate(Context context, int mTaskId, List<FlowManager> flowManagers, ITaskFixedJobUpdate response) {
        super(context, mTaskId);
        this.flowManagers = flowManagers;
        this.response = response;
    }

    @Override
    protected JSonFixedJobUpdate doInBackground(Void... params) {
        try {

            // Serializing, sending and parsing all happen inside the try, so a failure at any of
            // these steps becomes a null result.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/workflow/update/"), null, new JsonModel(flowManagers).toAPI());
            JSonFixedJobUpdate result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonFixedJobUpdate.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonFixedJobUpdate result) {

        // The listener receives the full response and must handle null itself.
        if (response != null) {
            response.OnTaskFixedJobUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonFixedJobUpdate jSonObject, boolean logged) {
    }

    public interface ITaskFixedJobUpdate {
        void OnTaskFixedJobUpdate(JSonFixedJobUpdate faceGroup);
    }

}
