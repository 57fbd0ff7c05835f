/*
 * Pairs a Vo_CiaInfo with a Vo_MergeConfigObjList, which Jackson writes and reads under the names
 * ciaInfo and ciaObjList.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Vo_MergeConfig implements Serializable {
    @JsonProperty("ciaInfo")
    private Vo_CiaInfo ciaInfo;

    @JsonProperty("ciaObjList")
    private Vo_MergeConfigObjList ciaObjList;

    /**
     * Both parts are created here so the getters on a fresh instance return objects, not null; the
     * setters can still replace them with null.
     */
    public Vo_MergeConfig() {
        ciaInfo = new Vo_CiaInfo();
        ciaObjList = new Vo_MergeConfigObjList();
    }

    public Vo_CiaInfo getCiaInfo() {
        return ciaInfo;
    }

    public void setCiaInfo(Vo_CiaInfo ciaInfo) {
        this.ciaInfo = ciaInfo;
    }

    public Vo_MergeConfigObjList getCiaObjList() {
        return ciaObjList;
    }

    public void setCiaObjList(Vo_MergeConfigObjList ciaObjList) {
        this.ciaObjList = ciaObjList;
    }
}
