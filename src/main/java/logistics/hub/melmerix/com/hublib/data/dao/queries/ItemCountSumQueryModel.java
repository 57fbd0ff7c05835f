/*
 * Keeps an id, a category name and a sum in package-private fields, with no accessors.
 */
package logistics.hub.melmerix.com.hublib.data.dao.queries;

public class ItemCountSumQueryModel {

    int id;
    String categoryName;
    int sum;
}
