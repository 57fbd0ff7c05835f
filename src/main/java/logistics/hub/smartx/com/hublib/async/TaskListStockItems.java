/*
 * Downloads the full stock list and, when an answer arrives, rebuilds the local stock tables from
 * it. doInBackground issues a GET and parses the reply, or returns null on any failure.
 * OnFinishRequest stores each ItemStock with its StockLocation rows. It always gives the listener
 * a list, never null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.json.JSonListStockItems;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskListStockItems extends AsyncService<JSonListStockItems, Void> {

    private final ITaskListStockItems response;

    public TaskListStockItems(Context context, int progressTitle, ITaskListStockItems response) {
        super(context, progressTitle);
        this.response = response;
    }

    @Override
    protected JSonListStockItems doInBackground(Void... params) {
        JSonListStockItems jSonItem;
        try {
            final String result = HttpService.GET(AppURLs.apiBaseTokenUrl("/api/%1$s/stock/listItemsStock"), null, null);
            jSonItem = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonListStockItems.class);
        } catch (Exception e) {
            jSonItem = null;
            e.printStackTrace();
        }
        return jSonItem;
    }

    @Override
    protected void OnFinishRequest(final JSonListStockItems result) {

        if (result != null) {
            // Only an answer replaces the cache; a failed request keeps the stock stored before.
            StockDAO.clearStock(); // CLEAR

            if(result.getData() == null) {
                // A reply without data becomes an empty list. The cache is then cleared and left
                // empty, and the copy below cannot fail.
                result.setData(new ArrayList<ItemStock>());
            }

            // Each stock row is saved before its locations, in the order the server sent them.
            for (ItemStock itemStock : result.getData()) {
                itemStock.save();
                for (StockLocation stockLocation : itemStock.getObjStockLocation()) {
                    stockLocation.save();
                }
            }
        }
        if (response != null) {
            // The listener receives a new list. A failed request yields an empty list, the same as
            // a server with no stock.
            List<ItemStock> list = (result != null ? new ArrayList<>(result.getData()) : new ArrayList<ItemStock>());
            response.OnListStockItems(list);
        }
    }

    @Override
    protected void OnFinishRequest(JSonListStockItems result, boolean canceled) {

    }

    public interface ITaskListStockItems {

        void OnListStockItems(List<ItemStock> listStockItem);
    }
}
