/*
 * Posts a list of notification ids to the getNotifications endpoint and hands the parsed
 * JSonItemNotificationList to an optional listener. The constructor stores the ids and the
 * listener. doInBackground builds the request body from the ids and parses the reply. The
 * one-argument OnFinishRequest passes the result to the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemNotificationList extends AsyncService<JSonItemNotificationList, Void> {
    /**
     * Notification ids sent as the request body. The reference is kept as given, so the request
     * sees the list's contents at the time it runs.
     */
    private List<Long> notifications;

    public interface ITaskItemNotificationList {
        void OnTaskItemNotificationList(JSonItemNotificationList data);
    }
    private ITaskItemNotificationList response;

    public TaskItemNotificationList(Context context, int messageSuccess, List<Long> notifications, ITaskItemNotificationList response) {
        super(context, messageSuccess);
        this.notifications = notifications;
        this.response =  response;
    }



    @Override
    protected JSonItemNotificationList doInBackground(Void... voids) {

        try {
            // The ids are wrapped in a JsonModel and serialized with toAPI. The path keeps its
            // %1$s placeholder for apiBaseTokenUrl to handle.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/objNotification/getNotifications"), null, new JsonModel(notifications).toAPI());
            JSonItemNotificationList result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemNotificationList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception, network or parsing, the trace is printed and an empty result object is
        // returned instead of null.
        return new JSonItemNotificationList();
    }

    @Override
    protected void OnFinishRequest(JSonItemNotificationList data) {
        // With no listener, the result is dropped.
        if (response != null)
            response.OnTaskItemNotificationList(data);

    }

    /**
     * This overload is left empty, so only the one-argument overload delivers results.
     */
    @Override
    protected void OnFinishRequest(JSonItemNotificationList data, boolean skipMessage) {}
}
