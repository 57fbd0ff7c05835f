/*
 * Holds one set of sensor readings as a plain data object that Jackson can fill from JSON and that
 * Java serialization can write out. Each sensor kind keeps a reading, a unit string and a
 * last-update Date. Every Date field is read through CustomDateDeserializer rather than Jackson's
 * default date handling. Some values are Doubles and some status codes are Integers. Nothing is
 * computed or checked: each setter stores its argument as given, so any field may be null until it
 * is set.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.Date;

import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

public class Vo_BeaconSensor implements Serializable {

    /**
     * Fixed sensor codes, each a distinct String. The class never reads them itself, so any code
     * matching a received code against them must use equals(), not ==.
     */
    public static final String SENSOR_TAG_CODE_STATE = "stag-state";
    public static final String SENSOR_TAG_CODE_MOTION = "stag-motion";
    public static final String SENSOR_TAG_CODE_GFORCE = "stag-gforce";
    public static final String SENSOR_TAG_CODE_SIGHT = "stag-sight";
    public static final String SENSOR_TAG_CODE_HUMIDITY = "stag-humidity";
    public static final String SENSOR_TAG_CODE_LUXOMETER = "stag-luxometer";
    public static final String SENSOR_TAG_CODE_AMB_TEMPERATURE = "stag-amb-temp";
    public static final String SENSOR_TAG_CODE_IR_TEMPERATURE = "stag-ir-temp";
    public static final String SENSOR_TAG_CODE_BAROMETER = "stag-barometer";
    public static final String SENSOR_TAG_CODE_BATTERY = "stag-battery";
    public static final String SENSOR_TAG_CODE_BATTERY_VOLTAGE = "stag-battery-voltage";
    public static final String SENSOR_TAG_CODE_WIFI = "stag-wifi";
    public static final String SENSOR_TAG_CODE_DISTANCE = "stag-distance";

    /**
     * Long, not long, so an object built by the no-argument constructor has a null id rather than
     * 0.
     */
    private Long id;
    /**
     * Unit text is stored apart from the reading, and neither setter touches the other. Changing a
     * reading without its unit leaves the old unit in place.
     */
    private String ambTemperatureUnit;

    /**
     * Jackson runs CustomDateDeserializer for this field instead of its default Date parsing. The
     * same annotation sits on every timestamp field, so a new timestamp field needs it too to be
     * read the same way.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date ambTemperatureUpdated;
    /**
     * Barometer has two readings and two units but only the one barometerUpdated below, so a
     * single timestamp covers both readings.
     */
    private String barometer1Unit;
    private String barometer2Unit;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date barometerUpdated;
    private String batteryUnit;
    /**
     * Integer, not int, so an absent status stays null rather than defaulting to 0.
     */
    private Integer batteryStatus;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date batteryUpdated;
    private String gforceUnit;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date gforceUpdated;
    private String humidityUnit;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date humidityUpdated;
    private String irTemperatureUnit;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date irTemperatureUpdated;
    private String luxometerUnit;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date luxometerUpdated;

    /**
     * Three readings, motion1 to motion3, each with its own unit, share this one timestamp and the
     * separate motionStatus code.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date motionUpdated;
    private String motion1Unit;
    private String motion2Unit;
    private String motion3Unit;
    private Integer motionStatus;
    private String sightUnit;

    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date sightUpdated;
    /**
     * Magnetometer axes are numbers with no unit or timestamp field of their own.
     */
    private Double magnetometerX;
    private Double magnetometerY;
    private Double magnetometerZ;
    /**
     * Distance is held as two separate Double fields. This class never combines them, so code that
     * needs a single distance value must do that itself.
     */
    private Double distanceMSB;
    private Double distanceLSB;
    /**
     * The readings from here through sight are Strings, unlike the Double fields above. They must
     * be parsed before any arithmetic, and nothing here checks that they parse.
     */
    private String ambTemperature;
    private String barometer1;
    private String barometer2;
    private String battery;
    private String gforce;
    private String humidity;
    private String irTemperature;
    private String luxometer;
    private String motion1;
    private String motion2;
    private String motion3;
    /**
     * Integer status code that is null until set. Unlike most sensors here, it has no unit or
     * timestamp.
     */
    private Integer sensorState;
    private String sight;

    /**
     * Three voltage values held as Double. None has a matching unit or timestamp field.
     */
    private Double batteryVoltage;
    private Double transmissionVoltage;
    private Double voltage;

    /**
     * The wifi value is a Double, unlike the String readings, and has its own unit and timestamp.
     */
    private Double wifiValue;
    private String wifiUnit;
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date wifiUpdated;


    /**
     * No-argument constructor leaves every field null, which lets Jackson create the object before
     * calling the setters.
     */
    public Vo_BeaconSensor() {
    }

    /**
     * These accessors only read or write the field and never validate, copy or convert. A Date
     * passed in therefore stays shared with the caller, who can still change it.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAmbTemperature() {
        return ambTemperature;
    }

    public void setAmbTemperature(String ambTemperature) {
        this.ambTemperature = ambTemperature;
    }

    public String getAmbTemperatureUnit() {
        return ambTemperatureUnit;
    }

    public void setAmbTemperatureUnit(String ambTemperatureUnit) {
        this.ambTemperatureUnit = ambTemperatureUnit;
    }

    public Date getAmbTemperatureUpdated() {
        return ambTemperatureUpdated;
    }

    public void setAmbTemperatureUpdated(Date ambTemperatureUpdated) {
        this.ambTemperatureUpdated = ambTemperatureUpdated;
    }

    /**
     * The one barometer timestamp is returned for both barometer readings.
     */
    public Date getBarometerUpdated() {
        return barometerUpdated;
    }

    public void setBarometerUpdated(Date barometerUpdated) {
        this.barometerUpdated = barometerUpdated;
    }

    public String getBarometer1() {
        return barometer1;
    }

    public void setBarometer1(String barometer1) {
        this.barometer1 = barometer1;
    }

    public String getBarometer1Unit() {
        return barometer1Unit;
    }

    public void setBarometer1Unit(String barometer1Unit) {
        this.barometer1Unit = barometer1Unit;
    }

    public String getBarometer2() {
        return barometer2;
    }

    public void setBarometer2(String barometer2) {
        this.barometer2 = barometer2;
    }

    public String getBarometer2Unit() {
        return barometer2Unit;
    }

    public void setBarometer2Unit(String barometer2Unit) {
        this.barometer2Unit = barometer2Unit;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getBatteryUnit() {
        return batteryUnit;
    }

    public void setBatteryUnit(String batteryUnit) {
        this.batteryUnit = batteryUnit;
    }

    public Date getBatteryUpdated() {
        return batteryUpdated;
    }

    public void setBatteryUpdated(Date batteryUpdated) {
        this.batteryUpdated = batteryUpdated;
    }

    public Integer getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(Integer batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * batteryVoltage is a Double, separate from the String battery reading, and has no unit field.
     */
    public Double getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(Double batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getGforce() {
        return gforce;
    }

    public void setGforce(String gforce) {
        this.gforce = gforce;
    }

    public String getGforceUnit() {
        return gforceUnit;
    }

    public void setGforceUnit(String gforceUnit) {
        this.gforceUnit = gforceUnit;
    }

    public Date getGforceUpdated() {
        return gforceUpdated;
    }

    public void setGforceUpdated(Date gforceUpdated) {
        this.gforceUpdated = gforceUpdated;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getHumidityUnit() {
        return humidityUnit;
    }

    public void setHumidityUnit(String humidityUnit) {
        this.humidityUnit = humidityUnit;
    }

    public Date getHumidityUpdated() {
        return humidityUpdated;
    }

    public void setHumidityUpdated(Date humidityUpdated) {
        this.humidityUpdated = humidityUpdated;
    }

    public String getIrTemperature() {
        return irTemperature;
    }

    public void setIrTemperature(String irTemperature) {
        this.irTemperature = irTemperature;
    }

    public String getIrTemperatureUnit() {
        return irTemperatureUnit;
    }

    public void setIrTemperatureUnit(String irTemperatureUnit) {
        this.irTemperatureUnit = irTemperatureUnit;
    }

    public Date getIrTemperatureUpdated() {
        return irTemperatureUpdated;
    }

    public void setIrTemperatureUpdated(Date irTemperatureUpdated) {
        this.irTemperatureUpdated = irTemperatureUpdated;
    }

    public String getLuxometer() {
        return luxometer;
    }

    public void setLuxometer(String luxometer) {
        this.luxometer = luxometer;
    }

    public String getLuxometerUnit() {
        return luxometerUnit;
    }

    public void setLuxometerUnit(String luxometerUnit) {
        this.luxometerUnit = luxometerUnit;
    }

    public Date getLuxometerUpdated() {
        return luxometerUpdated;
    }

    public void setLuxometerUpdated(Date luxometerUpdated) {
        this.luxometerUpdated = luxometerUpdated;
    }

    public Date getMotionUpdated() {
        return motionUpdated;
    }

    public void setMotionUpdated(Date motionUpdated) {
        this.motionUpdated = motionUpdated;
    }

    public String getMotion1() {
        return motion1;
    }

    public void setMotion1(String motion1) {
        this.motion1 = motion1;
    }

    public String getMotion1Unit() {
        return motion1Unit;
    }

    public void setMotion1Unit(String motion1Unit) {
        this.motion1Unit = motion1Unit;
    }

    public String getMotion2() {
        return motion2;
    }

    public void setMotion2(String motion2) {
        this.motion2 = motion2;
    }

    public String getMotion2Unit() {
        return motion2Unit;
    }

    public void setMotion2Unit(String motion2Unit) {
        this.motion2Unit = motion2Unit;
    }

    public String getMotion3() {
        return motion3;
    }

    public void setMotion3(String motion3) {
        this.motion3 = motion3;
    }

    public String getMotion3Unit() {
        return motion3Unit;
    }

    public void setMotion3Unit(String motion3Unit) {
        this.motion3Unit = motion3Unit;
    }

    public Integer getMotionStatus() {
        return motionStatus;
    }

    public void setMotionStatus(Integer motionStatus) {
        this.motionStatus = motionStatus;
    }

    public String getSight() {
        return sight;
    }

    public void setSight(String sight) {
        this.sight = sight;
    }

    public String getSightUnit() {
        return sightUnit;
    }

    public void setSightUnit(String sightUnit) {
        this.sightUnit = sightUnit;
    }

    public Date getSightUpdated() {
        return sightUpdated;
    }

    public void setSightUpdated(Date sightUpdated) {
        this.sightUpdated = sightUpdated;
    }

    /**
     * Returns null when no state was ever set, so callers must unbox it with care.
     */
    public Integer getSensorState() {
        return sensorState;
    }

    public void setSensorState(Integer sensorState) {
        this.sensorState = sensorState;
    }

    public Double getVoltage() {
        return voltage;
    }

    public void setVoltage(Double voltage) {
        this.voltage = voltage;
    }

    public Double getTransmissionVoltage() {
        return transmissionVoltage;
    }

    public void setTransmissionVoltage(Double transmissionVoltage) {
        this.transmissionVoltage = transmissionVoltage;
    }

    public Double getMagnetometerX() {
        return magnetometerX;
    }

    public void setMagnetometerX(Double magnetometerX) {
        this.magnetometerX = magnetometerX;
    }

    public Double getMagnetometerY() {
        return magnetometerY;
    }

    public void setMagnetometerY(Double magnetometerY) {
        this.magnetometerY = magnetometerY;
    }

    public Double getMagnetometerZ() {
        return magnetometerZ;
    }

    public void setMagnetometerZ(Double magnetometerZ) {
        this.magnetometerZ = magnetometerZ;
    }

    /**
     * Both distance halves are returned exactly as stored, with no combining step.
     */
    public Double getDistanceMSB() {
        return distanceMSB;
    }

    public void setDistanceMSB(Double distanceMSB) {
        this.distanceMSB = distanceMSB;
    }

    public Double getDistanceLSB() {
        return distanceLSB;
    }

    public void setDistanceLSB(Double distanceLSB) {
        this.distanceLSB = distanceLSB;
    }

    public Double getWifiValue() {
        return wifiValue;
    }

    public void setWifiValue(Double wifiValue) {
        this.wifiValue = wifiValue;
    }

    public String getWifiUnit() {
        return wifiUnit;
    }

    public void setWifiUnit(String wifiUnit) {
        this.wifiUnit = wifiUnit;
    }

    public Date getWifiUpdated() {
        return wifiUpdated;
    }

    /**
     * Replaces only the wifi timestamp; wifiValue and wifiUnit are left as they were. Recording a
     * new reading takes all three setters.
     */
    public void setWifiUpdated(Date wifiUpdated) {
        this.wifiUpdated = wifiUpdated;
    }
}
