/*
 * Read-only entry with an id, tag and beacon strings and a tagRead flag. The flag reads false
 * unless it is filled from outside the class.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_ShippingFindTagsItems {

    private Integer id;

    private String tag;

    private String beacon;

    private boolean tagRead;

    public Integer getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getBeacon() {
        return beacon;
    }

    public boolean isTagRead() {
        return tagRead;
    }
}
