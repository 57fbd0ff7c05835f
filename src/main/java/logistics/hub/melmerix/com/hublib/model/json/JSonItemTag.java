package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;

/**
 * Response whose data field holds a single ObjTag.
 */
public class JSonItemTag extends JsonResult<ObjTag> {
    private ObjTag data;

    public ObjTag getData() {
        return data;
    }

    public void setData(ObjTag data) {
        this.data = data;
    }
}
