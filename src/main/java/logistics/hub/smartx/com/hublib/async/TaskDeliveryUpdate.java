/*
 * Sends a list of FlowManager records to the delivery update endpoint and reports the server's
 * reply. The list is wrapped in JsonModel and serialized with toAPI() as the POST body, and the
 * reply is parsed into JSonDeliveryUpdate, with null standing for any failure. Unlike the fetch
 * tasks, OnFinishRequest passes on the whole response object rather than only its data.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskDeliveryUpdate extends AsyncService<JSonDeliveryUpdate, Void> {

    /**
     * Kept by reference from construction until doInBackground serializes it, so any change made
     * to the list before that point is what gets sent.
     */
    private List<FlowManager> flowManagers;
    private ITaskDeliveryUpdate response;

    public TaskDeliveryUpdate(Context context, int mTaskId, List<FlowManager> flowManagers, ITaskDeliveryUpdate response) {
        super(context, mTaskId);
        this.flowManagers = flowManagers;
        this.response = response;
    }

    @Override
    protected JSonDeliveryUpdate doInBackground(Void... params) {
        try {

            // Any exception from serializing, sending or parsing lands in the catch below and
            // becomes a null result.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/delivery/update"), null, new JsonModel(flowManagers).toAPI());
            JSonDeliveryUpdate result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonDeliveryUpdate.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryUpdate result) {

        // A failed request gives the listener null, so the listener must check for it before
        // reading the response.
        if (response != null) {
            response.OnTaskDeliveryUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryUpdate jSonObject, boolean logged) {
    }

    public interface ITaskDeliveryUpdate {
        void OnTaskDeliveryUpdate(JSonDeliveryUpdate faceGroup);
    }

}
