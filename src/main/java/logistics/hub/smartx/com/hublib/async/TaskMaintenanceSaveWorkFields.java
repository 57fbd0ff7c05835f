/*
 * Posts the work fields of a Maintenance record to the server and gives the parsed
 * JSonMaintenanceUpdate reply to an ITaskMaintenanceUpdate listener. It uses the same
 * JsonModel-then-Jackson path as the comment task, and the result type of doInBackground is the
 * one OnFinishRequest takes.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.json.JSonMaintenanceUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskMaintenanceSaveWorkFields extends AsyncService<JSonMaintenanceUpdate, Void> {

    private ITaskMaintenanceUpdate response;
    private Maintenance maintenance;

    public TaskMaintenanceSaveWorkFields(Context context, int messageId, Maintenance maint, ITaskMaintenanceUpdate response) {
        super(context, messageId);

        this.response = response;
        this.maintenance = maint;

    }

    @Override
    protected JSonMaintenanceUpdate doInBackground(Void... voids) {
        try {
            // An exception from the request or from Jackson is printed and the method falls
            // through to return null.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/maintenance/saveMaintenanceWorkFields"), null, new JsonModel(maintenance).toAPI());
            return JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonMaintenanceUpdate.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    public interface ITaskMaintenanceUpdate {
        void OnITaskMaintenanceUpdate(JSonMaintenanceUpdate JSonMaintenanceUpdate);
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceUpdate jSonMaintenanceUpdate) {

        // No default replaces a failed result here, so the listener receives null in that case and
        // has to check for it.
        if(response!=null)response.OnITaskMaintenanceUpdate(jSonMaintenanceUpdate);
    }

    @Override
    protected void OnFinishRequest(JSonMaintenanceUpdate jSonMaintenanceUpdate, boolean bool) {

    }
}
