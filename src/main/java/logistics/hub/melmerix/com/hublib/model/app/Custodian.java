/*
 * Holds a custodian's identity and contact data and renders it either as a one-line label through
 * getNamed or as a multi-line block through getCompleteInfo. getCompleteInfo starts from that same
 * label and appends each filled contact field. The phone number is the only value formatted, using
 * a pattern the caller supplies.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class Custodian extends BaseModel implements Serializable {

    private Integer id;
    private String name;
    private String code;
    /**
     * A numeric icon id and a string icon are kept side by side, and neither setter touches the
     * other.
     */
    private Integer iconId;
    private String icon;
    private String address;
    private String addressAux;
    private String email;
    private String extra;
    private String phone;
    private String country;
    private String companyName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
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

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressAux() {
        return addressAux;
    }

    public void setAddressAux(String addressAux) {
        this.addressAux = addressAux;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Code "D7" with name "Main" gives "[D7] Main"; a null or empty code returns the bare name,
     * possibly null.
     */
    public String getNamed() {
        if (code != null && !code.isEmpty()) {
            return "[" + code + "] " + name;
        }
        return name;
    }

    public String getDescription() {
        return getNamed();
    }

    /**
     * phoneFormat must consume the phone as its one string argument, for example through %s. It is
     * used only when phone is non-empty, so a null format throws NullPointerException only in that
     * case.
     */
    public String getCompleteInfo(String phoneFormat) {
        // new StringBuilder(String) rejects null, so a custodian with no usable code and a null
        // name makes this throw NullPointerException.
        StringBuilder info = new StringBuilder(getNamed());
        String phoneLine = phone == null || phone.isEmpty() ? null : String.format(phoneFormat, phone);
        // The order of this array fixes the output order, and each null or empty entry is skipped,
        // so no blank lines appear. For example, label "[D7] Main", address "Road 1", phone "555"
        // and format "Tel: %s" give "[D7] Main\nRoad 1\nTel: 555".
        for (String line : new String[]{companyName, address, addressAux, country, email, phoneLine}) {
            if (line != null && !line.isEmpty()) {
                info.append("\n").append(line);
            }
        }
        return info.toString();
    }
}
