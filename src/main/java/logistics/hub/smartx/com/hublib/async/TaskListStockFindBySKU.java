/*
 * Looks up the stock of one SKU on the server and replaces the local stock cache with it.
 * doInBackground posts the trimmed SKU and parses the reply, or returns null on any failure.
 * OnFinishRequest clears the stock tables first. It then saves the returned ItemStock and each of
 * its StockLocation rows, and hands the ItemStock, or null, to the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.json.JSonListStockItemBySKU;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskListStockFindBySKU extends AsyncService<JSonListStockItemBySKU, Void> {

    private final ITaskListStockItems response;
    private String itemSKU;

    public TaskListStockFindBySKU(Context context, int progressTitle, String itemSKU, ITaskListStockItems response) {
        super(context, progressTitle);

        this.response = response;
        this.itemSKU = itemSKU;
    }

    @Override
    protected JSonListStockItemBySKU doInBackground(Void... params) {
        JSonListStockItemBySKU jSonItem;
        try {
            JSONObject jsonParam = new JSONObject();
            // Surrounding spaces are removed from the SKU. A null SKU throws here and ends as a
            // null result.
            jsonParam.accumulate("itemSKU", this.itemSKU.trim());
            final String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/stock/findItemsStockBySku"), null, jsonParam.toString());
            jSonItem = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonListStockItemBySKU.class);
        } catch (Exception e) {
            jSonItem = null;
            e.printStackTrace();
        }
        return ((jSonItem == null) ? null : jSonItem);
    }

    @Override
    protected void OnFinishRequest(final JSonListStockItemBySKU result) {

        // The cache is cleared before the result is checked, so a failed or empty lookup also
        // leaves the local stock empty.
        StockDAO.clearStock();

        if(result == null) {
            if (response != null) {
                response.OnListStockItems(result != null ? result.getData() : null);
            }
            return;
        }

        if(result.getData() == null) {
            if (response != null) {
                response.OnListStockItems(null);
            }
            return;
        }

        // The parent stock row is saved before its locations, one save per location.
        result.getData().save();
        for (StockLocation stockLocation : result.getData().getObjStockLocation()) {
            stockLocation.save();
        }

        // Listeners get null both when the request failed and when the server sent no data.
        if (response != null) {
            response.OnListStockItems(result != null ? result.getData() : null);
        }
    }

    @Override
    protected void OnFinishRequest(JSonListStockItemBySKU result, boolean canceled) {

    }

    public interface ITaskListStockItems {

        void OnListStockItems(ItemStock itemStock);
    }
}
