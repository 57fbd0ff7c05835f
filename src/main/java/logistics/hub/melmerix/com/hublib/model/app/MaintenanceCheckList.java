/*
 * Mutable record for one maintenance checklist entry. It holds identity and link ids, a title and
 * descriptions, ordering and runtime numbers, twenty option strings, twenty optionValue strings,
 * audit fields, free notes and five image notes. Each field has its own getter and setter that
 * store and return the value unchanged, so no validation or cross-field rule is enforced here.
 * Options and their values are separate flat fields rather than a collection, and nothing ties
 * option N to optionValue N. It extends DBFlow's BaseModel, is Serializable and has Jackson ignore
 * a modelAdapter property.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson skips a modelAdapter property in both directions, so incoming JSON with that key is not
 * rejected as unknown and no such key is written out.
 */
@JsonIgnoreProperties("modelAdapter")
public class MaintenanceCheckList extends BaseModel implements Serializable {

    /**
     * Ids here are boxed Integers, unlike the Long ids of the job and notification records, so
     * they start null and mixing the two types needs explicit conversion.
     */
    private Integer id;
    private Integer companyId;
    /**
     * Link ids are stored without checking that any referenced record exists.
     */
    private Integer objMaintenanceId;
    private Integer procedureChecklistFieldId;
    /**
     * No meaning for a type number is defined in this class, and any value, or null, is accepted.
     */
    private Integer type;
    private String title;
    /**
     * The description and actionDescription texts are independent, and neither falls back to the
     * other when null.
     */
    private String description;
    private String actionDescription;
    /**
     * Held as a String, which this class does not load, decode or check.
     */
    private String procedureImage;
    /**
     * Nullable, so code that sorts entries by sequence must decide where null entries go, because
     * unboxing a null throws NullPointerException.
     */
    private Integer sequence;
    /**
     * A primitive boolean, so it reads false until set true and can never be null, unlike the
     * boxed fields around it.
     */
    private boolean active;
    /**
     * The runtime and runtimeValue fields are independent nullable numbers, and no rule here links
     * them or limits their range.
     */
    private Integer runtime;
    private Integer runtimeValue;
    /**
     * Twenty option slots are kept as separate fields. A loop over them must call each getter by
     * name, and adding a slot means a new field, getter and setter.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String option6;
    private String option7;
    private String option8;
    private String option9;
    private String option10;
    private String option11;
    private String option12;
    private String option13;
    private String option14;
    private String option15;
    private String option16;
    private String option17;
    private String option18;
    private String option19;
    private String option20;
    /**
     * The optionValue slots follow the option numbering, yet nothing here stores or checks a
     * pairing between option N and optionValue N.
     */
    private String optionValue1;
    private String optionValue2;
    private String optionValue3;
    private String optionValue4;
    private String optionValue5;
    private String optionValue6;
    private String optionValue7;
    private String optionValue8;
    private String optionValue9;
    private String optionValue10;
    private String optionValue11;
    private String optionValue12;
    private String optionValue13;
    private String optionValue14;
    private String optionValue15;
    private String optionValue16;
    private String optionValue17;
    private String optionValue18;
    private String optionValue19;
    private String optionValue20;
    /**
     * Audit fields are plain values, and no other setter stamps them when it runs.
     */
    private Date modifiedDate;
    private String modifiedBy;
    private String notes;
    /**
     * The five image note slots are set and read one at a time, like the option slots.
     */
    private String imageNotes1;
    private String imageNotes2;
    private String imageNotes3;
    private String imageNotes4;
    private String imageNotes5;

    /**
     * Returns the boxed value, so assigning it to an int throws NullPointerException when no id
     * has been set.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getObjMaintenanceId() {
        return objMaintenanceId;
    }

    public void setObjMaintenanceId(Integer objMaintenanceId) {
        this.objMaintenanceId = objMaintenanceId;
    }

    public Integer getProcedureChecklistFieldId() {
        return procedureChecklistFieldId;
    }

    public void setProcedureChecklistFieldId(Integer procedureChecklistFieldId) {
        this.procedureChecklistFieldId = procedureChecklistFieldId;
    }

    /**
     * Returns the raw type number, which this class maps to nothing.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getProcedureImage() {
        return procedureImage;
    }

    public void setProcedureImage(String procedureImage) {
        this.procedureImage = procedureImage;
    }

    /**
     * May return null, so a comparator that unboxes sequence values fails on such entries.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * The is prefix suits a primitive boolean under bean naming, so Jackson maps this getter to a
     * property named active.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Takes a primitive, so passing a null Boolean throws NullPointerException at the call site
     * when it is unboxed.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Null until set, so any arithmetic on the result must check for null first.
     */
    public Integer getRuntime() {
        return runtime;
    }

    public void setRuntime(Integer runtime) {
        this.runtime = runtime;
    }

    public Integer getRuntimeValue() {
        return runtimeValue;
    }

    public void setRuntimeValue(Integer runtimeValue) {
        this.runtimeValue = runtimeValue;
    }

    /**
     * Returns null for a slot never set, and empty strings and null are kept distinct rather than
     * normalised.
     */
    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getOption6() {
        return option6;
    }

    public void setOption6(String option6) {
        this.option6 = option6;
    }

    public String getOption7() {
        return option7;
    }

    public void setOption7(String option7) {
        this.option7 = option7;
    }

    public String getOption8() {
        return option8;
    }

    public void setOption8(String option8) {
        this.option8 = option8;
    }

    public String getOption9() {
        return option9;
    }

    public void setOption9(String option9) {
        this.option9 = option9;
    }

    public String getOption10() {
        return option10;
    }

    public void setOption10(String option10) {
        this.option10 = option10;
    }

    public String getOption11() {
        return option11;
    }

    public void setOption11(String option11) {
        this.option11 = option11;
    }

    public String getOption12() {
        return option12;
    }

    public void setOption12(String option12) {
        this.option12 = option12;
    }

    public String getOption13() {
        return option13;
    }

    public void setOption13(String option13) {
        this.option13 = option13;
    }

    public String getOption14() {
        return option14;
    }

    public void setOption14(String option14) {
        this.option14 = option14;
    }

    public String getOption15() {
        return option15;
    }

    public void setOption15(String option15) {
        this.option15 = option15;
    }

    public String getOption16() {
        return option16;
    }

    public void setOption16(String option16) {
        this.option16 = option16;
    }

    public String getOption17() {
        return option17;
    }

    public void setOption17(String option17) {
        this.option17 = option17;
    }

    public String getOption18() {
        return option18;
    }

    public void setOption18(String option18) {
        this.option18 = option18;
    }

    public String getOption19() {
        return option19;
    }

    public void setOption19(String option19) {
        this.option19 = option19;
    }

    public String getOption20() {
        return option20;
    }

    /**
     * There is no bulk setter, so filling all twenty option slots takes twenty separate calls.
     */
    public void setOption20(String option20) {
        this.option20 = option20;
    }

    /**
     * Read independently of getOption1, and nothing here checks that the two are set together.
     */
    public String getOptionValue1() {
        return optionValue1;
    }

    public void setOptionValue1(String optionValue1) {
        this.optionValue1 = optionValue1;
    }

    public String getOptionValue2() {
        return optionValue2;
    }

    public void setOptionValue2(String optionValue2) {
        this.optionValue2 = optionValue2;
    }

    public String getOptionValue3() {
        return optionValue3;
    }

    public void setOptionValue3(String optionValue3) {
        this.optionValue3 = optionValue3;
    }

    public String getOptionValue4() {
        return optionValue4;
    }

    public void setOptionValue4(String optionValue4) {
        this.optionValue4 = optionValue4;
    }

    public String getOptionValue5() {
        return optionValue5;
    }

    public void setOptionValue5(String optionValue5) {
        this.optionValue5 = optionValue5;
    }

    public String getOptionValue6() {
        return optionValue6;
    }

    public void setOptionValue6(String optionValue6) {
        this.optionValue6 = optionValue6;
    }

    public String getOptionValue7() {
        return optionValue7;
    }

    public void setOptionValue7(String optionValue7) {
        this.optionValue7 = optionValue7;
    }

    public String getOptionValue8() {
        return optionValue8;
    }

    public void setOptionValue8(String optionValue8) {
        this.optionValue8 = optionValue8;
    }

    public String getOptionValue9() {
        return optionValue9;
    }

    public void setOptionValue9(String optionValue9) {
        this.optionValue9 = optionValue9;
    }

    public String getOptionValue10() {
        return optionValue10;
    }

    public void setOptionValue10(String optionValue10) {
        this.optionValue10 = optionValue10;
    }

    public String getOptionValue11() {
        return optionValue11;
    }

    public void setOptionValue11(String optionValue11) {
        this.optionValue11 = optionValue11;
    }

    public String getOptionValue12() {
        return optionValue12;
    }

    public void setOptionValue12(String optionValue12) {
        this.optionValue12 = optionValue12;
    }

    public String getOptionValue13() {
        return optionValue13;
    }

    public void setOptionValue13(String optionValue13) {
        this.optionValue13 = optionValue13;
    }

    public String getOptionValue14() {
        return optionValue14;
    }

    public void setOptionValue14(String optionValue14) {
        this.optionValue14 = optionValue14;
    }

    public String getOptionValue15() {
        return optionValue15;
    }

    public void setOptionValue15(String optionValue15) {
        this.optionValue15 = optionValue15;
    }

    public String getOptionValue16() {
        return optionValue16;
    }

    public void setOptionValue16(String optionValue16) {
        this.optionValue16 = optionValue16;
    }

    public String getOptionValue17() {
        return optionValue17;
    }

    public void setOptionValue17(String optionValue17) {
        this.optionValue17 = optionValue17;
    }

    public String getOptionValue18() {
        return optionValue18;
    }

    public void setOptionValue18(String optionValue18) {
        this.optionValue18 = optionValue18;
    }

    public String getOptionValue19() {
        return optionValue19;
    }

    public void setOptionValue19(String optionValue19) {
        this.optionValue19 = optionValue19;
    }

    public String getOptionValue20() {
        return optionValue20;
    }

    public void setOptionValue20(String optionValue20) {
        this.optionValue20 = optionValue20;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned reference
     * changes this record too.
     */
    public Date getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up here.
     */
    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * A single free-text field, separate from the five image notes.
     */
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Each image note may be null on its own, and setting one slot leaves the others unchanged.
     */
    public String getImageNotes1() {
        return imageNotes1;
    }

    public void setImageNotes1(String imageNotes1) {
        this.imageNotes1 = imageNotes1;
    }

    public String getImageNotes2() {
        return imageNotes2;
    }

    public void setImageNotes2(String imageNotes2) {
        this.imageNotes2 = imageNotes2;
    }

    public String getImageNotes3() {
        return imageNotes3;
    }

    public void setImageNotes3(String imageNotes3) {
        this.imageNotes3 = imageNotes3;
    }

    public String getImageNotes4() {
        return imageNotes4;
    }

    public void setImageNotes4(String imageNotes4) {
        this.imageNotes4 = imageNotes4;
    }

    public String getImageNotes5() {
        return imageNotes5;
    }

    /**
     * Last image slot; a sixth would need its own field and accessors.
     */
    public void setImageNotes5(String imageNotes5) {
        this.imageNotes5 = imageNotes5;
    }
}
