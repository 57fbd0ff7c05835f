/*
 * Loads the maintenance records of one item with a GET to the token-based listFilteredByItem URL
 * with the item id appended. The reply is mapped into a JSonMaintenanceList, and its data list is
 * passed to the listener. A failed request or parse yields null, which OnFinishRequest turns into
 * an empty list.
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

public class TaskMaintenanceItemList extends AsyncService<JSonMaintenanceList, Void> {
    public interface ITaskMaintenanceList {
        void OnITaskMaintenanceList(List<Maintenance> result);
    }

    private final ITaskMaintenanceList response;
    private final Integer itemId;

    /**
     * Unlike the other maintenance tasks, this constructor takes the item id before the request
     * code.
     */
    public TaskMaintenanceItemList(Context context,
                                   Integer itemId,
                                   int iRequestCode,
                                   ITaskMaintenanceList response) {
        super(context, iRequestCode);
        this.response = response;
        this.itemId = itemId;
    }

    @Override
    protected JSonMaintenanceList doInBackground(Void... params) {
        try {
            // The path keeps its %1$s placeholder for apiBaseTokenUrl, and the id is then appended
            // after a slash. For example, itemId 15 adds /15, and a null itemId adds /null.
            String result = HttpService.GET(String.format("%s/%s", AppURLs.apiBaseTokenUrl("/api/%1$s/maintenance/listFilteredByItem"), itemId), null, null);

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
            // An empty list stands for both a failure and an item with no maintenance.
            this.response.OnITaskMaintenanceList(result == null ? new ArrayList<Maintenance>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceList result, boolean bResult) {

    }
}
