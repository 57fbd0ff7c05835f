/*
 * Serializable model that links an inventory history record to an item through their integer ids.
 * The two-argument constructor leaves id null, so the database assigns it when
 * InventoryHistoryItem_Table inserts the row.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class InventoryHistoryItem extends BaseModel implements Serializable {

    public InventoryHistoryItem() {
    }

    public InventoryHistoryItem(Integer inventoryHistoryId, Integer itemId) {
        this.inventoryHistoryId = inventoryHistoryId;
        this.itemId = itemId;
    }

    /**
     * Stays null until an insert writes the generated key back through setId.
     */
    private Integer id;

    private Integer inventoryHistoryId;

    private Integer itemId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInventoryHistoryId() {
        return inventoryHistoryId;
    }

    public void setInventoryHistoryId(Integer inventoryHistoryId) {
        this.inventoryHistoryId = inventoryHistoryId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

}
