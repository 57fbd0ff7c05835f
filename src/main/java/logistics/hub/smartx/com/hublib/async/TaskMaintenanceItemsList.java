/*
 * Loads the maintenance records of several items in one POST, sending the item ids in a JsonModel
 * body to the token-based listFilteredByItems URL. The reply is mapped into a JSonMaintenanceList,
 * and its data list is passed to the listener. Failures return null, which OnFinishRequest turns
 * into an empty list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.json.JSonMaintenanceList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMaintenanceItemsList extends AsyncService<JSonMaintenanceList, Void> {
    public interface ITaskMaintenanceList {
        void OnITaskMaintenanceList(List<Maintenance> result);
    }

    private final ITaskMaintenanceList response;
    /**
     * The caller's list is kept as is, not copied, so its contents at the time the body is built
     * are what gets sent.
     */
    private List<Integer> itemsId;

    public TaskMaintenanceItemsList(Context context,
                                    List<Integer> itemsId,
                                    int iRequestCode,
                                    ITaskMaintenanceList response) {
        super(context, iRequestCode);
        this.response = response;
        this.itemsId = itemsId;
    }

    @Override
    protected JSonMaintenanceList doInBackground(Void... params) {
        try {
            // JsonModel.toAPI renders the id list as the request body. The %1$s placeholder is
            // left for apiBaseTokenUrl, as in the single-item task.
            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/maintenance/listFilteredByItems"), null, new JsonModel(itemsId).toAPI());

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
            // A null result, from any exception above, reaches the listener as an empty list.
            this.response.OnITaskMaintenanceList(result == null ? new ArrayList<Maintenance>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceList result, boolean bResult) {

    }
}
