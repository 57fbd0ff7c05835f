/*
 * Adds stock items to a production order by posting a prepared
 * JSonProductionOrderStockItemAddRequest to the productionOrderStockItemAdd endpoint.
 * doInBackground parses the reply into JSonProductionOrderStockItemAddResponse. OnFinishRequest
 * forwards that object, or null after any exception, to the ITaskProductionOrderUpdate callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemAddRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemAddResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskProductionOrderStockItemAdd extends AsyncService<JSonProductionOrderStockItemAddResponse, Void> {
    /**
     * Declared inside this class, so it is a separate type from the identically named interfaces
     * of the other production-order tasks.
     */
    public interface ITaskProductionOrderUpdate  {
        void OnTaskProductionOrderResult(JSonProductionOrderStockItemAddResponse productionOrder);
    }


    private ITaskProductionOrderUpdate response;
    /**
     * Request object built by the caller and serialized through JsonModel exactly as given.
     */
    private JSonProductionOrderStockItemAddRequest productionOrderStocks;

    public TaskProductionOrderStockItemAdd(Context context, int messageId, JSonProductionOrderStockItemAddRequest productionOrderStocks, ITaskProductionOrderUpdate response) {
        super(context, messageId);
        this.productionOrderStocks = productionOrderStocks;
        this.response = response;

    }

    @Override
    protected JSonProductionOrderStockItemAddResponse doInBackground(Void... voids) {
        try {
            String resp = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/productionOrder/productionOrderStockItemAdd"),
                    null, new JsonModel(productionOrderStocks).toAPI());

            // The parsed reply is returned directly; a malformed reply throws into the catch
            // below.
            return  JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(resp, JSonProductionOrderStockItemAddResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, so the callback then receives null.
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonProductionOrderStockItemAddResponse result) {
        // Forwards the result unchanged; callers must handle null themselves.
        if (response != null)
            response.OnTaskProductionOrderResult(result);
    }

    /**
     * Does nothing; the callback is invoked only from the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonProductionOrderStockItemAddResponse result, boolean canceled) {

    }
}
