/*
 * Plain holder for one row of per-item permission filters: a Long id and nine strings, one per
 * kind of filter. Each getter and setter passes its value through unchanged, and
 * PermissionItem_Table reads and writes every field through these accessors, with one TEXT column
 * per string.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class PermissionItem  extends BaseModel implements Serializable {

    /**
     * Primary key in PermissionItem_Table; update, delete and the exists check all match rows on
     * this value alone.
     */
    private Long id;

    /**
     * Each perm string is stored and returned exactly as given, with no parsing, splitting or
     * checks in this class, so any list format inside it depends on the code that fills it.
     */
    private String permCategories;

    private String permCustodies;

    /**
     * The field, the accessors and the column in PermissionItem_Table all use the spelling
     * permContitions, so renaming one means changing all of them together.
     */
    private String permContitions;

    private String permDepartments;

    private String permCostCenters;

    private String permDispositions;

    private String permGroups;

    private String permTypes;

    private String permLocals;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPermCategories() {
        return permCategories;
    }

    public void setPermCategories(String permCategories) {
        this.permCategories = permCategories;
    }

    public String getPermCustodies() {
        return permCustodies;
    }

    public void setPermCustodies(String permCustodies) {
        this.permCustodies = permCustodies;
    }

    public String getPermContitions() {
        return permContitions;
    }

    public void setPermContitions(String permContitions) {
        this.permContitions = permContitions;
    }

    public String getPermDepartments() {
        return permDepartments;
    }

    public void setPermDepartments(String permDepartments) {
        this.permDepartments = permDepartments;
    }

    public String getPermCostCenters() {
        return permCostCenters;
    }

    public void setPermCostCenters(String permCostCenters) {
        this.permCostCenters = permCostCenters;
    }

    public String getPermDispositions() {
        return permDispositions;
    }

    public void setPermDispositions(String permDispositions) {
        this.permDispositions = permDispositions;
    }

    public String getPermGroups() {
        return permGroups;
    }

    public void setPermGroups(String permGroups) {
        this.permGroups = permGroups;
    }

    public String getPermTypes() {
        return permTypes;
    }

    public void setPermTypes(String permTypes) {
        this.permTypes = permTypes;
    }

    public String getPermLocals() {
        return permLocals;
    }

    public void setPermLocals(String permLocals) {
        this.permLocals = permLocals;
    }
}
