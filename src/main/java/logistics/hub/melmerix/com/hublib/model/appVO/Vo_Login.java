/*
 * Gathers account details with related objects and lists into one read-only object: identity,
 * name, role and password-change fields; the WebKey, Company and Department; lists of reasons,
 * permissions, sites and face device services and groups; and a map from keys to item ids. Nothing
 * in the class assigns a field, so every value stays null until it is filled from outside the
 * class.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import logistics.hub.melmerix.com.hublib.model.app.Company;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService;
import logistics.hub.melmerix.com.hublib.model.app.Permission;
import logistics.hub.melmerix.com.hublib.model.app.Reason;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.melmerix.com.hublib.model.app.WebKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Vo_Login {

    private Integer id;

    private String login;

    private String userName;

    private String email;

    private String role;

    private String type;

    private String firstName;

    private String lastName;

    private String lastPassword;

    /**
     * Date of the last password change, beside lastPassword; nothing here compares it with the
     * current time.
     */
    private Date lastPasswordUpdate;

    private String timeZone;

    private WebKey webKey;

    /**
     * Holds full Company and Department objects, whereas User holds departmentId as a number.
     */
    private Company company;

    private Department department;

    private List<Reason> reasons;

    private List<Permission> permissions;

    /**
     * Site objects under the name locals, each with its own areas list.
     */
    private List<Site> locals;

    /**
     * Maps each string key to a list of Long ids. The getter returns the map itself, so get on a
     * missing key yields null, and callers must check for it before iterating.
     */
    private Map<String, List<Long>> itemPermission;

    private List<FaceDeviceService> deviceServices;

    private List<FaceDeviceGroup> deviceGroups;

    public Integer getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastPassword() {
        return lastPassword;
    }

    public Date getLastPasswordUpdate() {
        return lastPasswordUpdate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public WebKey getWebKey() {
        return webKey;
    }

    public Company getCompany() {
        return company;
    }

    public Department getDepartment() {
        return department;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public List<Site> getLocals() {
        return locals;
    }

    public Map<String, List<Long>> getItemPermission() {
        return itemPermission;
    }

    public List<FaceDeviceService> getDeviceServices() {
        return deviceServices;
    }

    public List<FaceDeviceGroup> getDeviceGroups() {
        return deviceGroups;
    }
}
