/*
 * Holds item counts and a list of ids, which Jackson reads and writes under the JSON name given on
 * each field.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class Vo_MergeConfigObjList implements Serializable {

    @JsonProperty("itemsTotalCount") // Attention. This field is on camel case.
    private Integer itemsTotalCount;

    /**
     * Stored apart from itemsListIds; nothing here keeps it equal to that list's size or to
     * itemsTotalCount.
     */
    @JsonProperty("itemsListSize") // Attention. This field is on camel case.
    private Integer itemsListSize;

    @JsonProperty("itemsListIds") // Attention. This field is on camel case.
    private List<Integer> itemsListIds;

    /**
     * Leaves every field null, including the id list, so callers must check getItemsListIds before
     * iterating.
     */
    public Vo_MergeConfigObjList() {

    }

    public Integer getItemsTotalCount() {
        return itemsTotalCount;
    }

    public void setItemsTotalCount(Integer itemsTotalCount) {
        this.itemsTotalCount = itemsTotalCount;
    }

    public Integer getItemsListSize() {
        return itemsListSize;
    }

    public void setItemsListSize(Integer itemsListSize) {
        this.itemsListSize = itemsListSize;
    }

    public List<Integer> getItemsListIds() {
        return itemsListIds;
    }

    public void setItemsListIds(List<Integer> itemsListIds) {
        this.itemsListIds = itemsListIds;
    }
}
