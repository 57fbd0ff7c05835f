/*
 * Holds one zone record: its identity (id, site, area, code, name, path), linked tag and beacon
 * objects with their ids, aisle/shelf/bin location strings, risk-zone distances and flags, and
 * coordinates. Extending BaseModel ties it to DBFlow, and Serializable lets instances be passed as
 * serialized objects. The fields are mapped for Gson through @SerializedName and for Jackson
 * through @JsonProperty and @JsonAlias, so renaming a field means checking both sets of
 * annotations. Equality and hashing use only the identity and location fields, and getNamed builds
 * a display label from code and name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Jackson ignores the modelAdapter property that BaseModel exposes through its getter, so it is
 * neither written to JSON nor expected in it.
 */
@JsonIgnoreProperties(value = {"modelAdapter"})
public class Zone extends BaseModel implements Serializable {

    // Constant key equal to this class's fully qualified name followed by ".key".
    public static final String ZONE_KEY = "logistics.hub.melmerix.com.hublib.model.app.Zone.key";

    @SerializedName(value = "id")
    private Integer id;
    @JsonProperty("siteId")
    private Integer siteId;
    @JsonProperty("areaId")
    private Integer areaId;
    @SerializedName(value = "code")
    private String code;
    // Jackson fills this field from either a "name" or a "description" key and writes it back as
    // "name"; Gson uses only "name".
    @JsonProperty("name")
    @JsonAlias({"name", "description"})
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "path")
    private String path;
    @SerializedName(value = "objTag")
    private ZoneTag objTag;
    @SerializedName(value = "objBeacon")
    private ZoneBeacon objBeacon;
    // beaconId and tagId carry no annotations, so both libraries use the field names as keys; they
    // are stored apart from objBeacon and objTag, and nothing in this class keeps an id and its
    // object in step.
    private Integer beaconId;
    private Integer tagId;
    @SerializedName("zoneAisle")
    private String zoneAisle;
    @SerializedName("zoneShelf")
    private String zoneShelf;
    @SerializedName("zoneBin")
    private String zoneBin;
    // Jackson leaves the parent area out of both reading and writing, so after a Jackson read it
    // stays null until setArea is called.
    @JsonIgnore
    private Area area;
    private String tagEpcNumber;
    private boolean mobileZone;
    private boolean riskZone;
    // The three risk distances are boxed Doubles and may be null when no value was supplied,
    // unlike the boolean flags, which default to false.
    private Double riskExclusionZone;
    private Double riskDangerZone;
    private Double riskCautionZone;
    private boolean riskInService;
    private Double latitude;
    private Double longitude;
    @SerializedName("zoneStock")
    private boolean zoneStock;

    // No-argument constructor for libraries that create an empty instance and then fill its
    // fields.
    public Zone() {
    }

    // Copies every argument into its field without checks; riskZone comes before mobileZone in the
    // parameter order, and tagEpcNumber and zoneStock are not parameters, so they keep null and
    // false.
    public Zone(Integer id, Integer siteId, Integer areaId, String code, String name, String path,
                ZoneTag objTag, ZoneBeacon objBeacon, Integer beaconId, Integer tagId,
                String zoneAisle, String zoneShelf, String zoneBin, Area area, boolean riskZone,
                boolean mobileZone, Double riskExclusionZone, Double riskDangerZone,
                Double riskCautionZone, boolean riskInService, Double latitude, Double longitude) {
        this.id = id;
        this.siteId = siteId;
        this.areaId = areaId;
        this.code = code;
        this.name = name;
        this.path = path;
        this.objTag = objTag;
        this.objBeacon = objBeacon;
        this.beaconId = beaconId;
        this.tagId = tagId;
        this.zoneAisle= zoneAisle;
        this.zoneShelf= zoneShelf;
        this.zoneBin= zoneBin;
        this.area = area;
        this.mobileZone = mobileZone;
        this.riskZone = riskZone;
        this.riskExclusionZone = riskExclusionZone;
        this.riskDangerZone = riskDangerZone;
        this.riskCautionZone = riskCautionZone;
        this.riskInService = riskInService;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public ZoneTag getObjTag() {
        return objTag;
    }

    public void setObjTag(ZoneTag objTag) {
        this.objTag = objTag;
    }

    public ZoneBeacon getObjBeacon() {
        return objBeacon;
    }

    public void setObjBeacon(ZoneBeacon objBeacon) {
        this.objBeacon = objBeacon;
    }

    public Integer getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(Integer beaconId) {
        this.beaconId = beaconId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getZoneBin() {
        return zoneBin;
    }

    public void setZoneBin(String zoneBin) {
        this.zoneBin = zoneBin;
    }

    public String getZoneAisle() {
        return zoneAisle;
    }

    public void setZoneAisle(String zoneAisle) {
        this.zoneAisle= zoneAisle;
    }

    public String getZoneShelf() {
        return zoneShelf;
    }

    public void setZoneShelf(String zoneShelf) {
        this.zoneShelf= zoneShelf;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    // Two zones are equal when id, siteId, areaId, code, name, path, beaconId, tagId, zoneAisle,
    // zoneShelf and zoneBin all match under Objects.equals, where two nulls count as equal; the
    // tag and beacon objects, area, risk values, flags and coordinates are ignored. Because the
    // test is instanceof, a subclass instance can equal a Zone.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Zone)) return false;
        Zone zone = (Zone) o;
        // Each mismatch test is negated and the OR of them negated again, so the result is true
        // only when no field differs.
        return !(!Objects.equals(getId(), zone.getId()) ||
                !Objects.equals(getSiteId(), zone.getSiteId()) ||
                !Objects.equals(getAreaId(), zone.getAreaId()) ||
                !Objects.equals(getCode(), zone.getCode()) ||
                !Objects.equals(getName(), zone.getName()) ||
                !Objects.equals(getPath(), zone.getPath()) ||
                !Objects.equals(getBeaconId(), zone.getBeaconId()) ||
                !Objects.equals(getZoneAisle(), zone.getZoneAisle()) ||
                !Objects.equals(getZoneShelf(), zone.getZoneShelf()) ||
                !Objects.equals(getZoneBin(), zone.getZoneBin()) ||
                !Objects.equals(getTagId(), zone.getTagId()));
    }

    // Hashes exactly the eleven fields that equals compares, so equal zones always produce equal
    // hash codes; changing one of the two lists requires changing the other.
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getSiteId(), getAreaId(), getCode(), getName(), getPath(),
                getBeaconId(), getTagId(), getZoneAisle(),
                getZoneShelf(), getZoneBin());
    }

    // Returns a label such as "[A1] Dock" for code "A1" and name "Dock"; with a null or empty code
    // it returns the name alone, which may itself be null.
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            // A null name is concatenated as the text "null", giving "[A1] null".
            return "[" + code + "] " + name;
        }
        return name;
    }

    public String getTagEpcNumber() {
        return tagEpcNumber;
    }

    public void setTagEpcNumber(String tagEpcNumber) {
        this.tagEpcNumber = tagEpcNumber;
    }

    public boolean isZoneStock() {
        return zoneStock;
    }

    public void setZoneStock(boolean zoneStock) {
        this.zoneStock = zoneStock;
    }

    public boolean isMobileZone() {
        return mobileZone;
    }

    public void setMobileZone(boolean mobileZone) {
        this.mobileZone = mobileZone;
    }

    public boolean isRiskZone() {
        return riskZone;
    }

    public void setRiskZone(boolean riskZone) {
        this.riskZone = riskZone;
    }

    public Double getRiskExclusionZone() {
        return riskExclusionZone;
    }

    public void setRiskExclusionZone(Double riskExclusionZone) {
        this.riskExclusionZone = riskExclusionZone;
    }

    public Double getRiskDangerZone() {
        return riskDangerZone;
    }

    public void setRiskDangerZone(Double riskDangerZone) {
        this.riskDangerZone = riskDangerZone;
    }

    public Double getRiskCautionZone() {
        return riskCautionZone;
    }

    public void setRiskCautionZone(Double riskCautionZone) {
        this.riskCautionZone = riskCautionZone;
    }

    public boolean isRiskInService() {
        return riskInService;
    }

    public void setRiskInService(boolean riskInService) {
        this.riskInService = riskInService;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
