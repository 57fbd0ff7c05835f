/*
 * Carries a list of MaintenanceComment as data; the JsonResult type argument is the whole
 * List<MaintenanceComment>, matching the field type.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceComment;

public class JSonMaintenanceCommentList extends JsonResult<List<MaintenanceComment>> {
    private List<MaintenanceComment> data;

    public List<MaintenanceComment> getData() {
        return data;
    }

    public void setData(List<MaintenanceComment> data) {
        this.data = data;
    }
}
