package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;

/**
 * Response whose data field holds a list of ObjTag, though the JsonResult type argument names a
 * single ObjTag.
 */
public class JSonItemTagList extends JsonResult<ObjTag> {
    private List<ObjTag> data;

    public List<ObjTag> getData() {
        return data;
    }

    public void setData(List<ObjTag> data) {
        this.data = data;
    }
}
