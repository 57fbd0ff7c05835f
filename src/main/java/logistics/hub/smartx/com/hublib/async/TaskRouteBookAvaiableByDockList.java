/*
 * Fetches the RouteBook entries available for a given dock. doInBackground builds the full path
 * itself from the current user's web key and the trimmed dock, sends a GET through apiBaseUrl, and
 * parses the reply into JSonRouteBookList. OnFinishRequest passes the list to the
 * ITaskRouteBookList callback, substituting an empty list for any missing result or data.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * Task para busca e retornar uma lista de RouteBook
 * a partir de um determinado dock.<br/>
 *
 */
public class TaskRouteBookAvaiableByDockList extends AsyncService<JSonRouteBookList, Void> {
    public  interface ITaskRouteBookList  {
        void OnTaskRouteBookList(List<RouteBook> list);
    }

    /**
     * Dock code placed in the last path segment after trimming; a null value makes trim throw, so
     * the task returns null.
     */
    private final String dock;
    private final ITaskRouteBookList response;


    public TaskRouteBookAvaiableByDockList(Context context, int messageId, String dock, ITaskRouteBookList response) {
        super(context, messageId);
        this.dock = dock;
        this.response = response;
    }

    @Override
    protected JSonRouteBookList doInBackground(Void... voids) {
        try {
            // The %1$s placeholder is filled here with the user's web key and %2$s with the dock.
            // For example, a dock of " D4 " produces a path ending in listAvailableDock/D4 before
            // it is passed to apiBaseUrl.
            String response = HttpService.GET(AppURLs.apiBaseUrl(String.format("/api/%1$s/routebook/listAvailableDock/%2$s",
                            ApplicationSupport.getInstance().getUser_2().getWebKey().getKey(),
                            dock.trim())),
                    null, null);

            return JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonRouteBookList.class);
        } catch (Exception e) {
            // Any failure, including a missing user or web key, ends here and the task returns
            // null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonRouteBookList result) {
        // Both a null result and null data become an empty list, so the callback never receives
        // null.
        if(response != null)
            response.OnTaskRouteBookList(result == null ||result.getData() == null
            ? new ArrayList<>() : result.getData());
    }

    /**
     * Declared to throw Throwable but does nothing; the callback runs only from the
     * single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonRouteBookList result, boolean canceled) throws Throwable {

    }
}
