/*
 * Carries one maintenance photo as three Integer ids and an image String, all nullable and stored
 * as given with no checks.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_MaintenancePhoto {
    private Integer fieldId;
    private Integer maintenanceId;
    private Integer maintenanceFieldId;
    private String image;

    /**
     * Leaves every field null until the setters run, unlike the four-argument constructor, which
     * sets them all in one call.
     */
    public Vo_MaintenancePhoto(){}

    /**
     * Arguments go in the order fieldId, maintenanceId, maintenanceFieldId, image. All three ids
     * share a type, so a swapped pair still compiles.
     */
    public Vo_MaintenancePhoto(Integer fieldId, Integer maintenanceId, Integer maintenanceFieldId, String image) {
        this.fieldId = fieldId;
        this.maintenanceId = maintenanceId;
        this.maintenanceFieldId = maintenanceFieldId;
        this.image = image;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public Integer getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(Integer maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public Integer getMaintenanceFieldId() {
        return maintenanceFieldId;
    }

    public void setMaintenanceFieldId(Integer maintenanceFieldId) {
        this.maintenanceFieldId = maintenanceFieldId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
