/*
 * Holds a category with an id, an optional parent id, a code, a name, a type id, and an icon kept
 * both as an id and as a string. getNamed and getDescription both build the same bracketed label
 * from the code and name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Category extends BaseModel implements Serializable {

    private Integer id;
    /**
     * Integer, so it can be null, and nothing here checks that it refers to an existing category.
     */
    private Integer parentId;
    private String code;
    private String name;
    private Integer typeId;
    private Integer iconId;
    private String icon;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Prefixes the name with the code in brackets only when the code is non-null and non-empty.
     * For example, code "C1" and name "Pallets" give "[C1] Pallets", while code "" gives
     * "Pallets".
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }

    public String getDescription() {
        return getNamed();
    }
}
