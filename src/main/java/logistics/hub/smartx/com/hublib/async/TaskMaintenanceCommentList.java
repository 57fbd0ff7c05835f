/*
 * Loads the comments of one maintenance record with a GET to a path built from the current user's
 * web key and the record's id. The reply is mapped into a JSonMaintenanceCommentList, and its data
 * list goes to the listener. Any failure becomes a null result, which OnFinishRequest turns into
 * an empty list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceComment;
import logistics.hub.melmerix.com.hublib.model.json.JSonMaintenanceCommentList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMaintenanceCommentList extends AsyncService<JSonMaintenanceCommentList, Void> {

    public interface ITaskMaintenanceList {
        void OnITaskMaintenanceList(List<MaintenanceComment> result);
    }

    private final ITaskMaintenanceList response;
    /**
     * Only its id is read, to build the request path.
     */
    private final Maintenance maintenance;

    public TaskMaintenanceCommentList(Context context,
                                      int iRequestCode,
                                      Maintenance maintenance,
                                      ITaskMaintenanceList response) {
        super(context, iRequestCode);
        this.response = response;
        this.maintenance = maintenance;
    }

    @Override
    protected JSonMaintenanceCommentList doInBackground(Void... params) {
        try {
            // The key comes from the current user held by ApplicationSupport, so a user with a web
            // key must be set. For key abc and id 42, the path is
            // /api/abc/maintenance/42/listComments.
            String result = HttpService.GET(AppURLs.apiBaseUrl(String.format(
                    "/api/%1$s/maintenance/%2$s/listComments",
                    ApplicationSupport.getInstance().getUser_2().getWebKey().getKey(),
                    maintenance.getId())), null, null);

            JSonMaintenanceCommentList jSonProduct = JacksonMapper.Mapper.INSTANCE
                    .getObjectMapper()
                    .readValue(result, JSonMaintenanceCommentList.class);

            return jSonProduct;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Null marks the failure and is what OnFinishRequest checks for.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceCommentList result) {
        if (this.response != null) {
            // Listeners get an empty list on failure, so they cannot tell a failed request from a
            // record with no comments.
            this.response.OnITaskMaintenanceList(result == null ? new ArrayList<MaintenanceComment>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceCommentList result, boolean bResult) {

    }
}
