/*
 * Finishes a production order by posting the whole ProductionOrder, serialized through
 * JsonModel.toAPI, to the productionOrderFinish endpoint. doInBackground parses the reply into
 * JSonProductionOrderFinishResponse. OnFinishRequest forwards that object unchanged, null
 * included, to the ITaskProductionOrderUpdate callback.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderFinishResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskProductionOrderFinish extends AsyncService<JSonProductionOrderFinishResponse, Void> {
    /**
     * Gets the full response rather than just its data, so the caller judges the outcome itself;
     * null means the request or the parse threw.
     */
    public interface ITaskProductionOrderUpdate  {
        void OnTaskProductionOrderResult(JSonProductionOrderFinishResponse productionOrder);
    }


    private ITaskProductionOrderUpdate response;
    /**
     * Serialized as the request body; this task does not modify it.
     */
    private ProductionOrder productionOrder;

    public TaskProductionOrderFinish(Context context, int messageId, ProductionOrder productionOrder, ITaskProductionOrderUpdate response) {
        super(context, messageId);
        this.productionOrder = productionOrder;
        this.response = response;

    }

    @Override
    protected JSonProductionOrderFinishResponse doInBackground(Void... voids) {
        try {
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/productionOrder/productionOrderFinish"),
                    null, new JsonModel(productionOrder).toAPI());


            JSonProductionOrderFinishResponse rs = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonProductionOrderFinishResponse.class);

            return rs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the result straight through, with no empty-object substitution for null.
     */
    @Override
    protected void OnFinishRequest(JSonProductionOrderFinishResponse result) {
        if (response != null)
            response.OnTaskProductionOrderResult(result);
    }

    /**
     * Does nothing; the callback is reached only through the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonProductionOrderFinishResponse result, boolean canceled) {

    }
}
