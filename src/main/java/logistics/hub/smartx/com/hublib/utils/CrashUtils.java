/*
 * Reports a throwable to Firebase Crashlytics, tagged with the locally stored user. Each overload
 * reads one User row through DBFlow and sets the Crashlytics user id to its user name and a userId
 * custom key to its numeric id. It then records the throwable when it is not null and logs a
 * message.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import logistics.hub.melmerix.com.hublib.model.app.User;

public class CrashUtils {

    public static void crashSystem(Context context, Throwable throwable) {
        User appUser = null;
        try {
            // querySingle yields null when the User table is empty, and a failing query is only
            // printed, so both cases leave appUser null.
            appUser = SQLite.select().from(User.class).querySingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        if (appUser != null) {
            firebaseCrashlytics.setUserId(appUser.getUserName());
            firebaseCrashlytics.setCustomKey("userId", appUser.getId().intValue());
        }else{
            // Used when no user row was found or the query failed.
            firebaseCrashlytics.setUserId("LOGIN_USER");
        }

        if (throwable != null) firebaseCrashlytics.recordException(throwable);
        firebaseCrashlytics.log("ERROR");
    }

    public static void crashSystem(Context context, Throwable throwable, String logInfo) {
        User appUser = null;
        try {
            appUser = SQLite.select().from(User.class).querySingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // Unlike the two-argument form, no fallback user id is set here when no user is found.
        if (appUser != null) {
            firebaseCrashlytics.setUserId(appUser.getUserName());
            firebaseCrashlytics.setCustomKey("userId", appUser.getId().intValue());
        }

        if (throwable != null) firebaseCrashlytics.recordException(throwable);
        // The caller's text replaces the fixed ERROR message of the other overload.
        firebaseCrashlytics.log(logInfo);
    }

}
