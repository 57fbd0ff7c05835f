// Stand-in for play-services-maps' PolylineOptions (not served): the line is never drawn.
package com.google.android.gms.maps.model;

/**
 * Every argument is dropped.
 */
public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) { return this; }

    public PolylineOptions width(float width) { return this; }

    public PolylineOptions color(int color) { return this; }

    public PolylineOptions geodesic(boolean geodesic) { return this; }
}
