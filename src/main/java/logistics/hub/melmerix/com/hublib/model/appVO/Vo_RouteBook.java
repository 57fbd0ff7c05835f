/*
 * Holds a route book row with a code, a date, a dock, route text and an error flag, each with a
 * getter and setter.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.util.Date;

public class Vo_RouteBook {

    private String code;

    private Date date;

    private String dock;

    private String route;

    /**
     * Primitive boolean, so a new row reads as having no error until setHasError(true) is called.
     */
    private boolean hasError;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDock() {
        return dock;
    }

    public void setDock(String dock) {
        this.dock = dock;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }
}
