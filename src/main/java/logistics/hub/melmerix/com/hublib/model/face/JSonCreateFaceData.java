/*
 * Wraps a single JSonCreateFace under the JSON key "users", so Jackson reads and writes that
 * object nested under that name.
 */
package logistics.hub.melmerix.com.hublib.model.face;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class JSonCreateFaceData implements Serializable {

    @JsonProperty("users")
    private JSonCreateFace users;

    public JSonCreateFace getUsers() {
        return users;
    }

    public void setUsers(JSonCreateFace users) {
        this.users = users;
    }

}
