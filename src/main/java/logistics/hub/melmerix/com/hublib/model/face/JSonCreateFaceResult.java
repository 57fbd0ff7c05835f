/*
 * Outer envelope whose "data" key holds a JSonCreateFaceData, which gives the nesting data.users
 * to reach a JSonCreateFace when Jackson maps it.
 */
package logistics.hub.melmerix.com.hublib.model.face;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class JSonCreateFaceResult implements Serializable{

    @JsonProperty("data")
    public JSonCreateFaceData data;

    public JSonCreateFaceData getData() {
        return data;
    }

    public void setData(JSonCreateFaceData data) {
        this.data = data;
    }

}
