/*
 * Shows inventory items as pins on a satellite map and lets the user choose which items to plot.
 * The sources are last-seen items for short or empty queries, a background text search, and
 * category and group pickers. Each one feeds item lists into mItemsList, and reloadMapView then
 * hides the keyboard and calls populateMap to draw markers and fit the camera. The map arrives
 * later through onMapReady, so mMap stays null until then, populateMap does nothing before it, and
 * onMapReady draws whatever was already collected. Tapping a marker's info window opens a menu
 * whose entries depend on the item's beacons and on permission codes.
 */
package com.melmerix.hub.logistics.activities.item;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityItemGeolocationBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_TypeCategory_Search;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;


public class ItemGeolocationActivity extends BaseLocalActivity implements OnMapReadyCallback {

    private ActivityItemGeolocationBinding binding;
    /**
     * The MapView only renders if the activity forwards its lifecycle calls to it, which onCreate,
     * onResume, onPause and onDestroy do.
     */
    private MapView mapView;
    /**
     * Null until onMapReady runs; every use in this class either checks for null or sits inside
     * populateMap after its null check.
     */
    private GoogleMap mMap;
    /**
     * Items currently chosen for the map. The last-seen, category and group selections are merged
     * into it by addMoreItems, while the clear button and a text search result replace it.
     */
    private List<Item> mItemsList = new ArrayList<>();
    /**
     * Each entry holds a single item id mapped to its marker. The list grows on every populateMap
     * call and is replaced when the clear button is pressed or a text search result arrives.
     */
    private ArrayList<LinkedHashMap<Integer, Marker>> mMarkerHashMaps;
    private boolean isLoadingMore = false;
    /**
     * Page size passed to ItemDAO.getAllItemsByLastSeen together with mRecordLimitOffSet, so each
     * such call asks for 10 rows.
     */
    private int mRecordLimit = 10;
    /**
     * Every call site in this class sets this to 0 just before use, so the last-seen query always
     * starts at the first row.
     */
    private int mRecordLimitOffSet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemGeolocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_geolocation_item, 0);
        applyTheme(this);

        mapView = binding.mapView;
        // The MapView is created with the saved state before implementMethods asks it for the map.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        implementMethods();



    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity's own onPause, and destroyed before
        // super.onDestroy below.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void implementMethods()
    {
        try {
            // A failed initialization is only logged; getMapAsync still runs afterwards.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns at once and delivers the map later to onMapReady, so mMap is still null for the
        // rest of this method.
        mapView.getMapAsync(this);
        mMarkerHashMaps = new ArrayList<LinkedHashMap<Integer, Marker>>();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Expands the search field so it is visible at once, then clears focus so the soft
        // keyboard does not open when the screen appears.
        binding.searchView.setActivated(true);
        binding.searchView.onActionViewExpanded();
        binding.searchView.setIconified(false);
        binding.searchView.setIconifiedByDefault(true);
        binding.searchView.clearFocus();
        binding.searchView.setQueryHint(getString(R.string.app_item_search_action));

        binding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true marks the close as handled, so the SearchView skips its own close
                // handling and stays expanded and unfocused.
                binding.searchView.setQueryRefinementEnabled(true);
                binding.searchView.setIconified(false);
                binding.searchView.setIconifiedByDefault(true);
                binding.searchView.setQueryHint(getString(R.string.app_item_search_action));
                binding.searchView.clearFocus();

                return true;
            }
        });

        // Listener SearchView (PESQUISA POR PALARA-CHAVE)
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                isLoadingMore = true;
                // Se palava for menor que 3 caracteres carrega os itens vistos por ultimo
                if(query!=null && query.trim().length() < 3)
                {
                    mRecordLimitOffSet = 0;
                    // Short queries fall back to the last-seen list: submitting "ab" merges up to
                    // 10 recently seen items into the current list and redraws. Returning false
                    // lets the SearchView run its default submit handling.
                    addMoreItems(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
                    reloadMapView();
                    return false;
                }
                // The formatted message is only used as the progress text of the search task.
                String findMessage = String.format(getString(R.string.app_item_search_item_message), query.trim());
                // Executa pesquisa em Task
                new TaskFindItemsQuery(ItemGeolocationActivity.this, findMessage)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query.trim());
                // Returning true marks the submit as handled, so the map changes only when the
                // task's OnFinishRequest runs.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return true;
            }
        });

        // Listener Button Closed SearchView
        if(binding.searchView.findViewById(R.id.search_close_btn) != null)
        {
            // Replaces the close button's default handler, so the reset is done here: offset back
            // to 0, query emptied without submitting, and the last-seen items merged in and
            // redrawn.
            binding.searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    isLoadingMore = false;
                    mRecordLimitOffSet = 0;
                    binding.searchView.setIconified(true);
                    // Passing false keeps setQuery from firing onQueryTextSubmit.
                    binding.searchView.setQuery("", false);
                    addMoreItems(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
                    reloadMapView();
                }
            });
        }

        // Listener Button Start Find
        binding.btFindItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = binding.searchView.getQuery().toString();

                // Same three-character threshold as onQueryTextSubmit; for example "  ab " trims
                // to length 2 and loads the last-seen items directly.
                if(query.trim().length() < 3)
                {
                    mRecordLimitOffSet = 0;
                    addMoreItems(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
                    reloadMapView();
                }
                else {
                    // Passing true submits the query, which runs onQueryTextSubmit and so starts
                    // the background search.
                    binding.searchView.setQuery(query, true);
                }
            }
        });

        // Listener Button Category (ObjCategory)
        binding.btCategory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the multiple-selection callback acts; a single selection does nothing.
                AppDialogManager.showDialogTypeCategoty(ItemGeolocationActivity.this, null, true, new Dialog_TypeCategory_Search.ILocationSearch() {
                    @Override
                    public void OnLocationSearchSelected(Category item) {

                    }

                    @Override
                    public void OnLocationSearchMultipleSelection(ArrayList<Category> items) {
                        // Each chosen category's items are merged in, so picking two categories
                        // plots their union. The map is redrawn once after the loop.
                        for (Category c:items)
                            addMoreItems(ItemDAO.listByCategory(c.getId()));

                        reloadMapView();

                    }
                });

            }
        });

        // Listener Button Group (Group)
        binding.btGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialogManager.showDialogGroup(ItemGeolocationActivity.this, null, R.string.app_dialog_select_group, true, true, new BaseDialogSearch.IDialogResult() {
                    @Override
                    public void OnDialogItemsSelected(ArrayList items) {
                        // The dialog reports a raw list, and each element is cast to Group as the
                        // loop reads it.
                        ArrayList<Group> groups = items;
                        for (Group g:groups)
                            addMoreItems(ItemDAO.listByGroup(g.getId()));

                        reloadMapView();

                    }

                    @Override
                    public void OnDialogItemSelected(Object item) {

                    }

                    @Override
                    public void OnDialogItemClear() {

                    }
                });
            }
        });

        // Listener Button Clear Marks
        binding.btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemsList = new ArrayList<>();
                mMarkerHashMaps = new ArrayList<LinkedHashMap<Integer, Marker>>();
                // mMap is only set in onMapReady, so there is nothing to clear before the map is
                // ready.
                if (mMap != null)
                    mMap.clear();
                // With the list now empty, populateMap returns at once, so this call only hides
                // the keyboard.
                reloadMapView();
            }
        });
    }

    /**
     * Appends each incoming item not already present. Presence is decided by List.contains, which
     * uses Item.equals, so whether one item picked by both a category and a group appears twice
     * depends on how Item defines equality.
     */
    private void addMoreItems(List<Item> mItemsListAux)
    {
        for (Item item:mItemsListAux)
        {
            if(!mItemsList.contains(item))
                mItemsList.add(item);
        }
    }

    private void reloadMapView()
    {
        // Hides the soft keyboard from whichever view holds focus before redrawing, so it does not
        // cover the map.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        populateMap();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Exceptions from map setup or the first populate are only logged.
        try {
            mMap = map;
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
            // Items collected before the map existed were skipped by populateMap, so they are
            // drawn here.
            populateMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one rose marker per item in mItemsList and tags each marker with its Item. It records
     * an id-to-marker map, installs the info-window and click handlers, and animates the camera to
     * fit every marker.
     */
    private void populateMap() {
        try {
            // Returning on an empty list also keeps LatLngBounds.Builder.build from running with
            // no points, where it would throw.
            if (mItemsList.isEmpty() || mMap == null)
                return;

            ArrayList<com.google.android.gms.maps.model.Marker> arrMarkers = new ArrayList<com.google.android.gms.maps.model.Marker>();
            for (Item item : mItemsList) {
                // Missing coordinates become 0, so such an item is pinned at (0,0) and widens the
                // bounds: items at (10,20) plus one without coordinates give bounds spanning (0,0)
                // to (10,20). A non-numeric string makes Double.valueOf throw; the outer catch
                // logs it, earlier markers stay on the map, and the camera does not move.
                double lat = StringUtils.isEmpty(item.getLatitude()) ? 0 : Double.valueOf(item.getLatitude());
                double lng = StringUtils.isEmpty(item.getLongitude()) ? 0 : Double.valueOf(item.getLongitude());
                // The snippet shows the raw coordinate strings, not the parsed values used for the
                // position.
                String descriptionMarker = "Lat:" + item.getLatitude() + "\n" + "Lng:" + item.getLongitude();
                com.google.android.gms.maps.model.MarkerOptions mMarker = new com.google.android.gms.maps.model.MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(lat, lng)).title("[" + item.getCode() + "] " + item.getName()).snippet(descriptionMarker);
                mMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                com.google.android.gms.maps.model.Marker marker = mMap.addMarker(mMarker);
                // The tag carries the Item to the info-window adapter and the click listener,
                // which cast it back.
                marker.setTag(item);
                arrMarkers.add(marker);
                LinkedHashMap<Integer, com.google.android.gms.maps.model.Marker> lhm = new LinkedHashMap<Integer, com.google.android.gms.maps.model.Marker>();
                lhm.put(item.getId(), marker);
                mMarkerHashMaps.add(lhm);
            }

            // The adapter and listeners are set again on every call, each replacing the previous
            // one on the map.
            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null keeps the default window frame and asks getInfoContents for
                    // the inside.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {

                    View v = View.inflate(ItemGeolocationActivity.this,R.layout.activity_item_maps_info_window, null);
                    ImageView imageView = (ImageView) v.findViewById(R.id.iv_image);

                    Item item = (Item) marker.getTag();
                    // These lookups run each time an info window is built; a null result shows
                    // "N/A".
                    Category category = CategoryDAO.getCategory(item.getObjCategoryId());
                    Condition condition = ConditionDAO.getCondition(item.getObjConditionId());
                    Disposition disposition = DispositionDAO.getDisposition(item.getObjDispositionId());
                    Zone zoneCurrent = ZoneDAO.getZone(item.getZoneCurrentId());

                    ((TextView) v.findViewById(R.id.tv_item_name)).setText(item.getNamed());
                    ((TextView) v.findViewById(R.id.tv_item_category)).setText(String.format(getString(R.string.app_item_in_category), category==null?"N/A":category.getName()));
                    ((TextView) v.findViewById(R.id.tv_item_current_zone)).setText(String.format(getString(R.string.app_item_at_location2), zoneCurrent==null?"N/A":zoneCurrent.getNamed()));
                    ((TextView) v.findViewById(R.id.tv_item_last_seen)).setText(String.format(getString(R.string.app_item_last_seen), item.getLastSeen()==null?"N/A": DateUtils.formatDateTimeToString(item.getLastSeen())));
                    ((TextView) v.findViewById(R.id.tv_item_condition)).setText(condition == null?"N/A":condition.getName());
                    ((TextView) v.findViewById(R.id.tv_item_disposition)).setText(disposition==null?"N/A":disposition.getNamed());
                    try
                    {
                        // The image name fills the %1$s slot of the cache path. Glide loads it
                        // asynchronously and shows ic_no_image if the load fails; an exception
                        // while building the request is only logged.
                        String imageUrl = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"),item.getImage());
                        Glide.with(imageView).load(imageUrl).error(R.drawable.ic_no_image).into(imageView);

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return v;
                }
            });

            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
            {
                @Override
                public void onInfoWindowClick(Marker mMarker)
                {
                    Item mItem = (Item) mMarker.getTag();

                    ArrayList<String> options = new ArrayList<>();
                    // View details is always added first, so the list is never empty and the
                    // isEmpty check below always passes.
                    options.add(getString(R.string.app_item_action_mni_view_details));
                    List<ObjBeacon> mObjBeaconList = ObjBeaconDAO.listByItem(mItem.getId());
                    ObjBeacon beacon = null;
                    for (ObjBeacon o:mObjBeaconList)
                    {
                        // Only the first beacon whose device model equals 2 is used; beacons with
                        // a null model are skipped.
                        if(o.getDeviceModel() != null && o.getDeviceModel() == 2)
                        {
                            beacon = o;
                            break;
                        }
                    }
                    // The message option needs such a beacon and the permission code; the call
                    // option additionally needs a non-empty phone number.
                    if (beacon != null && AppPermissions.hasPermission("MB0100_046")) {
                        if (beacon.getPhoneNumber() != null && !beacon.getPhoneNumber().isEmpty()) {
                            options.add(String.format(getString(R.string.mapCallAction), beacon.getPhoneNumber()));
                        }
                        options.add(getString(R.string.app_menu_main_send_message));
                    }

                    if (AppPermissions.hasPermission("CP0023_001")){
                        options.add(getString(R.string.mapHistoricalRoute));
                    }

                    AlertDialog.Builder builder = null;

                    if (!options.isEmpty()) {
                        builder = new AlertDialog.Builder(ItemGeolocationActivity.this);
                        CharSequence _options[] = options.toArray(new String[0]);
                        builder.setItems(_options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The tapped label is compared with each resource string; a label
                                // matching none of them is treated as the call option.
                                if (options.get(which).equals(getString(R.string.app_item_action_mni_view_details)))
                                {
                                    newEditItem(ItemGeolocationActivity.this, mItem.getId(), false, false);
                                }
                                else if (options.get(which).equals(getString(R.string.app_menu_main_send_message)))
                                {
                                    Bundle bundle = new Bundle();
                                    // The message and route screens both receive only the item id,
                                    // under the key ITEM_ID.
                                    bundle.putInt("ITEM_ID",mItem.getId());
                                    Intent mIntent = new Intent(ItemGeolocationActivity.this, ItemSendMessageActivity.class);
                                    mIntent.putExtras(bundle);
                                    activityLauncher.launch(mIntent);
                                }
                                else if (options.get(which).equals(getString(R.string.mapHistoricalRoute)))
                                {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("ITEM_ID",mItem.getId());
                                    Intent mIntent = new Intent(ItemGeolocationActivity.this, ItemHistoricalRouteActivity.class);
                                    mIntent.putExtras(bundle);
                                    activityLauncher.launch(mIntent);
                                }
                                else {
                                    // The number is taken as the second space-separated word of
                                    // the label, so the mapCallAction format must put it there. A
                                    // label "Call 12345" dials tel:12345.
                                    String[] callPhoneNumber = options.get(which).split(" ");
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // does not place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + callPhoneNumber[1]));

                                    startActivity(intent);
                                }
                            }
                        });

                        builder.show();
                    }
                }
            });

            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Returning false keeps the default tap behaviour of centring on the marker
                    // and opening its info window.
                    return false;
                }
            });

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(int i = 0; i < arrMarkers.size(); i++) {
                LatLng lt = arrMarkers.get(i).getPosition();
                builder.include(new LatLng(lt.latitude, lt.longitude));
            }
            LatLngBounds bounds = builder.build();

            // Keeps 15 pixels of padding between the outermost markers and the map edge.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> results) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> results, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String mensagem) {

    }

    /**
     * Runs ItemDAO.selectSearch off the main thread, with the progress message given to the
     * constructor, and hands the list to OnFinishRequest.
     */
    private class TaskFindItemsQuery extends AsyncService<List<Item>, String> {

        public TaskFindItemsQuery(Context context, String progressMessage) {
            super(context, progressMessage);
        }

        @Override
        protected List<Item> doInBackground(String... queryItem) {

            // A null or empty argument array, an empty query, or any Throwable from the DAO all
            // yield an empty list instead of an error.
            if (null == queryItem)
                return new ArrayList<>();
            if (queryItem.length <= 0)
                return new ArrayList<>();

            String query = queryItem[0];
            if (query.isEmpty())
                return new ArrayList<>();
            try {
                // Results are capped at 100 items.
                return ItemDAO.selectSearch(query.trim(), 100);
            } catch (Throwable throwable) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void OnFinishRequest(List<Item> result, boolean graphicalChanges) throws Throwable { }

        @Override
        protected void OnFinishRequest(List<Item> result) throws Throwable {
            // The search result replaces the current items rather than merging with them. Markers
            // already drawn are removed here, because populateMap never clears the map.
            mItemsList.clear();
            // An empty result leaves the map cleared with no markers, because populateMap returns
            // on an empty list.
            mItemsList.addAll(result);
            mMarkerHashMaps = new ArrayList<LinkedHashMap<Integer, Marker>>();
            if (mMap != null)
                mMap.clear();
            reloadMapView();
        }

    }
}
