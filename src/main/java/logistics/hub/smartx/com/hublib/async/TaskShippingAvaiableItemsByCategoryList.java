/*
 * Looks up items available for reservation by posting a map of string keys to integers to the
 * shipping findAvailableItemByCategoryCode endpoint. doInBackground serializes the map with a
 * fresh Jackson ObjectMapper but parses the reply with the shared JacksonMapper instance. The
 * single-argument OnFinishRequest hands the listener the resulting map from string key to item
 * list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemSimple;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/***
 * An asyncrounous services which list the avaibla items for reserve
 **/
public class TaskShippingAvaiableItemsByCategoryList extends AsyncService<JSonItemSimple, Void> {

    public interface ITaskShippingShippingAvaiableItemsByCategoryList {
        abstract void OnTaskShippingShippingAvaiableItemsByCategoryList(Map<String, List<Item>> result);
    }

    /**
     * Request parameters, serialized as a JSON object; for example, a map holding "a"→1 becomes
     * {"a":1}.
     */
    private Map<String, Integer> mMap;
    private ITaskShippingShippingAvaiableItemsByCategoryList response;

    public TaskShippingAvaiableItemsByCategoryList(Context context, int messageResourceId, Map<String, Integer> mMap, ITaskShippingShippingAvaiableItemsByCategoryList response) {
        super(context, messageResourceId);
        this.mMap = mMap;
        this.response = response;
    }

    @Override
    protected JSonItemSimple doInBackground(Void... voids) {
        // Null if the serialization, the POST or the parse throws.
        JSonItemSimple jsonItemSimple = null;
        try {
            // A plain new ObjectMapper builds the body, so configuration on the shared mapper does
            // not affect serialization.
            String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/findAvailableItemByCategoryCode"),null, new ObjectMapper().writeValueAsString(mMap));
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            jsonItemSimple = mapper.readValue(result, JSonItemSimple.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonItemSimple;
    }

    @Override
    protected void OnFinishRequest(JSonItemSimple result) {
        if (this.response != null) {
            // An empty HashMap replaces a null result; a result whose data is null is passed
            // through as null.
            this.response.OnTaskShippingShippingAvaiableItemsByCategoryList(result == null ? new HashMap<>() : result.getData());
        }
    }

    /**
     * Empty; results delivered here are not reported.
     */
    @Override
    protected void OnFinishRequest(JSonItemSimple result, boolean hasError) {}

}
