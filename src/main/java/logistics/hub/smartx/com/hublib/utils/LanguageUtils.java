/*
 * Stores the chosen language code in Hawk, maps it to a language string, and applies a locale to a
 * Context's resources and to the process-wide defaults.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.orhanobut.hawk.Hawk;

import java.util.Locale;

public class LanguageUtils {

    public static final int LANGUAGE_TYPE_SPANISH = 2;
    public static final int LANGUAGE_TYPE_PORTUGUESE = 1;
    public static final int LANGUAGE_TYPE_ENGLISH = 0;
    /**
     * Stored values; -1 is also the default when nothing has been saved.
     */
    public static final int LANGUAGE_TYPE_FOLLOW_SYSTEM = -1;
    public static final String LANGUAGE_TYPE = "language_type";
    public static final String ACTION_BROADCAST_LANGUAGE_CHANGE = "com.melmerix.hub.logistics.ACTION_CHANGE_LANGUAGE";


    public static void putLanguageType(int lanType) {
        Hawk.put(LANGUAGE_TYPE, lanType);
    }

    public static int getLanguageType() {
        return Hawk.get(LANGUAGE_TYPE, LANGUAGE_TYPE_FOLLOW_SYSTEM);
    }

    public static String getLanguage() {
        String language;
        switch (getLanguageType()) {
            case LANGUAGE_TYPE_ENGLISH:
                language = EnumLanguageType.ENGLISH.getLanguage();
                break;

            case LANGUAGE_TYPE_PORTUGUESE:
                language = EnumLanguageType.PORTUGUESE.getLanguage();
                break;

            case LANGUAGE_TYPE_SPANISH:
                language = EnumLanguageType.SPANISH.getLanguage();
                break;

            // Covers -1 and any unrecognised stored value by using the language of the first
            // system locale.
            default:
                language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                break;
        }
        return language;
    }

    public static Context updateLanguage(Context context, String localeName) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // For "es", both the Locale and the one-entry LocaleList are Spanish.
        Locale myLocale = new Locale(localeName);

        LocaleList localeList = LocaleList.forLanguageTags(localeName);
        // Sets the process-wide defaults, so locale-dependent formatting outside this context
        // changes too.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        Locale.setDefault(myLocale);
        context.createConfigurationContext(configuration);
        // Mutates the Configuration object owned by these resources and applies it in place; the
        // returned context is the one passed in, now with updated resources.
        resources.updateConfiguration(configuration, displayMetrics);
        return context;
    }

}
