/*
 * Holds a title and a count that can only be read; nothing in the class assigns them.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_MaintenanceHeaderView {

    private String title;

    private Integer count;

    public String getTitle() {
        return title;
    }

    public Integer getCount() {
        return count;
    }
}
