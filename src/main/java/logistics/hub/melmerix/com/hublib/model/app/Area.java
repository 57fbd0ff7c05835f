/*
 * Describes an area with an id, a site id, a code, a name, a Site object and a list of Zone
 * objects. getNamed builds a display label from the code and name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties("modelAdapter")
public class Area extends BaseModel implements Serializable {

    private Integer id;
    private Integer siteId;
    private String code;
    private String name;
    private Site site;
    private List<Zone> zones;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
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

    /**
     * Example: code "A1" and name "Dock" give "[A1] Dock". A null or empty code returns the name
     * alone, which may itself be null.
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }

    /**
     * site has this setter but no getter, while zones has a getter but no setter.
     */
    public void setSite(Site site) {
        this.site = site;
    }

    public List<Zone> getZones() {
        return zones;
    }
}
