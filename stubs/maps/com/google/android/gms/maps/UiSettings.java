// Stand-in for play-services-maps' UiSettings (not served): there are no map controls to switch.
package com.google.android.gms.maps;

/**
 * Every setting is ignored.
 */
public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {}
    public void setCompassEnabled(boolean enabled) {}
    public void setMyLocationButtonEnabled(boolean enabled) {}
    public void setRotateGesturesEnabled(boolean enabled) {}
    public void setScrollGesturesEnabled(boolean enabled) {}
    public void setTiltGesturesEnabled(boolean enabled) {}
    public void setZoomGesturesEnabled(boolean enabled) {}
    public void setMapToolbarEnabled(boolean enabled) {}
    public void setIndoorLevelPickerEnabled(boolean enabled) {}
}
