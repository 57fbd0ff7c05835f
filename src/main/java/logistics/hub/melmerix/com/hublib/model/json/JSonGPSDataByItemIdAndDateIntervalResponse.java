/*
 * Response that adds a list of GPS data entries to the raw JsonResult base; data stays null until
 * setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonGPSDataByItemIdAndDateIntervalResponse extends JsonResult{
    private List<JSonGPSDataByItemIdAndDateIntervalResponseData> data;

    public List<JSonGPSDataByItemIdAndDateIntervalResponseData> getData() {
        return data;
    }

    public void setData(List<JSonGPSDataByItemIdAndDateIntervalResponseData> data) {
        this.data = data;
    }
}
