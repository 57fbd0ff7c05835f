// Stand-in for the AppUpdater library (not served): the version the stand-in reports.
package com.github.javiersantos.appupdater.objects;

import java.net.URL;

public class Update {

    private final String latestVersion;
    private final Integer latestVersionCode;

    public Update(String latestVersion, Integer latestVersionCode) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }

    public String getReleaseNotes() {
        return "";
    }

    public URL getUrlToDownload() {
        // Always null here, unlike AppUpdater, whose Update holds the download link.
        return null;
    }
}
