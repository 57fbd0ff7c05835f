/*
 * JsonResult typed on Item whose data field holds a list of Item objects that can be read but not
 * set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.JsonResult;

import java.util.List;

public class JSonMergeMobileConfigObjects extends JsonResult<Item> {

    private List<Item> data;

    public List<Item> getData() {
        return data;
    }
}
