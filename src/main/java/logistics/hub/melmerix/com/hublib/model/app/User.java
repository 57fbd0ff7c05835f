/*
 * Holds an account as a plain bean: identity, name, credential, role and setting strings, a
 * WebKey, company data kept both as separate fields and as a Company object, a token, a department
 * id, a loginApp flag and a Permission list. Every accessor reads or writes one field directly,
 * with no validation and no link kept between related fields. It extends the DBFlow BaseModel and
 * is Serializable.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties("modelAdapter")
public class User extends BaseModel implements Serializable {

    private Integer id;
    private String login;
    private String userName;
    private String password;
    private String email;
    private String role;
    /**
     * Stored by reference. The WebKey has its own companyId, which is separate from this user's
     * companyId and is not compared with it here.
     */
    private WebKey webKey;
    private String lastPassword;
    private Date lastPasswordUpdate;
    private String type;
    private String firstName;
    private String lastName;
    /**
     * companyId, companyName and companyContactEmail sit beside the company object. Setting one
     * does not update the others, so callers must keep them consistent.
     */
    private Integer companyId;
    private String companyName;
    private String companyContactEmail;
    /**
     * components and devices are single strings; this class does no splitting or parsing of
     * either.
     */
    private String components;
    private String devices;
    private String debugUrl;
    private String token;
    private Company company;
    /**
     * Primitive boolean, so it reads false until set instead of null, unlike the boxed fields
     * around it.
     */
    private boolean loginApp;
    private Integer departmentId;
    /**
     * Held as a free-form string; nothing here parses it into a time zone object.
     */
    private String timeZone;
    /**
     * Only assigned in this class: setPermissions stores the caller's list by reference, and no
     * method here returns it.
     */
    private List<Permission> permissions;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public WebKey getWebKey() {
        return webKey;
    }

    public void setWebKey(WebKey webKey) {
        this.webKey = webKey;
    }

    public String getLastPassword() {
        return lastPassword;
    }

    public void setLastPassword(String lastPassword) {
        this.lastPassword = lastPassword;
    }

    public Date getLastPasswordUpdate() {
        return lastPasswordUpdate;
    }

    public void setLastPasswordUpdate(Date lastPasswordUpdate) {
        this.lastPasswordUpdate = lastPasswordUpdate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyContactEmail() {
        return companyContactEmail;
    }

    public void setCompanyContactEmail(String companyContactEmail) {
        this.companyContactEmail = companyContactEmail;
    }

    public String getComponents() {
        return components;
    }

    public void setComponents(String components) {
        this.components = components;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public void setDebugUrl(String debugUrl) {
        this.debugUrl = debugUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public boolean isLoginApp() {
        return loginApp;
    }

    public void setLoginApp(boolean loginApp) {
        this.loginApp = loginApp;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }
}
