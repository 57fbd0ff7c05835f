/*
 * Wraps one Vo_MergeConfig value as the data of a JsonResult typed on Vo_MergeConfig; data is null
 * until setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeConfig;

public class JSonMergeMobileConfig extends JsonResult<Vo_MergeConfig> {
   private Vo_MergeConfig data;

    public Vo_MergeConfig getData() {
        return data;
    }

    public void setData(Vo_MergeConfig data) {
        this.data = data;
    }

}
