/*
 * Pairs a title with a value. Both setters return this, so calls chain: new
 * Vo_ItemView().setTitle("Brand").setValue("X") yields title Brand and value X.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_ItemView {
    private String title;
    private String value;

    public Vo_ItemView(){

    }

    public Vo_ItemView(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public Vo_ItemView setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getValue() {
        return value;
    }

    public Vo_ItemView setValue(String value) {
        this.value = value;
        return this;
    }
}
