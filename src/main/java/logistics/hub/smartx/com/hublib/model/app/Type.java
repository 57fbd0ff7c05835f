/*
 * Holds an item type's id, stored name, code and i18n value as a DBFlow model that Type_Table
 * persists and Jackson can serialize. The name is kept as stored, but getName and getDescription
 * pass it through getNameTranslation, which turns the listed type keys into localized strings from
 * the app resources. getDescription puts the code in brackets before that translated name when a
 * code is present.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;

/**
 * Tells Jackson to skip a "modelAdapter" property when reading or writing JSON.
 */
@JsonIgnoreProperties(value = {"modelAdapter"})
public class Type extends BaseModel implements Serializable{

    // Keys that may be stored in name; getNameTranslation compares the name with each of them and
    // returns the matching localized resource string.
    public static final String TYPE_RACK = "gn.item.type.rack";
    public static final String TYPE_ASSET = "gn.item.type.asset";
    public static final String TYPE_CONTAINERS = "gn.item.type.containers";
    public static final String TYPE_SENSOR = "gn.item.type.sensor";
    public static final String TYPE_EMPLOYEE = "gn.item.type.employee";
    public static final String TYPE_PER = "gn.item.type.per";
    public static final String TYPE_VEIC = "gn.item.type.veic";
    public static final String TYPE_STOCK = "gn.item.type.stock";
    public static final String TYPE_DOCS = "gn.item.type.docs";
    public static final String TYPE_UAV = "gn.item.type.uav";

    private Integer id;
    // Raw stored value; callers only see it translated, because getName returns
    // getNameTranslation.
    private String name;
    private String code;
    private String i18n;

    public Type() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // Type_Table reads the name through this getter, so a known type key is written to the
    // database as its localized text, while loadFromCursor stores the raw column value through
    // setName.
    public String getName() {
        return getNameTranslation();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getI18n() {
        return i18n;
    }

    public void setI18n(String i18n) {
        this.i18n = i18n;
    }

    // Returns null when name is null; names other than the listed type keys are
    // returned as stored.
    private String getNameTranslation() {
        if (this.name == null)
            return null;
        // Each comparison is exact and case-sensitive, and each resolved name needs the
        // ApplicationSupport instance to load the string resource.
        if (this.name.equals(TYPE_PER))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_per);
        else if (this.name.equals(TYPE_VEIC))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_veic);
        else if (this.name.equals(TYPE_STOCK))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_stock);
        else if (this.name.equals(TYPE_DOCS))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_doc);
        else if (this.name.equals(TYPE_RACK))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_rack);
        else if (this.name.equals(TYPE_ASSET))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_asset);
        else if (this.name.equals(TYPE_CONTAINERS))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_container);
        else if (this.name.equals(TYPE_EMPLOYEE))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_employee);
        else if (this.name.equals(TYPE_UAV))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_uav);
        else if (this.name.equals(TYPE_SENSOR))
            return ApplicationSupport.getInstance().getString(R.string.app_obj_type_sensor);
        else
            return name;
    }

    // For example, code "A1" with name TYPE_RACK gives "[A1] " followed by the rack string; a null
    // or empty code gives the translation alone, and a null name with a code gives "[A1] null"
    // through string concatenation.
    public String getDescription() {
        if (this.code != null && !this.code.isEmpty()) {
            return "[" + this.code + "] " + getNameTranslation();
        } else {
            return getNameTranslation();
        }
    }
}
