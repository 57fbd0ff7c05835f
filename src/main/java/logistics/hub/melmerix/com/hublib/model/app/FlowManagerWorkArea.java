/*
 * Describes a work area with a code and name, linked to a company and a flow manager, stored
 * through DBFlow's BaseModel and bound by Jackson; getNamed builds its display label from code and
 * name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class FlowManagerWorkArea extends BaseModel implements Serializable {

    private Long id;
    private Long companyId;
    private Long flowManagerId;
    private String code;
    private String name;
    private boolean newRecord;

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

    public Long getFlowManagerId() {
        return flowManagerId;
    }

    public void setFlowManagerId(Long flowManagerId) {
        this.flowManagerId = flowManagerId;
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

    public boolean isNewRecord() {
        return newRecord;
    }

    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    /**
     * Prefixes the bracketed code when it is non-null and non-empty: code "A1" and name "Dock"
     * give "[A1] Dock". A null or empty code returns name as is, which may be null; a null name
     * with code "A1" yields "[A1] null" through string concatenation.
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }
}
