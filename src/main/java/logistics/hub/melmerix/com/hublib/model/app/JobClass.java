/*
 * Mutable record for a job class with six nullable fields. Each getter and setter stores or
 * returns the value unchecked, null included. It extends DBFlow's BaseModel and is Serializable,
 * and the annotation makes Jackson skip any property named modelAdapter when reading or writing
 * JSON.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class JobClass extends BaseModel implements Serializable {

    /**
     * Boxed Long, so it is null until set, and unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long id;
    private Long companyId;
    private String code;
    private String name;
    private Long iconId;
    private String color;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    public Long getIconId() {
        return iconId;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
