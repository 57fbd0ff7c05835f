/*
 * Wraps one ItemStock as the data of a JsonResult typed on ItemStock; the field stays null until
 * setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;

public class JSonListStockItemBySKU extends JsonResult<ItemStock> {
    private ItemStock data;

    public ItemStock getData() {
        return data;
    }

    public void setData(ItemStock data) {
        this.data = data;
    }
}
