/*
 * Requests the opened notification list from the listOpened endpoint and passes the parsed
 * JSonItemNotificationList to an optional listener. The GET sends no parameters or body.
 * doInBackground fetches and parses, and the one-argument OnFinishRequest forwards the result.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemNotificationListByUserOpened extends AsyncService<JSonItemNotificationList, Void> {

    public interface ITaskItemNotificationList {
        void OnTaskItemNotificationList(JSonItemNotificationList data);
    }
    private ITaskItemNotificationList response;

    public TaskItemNotificationListByUserOpened(Context context, int messageSuccess, ITaskItemNotificationList response) {
        super(context, messageSuccess);
        this.response =  response;
    }


    @Override
    protected JSonItemNotificationList doInBackground(Void... voids) {

        try {
            // Only the path differs from the closed and combined variants; the reply is read as
            // JSonItemNotificationList.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/objNotification/listOpened"), null, null);
            JSonItemNotificationList result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemNotificationList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception the trace is printed and an empty list object is returned in place of
        // null.
        return new JSonItemNotificationList();
    }

    @Override
    protected void OnFinishRequest(JSonItemNotificationList data) {
        // Without a listener the result goes nowhere.
        if (response != null)
            response.OnTaskItemNotificationList(data);

    }

    /**
     * Left empty, so the one-argument overload is the only delivery path.
     */
    @Override
    protected void OnFinishRequest(JSonItemNotificationList data, boolean skipMessage) {}
}
