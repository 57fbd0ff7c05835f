/*
 * Sends a list of FlowManager records as a proof-of-receipt update. doInBackground posts the list,
 * serialized through JsonModel, to the proofReceipt/update endpoint and parses the reply into
 * JSonProofOfReceiptUpdate. OnFinishRequest hands that object, or null when an exception occurred,
 * to the ITaskPoRUpdate callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonProofOfReceiptUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskProofOfReceiptUpdate extends AsyncService<JSonProofOfReceiptUpdate, Void> {
    public interface ITaskPoRUpdate  {
        void OnTaskPoRUpdate(JSonProofOfReceiptUpdate por);
    }


    private ITaskPoRUpdate response;
    /**
     * The whole list is sent in one request body, so one failure affects all entries alike.
     */
    private List<FlowManager> flowManagers;

    public TaskProofOfReceiptUpdate(Context context, int messageId, List<FlowManager> flowManagers, ITaskPoRUpdate response) {
        super(context, messageId);
        this.flowManagers = flowManagers;
        this.response = response;

    }

    @Override
    protected JSonProofOfReceiptUpdate doInBackground(Void... voids) {
        try {
            // Uses the mobile ws path rather than the api path of the receipt validation tasks.
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/proofReceipt/update"),
                    null, new JsonModel(flowManagers).toAPI());

            JSonProofOfReceiptUpdate rs = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonProofOfReceiptUpdate.class);

            return rs;
        } catch (Exception e) {
            // Only printed; the method falls through and the callback receives null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonProofOfReceiptUpdate result) {
        // The result is passed through unchanged, with no substitute for null.
        if (response != null)
            response.OnTaskPoRUpdate(result);
    }

    /**
     * Does nothing; the callback runs only from the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonProofOfReceiptUpdate result, boolean canceled) {

    }
}
