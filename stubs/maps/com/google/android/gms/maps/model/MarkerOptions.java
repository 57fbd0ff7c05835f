// Stand-in for play-services-maps' MarkerOptions (not served).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    /**
     * The icon is dropped here, unlike the Maps SDK.
     */
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
}
