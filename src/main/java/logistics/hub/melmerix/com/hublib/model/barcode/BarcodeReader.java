/*
 * Models a single read from a barcode scanner, an RFID reader or a beacon, as a DBFlow model that
 * Jackson, Java serialization and Android parcels can all carry. The parcel format is defined
 * three times, in writeToParcel, readFromParcel and the Parcel constructor, so all three must list
 * the fields in the same order with matching types. Two instances count as equal when they share a
 * barcode or an EPC, depending on which values are present, and hashing is kept constant to fit
 * that rule.
 */
package logistics.hub.melmerix.com.hublib.model.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.config.AppInit;

/**
 * Keeps Jackson from reading or writing a property named modelAdapter, so only the fields declared
 * here are mapped to and from JSON.
 */
@JsonIgnoreProperties({"modelAdapter"})
public class BarcodeReader extends BaseModel implements Serializable, Parcelable{

    private Integer id;
    private Long requestId;
    private String barcode;
    private String barcodeImage;

    // Still written to and read from the parcel, so removing it means changing the slot order in
    // all three parcel methods together.
    @Deprecated
    private boolean isBarcode;
    private String rfidEPC;
    private Integer rfidRSSI;
    @Deprecated
    private boolean isRFID;
    private Date readerDate;
    // Parceled as its ordinal, so reordering or inserting enum constants changes what previously
    // parceled objects decode to.
    private AppInit.SCAN_TYPE barcodeType;
    private String beaconName;
    private String beaconMacAddress;
    private String beaconUUID1;
    private String beaconUUID2;
    private String beaconUUID3;
    private Integer beaconTxPower;
    private Double beaconDistance;
    private boolean inUse;

    public BarcodeReader() {
    }

    // Leaves the EPC null, so equality for this object falls to the barcode whenever the other
    // side also has one.
    public BarcodeReader(String barcode) {
        this.barcode = barcode;
    }

    public BarcodeReader(String barcode, String rfidEPC) {
        this.barcode = barcode;
        this.rfidEPC = rfidEPC;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeImage() {
        return barcodeImage;
    }

    public void setBarcodeImage(String barcodeImage) {
        this.barcodeImage = barcodeImage;
    }

    @Deprecated
    public boolean isBarcode() {
        return isBarcode;
    }

    // Overloads setBarcode(String); a true or false argument sets the deprecated flag, not the
    // barcode text.
    @Deprecated
    public void setBarcode(boolean barcode) {
        isBarcode = barcode;
    }

    public String getRfidEPC() {
        return rfidEPC;
    }

    public void setRfidEPC(String rfidEPC) {
        this.rfidEPC = rfidEPC;
    }

    public Integer getRfidRSSI() {
        return rfidRSSI;
    }

    public void setRfidRSSI(Integer rfidRSSI) {
        this.rfidRSSI = rfidRSSI;
    }

    @Deprecated
    public boolean isRFID() {
        return isRFID;
    }

    @Deprecated
    public void setRFID(boolean RFID) {
        isRFID = RFID;
    }

    public Date getReaderDate() {
        return readerDate;
    }

    public void setReaderDate(Date readerDate) {
        this.readerDate = readerDate;
    }

    public AppInit.SCAN_TYPE getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(AppInit.SCAN_TYPE barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getBeaconName() {
        return beaconName;
    }

    public void setBeaconName(String beaconName) {
        this.beaconName = beaconName;
    }

    public String getBeaconMacAddress() {
        return beaconMacAddress;
    }

    public void setBeaconMacAddress(String beaconMacAddress) {
        this.beaconMacAddress = beaconMacAddress;
    }

    public String getBeaconUUID1() {
        return beaconUUID1;
    }

    public void setBeaconUUID1(String beaconUUID1) {
        this.beaconUUID1 = beaconUUID1;
    }

    public String getBeaconUUID2() {
        return beaconUUID2;
    }

    public void setBeaconUUID2(String beaconUUID2) {
        this.beaconUUID2 = beaconUUID2;
    }

    public String getBeaconUUID3() {
        return beaconUUID3;
    }

    public void setBeaconUUID3(String beaconUUID3) {
        this.beaconUUID3 = beaconUUID3;
    }

    public Integer getBeaconTxPower() {
        return beaconTxPower;
    }

    public void setBeaconTxPower(Integer beaconTxPower) {
        this.beaconTxPower = beaconTxPower;
    }

    public Double getBeaconDistance() {
        return beaconDistance;
    }

    public void setBeaconDistance(Double beaconDistance) {
        this.beaconDistance = beaconDistance;
    }

    // Chooses a comparison by which values are present, checked on both objects.
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (!(obj instanceof BarcodeReader)){
            return false;
        }

        BarcodeReader br = (BarcodeReader) obj;

        // With barcode and EPC set on both sides, either match is enough: ("A","E1") equals
        // ("B","E1") and ("A","E1") equals ("A","E2").
        if (this.rfidEPC != null && br.rfidEPC != null && this.barcode != null && br.barcode != null){
            return Objects.equals(this.barcode, br.barcode) || Objects.equals(this.rfidEPC, br.rfidEPC);

        } else if (this.barcode != null && br.barcode != null){
            // Both barcodes are set but an EPC is missing on at least one side, so only barcodes
            // are compared: ("A",null) equals ("A","E9").
            return Objects.equals(this.barcode, br.barcode);
        } else {
            // Otherwise only EPCs decide, and two null EPCs compare equal, so ("A",null) equals
            // (null,null).
            return Objects.equals(this.rfidEPC, br.rfidEPC);
        }
    }

    @Override
    public int hashCode() {
        // equals can match on the barcode or on the EPC alone, and a missing value on either side
        // links otherwise different objects, so no field can be hashed; a constant keeps equal
        // objects in the same bucket.
        return 0;
    }

    public boolean isInUse() {
        return inUse;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for boxed numbers so a null survives the round trip; writeString also
        // carries null.
        dest.writeValue(this.id);
        dest.writeValue(this.requestId);
        dest.writeString(this.barcode);
        dest.writeString(this.barcodeImage);
        // Booleans travel as one byte, 1 for true and 0 for false, and are read back as any
        // nonzero value meaning true.
        dest.writeByte(this.isBarcode ? (byte) 1 : (byte) 0);
        dest.writeString(this.rfidEPC);
        dest.writeValue(this.rfidRSSI);
        dest.writeByte(this.isRFID ? (byte) 1 : (byte) 0);
        // A null date is written as -1 milliseconds, so a date whose getTime is exactly -1 reads
        // back as null.
        dest.writeLong(this.readerDate != null ? this.readerDate.getTime() : -1);
        // -1 marks a null type; any other value is the constant's position in SCAN_TYPE.values().
        dest.writeInt(this.barcodeType == null ? -1 : this.barcodeType.ordinal());
        dest.writeString(this.beaconName);
        dest.writeString(this.beaconMacAddress);
        dest.writeString(this.beaconUUID1);
        dest.writeString(this.beaconUUID2);
        dest.writeString(this.beaconUUID3);
        dest.writeValue(this.beaconTxPower);
        dest.writeValue(this.beaconDistance);
        dest.writeByte(this.inUse ? (byte) 1 : (byte) 0);
    }

    // Refills an existing instance from a parcel written by writeToParcel, reading fields in the
    // same order as the Parcel constructor.
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.requestId = (Long) source.readValue(Long.class.getClassLoader());
        this.barcode = source.readString();
        this.barcodeImage = source.readString();
        this.isBarcode = source.readByte() != 0;
        this.rfidEPC = source.readString();
        this.rfidRSSI = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isRFID = source.readByte() != 0;
        long tmpReaderDate = source.readLong();
        this.readerDate = tmpReaderDate == -1 ? null : new Date(tmpReaderDate);
        int tmpBarcodeType = source.readInt();
        // Indexes values() with the stored ordinal; a number outside the current enum's range
        // throws ArrayIndexOutOfBoundsException.
        this.barcodeType = tmpBarcodeType == -1 ? null : AppInit.SCAN_TYPE.values()[tmpBarcodeType];
        this.beaconName = source.readString();
        this.beaconMacAddress = source.readString();
        this.beaconUUID1 = source.readString();
        this.beaconUUID2 = source.readString();
        this.beaconUUID3 = source.readString();
        this.beaconTxPower = (Integer) source.readValue(Integer.class.getClassLoader());
        this.beaconDistance = (Double) source.readValue(Double.class.getClassLoader());
        this.inUse = source.readByte() != 0;
    }

    // Used only by CREATOR; each read must consume exactly what the matching write produced, or
    // every later field is misaligned.
    protected BarcodeReader(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.requestId = (Long) in.readValue(Long.class.getClassLoader());
        this.barcode = in.readString();
        this.barcodeImage = in.readString();
        this.isBarcode = in.readByte() != 0;
        this.rfidEPC = in.readString();
        this.rfidRSSI = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isRFID = in.readByte() != 0;
        long tmpReaderDate = in.readLong();
        this.readerDate = tmpReaderDate == -1 ? null : new Date(tmpReaderDate);
        int tmpBarcodeType = in.readInt();
        this.barcodeType = tmpBarcodeType == -1 ? null : AppInit.SCAN_TYPE.values()[tmpBarcodeType];
        this.beaconName = in.readString();
        this.beaconMacAddress = in.readString();
        this.beaconUUID1 = in.readString();
        this.beaconUUID2 = in.readString();
        this.beaconUUID3 = in.readString();
        this.beaconTxPower = (Integer) in.readValue(Integer.class.getClassLoader());
        this.beaconDistance = (Double) in.readValue(Double.class.getClassLoader());
        this.inUse = in.readByte() != 0;
    }

    // Android looks up this static field by name to rebuild instances from a parcel.
    public static final Parcelable.Creator<BarcodeReader> CREATOR = new Parcelable.Creator<BarcodeReader>() {
        @Override
        public BarcodeReader createFromParcel(Parcel source) {
            return new BarcodeReader(source);
        }

        @Override
        public BarcodeReader[] newArray(int size) {
            // Returns an array of nulls of the requested size; Android fills it when unparceling
            // typed arrays.
            return new BarcodeReader[size];
        }
    };
}
