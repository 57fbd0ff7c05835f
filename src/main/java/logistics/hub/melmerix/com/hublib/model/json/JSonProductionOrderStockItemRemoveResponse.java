/*
 * Wraps a single ProductionOrderStockItem, not a list, as the data of a JsonResult typed on that
 * class; data is null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;

public class JSonProductionOrderStockItemRemoveResponse extends JsonResult<ProductionOrderStockItem> {
    private ProductionOrderStockItem data;

    public ProductionOrderStockItem getData() {
        return data;
    }

    public void setData(ProductionOrderStockItem data) {
        this.data = data;
    }
}
