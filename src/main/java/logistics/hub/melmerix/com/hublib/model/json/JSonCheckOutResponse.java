/*
 * Extends raw JsonResult and carries one JSonCheckOutReceipt in data, which stays null until it is
 * set.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonCheckOutResponse extends JsonResult {

    private JSonCheckOutReceipt data;

    public JSonCheckOutReceipt getData() {
        return data;
    }

    public void setData(JSonCheckOutReceipt data) {
        this.data = data;
    }

}
