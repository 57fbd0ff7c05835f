/*
 * Fetches the FlowManager records that are available for receipt validation. doInBackground issues
 * a GET with no body to the receiptValidation/list endpoint and parses the reply. OnFinishRequest
 * passes the data list to the ITaskReceiptValidationAvailableList callback, using an empty list
 * when the task failed.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonReceiptValidationAvailableListResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskReceiptValidationAvailableList extends AsyncService<JSonReceiptValidationAvailableListResponse, Void> {
    public interface ITaskReceiptValidationAvailableList {
        /**
         * Gets an empty list after a failed request, but null if the parsed reply itself has null
         * data.
         */
        void OnITaskAvailableList(List<FlowManager> flowManagers);
    }

    private ITaskReceiptValidationAvailableList response;

    public TaskReceiptValidationAvailableList(Context context, int messageId, ITaskReceiptValidationAvailableList response) {
        super(context, messageId);
        this.response = response;
    }

    @Override
    protected JSonReceiptValidationAvailableListResponse doInBackground(Void... voids) {
        try {
            // A GET with no extra arguments, so the request is defined entirely by the URL.
            String response = HttpService.GET(AppURLs.apiBaseTokenUrl("/api/%1$s/receiptValidation/list"),
                    null, null);

            JSonReceiptValidationAvailableListResponse rs = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response,
                    JSonReceiptValidationAvailableListResponse.class);

            return rs;
        } catch (Exception e) {
            // Any request or parse exception is printed and the task returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonReceiptValidationAvailableListResponse result) {
        // Only a null result is replaced by an empty list; getData() is passed on as returned.
        if (response != null)
            response.OnITaskAvailableList(result == null ? new ArrayList<>() : result.getData());
    }

    /**
     * Does nothing; the callback is invoked only from the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonReceiptValidationAvailableListResponse result, boolean canceled) {

    }

}
