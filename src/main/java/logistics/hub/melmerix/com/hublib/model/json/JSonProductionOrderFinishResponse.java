/*
 * Wraps one ProductionOrder as the data of a JsonResult typed on ProductionOrder; data stays null
 * until setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;

public class JSonProductionOrderFinishResponse extends JsonResult<ProductionOrder> {
    private ProductionOrder data;

    public ProductionOrder getData() {
        return data;
    }

    public void setData(ProductionOrder data) {
        this.data = data;
    }
}
