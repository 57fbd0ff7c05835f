/*
 * Sends changed ItemNotification objects to the save endpoint and hands the server's
 * JSonItemNotificationUpdate reply to an optional listener. The constructor stores the
 * notifications and the listener, doInBackground serializes and posts them and parses the reply,
 * and the one-argument OnFinishRequest forwards the result. Unlike the list tasks, it posts full
 * notification objects rather than ids.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemNotificationUpdate extends AsyncService<JSonItemNotificationUpdate, Void> {
    /**
     * Full notification objects to be saved; the list reference is kept as passed.
     */
    private List<ItemNotification> notifications;

    public interface ITaskItemNotificationUpdate {
        void OnTaskItemNotificationUpdate(JSonItemNotificationUpdate data);
    }
    private ITaskItemNotificationUpdate response;

    public TaskItemNotificationUpdate(Context context, int messageSuccess, List<ItemNotification> notifications, ITaskItemNotificationUpdate response) {
        super(context, messageSuccess);
        this.notifications = notifications;
        this.response =  response;
    }



    @Override
    protected JSonItemNotificationUpdate doInBackground(Void... voids) {

        try {
            // The list is wrapped in a JsonModel and serialized by toAPI, so the body layout comes
            // from JsonModel, not from this class.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/objNotification/save"), null, new JsonModel(notifications).toAPI());
            JSonItemNotificationUpdate result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemNotificationUpdate.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception prints its trace and yields an empty update object rather than null; the
        // listener then gets that object instead of an error callback.
        return new JSonItemNotificationUpdate();
    }

    @Override
    protected void OnFinishRequest(JSonItemNotificationUpdate data) {
        // Skipped when no listener was supplied.
        if (response != null)
            response.OnTaskItemNotificationUpdate(data);

    }

    /**
     * Does nothing; the update result travels only through the one-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonItemNotificationUpdate data, boolean skipMessage) {}
}
