/*
 * Carries an item id, a start date, an end date and a result limit as one Serializable request for
 * GPS data. It can be built empty and filled through setters, or filled at once by the
 * four-argument constructor.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.io.Serializable;
import java.util.Date;

public class JSonGPSDataByItemIdAndDateIntervalRequest implements Serializable {
    private Integer itemId;
    private Date    intervalStartDate;
    private Date    intervalEndDate;
    private Integer limit;

    public JSonGPSDataByItemIdAndDateIntervalRequest(){

    }

    /**
     * Stores the given Date objects by reference without copying them or checking their order, so
     * a start after the end, or null fields, pass through unchanged.
     */
    public JSonGPSDataByItemIdAndDateIntervalRequest(Integer itemId, Date intervalStartDate, Date intervalEndDate, Integer limit){
        this.itemId = itemId;
        this.intervalStartDate = intervalStartDate;
        this.intervalEndDate = intervalEndDate;
        this.limit = limit;
    }

    public void setIntervalEndDate(Date intervalEndDate) {
        this.intervalEndDate = intervalEndDate;
    }

    public Date getIntervalEndDate() {
        return intervalEndDate;
    }

    public void setIntervalStartDate(Date intervalStartDate) {
        this.intervalStartDate = intervalStartDate;
    }

    public Date getIntervalStartDate() {
        return intervalStartDate;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getLimit() {
        return limit;
    }
}
