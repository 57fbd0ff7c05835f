/*
 * Sends one FlowManager as a receipt validation update. doInBackground posts it, serialized
 * through JsonModel, to the receiptValidation/update endpoint and parses the reply into
 * JSonReceiptValidationUpdate. OnFinishRequest forwards that object, or null after an exception,
 * to the ITaskReceiptValidationUpdate callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonReceiptValidationUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskReceiptValidationUpdate extends AsyncService<JSonReceiptValidationUpdate, Void> {
    public interface ITaskReceiptValidationUpdate {
        void OnUpdateResponse(JSonReceiptValidationUpdate Response);
    }

    /**
     * The single record sent as the request body; this task does not modify it.
     */
    private FlowManager flowManager;
    /**
     * Final and set once in the constructor, so the callback target cannot change while the
     * request runs.
     */
    private final ITaskReceiptValidationUpdate response;

    public TaskReceiptValidationUpdate(Context context, int messageId, FlowManager flowManager, ITaskReceiptValidationUpdate response) {
        super(context, messageId);
        this.flowManager = flowManager;
        this.response = response;
    }

    @Override
    protected JSonReceiptValidationUpdate doInBackground(Void... voids) {
        try {
            // The local String shadows the callback field of the same name, which is why
            // OnFinishRequest qualifies the field with this.
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/receiptValidation/update"),
                    null, new JsonModel(this.flowManager).toAPI());

            JSonReceiptValidationUpdate rs = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response,
                    JSonReceiptValidationUpdate.class);


            return rs;
        } catch (Exception e) {
            // Only printed; the null return below is the failure signal the callback receives.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonReceiptValidationUpdate result) {
        // Forwards the result unchanged, so a failed update arrives as null.
        if (this.response != null)
            this.response.OnUpdateResponse(result);
    }

    /**
     * Does nothing; the callback is reached only through the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonReceiptValidationUpdate result, boolean canceled) {

    }


}
