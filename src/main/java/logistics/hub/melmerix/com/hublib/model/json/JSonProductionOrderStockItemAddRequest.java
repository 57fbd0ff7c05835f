/*
 * Groups a production order id, a production order stock id, a list of object ids and an object
 * stock id into one Serializable value that also extends the raw JsonResult.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonProductionOrderStockItemAddRequest extends JsonResult implements Serializable {
    private Integer productionOrderId;
    private Integer productionOrderStockId;
    /**
     * Starts as an empty ArrayList, so getObjIds is non-null and callers can add ids to the
     * returned list directly, which changes this request; setObjIds replaces the list, even with
     * null.
     */
    private List<Integer> objIds = new ArrayList<>();
    private Integer objStockId;

    public Integer getProductionOrderId() {
        return productionOrderId;
    }

    public void setProductionOrderId(Integer productionOrderId) {
        this.productionOrderId = productionOrderId;
    }

    public Integer getProductionOrderStockId() {
        return productionOrderStockId;
    }

    public void setProductionOrderStockId(Integer productionOrderStockId) {
        this.productionOrderStockId = productionOrderStockId;
    }

    public List<Integer> getObjIds() {
        return objIds;
    }

    public void setObjIds(List<Integer> objIds) {
        this.objIds = objIds;
    }

    public Integer getObjStockId() {
        return objStockId;
    }

    public void setObjStockId(Integer objStockId) {
        this.objStockId = objStockId;
    }
}
