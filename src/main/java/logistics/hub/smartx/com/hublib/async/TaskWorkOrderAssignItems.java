/*
 * Posts a list of work order assignment items and hands the parsed reply to a listener.
 * doInBackground wraps the list in a JsonModel, sends its toAPI output, and maps the reply to
 * JSonWorkOrderAssignItemsResponse. On any exception it prints the exception and returns null.
 * OnFinishRequest forwards the result, whether it is null or not, to the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonWorkOrderAssignItems;
import logistics.hub.smartx.com.hublib.model.json.JSonWorkOrderAssignItemsResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskWorkOrderAssignItems extends AsyncService<JSonWorkOrderAssignItemsResponse, Void> {

    /**
     * Unlike most sibling tasks, this listener is called without a null check, so one must be
     * supplied when the task is built.
     */
    private ITaskWorkOrderAssignItems response;
    /**
     * Kept by reference and serialised only when doInBackground runs, so later edits made before
     * the request runs are included.
     */
    private List<JSonWorkOrderAssignItems> mAssignItems;

    public TaskWorkOrderAssignItems(Context context, int requestCode, List<JSonWorkOrderAssignItems> assignItems, ITaskWorkOrderAssignItems response) {
        super(context, requestCode);
        this.response = response;
        this.mAssignItems = assignItems;
    }

    @Override
    protected JSonWorkOrderAssignItemsResponse doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/workorder/assignItems"), null, new JsonModel(mAssignItems).toAPI());
            // A malformed or mismatched reply throws here and ends in the null return.
            JSonWorkOrderAssignItemsResponse jSonWorkOrderAssignItemsResponse = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonWorkOrderAssignItemsResponse.class);
            return jSonWorkOrderAssignItemsResponse;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderAssignItemsResponse workOrderAssignItemsResponse) {
        // A null response, meaning the request or the parsing failed, reaches the listener
        // unchanged.
        this.response.OnITaskWorkAssignItems(workOrderAssignItemsResponse);
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderAssignItemsResponse workOrderAssignItemsResponse, boolean flag) {

    }

    /**
     * The listener's single method receives the parsed response, or null on failure.
     */
    public interface ITaskWorkOrderAssignItems {
        void OnITaskWorkAssignItems(JSonWorkOrderAssignItemsResponse workOrderAssignItemsResponse);
    }
}
