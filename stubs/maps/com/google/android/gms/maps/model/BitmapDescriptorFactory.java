// Stand-in for play-services-maps' BitmapDescriptorFactory (not served).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_ROSE = 330.0f;

    public static BitmapDescriptor defaultMarker(float hue) {
        // The hue is ignored.
        return new BitmapDescriptor();
    }
}
