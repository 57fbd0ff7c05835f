/*
 * Describes one image attached to an object by objId, with flags for deletion, newness and being
 * the primary image; it is stored through DBFlow's BaseModel and bound by Jackson.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Image extends BaseModel implements Serializable {

    private Integer id;
    private Integer objId;
    /**
     * Holds whatever string the caller supplies; this class neither reads nor checks its contents.
     */
    private String image;
    private boolean deleted;
    /**
     * Exposed through isNew() and setNew(), so under JavaBean naming the property is called new
     * rather than isNew.
     */
    private boolean isNew;
    /**
     * Plain flag; this class does not ensure that only one image per objId has it set.
     */
    private boolean primary;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
