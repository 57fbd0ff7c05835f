/*
 * JsonResult typed on Item whose data groups lists of Item under string keys. It is exposed
 * through a getter only.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.JsonResult;

import java.util.List;
import java.util.Map;

public class JSonItemSimple extends JsonResult<Item> {

    private Map<String, List<Item>> data;

    public Map<String, List<Item>> getData() {
        return data;
    }
}
