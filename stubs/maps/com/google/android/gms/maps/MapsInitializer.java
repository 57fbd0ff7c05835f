// Stand-in for play-services-maps' MapsInitializer (not served): there is nothing to initialize.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        // Always 0, which is success, and nothing is initialized.
        return 0;
    }
}
