/*
 * Read-only record of an id, an object id, an epc string and a full Item. Nothing in the class
 * assigns these fields.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import logistics.hub.melmerix.com.hublib.model.app.Item;

public class Vo_ShippingAvailableTruck {

    private Integer id;

    private Integer objId;

    private String epc;

    private Item item;

    public Integer getId() {
        return id;
    }

    public Integer getObjId() {
        return objId;
    }

    public String getEpc() {
        return epc;
    }

    public Item getItem() {
        return item;
    }
}
