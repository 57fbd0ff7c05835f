/*
 * Fetches the work order list with a GET and hands the FlowManager entries to a listener.
 * doInBackground maps the reply to JSonWorkOrderList and returns it, or returns null after a
 * printed exception. OnFinishRequest replaces a null wrapper with an empty list. When the wrapper
 * is present, it passes getData through unchanged.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.smartx.com.hublib.model.json.JSonWorkOrderList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskWorkOrderList extends AsyncService<JSonWorkOrderList, Void> {

    private ITaskWorkOrderList response;

    public TaskWorkOrderList(Context context, int requestCode, ITaskWorkOrderList response) {
        super(context, requestCode);
        this.response = response;
    }

    @Override
    protected JSonWorkOrderList doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/workorder/list/0"), null, null);
            // A reply that is not valid JSON for JSonWorkOrderList throws here and ends in the
            // null return.
            JSonWorkOrderList jSonWorkOrderList = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonWorkOrderList.class);

            return jSonWorkOrderList;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderList jSonWorkOrderList) {
        if (response != null) {
            // Only a null wrapper is replaced by an empty list; a wrapper whose data is null still
            // passes null to the listener.
            response.OnITaskWorkOrderList((jSonWorkOrderList == null) ? new ArrayList<FlowManager>() : jSonWorkOrderList.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderList jSonWorkOrderList, boolean flag) {

    }

    public interface ITaskWorkOrderList {
        void OnITaskWorkOrderList(List<FlowManager> flowManagers);
    }

}
