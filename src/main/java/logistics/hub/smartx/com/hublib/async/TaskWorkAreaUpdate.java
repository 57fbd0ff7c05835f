/*
 * Fetches the current work area from the server and hands it to a listener. doInBackground issues
 * a GET with no body, maps the reply to JSonWorkAreaUpdate and returns it, or returns null after a
 * printed exception. OnFinishRequest unwraps only the FlowManagerWorkArea data, so the listener
 * gets the work area or null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.json.JSonWorkAreaUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskWorkAreaUpdate extends AsyncService<JSonWorkAreaUpdate, Void> {

    private ITaskWorkAreaUpdate response;

    public TaskWorkAreaUpdate(Context context, int requestCode, ITaskWorkAreaUpdate response) {
        super(context, requestCode);
        this.response = response;
    }

    @Override
    protected JSonWorkAreaUpdate doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/workorder/workarea/update"), null, null);
            // A reply that is not valid JSON for JSonWorkAreaUpdate throws here and leads to the
            // null return.
            JSonWorkAreaUpdate jSonWorkAreaUpdate = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonWorkAreaUpdate.class);
            return jSonWorkAreaUpdate;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonWorkAreaUpdate jSonWorkAreaUpdate) {
        if (response != null) {
            // The listener receives null both when the request failed and when the reply holds no
            // data, so it cannot tell these cases apart.
            response.OnITaskWorkAreaUpdate((jSonWorkAreaUpdate == null) ? null : jSonWorkAreaUpdate.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonWorkAreaUpdate jSonWorkAreaUpdate, boolean flag) {

    }

    public interface ITaskWorkAreaUpdate {
        void OnITaskWorkAreaUpdate(FlowManagerWorkArea workArea);
    }
}
