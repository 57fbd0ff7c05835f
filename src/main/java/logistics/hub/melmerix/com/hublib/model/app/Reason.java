/*
 * Holds a reason entry with an id, a display name and a reasonType string, as a Serializable
 * DBFlow model with plain accessors.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Reason extends BaseModel implements Serializable {

    private Integer id;
    private String name;
    /**
     * Free-form string; this class enforces no set of allowed values.
     */
    private String reasonType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }
}
