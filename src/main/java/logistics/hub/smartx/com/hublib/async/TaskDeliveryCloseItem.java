/*
 * Closes one delivery by id: doInBackground posts a small JSON body holding only the id to the
 * closeDelivery endpoint and maps the reply to JSonDeliveryAssignItemsResponse. Errors are logged
 * and yield null, and the one-argument OnFinishRequest passes the result to ITaskDeliveryCloseItem
 * without checking the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryAssignItemsResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskDeliveryCloseItem extends AsyncService<JSonDeliveryAssignItemsResponse, Void> {

    private ITaskDeliveryCloseItem response;
    /**
     * The id of the delivery to close; it is the only data sent.
     */
    private Long mId;

    public TaskDeliveryCloseItem(Context context, int type, Long id, ITaskDeliveryCloseItem response) {
        super(context, type);
        this.response = response;
        this.mId = id;
    }

    @Override
    protected JSonDeliveryAssignItemsResponse doInBackground(Void... params) {
        try {
            JSONObject json = new JSONObject();
            // For an id of 42 the body is {"id":42}; the JSON object is new, so accumulate acts
            // like put.
            json.accumulate("id", this.mId);

            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/delivery/closeDelivery"),
                    null, json.toString());

            // The close reply is read into the same response type used for assigning items.
            JSonDeliveryAssignItemsResponse closeResponse = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonDeliveryAssignItemsResponse.class);
            return closeResponse;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives null, which the listener must handle.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryAssignItemsResponse result) {
        // There is no null check here, so a non-null listener is required.
        this.response.OnITaskDeliveryCloseItem(result);
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryAssignItemsResponse result, boolean hasInternet) {

    }

    public interface ITaskDeliveryCloseItem {
        void OnITaskDeliveryCloseItem(JSonDeliveryAssignItemsResponse jSonAssignItems);
    }
}
