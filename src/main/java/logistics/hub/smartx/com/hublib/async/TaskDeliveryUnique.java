/*
 * Fetches one delivery record by its flow-manager id and hands the contained FlowManager to a
 * listener. doInBackground issues a GET, parses the body with the shared Jackson mapper into
 * JSonDeliveryUnique, and returns null on any exception. OnFinishRequest then unwraps getData()
 * for ITaskDeliveryList, so the listener sees either a FlowManager or null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryUnique;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskDeliveryUnique extends AsyncService<JSonDeliveryUnique, Void> {

    /**
     * Appended to the URL path as it is; a null id becomes the text "null" through string
     * concatenation.
     */
    private Long flowmanagerId;
    private ITaskDeliveryList response;

    public TaskDeliveryUnique(Context context, int mTaskId, Long flowmanagerId, ITaskDeliveryList response) {
        super(context, mTaskId);
        this.flowmanagerId = flowmanagerId;
        this.response = response;
    }

    @Override
    protected JSonDeliveryUnique doInBackground(Void... params) {
        try {
            // The id is concatenated onto the path first, and the %1$s placeholder is left for
            // AppURLs.apiBaseTokenUrl to fill.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/delivery/unique/" + flowmanagerId), null, null);
            JSonDeliveryUnique result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonDeliveryUnique.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryUnique result) {

        // With no listener the result is dropped. A failed request reaches the listener as null,
        // not as an empty FlowManager.
        if (response != null) {
            response.OnTaskDeliveryList(result == null ? null : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryUnique jSonObject, boolean logged) {
    }


    public interface ITaskDeliveryList {
        void OnTaskDeliveryList(FlowManager list);
    }

}
