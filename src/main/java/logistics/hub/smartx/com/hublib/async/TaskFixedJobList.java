/*
 * Fetches the audit job list as FlowManager records with a GET and hands it to a listener.
 * doInBackground parses the body into JSonFixedJobList and returns null on any exception.
 * OnFinishRequest replaces a null result with an empty list, so this task, unlike the other fetch
 * tasks, does not report a failure as null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonFixedJobList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFixedJobList extends AsyncService<JSonFixedJobList, Void> {

    private ITaskFixedJobList response;

    public TaskFixedJobList(Context context, int mTaskId, ITaskFixedJobList response) {
        super(context, mTaskId);
        this.response = response;
    }

    @Override
    protected JSonFixedJobList doInBackground(Void... params) {
        try {
            // The endpoint takes no parameters beyond what AppURLs.apiBaseTokenUrl substitutes for
            // %1$s.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/audit/list"), null, null);
            JSonFixedJobList result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonFixedJobList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonFixedJobList result) {

        if (response != null) {
            // On failure a new empty ArrayList is passed, so the listener cannot tell a failed
            // request from an empty job list. A successful reply still passes getData() exactly as
            // it was parsed.
            response.OnITaskFixedJobList(result == null ? new ArrayList<FlowManager>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonFixedJobList jSonObject, boolean logged) {
    }


    public interface ITaskFixedJobList {
        void OnITaskFixedJobList(List<FlowManager> list);
    }


}
