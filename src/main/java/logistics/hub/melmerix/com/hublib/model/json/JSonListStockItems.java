/*
 * Carries a list of ItemStock as data; the JsonResult type argument names the element type
 * ItemStock, not the list.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;

public class JSonListStockItems extends JsonResult<ItemStock> {
    private List<ItemStock> data;

    public List<ItemStock> getData() {
        return data;
    }

    public void setData(List<ItemStock> data) {
        this.data = data;
    }
}
