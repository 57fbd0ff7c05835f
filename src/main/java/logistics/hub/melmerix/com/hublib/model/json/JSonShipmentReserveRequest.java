/*
 * Plain request holding an item id, an item tag id, a list of NFE ids and a shipping number;
 * unlike the response types, it extends nothing and is not Serializable.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.List;

public class JSonShipmentReserveRequest {

    /**
     * Boxed Long ids let null stand for an absent value; nfeIds has no default list and is null
     * until set.
     */
    private Long             itemId;
    private Long             itemTagId;
    private List<Long>       nfeIds;
    private String shippingNumber;

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getItemTagId() {
        return itemTagId;
    }

    public void setItemTagId(Long itemTagId) {
        this.itemTagId = itemTagId;
    }

    public List<Long> getNfeIds() {
        return nfeIds;
    }

    public void setNfeIds(List<Long> nfeIds) {
        this.nfeIds = nfeIds;
    }
}
