/*
 * Marks one blind-inventory FlowManager as finished and posts it to the collect-update endpoint,
 * then gives the parsed JSonCollectUpdate to an ITaskCollectUpdate listener. doInBackground stamps
 * the flow with the current time, wraps it in a one-element list, serializes that with
 * JsonModel.toAPI and posts it; errors are logged and give null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.Collections;
import java.util.Date;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonCollectUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskBlindInventoryUpdate extends AsyncService<JSonCollectUpdate, Void> {
    private ITaskCollectUpdate response;
    /**
     * The caller's flow object; doInBackground changes it in place.
     */
    private FlowManager flowManager;

    public TaskBlindInventoryUpdate(Context context, int progressType, FlowManager itemList, ITaskCollectUpdate iOnFinish) {
        super(context, progressType);
        flowManager = itemList;
        response = iOnFinish;

    }

    @Override
    protected JSonCollectUpdate doInBackground(Void... params) {
        try {
            // The finished date is set on the caller's object before the post and stays set even
            // if the request fails, so a second run stamps it again with a new time.
            flowManager.setFinishedDate(new Date());

            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/collect/update"),
                    null, new JsonModel(Collections.singletonList(flowManager)).toAPI());

            JSonCollectUpdate jsonCollectHeaderGetAll = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonCollectUpdate.class);
            return jsonCollectHeaderGetAll;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the listener receives null.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonCollectUpdate result) {
        // The callback is skipped when no listener was given.
        if (this.response != null) {
            this.response.OnTaskCollectUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonCollectUpdate result, boolean hasInternet) {

    }

public interface ITaskCollectUpdate {
    void OnTaskCollectUpdate(JSonCollectUpdate jSonCollectUpdate);
}
}
