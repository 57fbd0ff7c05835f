/*
 * Holds one pairing of a route book id with an item id, plus a withError flag. It is a plain bean
 * on DBFlow's BaseModel: nothing here checks that either id exists, and withError starts false.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class RouteBookItem extends BaseModel implements Serializable {

    private Integer id;

    private Integer routeBookId;

    private Integer itemId;

    /**
     * Primitive, so it reads false until set, unlike the boxed ids that read null.
     */
    private boolean withError;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRouteBookId() {
        return routeBookId;
    }

    public void setRouteBookId(Integer routeBookId) {
        this.routeBookId = routeBookId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public boolean isWithError() {
        return withError;
    }

    public void setWithError(boolean withError) {
        this.withError = withError;
    }
}
