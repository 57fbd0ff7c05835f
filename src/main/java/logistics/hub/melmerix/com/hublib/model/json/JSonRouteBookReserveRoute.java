/*
 * Holds the same list-of-RouteBook shape as the route book list response, under its own class;
 * data is null until setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;

public class JSonRouteBookReserveRoute extends JsonResult<RouteBook> {

    private List<RouteBook> data;

    public List<RouteBook> getData() {
        return data;
    }

    public void setData(List<RouteBook> data) {
        this.data = data;
    }

}
