/*
 * JsonResult typed on NFECode whose data is a Collection, not a List, so callers can iterate it
 * but cannot index into it.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.model.app.NFECode;

import java.util.Collection;

public class JSonShippingAvailableInvoiceResponse extends JsonResult<NFECode> {

    private Collection<NFECode> data;

    public Collection<NFECode> getData() {
        return data;
    }
}
