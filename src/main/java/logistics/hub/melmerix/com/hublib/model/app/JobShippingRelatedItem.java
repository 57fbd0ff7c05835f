/*
 * Holds one record made of its own id, a job shipping id, a job shipping item id, an item id, a
 * beacon tag and a creation date, as a DBFlow BaseModel that can also be serialized. It has only
 * getters and setters: no defaults and no checks, so any field may be null.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson skips properties named modelAdapter and icon when reading or writing this object,
 * leaving the six fields below as its JSON content.
 */
@JsonIgnoreProperties({"modelAdapter", "icon"})
public class JobShippingRelatedItem extends BaseModel implements Serializable {

    private Long id;
    private Long jobShippingId;
    private Long jobShippingItemId;
    private Integer itemId;
    private String tagBeacon;
    private Date createdDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getJobShippingId() {
        return jobShippingId;
    }

    public void setJobShippingId(Long jobShippingId) {
        this.jobShippingId = jobShippingId;
    }

    public Long getJobShippingItemId() {
        return jobShippingItemId;
    }

    public void setJobShippingItemId(Long jobShippingItemId) {
        this.jobShippingItemId = jobShippingItemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getTagBeacon() {
        return tagBeacon;
    }

    public void setTagBeacon(String tagBeacon) {
        this.tagBeacon = tagBeacon;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }



}
