/*
 * Carries a list of Vo_SensorTelemetryValues entries as data under a JsonResult typed on that
 * element class; the field stays null until setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_SensorTelemetryValues;

public class JSonTelemetryMonitorValues extends JsonResult<Vo_SensorTelemetryValues> {

    private List<Vo_SensorTelemetryValues> data;

    public List<Vo_SensorTelemetryValues> getData() {
        return data;
    }

    public void setData(List<Vo_SensorTelemetryValues> data) {
        this.data = data;
    }
}
