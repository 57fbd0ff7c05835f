/*
 * Fetches invoices for a shipment from the server and hands them to a listener as a list. The
 * request object given at construction is serialized and POSTed in doInBackground, and the parsed
 * reply is passed to the one-argument OnFinishRequest. That method turns a missing reply or
 * missing data into an empty list, so the listener always gets a non-null list, provided a
 * listener was supplied.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import logistics.hub.melmerix.com.hublib.model.json.JSonShipmentReserveRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingAvailableInvoiceResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskShippingAvailableInvoices extends AsyncService<JSonShippingAvailableInvoiceResponse, Void> {

    /**
     * Optional listener; when null, results are fetched and then dropped.
     */
    private ITaskShippingAvaiableInvoiceList response;
    /**
     * Request payload; it is read only in doInBackground and serialized through JsonModel.toAPI
     * for the POST body.
     */
    private JSonShipmentReserveRequest object;

    public TaskShippingAvailableInvoices(Context context, int error_message, JSonShipmentReserveRequest object, ITaskShippingAvaiableInvoiceList callback) {
        super(context, error_message);
        this.object = object;
        this.response = callback;
    }

    @Override
    protected JSonShippingAvailableInvoiceResponse doInBackground(Void... params) {
        try {

            String url = AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/listNFEShippingByNumber");
            // The POST body is the reserve request converted by JsonModel; the raw reply text is
            // parsed into the response type on the next line.
            String list = HttpService.POST(url, null, new JsonModel(object).toAPI());
            JSonShippingAvailableInvoiceResponse response = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(list, JSonShippingAvailableInvoiceResponse.class);
            return response;

        } catch (Exception e) {
            e.printStackTrace();
            return new JSonShippingAvailableInvoiceResponse();
        }
    }


    @Override
    protected void OnFinishRequest(JSonShippingAvailableInvoiceResponse shippingAvaiableTransportDocuments, boolean timeout) {

    }

    @Override
    protected void OnFinishRequest(JSonShippingAvailableInvoiceResponse shippingAvaiableTransportDocuments) {
        // There are three outcomes: no listener means nothing happens; a null reply or null data
        // gives an empty list; otherwise the listener receives the data.
        if (this.response != null) {

            if (shippingAvaiableTransportDocuments == null) {
                this.response.OnITaskShippingAvailableTransportDocumentList(new ArrayList<>());
                return;
            }

            if (shippingAvaiableTransportDocuments.getData() == null) {
                this.response.OnITaskShippingAvailableTransportDocumentList(new ArrayList<>());
                return;
            }

            // Copying into a new ArrayList gives the listener its own shallow list, so changes it
            // makes do not touch the response object's list.
            this.response.OnITaskShippingAvailableTransportDocumentList(new ArrayList<>(shippingAvaiableTransportDocuments.getData()));
        }
    }

    public interface ITaskShippingAvaiableInvoiceList {
        void OnITaskShippingAvailableTransportDocumentList(List<NFECode> nfeCodeList);
    }
}
