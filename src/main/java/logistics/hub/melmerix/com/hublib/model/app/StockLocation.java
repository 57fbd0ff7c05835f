/*
 * Holds stock kept in a zone: its id, the zone as both an id and an object, min, max and current
 * counts, lot, currency and cost, expiration and purchase dates, the item id, a separate
 * newCurrentValue and an ItemStock. The fields are plain and independent. No method compares
 * current against min or max, or copies newCurrentValue into current.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties("modelAdapter")
public class StockLocation extends BaseModel implements Serializable {

    private Integer id;
    /**
     * zoneId and zone are set separately and never synchronised here, so updating one leaves the
     * other unchanged.
     */
    private Integer zoneId;
    private Zone zone;
    /**
     * Boxed Integers that stay null until set. Any arithmetic such as current - min unboxes them
     * and throws NullPointerException when a value is null.
     */
    private Integer min;
    private Integer max;
    private Integer current;
    private String lot;
    private String currency;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller; currency is a separate
     * string beside it.
     */
    private String cost;
    private Date expiration;
    private Date purchased;
    private Integer itemId;
    private Integer newCurrentValue;
    /**
     * Only read in this class: no method here assigns it, so it stays null unless it is filled by
     * code outside the class.
     */
    private ItemStock objStock;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public Zone getZone() {
        return zone;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public Date getPurchased() {
        return purchased;
    }

    public void setPurchased(Date purchased) {
        this.purchased = purchased;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getNewCurrentValue() {
        return newCurrentValue;
    }

    public void setNewCurrentValue(Integer newCurrentValue) {
        this.newCurrentValue = newCurrentValue;
    }

    public ItemStock getObjStock() {
        return objStock;
    }
}
