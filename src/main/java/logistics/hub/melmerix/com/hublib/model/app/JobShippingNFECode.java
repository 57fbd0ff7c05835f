/*
 * Holds one pair of a job shipping id and an NFe code id as a DBFlow BaseModel that can also be
 * serialized and mapped by Jackson; JobShippingNFECode_Table stores it.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Jackson skips properties named modelAdapter and icon when reading or writing this object.
 */
@JsonIgnoreProperties({"modelAdapter", "icon"})
public class JobShippingNFECode extends BaseModel implements Serializable {
    private Long jobShippingId;
    private Long nfeCodeId;

    public JobShippingNFECode() {
        super();
    }

    // Sets both halves of the pair, which together form the table's primary key.
    public JobShippingNFECode(Long jobShippingId, Long nfeCodeId) {
        this.jobShippingId = jobShippingId;
        this.nfeCodeId = nfeCodeId;
    }

    public Long getJobShippingId() {
        return jobShippingId;
    }

    public void setJobShippingId(Long jobShippingId) {
        this.jobShippingId = jobShippingId;
    }

    public Long getNfeCodeId() {
        return nfeCodeId;
    }

    public void setNfeCodeId(Long nfeCodeId) {
        this.nfeCodeId = nfeCodeId;
    }
}
