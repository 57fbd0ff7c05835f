/*
 * Plain data holder with an Integer key, two Integer references, a string value and a sequence
 * number. It is saved through DBFlow's BaseModel and serialized with both Jackson and Java
 * serialization. @JsonIgnoreProperties keeps BaseModel's modelAdapter property out of JSON.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class ItemCustomField extends BaseModel implements Serializable{
    /**
     * Every field is boxed, so null stands for unset and is stored as NULL.
     */
    private Integer id;
    private Integer itemId;
    private String value;
    /**
     * This is the only field with no column in ItemCustomField_Table. It is kept apart from
     * categoryCustomFieldId, and nothing here keeps the two consistent.
     */
    private CategoryCustomField categoryCustomField;
    private Integer categoryCustomFieldId;
    private Integer sequence;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getCategoryCustomFieldId() {
        return categoryCustomFieldId;
    }

    public void setCategoryCustomFieldId(Integer categoryCustomFieldId) {
        this.categoryCustomFieldId = categoryCustomFieldId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CategoryCustomField getCategoryCustomField() {
        return categoryCustomField;
    }

    public void setCategoryCustomField(CategoryCustomField categoryCustomField) {
        this.categoryCustomField = categoryCustomField;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
