/*
 * Draws the route points handed over as JSON in the LOCATIONS extra on a satellite map. onCreate
 * parses the extra into mLocations, creates the MapView and forwards activity lifecycle calls to
 * it. getMapAsync later triggers onMapReady, which configures the map and calls populateMap.
 * populateMap adds one marker per point in list order, joins the points with a green line and,
 * once the map has loaded, moves the camera to fit every marker. Exceptions while building the map
 * are printed, and the map stays as far as it was drawn.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityItemHistoricalRouteMapBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonGPSDataByItemIdAndDateIntervalResponseData;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ItemHistoricalRouteMapActivity extends BaseLocalActivity implements OnMapReadyCallback {

  private ActivityItemHistoricalRouteMapBinding binding;
  private ArrayList<LinkedHashMap<Integer, Marker>> mMarkerHashMaps;
  private MapView mapView;
  private GoogleMap mMap;
  private List<JSonGPSDataByItemIdAndDateIntervalResponseData> mLocations = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    String locations = extras.getString("LOCATIONS");
    // Arrays.asList gives a fixed-size list backed by the parsed array, so mLocations can be read
    // or replaced but not grown.
    JSonGPSDataByItemIdAndDateIntervalResponseData[] data = new Gson().fromJson(locations, JSonGPSDataByItemIdAndDateIntervalResponseData[].class);
    mLocations = Arrays.asList(data);
    binding = ActivityItemHistoricalRouteMapBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);
    setupToolbar(this, R.id.toolbar,
        true, true,
        true, R.string.mapHistoricalRoute, 0);
    applyTheme(this);
    mapView = binding.mapView;
    // The MapView must get onCreate with the saved state before getMapAsync is called in
    // implementMethods.
    mapView.onCreate(savedInstanceState);
    mapView.onResume();

    implementMethods();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The MapView only draws and releases its resources correctly when the activity's resume,
    // pause and destroy calls are forwarded to it.
    mapView.onResume();
  }

  @Override
  protected void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    mapView.onDestroy();
    super.onDestroy();
  }

  private void implementMethods() {
    try {
      // An initialisation failure is only printed, and getMapAsync still runs below.
      MapsInitializer.initialize(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // onMapReady fires later, after onCreate has set mLocations, so the data is in place before
    // drawing.
    mapView.getMapAsync(this);
    mMarkerHashMaps = new ArrayList<>();
  }

  @Override
  public void OnScannerError(AppInit.SCAN_ERROR scanError, String error) {

  }

  @Override
  public void OnScannerRFIDResult(List<BarcodeReader> readedTags) {

  }

  @Override
  public void OnScannerRFIDResult(List<BarcodeReader> readedTags, Integer requestCode) {

  }

  @Override
  public void OnDataWedgeReceiveMessage(String message) {

  }

  @Override
  public void OnFirebaseMessageReceived(Intent intent) {

  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    try {
      mMap = googleMap;
      // Uses satellite tiles with every gesture enabled, while the my-location button and the map
      // toolbar stay off.
      mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
      mMap.getUiSettings().setZoomControlsEnabled(true);
      mMap.getUiSettings().setCompassEnabled(true);
      mMap.getUiSettings().setMyLocationButtonEnabled(false);
      mMap.getUiSettings().setRotateGesturesEnabled(true);
      mMap.getUiSettings().setScrollGesturesEnabled(true);
      mMap.getUiSettings().setTiltGesturesEnabled(true);
      mMap.getUiSettings().setZoomGesturesEnabled(true);
      mMap.getUiSettings().setMapToolbarEnabled(false);
      mMap.getUiSettings().setIndoorLevelPickerEnabled(true);

      // Runs only after mMap is assigned, which populateMap checks again before drawing.
      populateMap();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void populateMap() {
    try {
      // The bounds builder below needs at least one point, and this empty check guarantees one.
      if (mLocations.isEmpty() || mMap == null) {

        return;
      }

      ArrayList<Marker> temporalMarkers = new ArrayList<>();
      for (JSonGPSDataByItemIdAndDateIntervalResponseData location : mLocations) {
        // A blank coordinate becomes 0.0. Text that is not a number throws, and the outer catch
        // prints it. Markers added before that point stay on the map, but the line and the camera
        // move are skipped.
        double latitude = StringUtils.isEmpty(location.getLatitude()) ? 0.00 : Double.valueOf(location.getLatitude());
        double longitude = StringUtils.isEmpty(location.getLongitude()) ? 0.00 : Double.valueOf(location.getLongitude());
        // The marker title is the point's last-seen string, shown when the marker is tapped.
        MarkerOptions markerOption = new MarkerOptions().position(new LatLng(latitude, longitude)).title(location.getLastSeen());
        markerOption.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));

        Marker currentMarker = mMap.addMarker(markerOption);
        // Each marker carries its source record as its tag.
        currentMarker.setTag(location);
        temporalMarkers.add(currentMarker);
      }

      //Calculate the markers to get their position
      LatLngBounds.Builder b = new LatLngBounds.Builder();
      List<LatLng> listLatLng = new ArrayList<>();
      // Positions are read back in insertion order, so the line joins the points in the order the
      // server returned them.
      for (int m = 0; m < temporalMarkers.size(); m++) {
        LatLng position = temporalMarkers.get(m).getPosition();
        listLatLng.add(position);
        b.include(new LatLng(position.latitude, position.longitude));
      }
      LatLngBounds bounds = b.build();
      // Geodesic makes each segment follow the earth's curve, and the width of 12 is in screen
      // pixels.
      mMap.addPolyline(new PolylineOptions()
          .addAll(listLatLng)
          .width(12)
          .color(Color.GREEN)
          .geodesic(true));

      // Change the padding as per needed
      int padding = 15;
      // The padding is in screen pixels. The bounds-only form of newLatLngBounds needs the map to
      // be laid out already, so the camera moves once the map has loaded.
      final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);

      mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
          // Animates to the CameraUpdate built above, captured as final, instead of jumping there.
          mMap.animateCamera(cameraUpdate);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
