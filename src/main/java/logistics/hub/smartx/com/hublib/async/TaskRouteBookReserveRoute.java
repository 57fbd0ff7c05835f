/*
 * Reserves a route book by posting a JSONObject to the routebook reserveRoute endpoint and routing
 * the reply to one of two listener methods. doInBackground chooses the model to parse by searching
 * the lower-cased reply text for a fixed error code. A match yields a
 * JSonRouteBookReserveRouteError; anything else yields a JSonRouteBookReserveRoute.
 * OnFinishRequest then dispatches on the runtime type of the result.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookReserveRoute;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookReserveRouteError;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

/**
 * An asyncrounous services which reserves a route booking
 **/
public class TaskRouteBookReserveRoute extends AsyncService<Object, Void> {
    /**
     * Turned into text with toString when the request is built; a null object throws inside the
     * try and gives a null result.
     */
    private JSONObject object;
    private final ITaskRouteBookReserveRoute response;

    public TaskRouteBookReserveRoute(Context context, int messageResourceId, JSONObject object, ITaskRouteBookReserveRoute response) {
        super(context, messageResourceId);
        this.object = object;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        // Declared as Object because it holds one of two unrelated model types, or null after any
        // exception.
        Object reserveRoute = null;
        try {
            String sResult = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/routebook/reserveRoute"), null, object.toString());
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();

            // the error code in the response selects the error model
            if (sResult.toLowerCase().contains("0090")) {
                // The match is a plain substring search over the whole body, not a lookup of a
                // specific field.
                reserveRoute = mapper.readValue(sResult, JSonRouteBookReserveRouteError.class);
            } else {
                // Any reply without the code, including one in an unexpected format, goes to the
                // success model; if that parse fails, the result stays null.
                reserveRoute = mapper.readValue(sResult, JSonRouteBookReserveRoute.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return reserveRoute;
    }

    @Override
    protected void OnFinishRequest(Object result) {
        if (this.response != null) {
            // A null result matches neither instanceof check, so after a failure neither callback
            // fires.
            if (result instanceof JSonRouteBookReserveRoute) {
                this.response.OnTaskRouteBookReserveRoute((JSonRouteBookReserveRoute) result);
            } else if (result instanceof JSonRouteBookReserveRouteError) {
                this.response.OnTaskRouteBookReserveRouteError((JSonRouteBookReserveRouteError) result);
            }
        }
    }

    /**
     * No-op; results routed here do not reach the listener.
     */
    @Override
    protected void OnFinishRequest(Object result, boolean hasError) throws Throwable {}

    /**
     * One of these two methods is called for each parsed reply; neither is called when the result
     * is null.
     */
    public interface ITaskRouteBookReserveRoute {
        void OnTaskRouteBookReserveRoute(JSonRouteBookReserveRoute response);

        void OnTaskRouteBookReserveRouteError(JSonRouteBookReserveRouteError response);
    }
}
