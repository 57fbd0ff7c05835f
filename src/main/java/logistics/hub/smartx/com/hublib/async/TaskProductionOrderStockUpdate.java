/*
 * Updates a ProductionOrderStock on the server by posting it to the productionOrderStock/update
 * endpoint. Before sending, doInBackground clears two nested references on the given object and
 * serializes what is left through JsonModel. The reply is parsed into
 * JSonProductionOrderStockUpdateResponse. OnFinishRequest forwards it, or null after an exception,
 * to the callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockUpdateResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskProductionOrderStockUpdate extends AsyncService<JSonProductionOrderStockUpdateResponse, Void> {
    public interface ITaskProductionOrderUpdate {
        void OnTaskProductionOrderResult(JSonProductionOrderStockUpdateResponse productionOrderStock);
    }

    private ITaskProductionOrderUpdate response;
    /**
     * Held by reference, so the fields cleared in doInBackground are also cleared on the caller's
     * instance.
     */
    private ProductionOrderStock productionOrderStock;

    public TaskProductionOrderStockUpdate(Context context, int messageId, ProductionOrderStock productionOrderStock, ITaskProductionOrderUpdate response) {
        super(context, messageId);
        this.productionOrderStock = productionOrderStock;
        this.response = response;
    }

    @Override
    protected JSonProductionOrderStockUpdateResponse doInBackground(Void... voids) {
        try {

            // Nulls the nested stock object and item reference before serializing, so their
            // contents are not sent; the change stays on the caller's object after the task, even
            // if the request then fails.
            productionOrderStock.setObjStock(null);
            productionOrderStock.setProductionOrderStockItem(null);

            String resp = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/productionOrder/productionOrderStock/update"),
                    null, new JsonModel(productionOrderStock).toAPI());

            // A malformed reply throws here and is turned into a null result by the catch.
            return JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(resp, JSonProductionOrderStockUpdateResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonProductionOrderStockUpdateResponse result) {
        // Forwards the result unchanged, null included.
        if (response != null)
            response.OnTaskProductionOrderResult(result);
    }

    /**
     * Does nothing; the callback is reached only through the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonProductionOrderStockUpdateResponse result, boolean canceled) {

    }
}
