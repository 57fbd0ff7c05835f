/*
 * Pairs a name with a count through getters and setters. The count starts at zero and the name at
 * null.
 */
package logistics.hub.melmerix.com.hublib.data.dao.queries;

public class ItemDispositionCountQueryModel {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
