/*
 * Carries a list of Vo_ShippingFindTags entries as data, with the JsonResult base typed on the
 * element class; the list is null until set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingFindTags;

public class JSonShippingItems extends JsonResult<Vo_ShippingFindTags> {
    private List<Vo_ShippingFindTags> data;

    public List<Vo_ShippingFindTags> getData() {
        return data;
    }

    public void setData(List<Vo_ShippingFindTags> data) {
        this.data = data;
    }
}
