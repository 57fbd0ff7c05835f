/*
 * Holds one beacon record: identity fields, signal readings such as RSSI and distance, position,
 * and sensor values kept as strings. It extends DBFlow's BaseModel and is mapped to and from JSON
 * by Jackson, with dates parsed by CustomDateDeserializer and the linked item and sensor list left
 * out of JSON. The uuid and MAC setters store values normalized by StringUtils.trimUpper, while
 * the sensor getters trim only on read, so a stored value and the returned one can differ.
 * Equality and hashing rest on id plus the normalized MAC address, and ordering rests on lastSeen.
 */
package logistics.hub.smartx.com.hublib.model.app;

import logistics.hub.melmerix.com.hublib.model.app.Item;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Jackson resolves the filter id beacon through the mapper's FilterProvider, so serializing this
 * class needs one that supplies a filter under that id; a property named modelAdapter is always
 * skipped.
 */
@JsonFilter("beacon")
@JsonIgnoreProperties("modelAdapter")
public class ObjBeacon  extends BaseModel implements Comparable, Serializable {

    private Integer id;
    private String companyId;
    private String serviceUuid;
    private String macAddress;
    private String name;
    private String manufacturer;
    private Double rssi;
    private String uuid;
    private Integer objId;
    private Integer minor;
    private Integer major;
    private Double distance;
    private Integer txPower;
    private String latitude;
    private String longitude;
    private String typeCode;
    private String beaconType;
    /**
     * Starts at 0, but setCount accepts null, and getCount maps that back to 0.
     */
    private Integer count = 0;
    /**
     * Boolean rather than boolean, so isDeleted returns null until a value is set, and unboxing
     * that null in a caller throws.
     */
    private Boolean deleted;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private String createDate;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date lastSeen;
    private boolean found;
    private boolean local;

    private String battery;
    private String batteryVoltage;
    private String temperature;
    private String humidity;
    private String accelerometer;
    private String light;

    private String scanRecord;

    private String eventCount;
    private String eventCountType;

    private boolean updated;

    private Integer deviceModel;

    private String phoneNumber;

    private String integrationId;

    @JsonIgnore
    private Item item;

    /**
     * Starts as an empty list and is left out of JSON; setSensors stores the reference it is
     * given, which may be null.
     */
    @JsonIgnore
    private ArrayList<TagSensor> sensors = new ArrayList<>();

    private String compositeId;

    public ObjBeacon() {
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The value is stored in the form StringUtils.trimUpper returns, and getUuid hands that stored
     * form back unchanged.
     */
    public void setUuid(String uuid) {
        this.uuid = StringUtils.trimUpper(uuid);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    /**
     * Built from the current fields on every call, not from the compositeId field, and it uses the
     * raw macAddress field. For uuid AB, objId 5, major 1, minor 2 and no MAC, string
     * concatenation gives AB-5-1-2-null.
     */
    public String getCompositeId() {
        return uuid + "-" + objId + "-" + major + "-" + minor + "-" + macAddress;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    /**
     * Null and negative distances both read as 0.0, so a stored -1.5 is returned as 0.0 and
     * callers never see null.
     */
    public Double getDistance() {
        if (this.distance == null || this.distance < 0)
            return 0.0;
        else
            return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Normalizes on read as well as in setMacAddress; equals and hashCode compare through this
     * getter, so both see the same form.
     */
    public String getMacAddress() {

        return StringUtils.trimUpper(macAddress);
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = StringUtils.trimUpper(macAddress);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Double getRssi() {
        return rssi;
    }

    public void setRssi(Double rssi) {
        this.rssi = rssi;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public Integer getTxPower() {
        return txPower;
    }

    public void setTxPower(Integer txPower) {
        this.txPower = txPower;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getCount() {
        if (this.count == null) return 0;
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Battery, temperature, accelerometer, humidity and light getters all return StringUtils.trim
     * of the raw stored value, while their setters keep the value as given.
     */
    public String getBattery() {
        return StringUtils.trim(battery);
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getTemperature() {
        return StringUtils.trim(temperature);
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getAccelerometer() {
        return StringUtils.trim(accelerometer);
    }

    public void setAccelerometer(String accelerometer) {
        this.accelerometer = accelerometer;
    }

    public String getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(String scanRecord) {
        this.scanRecord = scanRecord;
    }

    public String getEventCount() {
        return eventCount;
    }

    public void setEventCount(String eventCount) {
        this.eventCount = eventCount;
    }

    public String getEventCountType() {
        return eventCountType;
    }

    public void setEventCountType(String eventCountType) {
        this.eventCountType = eventCountType;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBeaconType() {
        return beaconType;
    }

    public void setBeaconType(String beaconType) {
        this.beaconType = beaconType;
    }

    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getHumidity() {
        return StringUtils.trim(humidity);
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getLight() {
        return StringUtils.trim(light);
    }

    public void setLight(String light) {
        this.light = light;
    }

    /**
     * The MAC address is the label when it is non-null and non-empty; otherwise the uuid is, even
     * when that is null. With includeMajorMinor, the localized major/minor label is formatted and
     * appended after a space, which needs ApplicationSupport.getInstance() to be available.
     */
    public String getDescription(boolean includeMajorMinor) {
        if(macAddress == null || macAddress.isEmpty()) {
            if(includeMajorMinor) {
                // Major and minor become text by concatenation, so a null one is printed as null.
                return uuid + " " + String.format(ApplicationSupport.getInstance().getString(R.string.app_major_minor_label), "" + major, "" + minor);
            } else
                return uuid;
        }
        else {
            if(includeMajorMinor) {
                return macAddress + " " + String.format(ApplicationSupport.getInstance().getString(R.string.app_major_minor_label), "" + major, "" + minor);
            } else
                return macAddress;
        }
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public ArrayList<TagSensor> getSensors() {
        return sensors;
    }

    public void setSensors(ArrayList<TagSensor> sensors) {
        this.sensors = sensors;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public Integer getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(Integer deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int hashCode() {
        // The hash mixes id and the normalized MAC address, the fields equals compares, with the
        // usual 31 multiplier. For id 3 and a null MAC the result is 31*(31*1+3)+0 = 1054. Null
        // values add 0.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (id == null ? 0 : id);
        result = prime * result
                + Objects.hashCode(getMacAddress());
        return result;
    }

    @Override
    public int compareTo(Object o) {
        // Both beacons must have a non-null lastSeen, and the argument must be an ObjBeacon, or
        // this throws. Older sightings sort first.
        Date ld1 = getLastSeen();
        Date ld2 = ((ObjBeacon)o).getLastSeen();
        return ld1.compareTo(ld2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        ObjBeacon other = (ObjBeacon) obj;
        // Uses the normalized MAC addresses, so a null MAC equals only another null MAC.
        if (!Objects.equals(getMacAddress(), other.getMacAddress())) {
            return false;
        }
        // Ids must also match, so two records for one MAC with different ids are unequal; two null
        // ids count as equal.
        if (!Objects.equals(this.getId(), other.getId())) {
            return false;
        }
        return true;
    }
}
