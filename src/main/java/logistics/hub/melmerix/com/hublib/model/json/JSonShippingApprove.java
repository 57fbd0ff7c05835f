/*
 * Declares no members of its own and relies on the raw JsonResult type it extends.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import logistics.hub.smartx.com.hublib.model.JsonResult;

public class JSonShippingApprove extends JsonResult {
}
