/*
 * Carries a list of Vo_SensorTelemetry entries as data under a JsonResult typed on that element
 * class; data is null until setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_SensorTelemetry;

public class JSonTelemetryMonitor extends JsonResult<Vo_SensorTelemetry> {
    private List<Vo_SensorTelemetry> data;

    public List<Vo_SensorTelemetry> getData() {
        return data;
    }

    public void setData(List<Vo_SensorTelemetry> data) {
        this.data = data;
    }
}
