/*
 * Serializable item entry that pairs an item id with a divergent flag, settable through the
 * constructor or the setters.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.io.Serializable;

public class JSonCheckInItemRequest implements Serializable {


    private Integer itemId;
    private boolean divergent;

    /**
     * Leaves itemId null and divergent false, so tools that build the object before setting its
     * fields can use it.
     */
    public JSonCheckInItemRequest() {
    }

    public JSonCheckInItemRequest(Integer itemId, boolean divergent) {
        this.itemId = itemId;
        this.divergent = divergent;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public boolean isDivergent() {
        return divergent;
    }

    public void setDivergent(boolean divergent) {
        this.divergent = divergent;
    }
}
