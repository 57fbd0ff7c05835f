/*
 * Sends one FlowManager's status change to the mobile action status-update endpoint in the
 * background and gives the parsed reply to a listener. doInBackground serializes the flow with
 * JsonModel.toAPI, posts it, and maps the response body to JSonTransferUpdate with the shared
 * Jackson mapper. The one-argument OnFinishRequest passes the result it receives to
 * ITaskTransferUpdate.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonTransferUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskActionChangeStatusUpdate extends AsyncService<JSonTransferUpdate, Void> {

    private ITaskTransferUpdate response;
    /**
     * The single flow to post; it is held unchanged from construction until doInBackground
     * serializes it.
     */
    private FlowManager flowManagers;

    public TaskActionChangeStatusUpdate(Context context, int progressType, FlowManager flowManagersList, ITaskTransferUpdate response) {
        super(context, progressType);
        this.flowManagers = flowManagersList;
        this.response = response;
    }

    @Override
    protected JSonTransferUpdate doInBackground(Void... params) {
        try {
            // The %1$s placeholder in the path is passed unfilled to apiBaseTokenUrl.
            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/action/statusUpdate"),
                    null, new JsonModel(this.flowManagers).toAPI());

            JSonTransferUpdate jsonCollectHeaderGetAll = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonTransferUpdate.class);
            return jsonCollectHeaderGetAll;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while posting or parsing yields null, so the listener must accept a null
            // result.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonTransferUpdate result) {
        // A null listener is allowed; the result is then dropped.
        if (this.response != null) {
            this.response.OnTaskTransferUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonTransferUpdate result, boolean hasInternet) {

    }

    public interface ITaskTransferUpdate {
        void OnTaskTransferUpdate(JSonTransferUpdate jsonCheckOutGetAll);
    }
}
