/*
 * Carries a list of ProductionOrderStockItem as data; the JsonResult type argument is the whole
 * List type, matching the field, and data is null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;

public class JSonProductionOrderStockItemAddResponse extends JsonResult<List<ProductionOrderStockItem>> {
    private List<ProductionOrderStockItem> data;

    public List<ProductionOrderStockItem> getData() {
        return data;
    }

    public void setData(List<ProductionOrderStockItem> data) {
        this.data = data;
    }
}
