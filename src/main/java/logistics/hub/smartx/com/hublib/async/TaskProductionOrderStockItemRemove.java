/*
 * Deletes one ProductionOrderStockItem on the server by posting it, serialized through JsonModel,
 * to the productionOrderStockItem/delete endpoint. The deletion is requested through a POST, not
 * an HTTP DELETE. doInBackground parses the reply into JSonProductionOrderStockItemRemoveResponse,
 * and OnFinishRequest forwards it, or null on failure, to the callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderStockItemRemoveResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskProductionOrderStockItemRemove extends AsyncService<JSonProductionOrderStockItemRemoveResponse, Void> {
    /**
     * Scoped to this class; it shares its name but not its type with the other tasks' update
     * interfaces.
     */
    public interface ITaskProductionOrderUpdate {
        void OnTaskProductionOrderResult(JSonProductionOrderStockItemRemoveResponse productionOrderStock);
    }

    private ITaskProductionOrderUpdate response;
    /**
     * The whole item is sent as the body, not just an identifier, and the task leaves it
     * unmodified.
     */
    private ProductionOrderStockItem productionOrderStocksItem;

    public TaskProductionOrderStockItemRemove(Context context, int messageId, ProductionOrderStockItem productionOrderStocksItem, ITaskProductionOrderUpdate response) {
        super(context, messageId);
        this.productionOrderStocksItem = productionOrderStocksItem;
        this.response = response;
    }

    @Override
    protected JSonProductionOrderStockItemRemoveResponse doInBackground(Void... voids) {
        try {
            // The deletion is expressed by the path, while the item itself travels in the POST
            // body.
            String resp = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/productionOrder/productionOrderStockItem/delete"),
                    null, new JsonModel(productionOrderStocksItem).toAPI());

            return JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(resp, JSonProductionOrderStockItemRemoveResponse.class);

        } catch (Exception e) {
            // Any request or parse exception is only printed, leaving the null return below as the
            // failure signal.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonProductionOrderStockItemRemoveResponse result) {
        // Passes the result through as is, so a null reaches the callback when the task failed.
        if (response != null)
            response.OnTaskProductionOrderResult(result);
    }

    /**
     * Does nothing; the callback runs only from the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonProductionOrderStockItemRemoveResponse result, boolean canceled) {

    }
}
