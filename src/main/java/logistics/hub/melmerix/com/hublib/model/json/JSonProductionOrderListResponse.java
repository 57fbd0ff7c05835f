/*
 * JsonResult typed on ProductionOrder whose data is a list of production orders. It has a getter
 * and no setter.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.smartx.com.hublib.model.JsonResult;

import java.util.List;

public class JSonProductionOrderListResponse extends JsonResult<ProductionOrder> {

    private List<ProductionOrder> data;

    public List<ProductionOrder> getData() {
        return data;
    }
}
