/*
 * Wraps one Vo_Login value as the data of a JsonResult typed on Vo_Login; data is null until
 * setData runs.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Login;

public class JSonLogin extends JsonResult<Vo_Login> {
    private Vo_Login data;

    public Vo_Login getData() {
        return data;
    }

    public void setData(Vo_Login data) {
        this.data = data;
    }
}
