/*
 * Cancels a shipment reservation by posting a JSonShipmentReserveRequest, serialized through
 * JsonModel.toAPI, to the shipping cancelReserveShipping endpoint. The reply is parsed as a
 * JsonResult. Both OnFinishRequest overloads give the listener one boolean, which is true only
 * when a result exists and its success flag is true.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.json.JSonShipmentReserveRequest;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * An asyncrounous services which cancel order
 **/
public class TaskShipmentCancelReserveDocument extends AsyncService<JsonResult, Void> {

    public interface ITaskShipmentReserveShipment {
        /**
         * Receives isCanceled, which is false both for a refusal and for a failed request.
         */
        abstract void OnTaskShipmentCancelReserveDocument(boolean isCanceled);
    }

    /**
     * Wrapped in a JsonModel only when the request is sent, so it is read at that moment rather
     * than at construction.
     */
    private JSonShipmentReserveRequest object;

    private final ITaskShipmentReserveShipment response;

    public TaskShipmentCancelReserveDocument(Context context, int messageResourceId, JSonShipmentReserveRequest object, ITaskShipmentReserveShipment response) {
        super(context, messageResourceId);
        this.object = object;
        this.response = response;
    }

    @Override
    protected JsonResult doInBackground(Void... voids) {
        // Null whenever the POST or the parse throws.
        JsonResult shipmentCancel = null;
        try {

            String sResult = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/cancelReserveShipping"), null, new JsonModel(object).toAPI());
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            shipmentCancel = mapper.readValue(sResult, JsonResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return shipmentCancel;
    }

    @Override
    protected void OnFinishRequest(JsonResult result) {
        if (this.response != null) {
            // Short-circuit evaluation keeps getSuccess from being called on a null result.
            this.response.OnTaskShipmentCancelReserveDocument((result != null && result.getSuccess()) ? true : false);
        }
    }

    @Override
    protected void OnFinishRequest(JsonResult result, boolean hasError) throws Throwable {
        if (this.response != null) {
            // Same outcome as the other overload, whatever hasError holds.
            this.response.OnTaskShipmentCancelReserveDocument((result != null && result.getSuccess()) ? true : false);
        }
    }
}
