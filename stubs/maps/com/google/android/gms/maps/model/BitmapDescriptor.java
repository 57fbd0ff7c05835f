// Stand-in for play-services-maps' BitmapDescriptor (not served): a marker icon, never drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
