/*
 * Fetches the stock locations of one zone for display. The URL is built from the current user's
 * web key and the zone id. The reply is parsed, or null is returned on any failure.
 * OnFinishRequest empties the local stock tables in every case. It saves nothing fetched here and
 * gives the listener a fresh list, empty on failure or missing data.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.json.JSonListStockZoneItems;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskListStockZoneItems extends AsyncService<JSonListStockZoneItems, Void> {

    private final ITaskListStockZoneItems response;
    private final Zone zone;

    public TaskListStockZoneItems(Context context, int progressTitle, Zone zone, ITaskListStockZoneItems response) {
        super(context, progressTitle);

        this.response = response;
        this.zone = zone;
    }

    @Override
    protected JSonListStockZoneItems doInBackground(Void... params) {
        JSonListStockZoneItems jSonItem;
        try {
            // The web key is put in by hand and passed to apiBaseUrl, not apiBaseTokenUrl. A null
            // zone or user throws and yields null.
            final String result = HttpService.GET(AppURLs.apiBaseUrl(
                    String.format(
                            "/api/%1$s/stock/listItemsStockByLocation/%2$s",
                            ApplicationSupport.getInstance().getUser_2().getWebKey().getKey(),
                            zone.getId())), null, null);
            jSonItem = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonListStockZoneItems.class);
        } catch (Exception e) {
            jSonItem = null;
            e.printStackTrace();
        }
        return jSonItem;
    }

    @Override
    protected void OnFinishRequest(final JSonListStockZoneItems result) {

        // The stock cache is emptied even on failure, and the fetched locations are not stored
        // locally.
        StockDAO.clearStock(); // CLEAR

        if(result != null && result.getData() == null) {
            result.setData(new ArrayList<StockLocation>());
        }

        if (response != null) {
            // A copy is handed over, so the listener may change it without touching the parsed
            // reply.
            List<StockLocation> list = (result != null ? new ArrayList<>(result.getData()) : new ArrayList<StockLocation>());
            response.OnListStockZoneItems(list);
        }
    }

    @Override
    protected void OnFinishRequest(JSonListStockZoneItems result, boolean canceled) {

    }

    public interface ITaskListStockZoneItems {

        void OnListStockZoneItems(List<StockLocation> listStockZoneItem);
    }
}
