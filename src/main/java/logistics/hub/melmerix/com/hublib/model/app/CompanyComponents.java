/*
 * Wraps a single component string as a Jackson-mapped, Serializable model.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class CompanyComponents extends BaseModel implements Serializable {

    private String component;

    /**
     * Kept because declaring the one-argument constructor removes the implicit default, and
     * Jackson needs a no-argument constructor to build instances without a creator annotation.
     */
    public CompanyComponents() {
    }

    public CompanyComponents(String component) {
        this.component = component;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
