/*
 * Requests the GPS history of one item between two dates and hands the parsed response to a
 * listener. doInBackground builds a JSonGPSDataByItemIdAndDateIntervalRequest, wraps it in
 * JsonModel, passes that through AppParams.setMapperItem and posts the serialized result. Only a
 * reply flagged as successful is returned. An unsuccessful reply and an exception both end as
 * null, which OnFinishRequest passes on unchanged.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.Date;

import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.json.JSonGPSDataByItemIdAndDateIntervalRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonGPSDataByItemIdAndDateIntervalResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemHistoricalRoute extends AsyncService<JSonGPSDataByItemIdAndDateIntervalResponse, Void> {

    /**
     * Passed into the request exactly as given; nothing in this class orders or checks the two
     * dates against each other.
     */
    private java.util.Date initialDate;
    private java.util.Date endDate;
    /**
     * Boxed, so a null id can reach the request model; this class does not check it.
     */
    private Integer itemId;
    private ITaskItemHistoricalRoute response;

    public TaskItemHistoricalRoute(Context context, int mTaskId, Integer itemId, java.util.Date initialDate, java.util.Date endDate, ITaskItemHistoricalRoute response) {
        super(context, mTaskId);
        this.response = response;
        this.itemId = itemId;
        this.endDate = endDate;
        this.initialDate = initialDate;
    }


    @Override
    protected void OnFinishRequest(JSonGPSDataByItemIdAndDateIntervalResponse result) throws Throwable {
        if (response != null) {
            // The listener cannot tell an unsuccessful reply from a network or parse failure,
            // because both arrive as null.
            response.OnTaskItemHistoricalRoute(result);
        }
    }


    @Override
    protected JSonGPSDataByItemIdAndDateIntervalResponse doInBackground(Void... params) {
        try {
            String url = AppURLs.apiBaseTokenUrl("/api/%1$s/item/listGPSDataByItemIdAndDateInterval");
            // The fixed 500 is passed as the request model's last constructor argument, after the
            // item id and the two dates.
            JSonGPSDataByItemIdAndDateIntervalRequest requestModel = new JSonGPSDataByItemIdAndDateIntervalRequest(itemId, this.initialDate, this.endDate, 500);

            // The JsonModel goes through AppParams.setMapperItem before toAPI() produces the POST
            // body.
            String json = HttpService.POST(url, null, AppParams.setMapperItem(new JsonModel(requestModel)).toAPI());
            JSonGPSDataByItemIdAndDateIntervalResponse result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonGPSDataByItemIdAndDateIntervalResponse.class);
            // A parsed reply with success false falls through to the null return below, the same
            // path an exception takes.
            if (result != null && result.getSuccess()) {
                return result;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    protected void OnFinishRequest(JSonGPSDataByItemIdAndDateIntervalResponse result, boolean logged) throws Throwable {

    }


    public interface ITaskItemHistoricalRoute {
        void OnTaskItemHistoricalRoute(JSonGPSDataByItemIdAndDateIntervalResponse result);
    }

}
