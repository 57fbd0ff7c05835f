/*
 * Cancels a route-book reservation by posting a caller-supplied string body to the routebook
 * cancelReserveRoute endpoint, then reports a single success flag. doInBackground sends the
 * request and parses the reply into a JsonResult. Both OnFinishRequest overloads reduce that
 * result to one boolean for the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/***
 * An asyncrounous services which cancel reoute booking
 **/
public class TaskRouteBookCancelReserveRoute extends AsyncService<JsonResult, Void> {

     /**
      * Callback that receives true only when the reply was parsed and its success flag was true;
      * false covers both a failed request and a refusal from the server.
      */
     public interface ITaskRouteBookCancelReserveRoute {
          abstract void OnTaskRouteBookCancelReserveRoute(boolean isDone);
     }
    /**
     * Sent unchanged as the POST body, so it must already be in the form the endpoint accepts.
     */
    private String  object;
    private final ITaskRouteBookCancelReserveRoute response;

    public TaskRouteBookCancelReserveRoute(Context context, int messageResourceId, String object, ITaskRouteBookCancelReserveRoute response) {
        super(context, messageResourceId);
        this.object = object;
        this.response = response;
    }

    @Override
    protected JsonResult doInBackground(Void... voids) {
        // Stays null when the POST or the parse throws, since the exception is only printed.
        JsonResult cancelRouteBook = null;
        try {
            String sResult = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/routebook/cancelReserveRoute"),   null, object);
            ObjectMapper mapper =   JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            cancelRouteBook = mapper.readValue(sResult, JsonResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cancelRouteBook;
    }

    @Override
    protected void OnFinishRequest(JsonResult result) {
        if(this.response != null) {
            // A null result from a network or parse failure maps to false, so the listener cannot
            // tell that failure from a refused cancellation.
            this.response.OnTaskRouteBookCancelReserveRoute(result == null ? false : result.getSuccess());
        }
    }

    @Override
    protected void OnFinishRequest(JsonResult result, boolean hasError) throws Throwable {
        if(this.response != null) {
            // Same mapping as the single-argument overload; the hasError flag is not consulted.
            this.response.OnTaskRouteBookCancelReserveRoute(result == null ? false : result.getSuccess());
        }
    }
}
