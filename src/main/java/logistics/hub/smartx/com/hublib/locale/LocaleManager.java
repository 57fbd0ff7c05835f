package logistics.hub.smartx.com.hublib.locale;

import android.content.Context;

import logistics.hub.smartx.com.hublib.utils.EnumLanguageType;
import logistics.hub.smartx.com.hublib.utils.LanguageUtils;

/**
 * Stores the chosen language (so the screens opened later start in it) and applies it to the
 * given context.
 */
public class LocaleManager {

    public static Context setNewLocale(Context context, String language) {
        for (EnumLanguageType languageType : EnumLanguageType.values()) {
            if (languageType.getLanguage().equals(language))
                LanguageUtils.putLanguageType(languageType.ordinal());
        }
        return LanguageUtils.updateLanguage(context, language);
    }
}
