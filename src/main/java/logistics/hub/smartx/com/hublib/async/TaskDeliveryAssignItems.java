/*
 * Posts a delivery assignment header to the delivery assignItems endpoint and gives the parsed
 * JSonDeliveryAssignItemsResponse to a listener. doInBackground serializes the header with
 * JsonModel.toAPI, posts it, and maps the reply with the shared Jackson mapper; errors are logged
 * and yield null. The one-argument OnFinishRequest calls the listener directly.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryAssignHeader;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryAssignItemsResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskDeliveryAssignItems extends AsyncService<JSonDeliveryAssignItemsResponse, Void> {

    private ITaskDeliveryAssignItems response;
    private JSonDeliveryAssignHeader mAssignItems;

    /**
     * The listener passed here must not be null, because OnFinishRequest calls it without
     * checking.
     */
    public TaskDeliveryAssignItems(Context context, int type, JSonDeliveryAssignHeader assignItems, ITaskDeliveryAssignItems response) {
        super(context, type);
        this.response = response;
        mAssignItems = assignItems;
    }

    @Override
    protected JSonDeliveryAssignItemsResponse doInBackground(Void... params) {
        try {
            // The assignment header goes in the body as serialized by toAPI; %1$s is left for
            // apiBaseTokenUrl to fill.
            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/delivery/assignItems"),
                    null, new JsonModel(mAssignItems).toAPI());

            JSonDeliveryAssignItemsResponse assignItemsResponse = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonDeliveryAssignItemsResponse.class);
            return assignItemsResponse;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure null is returned, and the listener still receives it.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryAssignItemsResponse result) {
        // There is no null check before this call, unlike some other tasks, so this path needs a
        // non-null listener.
        this.response.OnITaskWorkAssignItems(result);
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryAssignItemsResponse result, boolean hasInternet) {

    }

    public interface ITaskDeliveryAssignItems {
        void OnITaskWorkAssignItems(JSonDeliveryAssignItemsResponse jSonAssignItems);
    }
}
