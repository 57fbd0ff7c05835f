/*
 * Holds a reduced stock-location record of id, item id, zone id and a quantity. It is built either
 * empty or from a StockLocation.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import logistics.hub.melmerix.com.hublib.model.app.StockLocation;

public class Vo_MLocationStock {

    private Integer id;

    private Integer itemId;

    private Integer zoneId;

    private Integer qtd;

    public Vo_MLocationStock() {
    }

    /**
     * Copies id, itemId and zoneId but no quantity, so qtd stays null until setQtd is called. A
     * null location throws NullPointerException.
     */
    public Vo_MLocationStock(StockLocation location) {
        this.id = location.getId();
        this.itemId = location.getItemId();
        this.zoneId = location.getZoneId();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getQtd() {
        return qtd;
    }

    public void setQtd(Integer qtd) {
        this.qtd = qtd;
    }
}
