/*
 * Requests opened and closed notifications together from the listOpenedAndClosed endpoint. Unlike
 * the separate opened and closed tasks, it parses the reply into
 * JSonItemNotificationOpenedClosedList and passes it to an optional listener. doInBackground
 * fetches and parses, and the one-argument OnFinishRequest forwards the result.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationOpenedClosedList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemNotificationListByUserOpenedClosed extends AsyncService<JSonItemNotificationOpenedClosedList, Void> {

    public interface ITaskItemNotificationList {
        /**
         * Receives the combined list type, not JSonItemNotificationList, so listeners of the other
         * notification tasks do not fit here.
         */
        void OnTaskItemNotificationList(JSonItemNotificationOpenedClosedList data);
    }
    private ITaskItemNotificationList response;

    public TaskItemNotificationListByUserOpenedClosed(Context context, int messageSuccess, ITaskItemNotificationList response) {
        super(context, messageSuccess);
        this.response =  response;
    }



    @Override
    protected JSonItemNotificationOpenedClosedList doInBackground(Void... voids) {

        try {
            // Plain GET with no parameters or body; the path alone selects the combined data.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/objNotification/listOpenedAndClosed"), null, null);
            JSonItemNotificationOpenedClosedList result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemNotificationOpenedClosedList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure prints its trace and returns an empty combined-list object instead of null.
        return new JSonItemNotificationOpenedClosedList();
    }

    @Override
    protected void OnFinishRequest(JSonItemNotificationOpenedClosedList data) {
        // The result is discarded when no listener was given.
        if (response != null)
            response.OnTaskItemNotificationList(data);

    }

    /**
     * Empty; results are delivered only by the one-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonItemNotificationOpenedClosedList data, boolean skipMessage) {}
}
