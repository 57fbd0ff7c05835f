/*
 * Flat, mutable description of a place. It carries ids, codes and names at site, area, zone and
 * container level, plus a path string and tag and beacon ids. Every scalar field has a plain
 * getter and setter that store values unchecked, and nothing relates one level to another, so a
 * zone can be set with no site. The tag and beacon objects are exposed through getters only. It
 * extends DBFlow's BaseModel, is Serializable and has Jackson ignore any modelAdapter property.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Location extends BaseModel implements Serializable {

    /**
     * Ids here are boxed Integers that start null. Comparing two of them with == tests identity,
     * not value, outside the small cached range, so compare them with equals.
     */
    private Integer zoneId;
    private Integer siteId;
    private String siteName;
    private Integer areaId;
    private String areaCode;
    private String areaName;
    private String zoneCode;
    private String zoneName;
    /**
     * Stored as given; the class neither builds the path from the level names nor parses it.
     */
    private String path;
    private Integer containerId;
    private String containerName;
    private String containerCode;
    /**
     * Tag and beacon ids are kept at both container and zone level, and none of them is
     * cross-checked against the tag or beacon objects below.
     */
    private Integer containerTagId;
    private Integer containerBeaconId;
    private Integer zoneTagId;
    private Integer zoneBeaconId;
    /**
     * No setter exists for tag or beacon and nothing here assigns them, so they stay null unless
     * filled from outside. Under Jackson's default settings, for example, a private field can be
     * written when its getter is visible.
     */
    private ZoneTag tag;
    private ZoneBeacon beacon;

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public Integer getContainerTagId() {
        return containerTagId;
    }

    public void setContainerTagId(Integer containerTagId) {
        this.containerTagId = containerTagId;
    }

    public Integer getContainerBeaconId() {
        return containerBeaconId;
    }

    public void setContainerBeaconId(Integer containerBeaconId) {
        this.containerBeaconId = containerBeaconId;
    }

    public Integer getZoneTagId() {
        return zoneTagId;
    }

    public void setZoneTagId(Integer zoneTagId) {
        this.zoneTagId = zoneTagId;
    }

    public Integer getZoneBeaconId() {
        return zoneBeaconId;
    }

    public void setZoneBeaconId(Integer zoneBeaconId) {
        this.zoneBeaconId = zoneBeaconId;
    }

    public ZoneTag getTag() {
        return tag;
    }

    /**
     * Returns null whenever the beacon was never filled from outside this class.
     */
    public ZoneBeacon getBeacon() {
        return beacon;
    }
}
