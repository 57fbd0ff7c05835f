/*
 * Lists the stored items page by page and lets the user search, view, edit, clone and delete them.
 * onCreate builds the list and its footer, wires the listeners in implementMethods, then loads the
 * first page with loadItemList. A background task reads each page and appends it on the UI thread.
 * The shared fields mRecordLimit, mRecordLimitOffSet and bLoadingMoreRecs drive this paging; a
 * text search swaps the list's adapter for one holding Item rows. Delete, clone, edit results and
 * push messages all end by refreshing the adapter or by calling reloadItemList, which restarts
 * from offset 0.
 */
package com.melmerix.hub.logistics.activities.item;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Item;
import com.melmerix.hub.logistics.adapter.Adapter_Item_VoView;
import com.melmerix.hub.logistics.databinding.ActivityItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskItemUpdateMerge;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Item;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;

/**
 * Implements both adapter click interfaces because the list shows either an Adapter_Item_VoView
 * for the paged rows or an Adapter_Item for search results, and each gets this activity as its
 * listener.
 */
public class ItemActivity extends BaseLocalActivity implements Adapter_Item.IAdapterItemClick, Adapter_Item_VoView.IAdapterItemClick {

    /**
     * Holds the paged rows. It is replaced with a new, empty adapter whenever a load finishes with
     * offset 0.
     */
    private Adapter_Item_VoView adapterItem;
    private ActivityItemBinding binding;
    /**
     * Page size passed to the DAO. It is 10 at first and becomes 5 after the search view closes,
     * so later pages hold 5 rows.
     */
    private Integer mRecordLimit = 10;
    /**
     * Index of the first row of the page being loaded. It moves up by mRecordLimit on each scroll
     * to the end, and reloadItemList and onClose set it back to 0.
     */
    private Integer mRecordLimitOffSet = 0;
    /**
     * Spinner row attached below the list only while a page is loading.
     */
    private View footerView;
    /**
     * Starts true, so the scroll listener can't ask for a page before the first load finishes. The
     * background task sets it true and the finish callbacks set it false. A search also sets it
     * true, which halts paging while search results are shown.
     */
    private boolean bLoadingMoreRecs = true;
    /**
     * Total item count, taken once in implementMethods and used as the upper bound for paging.
     */
    private long mRecordMaxSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_item_title, 0);
        // While the adapter holds no rows, the list shows the "no items" view instead.
        binding.lvItems.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
        binding.lvItems.setFastScrollEnabled(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated without a parent so it can be added and removed over and over by
        // each load.
        footerView = inflater.inflate(R.layout.base_list_item_loading_footer, null, false);
        // Long-pressing a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(binding.lvItems);
        implementMethods();
        // Requests the first page, rows 0 to 9, since the offset is still 0.
        loadItemList();
    }

    private void implementMethods() {
        // Installs an empty adapter right away, so the list has an adapter before the first page
        // arrives.
        adapterItem = new Adapter_Item_VoView(this, new ArrayList<>(), R.drawable.ic_no_image, this);
        binding.lvItems.setAdapter(adapterItem);
        mRecordMaxSystem = ItemDAO.count();
        binding.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The paged rows are Vo_Item, the rows of a search Item.
                Object item = binding.lvItems.getAdapter().getItem(position);
                if (item instanceof Vo_Item) {
                    showItemView(((Vo_Item) item).getId());
                } else if (item instanceof Item) {
                    showItemView(((Item) item).getId());
                }
            }
        });
        binding.lvItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only when the last loaded row is visible and no load is running. The
                // footer, while attached, also counts in totalItemCount.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !bLoadingMoreRecs) {
                    // Compares the end of the loaded rows with the item count read once in
                    // implementMethods. Items added after setup don't change this bound.
                    if (mRecordLimitOffSet + mRecordLimit < mRecordMaxSystem) {
                        mRecordLimitOffSet = mRecordLimitOffSet + mRecordLimit;
                        loadItemList();
                    }
                }
            }
        });
        binding.fabAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 0 with the first flag true opens the editor for a new item.
                newEditItem(ItemActivity.this, 0, true, false);
            }
        });
    }

    private void loadItemList() {
        // A fresh local task is created on every call. It reads the current offset and limit when
        // it runs in the background, not when it is built.
        class ItemListTask extends AsyncService<List<Vo_Item>, Void> {

            ItemListTask(Context context, int s) {
                super(context, s);
            }

            @Override
            public void onPreExecute() {
                // Runs on the UI thread before the background read, so the spinner shows during
                // the query.
                binding.lvItems.addFooterView(footerView);
                super.onPreExecute();
            }

            @Override
            protected void OnFinishRequest(List<Vo_Item> voItems) {
                bLoadingMoreRecs = false;
                // An offset of 0 means a first load or a reload. A new adapter drops the old rows
                // and any search adapter, so the page isn't added after stale rows.
                if (adapterItem == null || mRecordLimitOffSet == 0) {
                    adapterItem = new Adapter_Item_VoView(ItemActivity.this, new ArrayList<>(), R.drawable.ic_no_image, ItemActivity.this);
                    binding.lvItems.setAdapter(adapterItem);
                }
                // Appends, so each page adds to the rows already shown. A load with offset 0
                // starts from a fresh adapter.
                adapterItem.addItems(voItems);
                adapterItem.notifyDataSetChanged();
                binding.lvItems.removeFooterView(footerView);
            }

            @Override
            protected void OnFinishRequest(List<Vo_Item> voItems, boolean isOnLine) {
                // This overload only clears the loading flag. It leaves the adapter unchanged.
                bLoadingMoreRecs = false;
            }

            @Override
            protected List<Vo_Item> doInBackground(Void... voids) {
                // Set again in the background, which also covers loads started by onClose after it
                // cleared the flag.
                bLoadingMoreRecs = true;
                return ItemDAO.getVoItemsByLastSeen(mRecordLimit, mRecordLimitOffSet);
            }
        }
        new ItemListTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Used after any change that may add or remove rows. It shows the list again from the first
     * page.
     */
    private void reloadItemList() {
        mRecordLimitOffSet = 0;
        loadItemList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contextmenu_activity_item, menu);
        // The menu entries are gated by their position in contextmenu_activity_item. Positions 2,
        // 3 and 6 share one permission code and position 4 uses another, so reordering the menu
        // resource changes which entries are hidden.
        menu.getItem(2).setVisible(AppPermissions.hasPermission("CP0020_005"));
        menu.getItem(3).setVisible(AppPermissions.hasPermission("CP0020_005"));
        menu.getItem(4).setVisible(AppPermissions.hasPermission("CP0020_004"));
        menu.getItem(6).setVisible(AppPermissions.hasPermission("CP0020_005"));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // The menu's position picks the row from whichever adapter is on the list at that
            // moment.
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            Vo_Item selItem = (Vo_Item) binding.lvItems.getAdapter().getItem(menuInfo.position);
            switch (item.getItemId()) {
                case R.id.mni_view_details:
                    showItemView(selItem.getId());
                    break;
                case R.id.mni_view_images:
                    showItemImages(selItem.getId());
                    break;
                case R.id.mni_view_onmap:
                    showItemOnMap(selItem.getId());
                    break;
                case R.id.mni_edit_asset:
                    newEditItem(this, selItem.getId(), false, false);
                    break;
                case R.id.mni_delete_asset:
                    removeItem(selItem);
                    break;
                case R.id.mni_edit_tags:
                    // Locally created items have no tags to edit yet, so an error is shown and the
                    // event counts as handled.
                    if (selItem.getLocalItem()) {
                        AppMessages.messageError(ItemActivity.this, R.string.app_item_edit_tag_select, null);
                        return true;
                    }
                    showItemEditTags(selItem.getId());
                    break;
                case R.id.mni_clone:
                    cloneItem(selItem);
                    break;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        getMenuInflater().inflate(R.menu.menu_activity_item, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchViewItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        // Links the search field to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        // Opens the search field expanded as soon as the menu is built.
        searchView.setIconified(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        //changing edittext color
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        if (searchEditText != null) searchEditText.setTextColor(Color.WHITE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing beyond stopping paging. Results come from
                // onQueryTextChange as the user types.
                bLoadingMoreRecs = true;
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                List<Item> lstItem = new ArrayList<>();
                // Queries shorter than three characters once trimmed leave the current list as it
                // is.
                if (query != null && query.trim().length() < 3) {
                    return true;
                }
                try {
                    // The text search comes first. If it throws, the list starts empty and only
                    // tag and beacon matches are added.
                    lstItem = new ArrayList<>(ItemDAO.selectSearch(query.trim()));
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
                bLoadingMoreRecs = true;
                // Adds the owners of tags and beacons whose ids start with the query. contains
                // skips items the text search or an earlier tag already found, so an item with
                // several matching tags appears once.
                List<ObjTag> lstTags = ObjTagDAO.findTagsStarting(query.trim());
                List<ObjBeacon> lstBeacons = ObjBeaconDAO.findBeaconsStarting(query.trim());
                if (lstTags != null && !lstTags.isEmpty()) {
                    for (ObjTag tag : lstTags) {
                        Item item = ItemDAO.selectItem(tag.getObjId());
                        if (!lstItem.contains(item)) {
                            lstItem.add(item);
                        }
                    }
                }
                if (lstBeacons != null && !lstBeacons.isEmpty()) {
                    for (ObjBeacon beacon : lstBeacons) {
                        Item item = ItemDAO.selectItem(beacon.getObjId());
                        if (!lstItem.contains(item)) {
                            lstItem.add(item);
                        }
                    }
                }
                // The matches replace the paged rows until the search is closed.
                binding.lvItems.setAdapter(new Adapter_Item(ItemActivity.this, lstItem, R.drawable.ic_no_image, ItemActivity.this));
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search restarts paging from offset 0 with a page size of 5. The
                // loaded page replaces the search adapter because the offset is 0.
                mRecordLimit = 5;
                mRecordLimitOffSet = 0;
                bLoadingMoreRecs = false;
                loadItemList();
                return false;
            }
        });
        if (searchView.findViewById(R.id.search_close_btn) != null) {
            // Clears the query before collapsing, so an empty query is left behind when the field
            // closes.
            searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Clear query
                    searchView.setQuery("", false);
                    //Collapse the action view
                    searchView.setIconified(true);
                }
            });
        }
        return true;
    }

    private void cloneItem(final Vo_Item item) {
        AppMessages.messageConfirm(this, R.string.app_item_clone_item, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                try {
                    // The new code is the current Unix time in seconds. If an item already uses
                    // that code, the loop reads the clock again until the second changes, so two
                    // clones made in the same second get different codes.
                    String sId = String.valueOf(System.currentTimeMillis() / 1000L);
                    while (ItemDAO.getItemByCode(sId) != null) {
                        sId = String.valueOf(System.currentTimeMillis() / 1000L);
                    }
                    Item selItem = ItemDAO.selectItem(item.getId());
                    if (selItem == null) {
                        return;
                    }
                    Item clone = selItem.clone();
                    // The same number serves as both the id and the code of the clone.
                    clone.setId(Integer.valueOf(sId));
                    clone.setObjNew(true);
                    clone.setObjUpdate(false);
                    clone.setCode(sId);
                    clone.setName("Clone - " + clone.getName());
                    // Beacons, tags and the image list are cleared so the copy shares none of them
                    // with the source. Only the main image is carried over from the row.
                    clone.setObjBeacons(null);
                    clone.setObjTags(null);
                    // Marked new and local, so confirmRemoveItem deletes it directly and the
                    // edit-tags entry refuses it.
                    clone.setLocalItem(true);
                    clone.setImage(item.getImage());
                    clone.setImages(null);
                    clone.insert();
                    // Opens the editor on the stored clone. The last flag is true here, while the
                    // other calls in this screen pass false.
                    newEditItem(ItemActivity.this, clone.getId(), false, true);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }

            @Override
            public void onNoClick() {
            }
        });
    }

    private void removeItem(final Vo_Item item) {
        AppMessages.messageConfirm(this, R.string.app_item_edit_remove_item_confirm, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                confirmRemoveItem(item);
            }

            @Override
            public void onNoClick() {
            }
        });
    }

    private void confirmRemoveItem(Vo_Item item) {
        try {
            // A local item is deleted only from the device. Its beacon, tag and image rows are
            // removed before the item row, and no request is sent.
            if (item.getLocalItem()) {
                List<Integer> lstId = Collections.singletonList(item.getId());
                BeaconDAO.deleteItemsIn(lstId);
                TagDAO.deleteItemsIn(lstId);
                ImageDAO.deleteItemsIn(lstId);
                ItemDAO.deleteItemsIn(lstId);
                reloadItemList();
                return;
            }
            Item selItem = ItemDAO.selectItem(item.getId());
            if (selItem == null) {
                return;
            }
            // A synced item is first saved with its deleted flag set, then sent through
            // TaskItemUpdateMerge. Local rows are removed only after the reply reports success.
            selItem.setDeleted(true);
            selItem.save();
            new TaskItemUpdateMerge(this, R.string.app_item_edit_remove_item_confirm_wait, Collections.singletonList(selItem), new TaskItemUpdateMerge.ITaskItemUpdate() {
                @Override
                public void OnTaskItemUpdate(JSonItemUpdate jSonItemUpdate) {
                    // A null reply is shown as a generic error. The item stays stored with its
                    // deleted flag set.
                    if (jSonItemUpdate == null) {
                        AppMessages.messageError(ItemActivity.this, R.string.app_item_edit_remove_item_confirm_error_generic, null);
                        return;
                    }
                    if (jSonItemUpdate.getSuccess()) {
                        AppMessages.messageInformation(ItemActivity.this, R.string.app_item_edit_remove_item_confirm_success, null);
                        List<Integer> lstId = new ArrayList<>();
                        // Deletes the ids the reply returns, not the id that was sent. An empty
                        // data list removes nothing, but the list is still reloaded.
                        for (JSonReturnItem returnItem : jSonItemUpdate.getData()) {
                            lstId.add(returnItem.getObjId());
                        }
                        BeaconDAO.deleteItemsIn(lstId);
                        TagDAO.deleteItemsIn(lstId);
                        ImageDAO.deleteItemsIn(lstId);
                        ItemDAO.deleteItemsIn(lstId);
                        reloadItemList();
                    } else {
                        String errorMsg = getString(R.string.app_item_edit_remove_item_confirm_error_web);
                        // The error code is turned into text by AppParams.parseError and placed
                        // into the format string.
                        errorMsg = String.format(errorMsg, AppParams.parseError(jSonItemUpdate.getErrorCode()));
                        AppMessages.messageError(ItemActivity.this, errorMsg, null);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            AppMessages.messageError(this, R.string.app_item_edit_remove_item_confirm_error_generic, null);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request codes 5212 or 5213 with a non-zero ITEM_ID extra opens the
        // editor on that item. A zero id or no intent reloads the list from the first page.
        if ((requestCode == 5212 || requestCode == 5213) && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int iItemId = data.getIntExtra("ITEM_ID", 0);
                if (iItemId == 0) {
                    reloadItemList();
                } else {
                    newEditItem(ItemActivity.this, iItemId, false, false);
                }
            } else {
                reloadItemList();
            }
        } else if (requestCode == 5213) {
            try {
                adapterItem.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 4178) {
            try {
                if (data != null) {
                    int iItemId = data.getIntExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", 0);
                    if (iItemId != 0) {
                        Item selItem = ItemDAO.selectItem(iItemId);
                        // Redraws the list when the returned item is among the loaded rows. The
                        // final call below redraws it in every case.
                        if (adapterItem.getItems().contains(selItem)) {
                            int position = adapterItem.getItems().indexOf(selItem);
                            if (position > -1) {
                                position = adapterItem.getItems().indexOf(selItem);
                                adapterItem.setNotifyOnChange(true);
                                adapterItem.notifyDataSetChanged();
                            }
                        }
                    }
                }
                adapterItem.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
        try {
            if (intent.hasExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType")) {
                // For UPDATE_ITEMS, each id in the FbValues list is looked up. Ids found among the
                // loaded rows trigger a redraw.
                if (intent.getStringExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType").equalsIgnoreCase("UPDATE_ITEMS")) {
                    ArrayList<Integer> lstNewItems = intent.getIntegerArrayListExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbValues");
                    List<Item> lstDeleteItems = new ArrayList<>();
                    if (lstNewItems != null && !lstNewItems.isEmpty()) {
                        for (Integer iItemId : lstNewItems) {
                            Item selItem = ItemDAO.selectItem(iItemId);
                            // An id with no stored item adds a null entry. The list is reloaded
                            // only when every id was found; otherwise the current rows are just
                            // redrawn.
                            if (selItem == null) {
                                lstDeleteItems.add(selItem);
                            }
                            if (adapterItem.getItems().contains(selItem)) {
                                int position = adapterItem.getItems().indexOf(selItem);
                                if (position > -1) {
                                    position = adapterItem.getItems().indexOf(selItem);
                                    adapterItem.setNotifyOnChange(true);
                                    adapterItem.notifyDataSetChanged();
                                }
                            }
                        }
                        if (lstDeleteItems.isEmpty()) {
                            reloadItemList();
                        } else {
                            adapterItem.notifyDataSetChanged();
                        }
                    }
                } else if (intent.getStringExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType").equalsIgnoreCase("DELETE_ITEMS")) {
                    reloadItemList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scanner and DataWedge input is ignored on this screen.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstTags, Integer requestCode) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstTags) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String msg) {

    }
    /**
     * Row clicks are handled by the list's item click listener, so this callback does nothing.
     */
    @Override
    public void OnAdapterItemClick(Integer iItemId) {

    }
    @Override
    public void OnAdapterItemImageClick(Integer iItemId, String sItemDescription) {
        // Tapping a row's image opens that item's images with the flag set to true. The
        // description argument is not used.
        showItemImages(iItemId, true);
    }
}
