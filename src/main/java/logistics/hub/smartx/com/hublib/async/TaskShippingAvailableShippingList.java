/*
 * Asks the server for the shipments that still have invoices available and forwards the parsed
 * reply to a listener. doInBackground issues a parameterless GET and parses the JSON. The
 * one-argument OnFinishRequest then passes the whole response object on, unlike the sibling tasks,
 * which unwrap a data list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingAvailableShipmentNumberResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskShippingAvailableShippingList extends AsyncService<JSonShippingAvailableShipmentNumberResponse, Void> {

    /**
     * Optional listener; when null, the fetched result is discarded.
     */
    private ITaskShippingAvaiableTransportDocumentList response;

    public TaskShippingAvailableShippingList(Context context, int error_message, ITaskShippingAvaiableTransportDocumentList callback) {
        super(context, error_message);
        this.response = callback;
    }

    @Override
    protected JSonShippingAvailableShipmentNumberResponse doInBackground(Void... params) {
        try {
            String url = AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/findNFEAvailableShipping");
            // A GET with no extra arguments; the whole reply body is then parsed into the response
            // type.
            String list = HttpService.GET(url, null, null);
            JSonShippingAvailableShipmentNumberResponse response = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(list, JSonShippingAvailableShipmentNumberResponse.class);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSonShippingAvailableShipmentNumberResponse();
        }
    }


    @Override
    protected void OnFinishRequest(JSonShippingAvailableShipmentNumberResponse shippingAvaiableTransportDocuments, boolean timeout) {

    }

    @Override
    protected void OnFinishRequest(JSonShippingAvailableShipmentNumberResponse shippingAvaiableTransportDocuments) {
        if (this.response != null) {
            // The response is forwarded exactly as received, with no check for null or for missing
            // data; the listener must inspect it itself.
            this.response.OnITaskShippingAvailableTransportDocumentList(shippingAvaiableTransportDocuments);
        }
    }

    /**
     * The listener receives the full response wrapper rather than a list, so it reads getData
     * itself.
     */
    public interface ITaskShippingAvaiableTransportDocumentList {
        void OnITaskShippingAvailableTransportDocumentList(JSonShippingAvailableShipmentNumberResponse transportDocumentNumber);
    }
}
