/*
 * Fetches the delivery list with a GET to the delivery list endpoint and gives its FlowManagers to
 * a listener. doInBackground maps the reply to JSonDeliveryList with the shared Jackson mapper and
 * returns null on any error. OnFinishRequest turns a null result into an empty list before calling
 * ITaskDeliveryList.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskDeliveryList extends AsyncService<JSonDeliveryList, Void> {
    private ITaskDeliveryList response;

    public TaskDeliveryList(Context context, int progressType, ITaskDeliveryList iOnFinish) {
        super(context, progressType);
        this.response = iOnFinish;

    }

    @Override
    protected JSonDeliveryList doInBackground(Void... params) {
        try {
            // A GET with no body; the trailing 0 in the path is fixed, and %1$s is left for
            // apiBaseTokenUrl to fill.
            String result = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/delivery/list/0"),
                    null, null);

            JSonDeliveryList jsonCollectHeaderGetAll = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonDeliveryList.class);
            return jsonCollectHeaderGetAll;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here gives null; OnFinishRequest turns it into an empty list.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryList result) {
        if (this.response != null) {
            // A failed request reaches the listener as an empty ArrayList, not null. A successful
            // reply passes getData() through as it is.
            this.response.OnTaskDeliveryList(result == null ? new ArrayList<FlowManager>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonDeliveryList result, boolean hasInternet) {

    }

public interface ITaskDeliveryList {
    void OnTaskDeliveryList(List<FlowManager> flowManagers);
}
}
