/*
 * Fetches the currently available route books with a GET on the routebook listAvailable endpoint
 * and delivers them as a list. doInBackground parses the reply into a JSonRouteBookList, and only
 * the single-argument OnFinishRequest forwards it. The overload taking hasError does nothing, so a
 * result delivered through that path reaches no listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * An asyncrounous services which lists the route bookings available
 */
public class TaskRouteBookList extends AsyncService<JSonRouteBookList, Void> {

    /**
     * The list passed in is never null; an empty list stands alike for no data, a missing reply or
     * a failed request.
     */
    public interface ITaskRouteBookList {
        abstract void OnTaskRouteBookList(List<RouteBook> result);
    }

    private final ITaskRouteBookList response;

    public TaskRouteBookList(Context context, int messageResourceId, ITaskRouteBookList response) {
        super(context, messageResourceId);
        this.response = response;
    }

    @Override
    protected JSonRouteBookList doInBackground(Void... voids) {
        // Null unless both the GET and the parse succeed.
        JSonRouteBookList tachInComming = null;
        try {
            // No headers and no query parameters are passed, and the path pattern carries a %1$s
            // slot for apiBaseTokenUrl.
            String sResult = HttpService.GET(
                    AppURLs.apiBaseTokenUrl("/api/%1$s/routebook/listAvailable"),
                    null,
                    null);
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            tachInComming = mapper.readValue(sResult, JSonRouteBookList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tachInComming;
    }

    @Override
    protected void OnFinishRequest(JSonRouteBookList result) {
        if (this.response != null) {
            // Falls back to an empty ArrayList when either the result or its data is null, so both
            // levels are guarded.
            this.response.OnTaskRouteBookList(result != null && result.getData() != null ? result.getData() : new ArrayList<RouteBook>());
        }
    }

    /**
     * Empty, so a result routed through this overload is dropped without a callback.
     */
    @Override
    protected void OnFinishRequest(JSonRouteBookList result, boolean hasError) throws Throwable {}
}
