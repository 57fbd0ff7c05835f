// Stand-in for play-services-maps' CameraUpdate (not served): the map draws nothing, so there is no camera to move.
package com.google.android.gms.maps;

public final class CameraUpdate {
}
