/*
 * Holds one company's check-in, check-out and signature settings as a DBFlow model that is also
 * Serializable and can be mapped by Jackson. Each annotated field is one column of the
 * CompanyParam table, keyed by id. The getters and setters read and write the fields directly. The
 * string constants are text values kept alongside, and the class itself does not reference them.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Tells Jackson to skip the modelAdapter property, so the DBFlow plumbing inherited from BaseModel
 * is neither written to nor read from JSON.
 */
@JsonIgnoreProperties({"modelAdapter"})
public class CompanyParam extends BaseModel implements Serializable {

    // CHECKOUT_ZONE and CHECKIN_ZONE below hold the same text, so a stored string equal to it
    // cannot, on its own, show which group it was taken from.
    public final static String CHECKOUT_PERSON = "person";
    public final static String CHECKOUT_ZONE = "zone";
    public final static String CHECKOUT_BOTH = "both";

    public final static String CHECKIN_FROM = "from";
    public final static String CHECKIN_HOME = "home";
    public final static String CHECKIN_ZONE = "zone";

    // Boxed Long so an unsaved object can have no id. When a row is inserted with a null id,
    // SQLite assigns one, because a single INTEGER primary key column aliases the rowid.
    @PrimaryKey
    @Column
    private Long id;


    @Column
    private String checkOutTo;

    @Column
    private String checkInAuto;

    @Column
    private boolean checkOutTimeEnable;

    // Boxed, unlike the boolean flags, so it can be null both here and in the stored row. This
    // class does not fix its unit.
    @Column
    private Long checkOutTimeFrame;

    @Column
    private boolean checkOutSignature;

    @Column
    private boolean checkInSignature;

    @Column
    private boolean reserveSignature;

    @Column
    private boolean transferSignature;

    public Long getId() {
        return id;
    }

    // Returns this so the id can be set in a chained call; every other setter returns nothing.
    public CompanyParam setId(Long id) {
        this.id = id;
        return this;
    }

    public String getCheckOutTo() {
        return checkOutTo;
    }

    public void setCheckOutTo(String checkOutTo) {
        this.checkOutTo = checkOutTo;
    }

    public String getCheckInAuto() {
        return checkInAuto;
    }

    public void setCheckInAuto(String checkInAuto) {
        this.checkInAuto = checkInAuto;
    }

    public boolean isCheckOutTimeEnable() {
        return checkOutTimeEnable;
    }

    public void setCheckOutTimeEnable(boolean checkOutTimeEnable) {
        this.checkOutTimeEnable = checkOutTimeEnable;
    }

    public Long getCheckOutTimeFrame() {
        return checkOutTimeFrame;
    }

    public void setCheckOutTimeFrame(Long checkOutTimeFrame) {
        this.checkOutTimeFrame = checkOutTimeFrame;
    }

    public boolean isCheckOutSignature() {
        return checkOutSignature;
    }

    public void setCheckOutSignature(boolean checkOutSignature) {
        this.checkOutSignature = checkOutSignature;
    }

    public boolean isCheckInSignature() {
        return checkInSignature;
    }

    public void setCheckInSignature(boolean checkInSignature) {
        this.checkInSignature = checkInSignature;
    }

    public boolean isReserveSignature() {
        return reserveSignature;
    }

    public void setReserveSignature(boolean reserveSignature) {
        this.reserveSignature = reserveSignature;
    }

    public boolean isTransferSignature() {
        return transferSignature;
    }

    public void setTransferSignature(boolean transferSignature) {
        this.transferSignature = transferSignature;
    }
}
