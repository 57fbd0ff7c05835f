// Stand-in for the AppUpdater library (not served): reports the installed version as the latest, so no update is found.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener == null)
            return;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            listener.onSuccess(new Update(info.versionName, info.versionCode), false);
        } catch (Exception e) {
            // Any failure gives UPDATE_VARIES_BY_DEVICE, which AppUpdater raises only when the
            // store names no single version.
            listener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
        }
    }
}
