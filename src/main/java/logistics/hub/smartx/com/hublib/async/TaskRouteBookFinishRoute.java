/*
 * Finishes one or more route books by wrapping them in a JsonModel, posting them to the routebook
 * finishRoute endpoint and returning the integer ids from the reply. doInBackground serializes the
 * list with JsonModel.toAPI, posts it and parses a JSonRouteBookFinishResult. Both OnFinishRequest
 * overloads hand the listener the reply's data list, or an empty list when nothing could be
 * parsed.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookFinishResult;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * An asynchronous services which finish reoute book
 **/
public class TaskRouteBookFinishRoute extends AsyncService<JSonRouteBookFinishResult, Void> {

    /**
     * Held by reference and serialized only when the request runs, so changes the caller makes
     * before then are included in the body.
     */
    private final List<RouteBook> routeBook;
    private final ITaskRouteBookFinishRoute response;

    public TaskRouteBookFinishRoute(Context context, int messageResourceId, List<RouteBook> routeBook, ITaskRouteBookFinishRoute response) {
        super(context, messageResourceId);
        this.routeBook = routeBook;
        this.response = response;
    }

    @Override
    protected JSonRouteBookFinishResult doInBackground(Void... voids) {
        // Left null if the request or the Jackson parse throws; the exception is printed and
        // swallowed.
        JSonRouteBookFinishResult finishRouteBook = null;
        try {
            String sResult = HttpService.POST(
                    AppURLs.apiBaseTokenUrl("/api/%1$s/routebook/finishRoute"),
                    null,
                    new JsonModel(routeBook).toAPI()
            );
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            finishRouteBook = mapper.readValue(sResult, JSonRouteBookFinishResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finishRouteBook;
    }

    @Override
    protected void OnFinishRequest(JSonRouteBookFinishResult result) {
        if (this.response != null) {
            // A fresh empty list replaces a missing result; when a result exists, getData() is
            // passed through unchanged.
            this.response.OnFinishRoute(result == null ? new ArrayList<Integer>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonRouteBookFinishResult result, boolean hasError) throws Throwable {
        if (this.response != null) {
            // Identical to the other overload; hasError does not change what is reported.
            this.response.OnFinishRoute(result == null ? new ArrayList<Integer>() : result.getData());
        }
    }

    /**
     * Listener that receives the ids returned by the server; an empty list can mean either that
     * nothing was finished or that the call failed.
     */
    public interface ITaskRouteBookFinishRoute {
        void OnFinishRoute(List<Integer> ids);
    }
}
