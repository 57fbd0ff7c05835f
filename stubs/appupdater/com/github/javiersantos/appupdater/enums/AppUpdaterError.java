// Stand-in for the AppUpdater library (not served).
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    /**
     * Only one of the library's values.
     */
    UPDATE_VARIES_BY_DEVICE
}
