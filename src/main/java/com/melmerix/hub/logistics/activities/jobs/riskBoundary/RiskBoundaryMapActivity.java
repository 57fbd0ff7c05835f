/*
 * Shows a map on which the user taps to choose a point, and returns that point as ITEM_LATITUDE
 * and ITEM_LONGITUDE extras with RESULT_OK. onCreate reads the starting coordinate into mLatLng
 * and requests the map. onMapReady then installs the tap handler, and populateMap places the start
 * marker, replacing zero coordinates with the GPS position. mLatLng holds the starting point, then
 * each tapped point, and the confirm button sends it back. MapView needs the activity lifecycle
 * forwarded to it, which onResume, onPause and onDestroy do.
 */
package com.melmerix.hub.logistics.activities.jobs.riskBoundary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityRiskBoundaryMapBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class RiskBoundaryMapActivity extends BaseLocalActivity implements OnMapReadyCallback {

    private ActivityRiskBoundaryMapBinding binding;
    private GoogleMap mMap;
    /**
     * Point returned to the caller; it is replaced by populateMap and by each tap.
     */
    private LatLng mLatLng = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRiskBoundaryMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        applyTheme(this);

        // MapView must receive onCreate with the saved state before use; calling onResume here
        // starts it at once.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.onResume();

        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.mapView.getMapAsync(this);

        // If the latitude extra is present but the longitude is not, the longitude falls back to
        // the GPS value. Without a latitude extra the point starts at 0.0, 0.0, which populateMap
        // later replaces with the GPS position.
        if (getIntent().hasExtra("ITEM_LATITUDE")) {

            mLatLng = new LatLng(getIntent().getDoubleExtra("ITEM_LATITUDE", getGpsTracker().getLatitude()), getIntent().getDoubleExtra("ITEM_LONGITUDE", getGpsTracker().getLongitude()));
        } else {

            mLatLng = new LatLng(0.0, 0.0);
        }

        binding.btUseCurrentPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends whatever mLatLng holds: the last tapped point, or the resolved starting
                // point if the map loaded and nothing was tapped.
                Intent intent = new Intent();
                intent.putExtra("ITEM_LATITUDE", mLatLng.latitude);
                intent.putExtra("ITEM_LONGITUDE", mLatLng.longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags, Integer requestCode) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String data) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String error) {

    }

    @Override
    public void onMapReady(GoogleMap map) {

        try {

            mMap = map;

            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.getUiSettings().setRotateGesturesEnabled(true);
            mMap.getUiSettings().setScrollGesturesEnabled(true);
            mMap.getUiSettings().setTiltGesturesEnabled(true);
            mMap.getUiSettings().setZoomGesturesEnabled(true);
            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
            mMap.getUiSettings().setMapToolbarEnabled(false);

            // Each tap clears every marker, the start marker included. It then drops a red marker
            // (hue 0) whose info window shows the tapped coordinates.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    try {

                        mMap.clear();

                        String snippet = "Lat: " + latLng.latitude + " - Lng: " + latLng.longitude;
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("Current Position").snippet(snippet);
                        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0));
                        mMap.addMarker(markerOptions).showInfoWindow();

                        mLatLng = latLng;

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            populateMap();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void populateMap() {

        try {

            if (mMap == null)
                return;

            // Fall back to the GPS position when no coordinate was passed in
            double lat = (mLatLng.latitude != 0.0) ? mLatLng.latitude : getGpsTracker().getLatitude();
            // Each axis falls back on its own: a start of (10.5, 0.0) gives latitude 10.5 with the
            // GPS longitude.
            double lng = (mLatLng.longitude != 0.0) ? mLatLng.longitude : getGpsTracker().getLongitude();

            String snippet = "Lat: " + lat + " - Lng: " + lng;
            MarkerOptions locationMarker = new MarkerOptions().position(new LatLng(lat, lng)).title(getString(R.string.app_risk_settings_current_position)).snippet(snippet);
            // Hue 330 is BitmapDescriptorFactory.HUE_ROSE, which sets the start marker apart from
            // the red tap markers.
            locationMarker.icon(BitmapDescriptorFactory.defaultMarker(330));
            mMap.addMarker(locationMarker).showInfoWindow();

            // Storing the resolved point means that confirming without a tap returns the GPS
            // fallback rather than zeros.
            mLatLng = new LatLng(lat, lng);

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
