/*
 * Holds a template record: numeric ids for condition, disposition, category, group, home zone,
 * current zone and cost center, plus code and name suffixes and a description. It extends DBFlow's
 * BaseModel and is Serializable. Jackson is told to skip a property named modelAdapter, so it is
 * neither written to nor read from JSON. Each setter returns this, so several values can be set in
 * one chained expression.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Template extends BaseModel implements Serializable {

    /**
     * Being static, this constant belongs to the class, and Java serialization does not write it
     * with an instance.
     */
    public static final String TYPE = "m-item-template";

    /**
     * Every field is a boxed type, so null stands for an unset value rather than zero.
     */
    private Integer id;

    private String codeSuffix;

    private Integer conditionId;

    private String nameSuffix;

    private Integer dispositionId;

    private Integer categoryId;

    private String description;

    private Integer groupId;

    private Integer zoneHomeId;

    private Integer zoneCurrentId;

    private Integer costCenterId;

    /**
     * Leaves every field null.
     */
    public Template() {
    }

    /**
     * The parameter order differs from the field order: zoneHomeId comes second, categoryId comes
     * before dispositionId, and zoneCurrentId and costCenterId come last. Positional calls must
     * follow this signature, and swapped Integer arguments still compile.
     */
    public Template(Integer id, Integer zoneHomeId, String codeSuffix, Integer conditionId, String nameSuffix, Integer categoryId, Integer dispositionId, Integer groupId, String description, Integer zoneCurrentId, Integer costCenterId) {
        this.id = id;
        this.zoneHomeId = zoneHomeId;
        this.codeSuffix = codeSuffix;
        this.conditionId = conditionId;
        this.nameSuffix = nameSuffix;
        this.categoryId = categoryId;
        this.dispositionId = dispositionId;
        this.groupId = groupId;
        this.description = description;
        this.zoneCurrentId = zoneCurrentId;
        this.costCenterId = costCenterId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns this so calls chain; for example new Template().setId(5).setGroupId(2) yields one
     * object holding both values.
     */
    public Template setId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getZoneHomeId() {
        return zoneHomeId;
    }

    public Template setZoneHomeId(Integer zoneHomeId) {
        this.zoneHomeId = zoneHomeId;
        return this;
    }

    public String getCodeSuffix() {
        return codeSuffix;
    }

    public Template setCodeSuffix(String codeSuffix) {
        this.codeSuffix = codeSuffix;
        return this;
    }

    public Integer getConditionId() {
        return conditionId;
    }

    public Template setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
        return this;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public Template setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
        return this;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Template setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public Integer getDispositionId() {
        return dispositionId;
    }

    public Template setDispositionId(Integer dispositionId) {
        this.dispositionId = dispositionId;
        return this;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Template setGroupId(Integer groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Template setDescription(String description) {
        this.description = description;
        return this;
    }

    public Integer getZoneCurrentId() {
        return zoneCurrentId;
    }

    public Template setZoneCurrentId(Integer zoneCurrentId) {
        this.zoneCurrentId = zoneCurrentId;
        return this;
    }

    public Integer getCostCenterId() {
        return costCenterId;
    }

    public Template setCostCenterId(Integer costCenterId) {
        this.costCenterId = costCenterId;
        return this;
    }
}
