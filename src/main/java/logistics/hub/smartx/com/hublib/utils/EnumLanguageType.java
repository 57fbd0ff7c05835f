/*
 * Lists the supported languages with their two-letter codes; getLanguage returns en if a code is
 * null.
 */
package logistics.hub.smartx.com.hublib.utils;

public enum EnumLanguageType {
    ENGLISH("en"),
    PORTUGUESE("pt"),
    SPANISH("es");

    private String language;

    EnumLanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language == null ? "en" : language;
    }
}
