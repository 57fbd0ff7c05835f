/*
 * Holds one company's record as a Jackson-mapped, Serializable bean: plain scalar fields plus
 * references to its parameters, flow configuration, theme, detail, component names and device
 * list. It has no logic beyond field access.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson skips any property named modelAdapter, both when writing and when reading JSON, so that
 * name never shows up in this model's JSON form.
 */
@JsonIgnoreProperties("modelAdapter")
public class Company extends BaseModel implements Serializable {

    private Integer id;
    private String name;
    private String contactEmail;
    /**
     * Java serialization of a Company also writes these nested objects and lists, so each
     * referenced type and list implementation must be Serializable or writing throws
     * NotSerializableException.
     */
    private CompanyParam params;
    private CompanyFlowConfig companyFlowConfig;
    private CompanyTheme companyTheme;
    private CompanyDetail companyDetail;
    private List<String> components;
    private List<CompanyDevices> companyDevices;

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

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public CompanyParam getParams() {
        return params;
    }

    public void setParams(CompanyParam params) {
        this.params = params;
    }

    public CompanyFlowConfig getCompanyFlowConfig() {
        return companyFlowConfig;
    }

    public CompanyTheme getCompanyTheme() {
        return companyTheme;
    }

    public CompanyDetail getCompanyDetail() {
        return companyDetail;
    }

    public List<String> getComponents() {
        return components;
    }

    public List<CompanyDevices> getCompanyDevices() {
        return companyDevices;
    }
}
