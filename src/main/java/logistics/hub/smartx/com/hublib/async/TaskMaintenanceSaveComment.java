/*
 * Sends one maintenance comment to the server and hands the comment list from the reply to a
 * listener. doInBackground serializes the comment through JsonModel, posts it, and parses the
 * reply into JSonMaintenanceCommentList. OnFinishRequest takes that same result type and passes
 * its data to the ITaskMaintenanceList callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceComment;
import logistics.hub.melmerix.com.hublib.model.json.JSonMaintenanceCommentList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMaintenanceSaveComment extends AsyncService<JSonMaintenanceCommentList, Void> {

    private final ITaskMaintenanceList response;
    private final MaintenanceComment maintenance;

    public TaskMaintenanceSaveComment(Context context, int messageId, MaintenanceComment maint, ITaskMaintenanceList response) {
        super(context, messageId);
        this.response = response;
        this.maintenance = maint;

    }

    @Override
    protected JSonMaintenanceCommentList doInBackground(Void... voids) {

        try{
            // Any exception, whether from the POST or from Jackson parsing, is caught below and
            // the method then returns null.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/maintenance/saveComment"), null, new JsonModel(maintenance).toAPI());
            return JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonMaintenanceCommentList.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Callback for the comment list; after a failed request it receives an empty list rather than
     * null.
     */
    public interface ITaskMaintenanceList {
        void OnITaskMaintenanceList(List<MaintenanceComment> maintenanceComment);
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceCommentList result) {
        // With no listener set nothing happens; a null result becomes a new empty ArrayList, while
        // a non-null result passes getData() on as it is.
        if(response!=null)response.OnITaskMaintenanceList(result==null? new ArrayList<MaintenanceComment>() :result.getData());

    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceCommentList jSonMaintenanceCommentList, boolean bool) {

    }
}
