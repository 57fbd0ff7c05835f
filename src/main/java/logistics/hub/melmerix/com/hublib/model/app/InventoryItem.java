/*
 * Links an inventory to an item by their two ids and records whether the item was found; stored
 * through DBFlow's BaseModel and bound by Jackson.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class InventoryItem extends BaseModel implements Serializable {

    private Long inventoryId;
    private Long itemId;
    /**
     * Primitive flag, so a fresh link starts as not found. The class has no id of its own and does
     * not override equals.
     */
    private boolean found;

    public Long getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(Long inventoryId) {
        this.inventoryId = inventoryId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }
}
