/*
 * Carries the id and reference code of a check-out, with getters and no setters.
 */
package logistics.hub.melmerix.com.hublib.model.json;

public class JSonCheckOutReceipt {

    private Integer id;

    private String refCode;

    public Integer getId() {
        return id;
    }

    public String getRefCode() {
        return refCode;
    }
}
