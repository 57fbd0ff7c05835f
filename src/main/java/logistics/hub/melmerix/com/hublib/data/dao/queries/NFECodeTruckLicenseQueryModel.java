/*
 * Carries one name string, reached only through its getter and setter.
 */
package logistics.hub.melmerix.com.hublib.data.dao.queries;

public class NFECodeTruckLicenseQueryModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
