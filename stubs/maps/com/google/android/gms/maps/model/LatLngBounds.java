// Stand-in for play-services-maps' LatLngBounds (not served): the map draws nothing, so only the rule that a box needs a point is kept.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public static final class Builder {
        private int points;

        public Builder include(LatLng point) {
            points++;
            return this;
        }

        public LatLngBounds build() {
            if (points == 0) throw new IllegalStateException("no included points");
            return new LatLngBounds();
        }
    }
}
