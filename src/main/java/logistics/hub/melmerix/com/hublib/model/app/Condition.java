/*
 * Models a named condition entry with code, parent id, icon id and color, and builds a display
 * label from its code and name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Condition extends BaseModel implements Serializable {

    private Integer id;
    /**
     * Stored as a String while id is an Integer, so matching a parent against another condition's
     * id needs a conversion.
     */
    private String parentId;
    private String name;
    private String code;
    private Integer iconId;
    private String color;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Prefixes the name with the bracketed code when the code is non-empty: code "C1" with name
     * "Good" gives "[C1] Good". A null or empty code returns the name alone, which may be null,
     * and a null name with code "C1" yields "[C1] null".
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }

    /**
     * Returns the same label as getNamed, so a change there alters both.
     */
    public String getDescription() {
        return getNamed();
    }
}
