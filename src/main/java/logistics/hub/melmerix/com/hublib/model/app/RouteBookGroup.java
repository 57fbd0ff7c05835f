/*
 * Holds one route book group row: an auto-assigned id, a code, the ids of a route book and a
 * custody, and two dates. RouteBookGroup_Table reads and writes every field through these
 * accessors and stores both dates as Long values.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties("modelAdapter")
public class RouteBookGroup extends BaseModel implements Serializable {

    /**
     * Null until SQLite assigns it on insert; RouteBookGroup_Table writes the generated key back
     * through setId.
     */
    private Integer id;

    private String code;

    private Integer routeBookId;

    private Integer custodyId;

    private Date date;

    private Date shippingData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getRouteBookId() {
        return routeBookId;
    }

    public void setRouteBookId(Integer routeBookId) {
        this.routeBookId = routeBookId;
    }

    public Integer getCustodyId() {
        return custodyId;
    }

    public void setCustodyId(Integer custodyId) {
        this.custodyId = custodyId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getShippingData() {
        return shippingData;
    }

    public void setShippingData(Date shippingData) {
        this.shippingData = shippingData;
    }
}
