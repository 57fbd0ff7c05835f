/*
 * Carries a list of JSonReturnItem results plus an overall success flag under a JsonResult typed
 * on JSonReturnItem.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonItemUpdate extends JsonResult<JSonReturnItem> {
    private List<JSonReturnItem> data;
    /**
     * Primitive flag that starts false and changes only through its setter; nothing here derives
     * it from the success flag of each JSonReturnItem in data.
     */
    private boolean allActionsSuccess;

    public List<JSonReturnItem> getData() {
        return data;
    }

    public void setData(List<JSonReturnItem> data) {
        this.data = data;
    }

    public boolean isAllActionsSuccess() {
        return allActionsSuccess;
    }

    public void setAllActionsSuccess(boolean allActionsSuccess) {
        this.allActionsSuccess = allActionsSuccess;
    }
}
