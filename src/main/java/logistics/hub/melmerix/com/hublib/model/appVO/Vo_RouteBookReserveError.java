/*
 * Read-only route name, user and reservation date. Nothing here assigns them, so they stay null
 * unless filled externally.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.util.Date;

public class Vo_RouteBookReserveError {

    private String routeName;

    private String user;

    private Date reservedOn;

    public String getRouteName() {
        return routeName;
    }

    public String getUser() {
        return user;
    }

    public Date getReservedOn() {
        return reservedOn;
    }
}
