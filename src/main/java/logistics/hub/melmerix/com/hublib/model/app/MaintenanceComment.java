/*
 * Read-only comment text, author and creation time. Nothing here assigns the fields, so they stay
 * null unless filled reflectively.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import java.util.Date;

public class MaintenanceComment {

    private String comment;

    private String createdBy;

    private Date createdDate;

    public String getComment() {
        return comment;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }
}
