// Stand-in for play-services-maps' GoogleMap (not served): draws no map or lines; each marker is a row with its title, and a tap on it (or showInfoWindow) shows the marker's info window under it.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.Map;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final LinearLayout rows;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> markerRows = new HashMap<>();
    private View infoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(LinearLayout rows) {
        this.rows = rows;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * The type is ignored here, unlike the Maps SDK, which switches the map's tiles.
     */
    public void setMapType(int type) {}

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        TextView row = new TextView(rows.getContext());
        row.setText(marker.getTitle());
        row.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
        });
        rows.addView(row);
        markerRows.put(marker, row);
        return marker;
    }

    /**
     * Draws nothing and returns nothing here, while the Maps SDK draws the line and returns a
     * Polyline.
     */
    public void addPolyline(PolylineOptions options) {}

    /**
     * Both camera calls do nothing here, unlike the Maps SDK, which moves the view.
     */
    public void moveCamera(CameraUpdate update) {}

    public void animateCamera(CameraUpdate update) {}

    public void clear() {
        rows.removeAllViews();
        markerRows.clear();
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    /**
     * The listener is dropped, so map taps never reach it, unlike the Maps SDK.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {}

    /** The rows are drawn once laid out; the callback runs after that. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { rows.post(callback::onMapLoaded); }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** Marker.showInfoWindow: the adapter's view (or the snippet) replaces the info window shown before. */
    void showInfoWindow(Marker marker) {
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (view == null && infoWindowAdapter != null) view = infoWindowAdapter.getInfoContents(marker);
        if (view == null) {
            TextView text = new TextView(rows.getContext());
            text.setText(marker.getSnippet());
            view = text;
        }
        view.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        if (infoWindow != null) rows.removeView(infoWindow);
        infoWindow = view;
        rows.addView(view, rows.indexOfChild(markerRows.get(marker)) + 1);
    }
}
