/*
 * Fetches a notification list from the objNotification list endpoint and passes the parsed
 * JSonItemNotificationList to an optional listener. The GET sends no parameters and no body.
 * doInBackground does the request and parsing, and the one-argument OnFinishRequest forwards the
 * result.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemNotificationListByUser extends AsyncService<JSonItemNotificationList, Void> {

    public interface ITaskItemNotificationList {
        void OnTaskItemNotificationList(JSonItemNotificationList data);
    }
    private ITaskItemNotificationList response;

    public TaskItemNotificationListByUser(Context context, int messageSuccess, ITaskItemNotificationList response) {
        super(context, messageSuccess);
        this.response =  response;
    }



    @Override
    protected JSonItemNotificationList doInBackground(Void... voids) {

        try {
            // Both extra arguments are null, so the URL alone selects the data.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/objNotification/list"), null, null);
            JSonItemNotificationList result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemNotificationList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is printed and replaced by an empty result object, so a failure yields an
        // empty list rather than null.
        return new JSonItemNotificationList();
    }

    @Override
    protected void OnFinishRequest(JSonItemNotificationList data) {
        // A null listener leaves the result unused.
        if (response != null)
            response.OnTaskItemNotificationList(data);

    }

    /**
     * Empty on purpose here: results travel only through the one-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonItemNotificationList data, boolean skipMessage) {}
}
