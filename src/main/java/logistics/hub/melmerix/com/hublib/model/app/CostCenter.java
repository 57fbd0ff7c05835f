/*
 * Holds a cost center's id, name and code and derives the same bracketed display label that
 * Condition and Custodian build.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class CostCenter extends BaseModel implements Serializable {

    private Integer id;
    private String name;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * With code "CC9" and name "Ops" the result is "[CC9] Ops"; a null or empty code returns the
     * name unchanged.
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }

    /**
     * Delegates, so both accessors always agree.
     */
    public String getDescription() {
        return getNamed();
    }
}
