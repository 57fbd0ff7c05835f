/*
 * Wraps one Vo_RouteBookReserveError value as the data of a JsonResult typed on that class; the
 * field is null until setData is called.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_RouteBookReserveError;

public class JSonRouteBookReserveRouteError extends JsonResult<Vo_RouteBookReserveError> {
    private Vo_RouteBookReserveError data;

    public Vo_RouteBookReserveError getData() {
        return data;
    }

    public void setData(Vo_RouteBookReserveError data) {
        this.data = data;
    }
}
