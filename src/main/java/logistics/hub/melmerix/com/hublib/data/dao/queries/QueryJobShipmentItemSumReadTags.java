/*
 * Holds a single integer sum from one query row, filled by its _QueryTable adapter.
 */
package logistics.hub.melmerix.com.hublib.data.dao.queries;

public class QueryJobShipmentItemSumReadTags {
    int sum;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
