/*
 * Reserves a shipment by posting a JSonShipmentReserveRequest to the shipping reserveShipping
 * endpoint, then delivers either the reserved document list or error details. doInBackground looks
 * for a fixed error code anywhere in the lower-cased reply to choose between the error model
 * JSonShipmentReserveErrorDocument and JSonShippingAvailableListResponse. When a listener is set,
 * the single-argument OnFinishRequest calls exactly one listener method. It calls the success
 * method for the list model and the error method otherwise, passing a new empty error value object
 * when the result is null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShipmentReserveErrorDocument;
import logistics.hub.melmerix.com.hublib.model.json.JSonShipmentReserveErrorDocument;
import logistics.hub.melmerix.com.hublib.model.json.JSonShipmentReserveRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingAvailableListResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * An asyncrounous services which reseve shipment
 **/
public class TaskShipmentReserveDocument extends AsyncService<Object, Void> {

    /**
     * Two callbacks: one gets the reserved documents on success, the other the error value object
     * taken from the error model's data.
     */
    public interface ITaskShipmentReserveShipment {
        abstract void OnTaskShipmentReserveDocument(JSonShippingAvailableListResponse result);

        abstract void OnTaskShipmentReserveDocumentError(Vo_ShipmentReserveErrorDocument value);
    }

    private final JSonShipmentReserveRequest object;

    private final ITaskShipmentReserveShipment response;

    public TaskShipmentReserveDocument(Context context, int messageResourceId, JSonShipmentReserveRequest object, ITaskShipmentReserveShipment response) {
        super(context, messageResourceId);
        this.object = object;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        // Needs no initializer, because the catch block returns directly and both branches of the
        // if assign it.
        Object shipmentDocument;
        try {
            String sResult = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/reserveShipping"), null, new JsonModel(object).toAPI());
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            // the error code in the response selects the error model
            if (sResult.toLowerCase().contains("0099")) {
                // Any reply containing the code anywhere in its text is parsed as the error
                // document.
                shipmentDocument = mapper.readValue(sResult, JSonShipmentReserveErrorDocument.class);
            } else {
                // Every other reply is read as the shipping list model; if it does not fit, the
                // parse throws and null is returned.
                shipmentDocument = mapper.readValue(sResult, JSonShippingAvailableListResponse.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the POST, the lower-casing or either parse all end here.
            return null;
        }
        return shipmentDocument;
    }

    @Override
    protected void OnFinishRequest(Object result) {
        if (this.response != null) {
            if (result instanceof JSonShippingAvailableListResponse) {
                this.response.OnTaskShipmentReserveDocument((JSonShippingAvailableListResponse) result);
            } else if (result instanceof JSonShipmentReserveErrorDocument) {
                // The listener receives the inner data value rather than the wrapper model.
                this.response.OnTaskShipmentReserveDocumentError(((JSonShipmentReserveErrorDocument) result).getData());
            } else {
                // Reached for a null result, so failures are reported through the error callback
                // with a freshly constructed, empty value object.
                this.response.OnTaskShipmentReserveDocumentError(new Vo_ShipmentReserveErrorDocument());
            }
        }
    }

    /**
     * No-op; only the single-argument overload notifies the listener.
     */
    @Override
    protected void OnFinishRequest(Object result, boolean hasError) throws Throwable {}
}
