/*
 * Posts a set of tag keys with Boolean flags to the shipping find-by-tags endpoint and returns the
 * matching Vo_ShippingFindTags entries to a listener. doInBackground serializes the map through
 * JsonModel, parses the reply into JSonShippingItems, and on any Throwable reports it through
 * CrashUtils before returning null. OnFinishRequest unwraps getData() for the listener, and a
 * failure arrives as null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;
import java.util.Map;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingFindTags;
import logistics.hub.melmerix.com.hublib.model.json.JSonShippingItems;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFindItemsByTagGroupCategory extends AsyncService<JSonShippingItems, Void> {
    /**
     * Wrapped in JsonModel and serialized with toAPI() as the POST body, so its keys and Boolean
     * values are sent as given.
     */
    private Map<String, Boolean> mapTags;
    private ITaskFindItemsByTagGroupCategory response;
    private int messageIdImport;

    public TaskFindItemsByTagGroupCategory(Context context, int mTaskId, int messageIdImport, Map<String, Boolean> mapTags, ITaskFindItemsByTagGroupCategory response) {
        super(context, mTaskId);
        this.mapTags = mapTags;
        this.response = response;
        this.messageIdImport = messageIdImport;
    }

    @Override
    protected JSonShippingItems doInBackground(Void... params) {
        try {
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/find/tags"), null, new JsonModel(mapTags).toAPI());
            // Appending an empty string turns a null response into the text "null" before it
            // reaches the mapper.
            JSonShippingItems result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json + "", JSonShippingItems.class);
            return result;
        } catch (Throwable throwable) {
            CrashUtils.crashSystem(context.get(), throwable);
            throwable.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonShippingItems result) {
        if (response != null) {
            // The listener gets null, not an empty list, when the request failed.
            response.OnTaskFindItemsByTagGroupCategory(result == null ? null : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonShippingItems jSonObject, boolean logged) {

    }

    public interface ITaskFindItemsByTagGroupCategory {
        void OnTaskFindItemsByTagGroupCategory(List<Vo_ShippingFindTags> listTags);
    }
}
