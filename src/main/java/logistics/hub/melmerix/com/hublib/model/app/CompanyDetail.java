/*
 * Holds one company's profile as a plain data object. Lombok generates a getter and setter for
 * every field. Jackson skips any JSON property named modelAdapter when reading or writing it, and
 * BaseModel links it to DBFlow's model operations. Being Serializable lets a whole instance be
 * passed through Java serialization, including the logo bytes.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(value={"modelAdapter"})
@Getter
@Setter
public class CompanyDetail extends BaseModel implements Serializable {

    // Boxed Long, like every id field here, so an absent value stays null instead of defaulting to
    // 0.
    private Long id;
    private Long companyId;
    private String fullName;
    private String contactEmail;
    private String defAddress1;
    private String defAddress2;
    private String defCity;
    private String defCountry;
    private String defRegion;
    private String defNotes;
    private String defPhone1;
    private String defPhone2;
    private String defState;
    private String defZip;
    private String finAddress1;
    private String finAddress2;
    private String finCity;
    private String finRegion;
    private String finCountry;
    private String finDepartment;
    private String finNotes;
    private String finPhone1;
    private String finPhone2;
    private String finState;
    private String finSubDepartment;
    private String finZip;
    private String financialEmail;
    // Raw image bytes; imageType travels alongside them and is kept as a separate string.
    private byte[] logoSmall;
    private String imageType;
    private String supportEmail;
    private String adminAlias;
    private String webSite;
    private String currency;
    private String lang;
    private String timeZone;
    private String integrationKey;
    private Long licenseVolume;
    // Twenty numbered label slots, each an independent nullable string.
    private String flexibleFieldName1;
    private String flexibleFieldName2;
    private String flexibleFieldName3;
    private String flexibleFieldName4;
    private String flexibleFieldName5;
    private String flexibleFieldName6;
    private String flexibleFieldName7;
    private String flexibleFieldName8;
    private String flexibleFieldName9;
    private String flexibleFieldName10;
    private String flexibleFieldName11;
    private String flexibleFieldName12;
    private String flexibleFieldName13;
    private String flexibleFieldName14;
    private String flexibleFieldName15;
    private String flexibleFieldName16;
    private String flexibleFieldName17;
    private String flexibleFieldName18;
    private String flexibleFieldName19;
    private String flexibleFieldName20;
    // Primitive booleans default to false when unset, and Lombok names their getters
    // isPasswordExpPolicyActive and so on rather than get…; passwordMonthsExpire is a boxed
    // Integer, so it can be null.
    private boolean passwordExpPolicyActive;
    private boolean passwordEnforceExpire;
    private Integer passwordMonthsExpire;
    private boolean passwordRequireStrong;
    private boolean passwordChangeNextLogin;
    // Nullable object ids, each left null when no value is given.
    private Long objConditionId;
    private Long objDispositionId;
    private Long objCategoryId;
    private Long objTypeId;
    private Long objAreaCurrentId;
    private Long objAreaHomeId;
    private Long objZoneCurrentId;
    private Long objZoneHomeId;
    private String faceCredentialUsername;
    private String faceCredentialPassword;

}
