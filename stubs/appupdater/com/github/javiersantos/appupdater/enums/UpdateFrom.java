// Stand-in for the AppUpdater library (not served).
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    /**
     * Only one of the library's values.
     */
    GOOGLE_PLAY
}
