/*
 * Describes one device registered to a company by numeric id, code, display name and an active
 * flag, exposed as bean properties for Jackson and Java serialization.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class CompanyDevices extends BaseModel implements Serializable {

    private Integer id;
    private String code;
    private String name;
    /**
     * Primitive, so it reads false until set, and a JSON document that omits it leaves it false
     * rather than null.
     */
    private boolean active;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
