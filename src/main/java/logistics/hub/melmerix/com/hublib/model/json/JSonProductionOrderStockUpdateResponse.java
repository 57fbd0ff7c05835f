/*
 * Wraps one ProductionOrderStock as the data of a JsonResult typed on ProductionOrderStock; the
 * field stays null until setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;

public class JSonProductionOrderStockUpdateResponse extends JsonResult<ProductionOrderStock> {
    private ProductionOrderStock data;

    public ProductionOrderStock getData() {
        return data;
    }

    public void setData(ProductionOrderStock data) {
        this.data = data;
    }
}
