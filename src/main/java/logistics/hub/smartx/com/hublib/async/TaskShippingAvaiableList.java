/*
 * Fetches the available NFE codes with a GET on the shipping findNFEAvaiable endpoint and hands
 * them to the listener as a list. doInBackground parses the reply as a
 * JSonShippingAvailableListResponse, the same model the shipment reserve task uses for its success
 * reply, and returns null after any exception. The single-argument OnFinishRequest substitutes an
 * empty list for a null result, and the hasError overload does nothing.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingAvailableListResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskShippingAvaiableList extends AsyncService<JSonShippingAvailableListResponse, Void> {

    /**
     * Listener for the code list; an empty list also covers a failed request.
     */
    public interface ITaskShippingAvaiableList {
        abstract void OnITasShippingAvaiableList(List<NFECode> result);
    }

    private ITaskShippingAvaiableList response;

    public TaskShippingAvaiableList(Context context, int messageResourceId, ITaskShippingAvaiableList response) {
        super(context, messageResourceId);
        this.response = response;
    }

    @Override
    protected JSonShippingAvailableListResponse doInBackground(Void... voids) {
        // Needs no initializer, since the catch returns early and the try assigns it on success.
        JSonShippingAvailableListResponse json;

        try {
            // No headers or parameters are sent, so the token URL alone identifies the request.
            String sResult = HttpService.GET(AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/findNFEAvaiable"), null, null);

            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            json = mapper.readValue(sResult, JSonShippingAvailableListResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    @Override
    protected void OnFinishRequest(JSonShippingAvailableListResponse result) {
        if (this.response != null) {
            // Only a null result is replaced; a parsed reply with null data reaches the listener
            // as null.
            this.response.OnITasShippingAvaiableList(result == null ? new ArrayList<>() : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonShippingAvailableListResponse result, boolean hasError) {}
}
