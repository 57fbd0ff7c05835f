/*
 * Extends raw JsonResult and holds a JSonCheckOutReceipt as data, the same receipt type that
 * JSonCheckOutResponse uses.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonCheckInResponse extends JsonResult{

    private JSonCheckOutReceipt data;

    public JSonCheckOutReceipt getData() {
        return data;
    }

    public void setData(JSonCheckOutReceipt data) {
        this.data = data;
    }
}
