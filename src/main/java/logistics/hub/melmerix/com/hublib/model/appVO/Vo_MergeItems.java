/*
 * Bundles a Vo_CiaInfo with a list of Item objects and a list of tag strings, all null until set.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.io.Serializable;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Item;

public class Vo_MergeItems implements Serializable {
    private Vo_CiaInfo ciaInfo;
    private List<Item> objs;
    private List<String> tagsListFound;

    public Vo_MergeItems() {

    }

    public Vo_CiaInfo getCiaInfo() {
        return ciaInfo;
    }

    public void setCiaInfo(Vo_CiaInfo ciaInfo) {
        this.ciaInfo = ciaInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Item> getObjs() {
        return objs;
    }

    public void setObjs(List<Item> objs) {
        this.objs = objs;
    }

    public List<String> getTagsListFound() {
        return tagsListFound;
    }

    public void setTagsListFound(List<String> tagsListFound) {
        this.tagsListFound = tagsListFound;
    }
}
