/*
 * Posts a list of FlowManager records to the transfer update endpoint and passes the parsed reply
 * to a listener. The body is built by wrapping the list in a JsonModel and calling toAPI. On any
 * exception doInBackground prints it and returns null. OnFinishRequest forwards that null
 * unchanged, so the listener has to handle a null reply.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonTransferUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskTransferUpdate extends AsyncService<JSonTransferUpdate, Void> {

    /**
     * The list is kept by reference and only serialised inside doInBackground, so edits made to it
     * before then become part of the request.
     */
    private List<FlowManager> flowManagers;
    private ITaskTransferUpdate response;

    public TaskTransferUpdate(Context context, int requestCode, List<FlowManager> flowManagers, ITaskTransferUpdate response) {
        super(context, requestCode);
        this.flowManagers = flowManagers;
        this.response = response;
    }

    @Override
    protected JSonTransferUpdate doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/transfer/update"), null, new JsonModel(flowManagers).toAPI());
            // A reply that does not fit JSonTransferUpdate throws here and ends in the null
            // return.
            JSonTransferUpdate jSonTransferUpdate = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonTransferUpdate.class);
            return jSonTransferUpdate;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonTransferUpdate jSonTransferUpdate) {
        if (response != null) {
            // A null result, meaning the request or the parsing failed, is passed to the listener
            // as is.
            response.OnTaskTransferUpdate(jSonTransferUpdate);
        }
    }

    @Override
    protected void OnFinishRequest(JSonTransferUpdate jSonTransferUpdate, boolean flag) {

    }

    public interface ITaskTransferUpdate {
        void OnTaskTransferUpdate(JSonTransferUpdate jSonTransferUpdate);
    }
}
