/*
 * Read-only group with a Long id, a code, a name and a list of Vo_ShippingFindTagsItems. getItems
 * returns the stored list itself, or null if it was never filled.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.util.List;

public class Vo_ShippingFindTags {

    private Long id;

    private String code;

    private String name;

    private List<Vo_ShippingFindTagsItems> items;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Vo_ShippingFindTagsItems> getItems() {
        return items;
    }
}
