/*
 * Mutable bean that records one audited item inside a flow manager's work area. It holds the
 * flow-manager, work-area and item ids, who did the audit as free text, and when. Every setter
 * stores the value as given, nulls included.
 */
package logistics.hub.melmerix.com.hublib.model.json;

import java.util.Date;

public class JSonWorkOrderAuditItems {

    private Long flowManagerId;

    private Long flowManagerWorkAreaId;

    private Long itemId;

    private String auditedBy;

    /**
     * java.util.Date is mutable and the setter keeps the caller's instance, so changing that Date
     * later also changes this record.
     */
    private Date auditedDate;

    public Long getFlowManagerId() {
        return flowManagerId;
    }

    public void setFlowManagerId(Long flowManagerId) {
        this.flowManagerId = flowManagerId;
    }

    public Long getFlowManagerWorkAreaId() {
        return flowManagerWorkAreaId;
    }

    public void setFlowManagerWorkAreaId(Long flowManagerWorkAreaId) {
        this.flowManagerWorkAreaId = flowManagerWorkAreaId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getAuditedBy() {
        return auditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }

    public Date getAuditedDate() {
        return auditedDate;
    }

    public void setAuditedDate(Date auditedDate) {
        this.auditedDate = auditedDate;
    }
}
