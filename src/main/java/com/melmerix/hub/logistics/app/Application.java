/*
 * Keeps a static reference to the running instance for static access. It also reports the
 * package's version and last update time, exposes the current user and resets every table of the
 * local database.
 */
package com.melmerix.hub.logistics.app;

import android.content.pm.PackageInfo;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;

/**
 * The app's application class (manifest android:name): the library's application plus the app's
 * version and the wipe of the local database.
 */
public class Application extends ApplicationSupport {

    private static Application application;

    @Override
    public void onCreate() {
        // The reference is set before super.onCreate, so code that the library's setup runs can
        // already reach it.
        application = this;
        super.onCreate();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Returns the same instance as getApplication.
     */
    public static Application getInstance() {
        return application;
    }

    public User getAppUser() {
        return getUser_2();
    }

    public String getAppVersion() {
        PackageInfo info = getPackageInfo();
        // An empty string when package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public Date getAppLastUpdate() {
        PackageInfo info = getPackageInfo();
        // Returns null when the package info is missing or its update time is zero.
        return info == null || info.lastUpdateTime == 0 ? null : new Date(info.lastUpdateTime);
    }

    public void resetDatabaseAllTables() {
        // Resets the whole AppDatabase through DBFlow, not a single table.
        FlowManager.getDatabase(AppDatabase.class).reset();
    }

    private PackageInfo getPackageInfo() {
        try {
            // Flags 0 request basic package info only; any failure is printed and turned into
            // null.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
