/*
 * Holds an id, a name and a count, each read and written through a getter and setter. The id and
 * count are zero until set.
 */
package logistics.hub.melmerix.com.hublib.data.dao.queries;

public class ItemConditionCountQueryModel {

    private int id;
    private String name;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
