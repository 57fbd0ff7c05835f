/*
 * Wraps one Vo_MergeItems value as the data of a JsonResult typed on the same class; the field is
 * null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeItems;

public class JSonMergeItems extends JsonResult<Vo_MergeItems> {
    private Vo_MergeItems data;

    public Vo_MergeItems getData() {
        return data;
    }

    public void setData(Vo_MergeItems data) {
        this.data = data;
    }
}
