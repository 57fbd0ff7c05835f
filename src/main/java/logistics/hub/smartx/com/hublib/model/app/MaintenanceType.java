/*
 * Bean holding an id, a name and notes, each with a getter and setter.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Jackson ignores the modelAdapter property inherited from DBFlow's BaseModel.
 */
@JsonIgnoreProperties("modelAdapter")
public class MaintenanceType extends BaseModel implements Serializable {

    /**
     * Boxed, so it stays null until set.
     */
    private Integer id;
    private String name;
    private String notes;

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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
