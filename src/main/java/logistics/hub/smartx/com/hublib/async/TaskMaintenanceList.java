/*
 * Loads the maintenance list from the token-based listFiltered URL with no item filter and maps
 * the reply into a JSonMaintenanceList. Its data list is passed to the listener. A failed request
 * or parse returns null, which OnFinishRequest turns into an empty list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.json.JSonMaintenanceList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMaintenanceList extends AsyncService<JSonMaintenanceList, Void> {
    public interface ITaskMaintenanceList {
        void OnITaskMaintenanceList(List<Maintenance> result);
    }

    private ITaskMaintenanceList response;

    public TaskMaintenanceList(Context context,
                                     int iRequestCode,
                                     ITaskMaintenanceList response) {
        super(context, iRequestCode);
        this.response = response;
    }

    @Override
    protected JSonMaintenanceList doInBackground(Void... params) {
        try {
            // Both extra arguments are null, so the request is a plain GET to the resolved URL.
            String result = HttpService.GET(AppURLs.apiBaseTokenUrl("/api/%1$s/maintenance/listFiltered"), null, null);

            JSonMaintenanceList jSonProduct = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonMaintenanceList.class);

            return jSonProduct;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceList result) {
        if (this.response != null) {
            // An empty list stands for both a failure and an empty reply.
            this.response.OnITaskMaintenanceList(result == null ? new ArrayList<Maintenance>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceList result, boolean bResult) {

    }
}
