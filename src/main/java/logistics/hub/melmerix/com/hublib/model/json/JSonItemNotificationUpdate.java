/*
 * JsonResult typed on Long whose data is a read-only map from Long keys to Long values.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;

import java.util.Map;

public class JSonItemNotificationUpdate extends JsonResult<Long> {

    private Map<Long, Long> data;

    public Map<Long, Long> getData() {
        return data;
    }
}
