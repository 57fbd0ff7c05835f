/*
 * Looks up production orders by order code. doInBackground posts a JSON object holding only
 * orderCode to the findProductionOrder endpoint and parses the reply. OnFinishRequest then hands
 * the order list to the ITaskProductionOrderFind callback. A request or parse failure makes the
 * result null, which the callback receives as an empty list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.melmerix.com.hublib.model.json.JSonProductionOrderListResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskProductionOrderFind extends AsyncService<JSonProductionOrderListResponse, Void> {
    public interface ITaskProductionOrderFind {
        void OnTaskProductionOrderResult(List<ProductionOrder> productionOrders);
    }


    private ITaskProductionOrderFind response;
    private String orderCode;

    public TaskProductionOrderFind(Context context, int messageId, String orderCode, ITaskProductionOrderFind response) {
        super(context, messageId);
        this.orderCode = orderCode;
        this.response = response;

    }

    @Override
    protected JSonProductionOrderListResponse doInBackground(Void... voids) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Built with org.json instead of JsonModel, so the body carries the single orderCode
            // field.
            jsonObject.accumulate("orderCode", orderCode);

            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/productionOrder/findProductionOrder")
                    , null, jsonObject.toString());

            // A malformed response makes Jackson throw here; the catch prints it and the task
            // returns null.
            JSonProductionOrderListResponse rs = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response,
                    JSonProductionOrderListResponse.class);

            return rs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonProductionOrderListResponse result) {
        // Only a null result is replaced by an empty list; a parsed reply whose getData() is null
        // is passed on as null.
        if (response != null)
            response.OnTaskProductionOrderResult(result == null ? new ArrayList<>() : result.getData());
    }

    /**
     * Does nothing; the callback is invoked only from the single-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonProductionOrderListResponse result, boolean canceled) {

    }
}
