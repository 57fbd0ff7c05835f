/*
 * Shows one stored item as a single marker on a Google map, with its details and a menu of
 * follow-up actions. onCreate loads the item by the id passed in ITEM_KEY and closes the screen
 * when there is none. It also starts asynchronous map loading, and onMapReady then configures the
 * map and calls populateMap. populateMap places the marker, installs a custom info window built
 * from several DAO lookups, and wires an info-window click that opens a dialog for details,
 * messaging, route history or dialing. The MapView lifecycle is forwarded from the activity's own
 * lifecycle methods.
 */
package com.melmerix.hub.logistics.activities.item;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Activity that is its own map-ready callback, so the map object reaches this class only through
 * onMapReady and is stored in mMap for populateMap.
 */
public class ItemMapsActivity extends BaseLocalActivity implements
        OnMapReadyCallback {

    /*
     * Globals
     */
    private MapView mapView;
    /**
     * Null until onMapReady runs; populateMap returns without drawing while it is still null.
     */
    private GoogleMap mMap;
    /**
     * Keyed by item id; populateMap adds the single marker it creates under the shown item's id.
     */
    private LinkedHashMap<Integer, Marker> mMarkerHashMap;

    /*
     * Request Extras
     */
    public static final String ITEM_KEY = "com.melmerix.hub.logistics.activities.item.ItemMapsActivity.ItemKey";

    /*
     * Item shown on the map
     */
    private Item mItem;

    /**
     * Loads the layout and map view first, then resolves the item; the map is requested before the
     * item is read, but populateMap only draws once both exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_maps);
        applyTheme(ItemMapsActivity.this);

        mapView = findViewById(R.id.mapView);
        // MapView needs the activity's saved state forwarded to its own onCreate before any other
        // use of the view.
        mapView.onCreate(savedInstanceState);

        mapView.onResume();

        try {
            // Any failure while initializing the maps library is only printed, so the screen still
            // opens and relies on getMapAsync.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onMapReady is delivered later through this callback, not during this call.
        mapView.getMapAsync(this);

        mMarkerHashMap = new LinkedHashMap<>();

        if (getIntent().hasExtra(ITEM_KEY)) {
            // A missing or zero id both read as 0 here, and 0 is treated as no item.
            int itemId = getIntent().getIntExtra(ITEM_KEY, 0);
            // finish() does not stop the rest of onCreate, so onCreate returns right after it.
            if (itemId == 0) {
                finish();
                return;
            }

            // May return null when no stored item has this id, which the check below handles.
            mItem = ItemDAO.selectItem(itemId);
        }

        TextView tv_item_name = findViewById(R.id.tv_item_name);
        // mItem stays null when the extra is missing, and it may also be null if no item is found,
        // so the screen is closed in that case.
        if (mItem == null) {
            finish();
            return;
        }
        // The header shows the item's getNamed value, the same text used in the info window's name
        // field.
        tv_item_name.setText(mItem.getNamed());

    }

    /**
     * The map view is resumed together with the activity so that it redraws after returning to
     * this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity itself, so it stops drawing before the
        // activity's pause completes.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view before the activity is torn down.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Stores the map, sets the normal map type and the gesture and control options, then draws the
     * item; any exception in this setup is printed instead of crashing the screen.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // changing map type

        try {
            mMap = googleMap;

            // Uses the standard road map style rather than satellite or terrain.
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // enable / disable zoom control
            mMap.getUiSettings().setZoomControlsEnabled(true);

            // enable / disable compass
            mMap.getUiSettings().setCompassEnabled(true);

            // enable / disable my location button (this require the my location
            // layer to be enabled first)
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // The four gesture flags keep rotate, scroll, tilt and zoom available to the user.
            mMap.getUiSettings().setRotateGesturesEnabled(true);

            mMap.getUiSettings().setScrollGesturesEnabled(true);

            mMap.getUiSettings().setTiltGesturesEnabled(true);

            mMap.getUiSettings().setZoomGesturesEnabled(true);

            // The toolbar that would hand off to an external maps app is turned off.
            mMap.getUiSettings().setMapToolbarEnabled(false);

            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);

            // Drawing happens only after all map settings are applied.
            populateMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the marker from the item's text coordinates, sets the info window adapter and click
     * listeners, then centers the camera; every failure inside is caught and printed.
     */
    private void populateMap() {
        try {

            // Guards against being called before either the item or the map is available.
            if (mItem == null || mMap == null) {
                return;
            }

            // Coordinates default to 0, so an empty latitude or longitude puts the marker on that
            // axis at zero.
            double dblLatitude = 0, dblLongitude = 0;

            if (!StringUtils.isEmpty(mItem.getLatitude())) {
                // For example, "45.5" becomes 45.5; text that is not a number throws, and the
                // outer catch then skips the marker and camera move entirely.
                dblLatitude = Double.valueOf(mItem.getLatitude());
            }

            if (!StringUtils.isEmpty(mItem.getLongitude())) {
                dblLongitude = Double.valueOf(mItem.getLongitude());
            }

            // The snippet shows the raw stored strings, not the parsed values, so it can differ
            // from the marker position when a value was empty.
            String snippet = "Lat:" + mItem.getLatitude() + "\nLng:"
                    + mItem.getLongitude();

            // Creating a marker
            MarkerOptions markerOptions = new MarkerOptions().position(
                    new LatLng(dblLatitude, dblLongitude)).title("[" + mItem.getCode() + "] " + mItem.getName()).snippet(snippet);

            // info window with the item details
            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                // Returning null keeps the default window frame and fills it with getInfoContents.
                @Override
                public View getInfoWindow(Marker arg0) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker arg0) {
                    // The view is rebuilt and every lookup repeated each time the info window is
                    // drawn, so it reflects current stored data.
                    View view = View.inflate(ItemMapsActivity.this,
                            R.layout.activity_item_maps_info_window, null);

                    ImageView iv_image = view.findViewById(R.id.iv_image);

                    // Category, condition, disposition and current zone are looked up by the ids
                    // stored on the item; each may be null and then shows "N/A".
                    Category itemCategory = CategoryDAO.getCategory(mItem
                            .getObjCategoryId());

                    Condition itemCondition = ConditionDAO.getCondition(mItem
                            .getObjConditionId());

                    Disposition itemDisposition = DispositionDAO.getDisposition(mItem
                            .getObjDispositionId());

                    Zone itemCurrentZone = ZoneDAO.getZone(mItem
                            .getZoneCurrentId());

                    TextView tv_item_name = view
                            .findViewById(R.id.tv_item_name);
                    tv_item_name.setText(mItem.getNamed());

                    TextView tv_item_category = view
                            .findViewById(R.id.tv_item_category);

                    // The category name or "N/A" is placed into the app_item_in_category format
                    // string.
                    tv_item_category.setText(String.format(
                            getString(R.string.app_item_in_category),
                            itemCategory == null ? "N/A"
                                    : itemCategory.getName()));

                    TextView tv_item_current_zone = view
                            .findViewById(R.id.tv_item_current_zone);

                    tv_item_current_zone.setText(String.format(
                            getString(R.string.app_item_at_location2),
                            itemCurrentZone == null ? "N/A" : itemCurrentZone
                                    .getNamed()));

                    TextView tv_item_last_seen = view
                            .findViewById(R.id.tv_item_last_seen);

                    // Last seen is formatted through DateUtils only when present; otherwise "N/A"
                    // is shown.
                    tv_item_last_seen.setText(String.format(getString(R.string.app_item_last_seen),
                            mItem.getLastSeen() == null ? "N/A" : DateUtils.formatDateTimeToString(mItem.getLastSeen())));

                    TextView tv_item_condition = view
                            .findViewById(R.id.tv_item_condition);

                    tv_item_condition.setText(itemCondition == null ? "N/A"
                            : itemCondition.getName());

                    TextView tv_item_disposition = view
                            .findViewById(R.id.tv_item_disposition);

                    tv_item_disposition
                            .setText(itemDisposition == null ? "N/A"
                                    : itemDisposition.getNamed());

                    // Image loading failures are contained here, so the rest of the window still
                    // shows.
                    try {
                        // set the image
                        String strUrl = String.format(
                                AppURLs.apiBaseUrl("/cache/%1$s.jpg"),
                                mItem.getImage());
                        // Glide falls back to ic_no_image if the download fails.
                        Glide.with(iv_image).load(strUrl)
                                .error(R.drawable.ic_no_image).into(iv_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return view;
                }
            });

            // defaultMarker takes a hue angle in degrees, between 0 and 360.
            markerOptions.icon(BitmapDescriptorFactory
                    .defaultMarker(330.0f));

            // adding marker
            Marker marker = mMap.addMarker(markerOptions);

            // Opens the info window right away so the details appear without a tap.
            marker.showInfoWindow();

            mMarkerHashMap.put(mItem.getId(), marker);

            // Tapping the info window builds a dialog whose entries depend on the item's beacons
            // and the user's permissions.
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                @Override
                public void onInfoWindowClick(Marker arg0) {

                    final ArrayList<String> options = new ArrayList<>();

                    // View details is always the first entry, so the list is never empty.
                    options.add(getString(R.string.app_item_action_mni_view_details));

                    ObjBeacon objBeacon = null;

                    // Only the first beacon whose device model equals 2 is used; others are
                    // ignored.
                    List<ObjBeacon> objBeacons = ObjBeaconDAO.listByItem(mItem.getId());

                    for (ObjBeacon itemBeacon : objBeacons) {
                        if (null != itemBeacon.getDeviceModel() && itemBeacon.getDeviceModel() == 2) {
                            objBeacon = itemBeacon;
                            break;
                        }
                    }

                    /**
                     * If user have the necessary permission show the option
                     * to call the beacon
                     * */
                    if (objBeacon != null && AppPermissions.hasPermission("MB0100_046")) {

                        if (objBeacon.getPhoneNumber() != null && !objBeacon.getPhoneNumber().isEmpty()) {
                            // The call entry is added only when the beacon has a non-empty phone
                            // number, and it sits between details and send message.
                            options.add(String.format(getString(R.string.mapCallAction), objBeacon.getPhoneNumber()));
                        }

                        options.add(getString(R.string.app_menu_main_send_message));
                    }

                    /**
                     * If user have the necessary permission show the option
                     * to the historical route
                     * */
                    if (AppPermissions.hasPermission("CP0023_001")) {
                        // The route history entry is last and depends only on this permission
                        // code.
                        options.add(getString(R.string.mapHistoricalRoute));
                    }

                    if (!options.isEmpty()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(ItemMapsActivity.this);
                        builder.setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int position) {
                                // Entries are told apart by comparing their label text, since
                                // their positions shift with the permissions and the beacon.
                                if (options.get(position).equals(getString(R.string.app_item_action_mni_view_details))) {
                                    // Opens the item details screen for this item through the base
                                    // activity's helper.
                                    newEditItem(ItemMapsActivity.this, mItem.getId(), false, false);
                                } else if (options.get(position).equals(getString(R.string.app_menu_main_send_message))) {
                                    final Bundle data = new Bundle();

                                    // Both the message and route screens receive the item id under
                                    // the key ITEM_ID.
                                    data.putInt("ITEM_ID", mItem.getId());

                                    final Intent intent = new Intent(ItemMapsActivity.this, ItemSendMessageActivity.class);

                                    intent.putExtras(data);

                                    activityLauncher.launch(intent);
                                } else if (options.get(position).equals(getString(R.string.mapHistoricalRoute))) {
                                    final Bundle data = new Bundle();

                                    data.putInt("ITEM_ID", mItem.getId());

                                    final Intent intent = new Intent(ItemMapsActivity.this, ItemHistoricalRouteActivity.class);

                                    intent.putExtras(data);

                                    activityLauncher.launch(intent);
                                } else {
                                    // The call entry is the only label not matched above; the
                                    // number is taken as the second space-separated word of that
                                    // label.
                                    String strPhoneNumber = options.get(position).split(" ")[1];

                                    // ACTION_DIAL opens the dialer with the number filled in, so
                                    // the user still places the call.
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);

                                    callIntent.setData(Uri.parse("tel:" + strPhoneNumber));

                                    startActivity(callIntent);
                                }
                            }
                        });
                        builder.show();
                    }
                }
            });

            // Returning false keeps the map's default marker tap behavior of centering the marker
            // and showing its window.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker arg0) {
                    return false;
                }
            });

            // Move the camera to last position with a zoom level
            LatLng latLng = new LatLng(dblLatitude, dblLongitude);

            // Centers on the parsed coordinates at zoom 16, the same point used for the marker.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base activity's message, scanner and RFID callbacks have no effect on this screen.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent firebaseIntent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String strMessage) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeResponses, Integer requestCode) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeResponses) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String strMessage) {

    }

}
