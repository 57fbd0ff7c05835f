/*
 * Creates a shipping record by posting a caller-built JSONObject to the shipping create endpoint,
 * then reports whether the server accepted it. The reply is parsed into a JSonShippingApprove. The
 * single-argument OnFinishRequest passes its success flag to the listener, and the hasError
 * overload is empty.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingApprove;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

/***
 *An asyncrounous services which get Imprint approve
 **/
public class TaskShippingApprove extends AsyncService<JSonShippingApprove, Void> {

    public interface ITaskShippingApprove {
        /**
         * Receives true only when a reply was parsed and its success flag was true.
         */
        abstract void OnIITaskShippingApprove(boolean isValidMessage);
    }

    /**
     * Sent in its toString form, so the body is the JSONObject's compact JSON text.
     */
    private JSONObject mRequestBody;
    private ITaskShippingApprove response;

    public TaskShippingApprove(Context context, int messageResourceId, JSONObject mRequestBody, ITaskShippingApprove response) {
        super(context, messageResourceId);
        this.mRequestBody = mRequestBody;
        this.response = response;
    }

    @Override
    protected JSonShippingApprove doInBackground(Void... voids) {
        // Stays null after any exception from the POST or the parse.
        JSonShippingApprove shippingApprove = null;
        try {
            String sResult = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/create"), null,mRequestBody.toString());
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            shippingApprove = mapper.readValue(sResult, JSonShippingApprove.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shippingApprove;
    }

    @Override
    protected void OnFinishRequest(JSonShippingApprove result) {
        if (this.response != null) {
            // A null result becomes false, so a transport failure looks the same as a negative
            // answer.
            this.response.OnIITaskShippingApprove(result == null ?  false : result.getSuccess());
        }
    }

    @Override
    protected void OnFinishRequest(JSonShippingApprove result, boolean hasError) {}
}
