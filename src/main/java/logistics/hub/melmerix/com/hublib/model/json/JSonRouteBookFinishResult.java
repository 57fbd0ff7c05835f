/*
 * JsonResult typed on Integer whose data is a list of Integer values, exposed by a getter only.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;

import java.util.List;

public class JSonRouteBookFinishResult extends JsonResult<Integer> {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
