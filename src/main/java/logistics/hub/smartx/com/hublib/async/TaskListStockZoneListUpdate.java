/*
 * Posts a batch of location stock records as one wrapped JsonModel and passes the parsed reply, or
 * null on any failure, to the listener. Nothing is written locally. The canceled overload is
 * empty.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MLocationStock;
import logistics.hub.melmerix.com.hublib.model.json.JSonListStockZoneUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskListStockZoneListUpdate extends AsyncService<JSonListStockZoneUpdate, Void> {

    private final ITaskListStockZoneUpdate response;
    private final List<Vo_MLocationStock> mMLocationStock;

    public TaskListStockZoneListUpdate(Context context, int progressTitle, List<Vo_MLocationStock> mMLocationStock, ITaskListStockZoneUpdate response) {
        super(context, progressTitle);

        this.response = response;
        this.mMLocationStock = mMLocationStock;
    }

    @Override
    protected JSonListStockZoneUpdate doInBackground(Void... params) {
        JSonListStockZoneUpdate jSon;
        try {
            JsonModel jModel = new JsonModel(mMLocationStock);
            // The path is formatted with the user's web key before apiBaseTokenUrl sees it, so no
            // %1$s placeholder remains for it to fill.
            final String urlApi = AppURLs.apiBaseTokenUrl(String.format("/api/%1$s/stock/update",
                    ApplicationSupport.getInstance().getUser_2().getWebKey().getKey()));
            final String result = HttpService.POST(urlApi, null, jModel.toAPI());
            // The reply must parse into JSonListStockZoneUpdate; a parse error also ends as null.
            jSon = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonListStockZoneUpdate.class);
        } catch (Exception e) {
            jSon = null;
            e.printStackTrace();
        }
        return jSon;
    }

    @Override
    protected void OnFinishRequest(final JSonListStockZoneUpdate result) {

        if (response != null) {
            // No success check is done here; the listener gets the reply or null.
            response.OnStockZoneItemsUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonListStockZoneUpdate result, boolean canceled) {

    }

    public interface ITaskListStockZoneUpdate {

        void OnStockZoneItemsUpdate(JSonListStockZoneUpdate jResult);
    }
}
