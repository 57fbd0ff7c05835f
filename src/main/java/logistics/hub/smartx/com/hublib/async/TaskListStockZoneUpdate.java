/*
 * Posts a single location stock record to the in/out update endpoint. It passes the parsed generic
 * JsonResult, or null on any failure, to the listener without touching local data.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MLocationStock;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskListStockZoneUpdate extends AsyncService<JsonResult, Void> {

    private final ITaskListStockZoneUpdate response;
    private final Vo_MLocationStock mMLocationStock;

    public TaskListStockZoneUpdate(Context context, int progressTitle, Vo_MLocationStock mMLocationStock, ITaskListStockZoneUpdate response) {
        super(context, progressTitle);

        this.response = response;
        this.mMLocationStock = mMLocationStock;
    }

    @Override
    protected JsonResult doInBackground(Void... params) {
        JsonResult jSon;
        try {
            // One record is wrapped the same way the list variant wraps its whole list.
            JsonModel jModel = new JsonModel(mMLocationStock);
            final String urlApi = AppURLs.apiBaseTokenUrl("/api/%1$s/stock/inOutUpdate");
            final String result = HttpService.POST(urlApi, null, jModel.toAPI());
            jSon = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JsonResult.class);
        } catch (Exception e) {
            jSon = null;
            e.printStackTrace();
        }
        return jSon;
    }

    @Override
    protected void OnFinishRequest(final JsonResult result) {

        if (response != null) {
            // Whether the update succeeded is left to the listener to read from the result.
            response.OnStockZoneItemsUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JsonResult result, boolean canceled) {

    }

    public interface ITaskListStockZoneUpdate {

        void OnStockZoneItemsUpdate(JsonResult jResult);
    }
}
