/*
 * Same shape as the stock zone item list: a list of StockLocation as data under a JsonResult typed
 * on StockLocation, null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;

public class JSonListStockZoneUpdate  extends JsonResult<StockLocation> {
    private List<StockLocation> data;

    public List<StockLocation> getData() {
        return data;
    }

    public void setData(List<StockLocation> data) {
        this.data = data;
    }
}
