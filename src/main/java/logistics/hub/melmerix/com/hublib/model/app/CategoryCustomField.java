/*
 * Describes one custom field of a category: its category id, name, type text, readOnly and
 * mandatory flags, default value and a sequence number. All values are stored as given through
 * getters and setters with no validation. The two flags start false and the Integer fields start
 * null.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class CategoryCustomField extends BaseModel implements Serializable {

    private Integer id;
    private Integer categoryId;
    private String name;
    private String type;
    private boolean readOnly;
    private boolean mandatory;
    private String defaultValue;
    /**
     * Integer rather than int, so an unset sequence is null, and unboxing it to int would throw a
     * NullPointerException.
     */
    private Integer sequence;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the same string as getType, with no lookup or mapping of the type.
     */
    public String getTypeName() {
        return type;
    }
}
