/*
 * Stores one company's color scheme as strings, split into app colors (primary, dark primary,
 * accent, title and subtitle fonts) and web colors (menu, footer and logo backgrounds). Every
 * property has a plain getter and setter with no parsing or validation, so whatever string arrives
 * in JSON is kept and handed to callers as is.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class CompanyTheme extends BaseModel implements Serializable {

    /**
     * Both keys are Long wrappers that stay null until set; unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long id;
    /**
     * Links the theme to its company by value only, with no object reference. Company keys its id
     * as Integer, and Integer.equals never matches a Long, so compare through intValue or
     * longValue.
     */
    private Long companyId;
    /**
     * No format is enforced here; a caller turning these strings into colors must handle null,
     * empty or malformed values itself.
     */
    private String colorPrimary;
    private String colorPrimaryDark;
    private String colorAccent;
    private String colorFontTitle;
    private String colorFontSubtitle;
    private String colorWebMenuBackground;
    private String colorWebFooterBackground;
    private String colorWebLogoBackground;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public void setColorPrimaryDark(String colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
    }

    public String getColorAccent() {
        return colorAccent;
    }

    public void setColorAccent(String colorAccent) {
        this.colorAccent = colorAccent;
    }

    public String getColorFontTitle() {
        return colorFontTitle;
    }

    public void setColorFontTitle(String colorFontTitle) {
        this.colorFontTitle = colorFontTitle;
    }

    public String getColorFontSubtitle() {
        return colorFontSubtitle;
    }

    public void setColorFontSubtitle(String colorFontSubtitle) {
        this.colorFontSubtitle = colorFontSubtitle;
    }

    public String getColorWebMenuBackground() {
        return colorWebMenuBackground;
    }

    public void setColorWebMenuBackground(String colorWebMenuBackground) {
        this.colorWebMenuBackground = colorWebMenuBackground;
    }

    public String getColorWebFooterBackground() {
        return colorWebFooterBackground;
    }

    public void setColorWebFooterBackground(String colorWebFooterBackground) {
        this.colorWebFooterBackground = colorWebFooterBackground;
    }

    public String getColorWebLogoBackground() {
        return colorWebLogoBackground;
    }

    public void setColorWebLogoBackground(String colorWebLogoBackground) {
        this.colorWebLogoBackground = colorWebLogoBackground;
    }
}
