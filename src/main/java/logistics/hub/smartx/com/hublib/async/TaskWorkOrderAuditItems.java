/*
 * Posts a list of work order audit items and hands the parsed reply to a listener. doInBackground
 * serialises the list through JsonModel and toAPI, posts it to the auditItems path and maps the
 * reply to JSonWorkOrderAuditItemsResponse. Any exception is printed and turns into null.
 * OnFinishRequest passes the result straight on, so the listener sees null when the request or the
 * parsing failed.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonWorkOrderAuditItems;
import logistics.hub.smartx.com.hublib.model.json.JSonWorkOrderAuditItemsResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskWorkOrderAuditItems extends AsyncService<JSonWorkOrderAuditItemsResponse, Void> {

    /**
     * This listener is called without a null check, so it must be non-null when the task is built.
     */
    private ITaskWorkOrderAuditItems response;
    /**
     * Holds the audit items to send; the list is kept by reference and serialised only inside
     * doInBackground.
     */
    private List<JSonWorkOrderAuditItems> mAssignItems;

    public TaskWorkOrderAuditItems(Context context, int requestCode, List<JSonWorkOrderAuditItems> assignItems, ITaskWorkOrderAuditItems response) {
        super(context, requestCode);
        this.response = response;
        this.mAssignItems = assignItems;
    }

    @Override
    protected JSonWorkOrderAuditItemsResponse doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/workorder/auditItems"), null, new JsonModel(mAssignItems).toAPI());
            // A reply that does not match JSonWorkOrderAuditItemsResponse throws here and leads to
            // the null return.
            JSonWorkOrderAuditItemsResponse jSonWorkOrderAssignItemsResponse = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonWorkOrderAuditItemsResponse.class);
            return jSonWorkOrderAssignItemsResponse;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderAuditItemsResponse workOrderAssignItemsResponse) {
        // The null result of a failed request is forwarded as is.
        this.response.OnITaskWorkAuditItems(workOrderAssignItemsResponse);
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderAuditItemsResponse workOrderAssignItemsResponse, boolean flag) {

    }

    public interface ITaskWorkOrderAuditItems {
        void OnITaskWorkAuditItems(JSonWorkOrderAuditItemsResponse workOrderAssignItemsResponse);
    }
}
