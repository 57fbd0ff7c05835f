/*
 * Shows stored items in a paged list ordered by last seen, and lets the user search them, look
 * them up by barcode or RFID, and act on each one. onCreate calls implementMethods, which loads
 * the first page of ten rows into mItemsList, builds the adapter on that list and wires every
 * listener. Scrolling to the last row appends the next page behind a placeholder row. A search of
 * three or more characters replaces the list with up to 100 matches from a background task, and
 * shorter queries bring back the first page. Camera scans, reader scans and the picker dialog all
 * end by submitting the code to the search view. Menu actions open other screens and refresh the
 * touched row on return; mItemsList, the page offset and isLoadingMore are shared state that these
 * paths reset or change.
 */
package com.melmerix.hub.logistics.activities.item;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenancePerItemActivity;
import com.melmerix.hub.logistics.activities.notification.NotificationNewActivity;
import com.melmerix.hub.logistics.adapter.ItemRecyclerViewAdapter;
import com.melmerix.hub.logistics.databinding.ActivityItem2Binding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskItemUpdateMerge;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogSimpleTagEPC;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.utils.NetworkUtils;

public class ItemActivity2 extends BaseLocalActivity {
    /**
     * View binding for the layout; it is inflated in onCreate before any listener uses it.
     */
    private ActivityItem2Binding binding;
    /**
     * Adapter built on mItemsList in implementMethods; callbacks rely on getPosition, updateItem
     * and addItemNew to keep it in step with the list.
     */
    private ItemRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Rows shown by the adapter. Later code clears and refills it rather than assigning a new
     * list, so the field stays the same instance given to the adapter. A null entry is the loading
     * placeholder added by loadMoreItemsRecord.
     */
    private List<Item> mItemsList = new ArrayList<>();
    /**
     * Blocks the scroll listener from starting another page while one is pending. A search submit
     * also sets it, and only the close button, the first-page load in implementMethods, a finished
     * page load or resetListAndReload clear it.
     */
    private boolean isLoadingMore = false;
    /**
     * Page size used for every getAllItemsByLastSeen call.
     */
    private int mRecordLimit = 10;
    /**
     * Offset of the last page requested. It grows by mRecordLimit on each page load: 0, 10, 20.
     */
    private int mRecordLimitOffSet = 0;
    /**
     * Set to the position of the last tapped row.
     */
    private int mItemPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar is set up from the content view, so it must come after setContentView.
        super.onCreate(savedInstanceState);
        binding = ActivityItem2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_item_title, 0);

        // Registered before the adapter is attached so long presses on rows open the context menu
        // handled below.
        registerForContextMenu(binding.recyclerView);
        implementMethods();
    }

    /**
     * Loads the first page and attaches all click, scroll, search, scan and find handlers. It is
     * called once from onCreate, and every handler reads or changes the shared list, offset and
     * loading flag.
     */
    private void implementMethods() {
        isLoadingMore = false;
        // First page: up to ten rows at offset 0, since the offset field starts at zero.
        mItemsList = ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet);
        mRecyclerViewAdapter = new ItemRecyclerViewAdapter(this, mItemsList);
        mRecyclerViewAdapter.notifyDataSetChanged();

        mRecyclerViewAdapter.setOnItemClickListener(new ItemRecyclerViewAdapter.AdapterClickListener<Item>() {
            public void onItemRecycleClick(final Item item, int position) {
                if (item != null) {
                    // The row is refreshed by the position captured here, not by a later lookup.
                    mItemPosition = position;

                    Intent intent = new Intent(ItemActivity2.this, ItemViewActivity.class);
                    intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", item.getId());
                    // The callback runs whatever the result code is. It reloads the clicked item,
                    // fetches a fresh copy by id and swaps it in at the original position; when
                    // the item no longer exists, only the redraw happens.
                    activityLauncher.launch(intent, result -> {
                        item.load();
                        Item itemNew = ItemDAO.selectItem(item.getId());
                        if (itemNew != null) mRecyclerViewAdapter.updateItem(item, itemNew, position);
                        mRecyclerViewAdapter.notifyDataSetChanged();
                    });
                }
            }
        });
        // Nested scrolling is turned off, so the list handles its own scrolling and the scroll
        // listener below receives its events.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        binding.recyclerView.setAdapter(mRecyclerViewAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /**Delay the end-of-list check**/
                new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                            /**layoutManager may not be set yet**/
                            if (layoutManager == null) return;
                            if (isLoadingMore) return;

                            // Paging starts only when the last row is fully visible. With ten
                            // rows, the last completely visible position must be 9.
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == mItemsList.size() - 1) {
                                // More rows are fetched only while the table holds more than are
                                // shown. With 25 stored items: 10 shown, so the offset goes to 10;
                                // then 20 shown, so it goes to 20; at 25 shown, 25 is not greater
                                // than 25 and paging stops.
                                if (ItemDAO.count() > mItemsList.size()) {
                                    mRecordLimitOffSet += mRecordLimit;
                                    loadMoreItemsRecord(mRecordLimitOffSet);
                                    // The flag is set after the call, but the page itself is added
                                    // 2 s later, so it is already set before the data arrives.
                                    isLoadingMore = true;
                                }
                            }
                        }
                    }, 100);
            }
        });

        binding.fabAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Key 0 with ITEM_NEW_EDIT true asks the editor for a new item rather than loading
                // an existing one.
                bundle.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", 0);
                bundle.putBoolean("ITEM_NEW_EDIT", true);
                bundle.putBoolean("ITEM_NEW_CLONE", false);

                Intent intent = new Intent(ItemActivity2.this, ItemNewEditActivity.class);
                intent.putExtras(bundle);
                activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The new row is added only when the editor returns RESULT_OK with data.
                        // ITEM_ID defaults to 0, and the row is skipped when no item has that id.
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            Intent intent = result.getData();
                            int itemId = intent.getIntExtra("ITEM_ID", 0);
                            Item item = ItemDAO.selectItem(itemId);
                            if (item != null) {
                                // The new item goes to the top of the list, which is why insertion
                                // and the later refresh both use position 0.
                                mRecyclerViewAdapter.addItemNew(item);
                                mRecyclerViewAdapter.notifyItemInserted(0);

                                Bundle bundle = new Bundle();
                                bundle.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", item.getId());
                                bundle.putBoolean("ITEM_NEW_EDIT", false);
                                bundle.putBoolean("ITEM_NEW_CLONE", false);
                                // Right after creation the same item opens again in normal edit
                                // mode. On return its row at position 0 is reloaded.
                                Intent editIntent = new Intent(ItemActivity2.this, ItemNewEditActivity.class);
                                editIntent.putExtras(bundle);
                                activityLauncher.launch(editIntent, result1 -> {
                                    item.load();
                                    Item itemNew = ItemDAO.selectItem(item.getId());
                                    if (itemNew != null) mRecyclerViewAdapter.updateItem(item, itemNew, 0);
                                    mRecyclerViewAdapter.notifyDataSetChanged();
                                });
                            }
                        }
                        // Runs on every return from the editor, including cancel, so the list is
                        // always redrawn.
                        mRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // The search view is set up from the activity's searchable configuration, opened at once
        // and then has its focus cleared, so it shows as open without holding input focus.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        binding.searchView.setActivated(true);
        binding.searchView.onActionViewExpanded();
        binding.searchView.setIconified(false);
        binding.searchView.setIconifiedByDefault(true);
        binding.searchView.clearFocus();
        binding.searchView.setQueryHint(getString(R.string.app_item_search_action));
        binding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true overrides the view's default close behaviour of clearing and
                // iconifying. The view is put back into its open, unfocused state.
                binding.searchView.setQueryRefinementEnabled(true);
                binding.searchView.setIconified(false);
                binding.searchView.setIconifiedByDefault(true);
                binding.searchView.setQueryHint(getString(R.string.app_item_search_action));
                binding.searchView.clearFocus();
                return true;
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Set before both branches, so scroll paging stays off after any submit until the
                // close button or a page load clears it.
                isLoadingMore = true;
                // Queries shorter than three characters after trimming go back to the first page
                // instead of searching. Returning false here lets the search view apply its
                // default submit handling.
                if (query != null && query.trim().length() < 3) {
                    mRecordLimitOffSet = 0;
                    mItemsList.clear();
                    mItemsList.addAll(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    return false;
                } else {
                    // Longer queries run TaskFindItemsQuery on the thread pool with the trimmed
                    // text. The formatted message is handed to the task along with the context.
                    String message = String.format(getString(R.string.app_item_search_item_message), query.trim());
                    TaskFindItemsQuery taskFindItemsQuery = new TaskFindItemsQuery(ItemActivity2.this, message);
                    taskFindItemsQuery.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query.trim());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return true;
            }
        });
        // The close button is looked up by id and given its own handler only if the view contains
        // it.
        if (binding.searchView.findViewById(R.id.search_close_btn) != null) {
            binding.searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restores paging and the first page. Clearing the query without submitting
                    // avoids starting another search.
                    isLoadingMore = false;
                    mRecordLimitOffSet = 0;
                    binding.searchView.setIconified(true);
                    binding.searchView.setQuery("", false);
                    mItemsList.clear();
                    mItemsList.addAll(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
                    mRecyclerViewAdapter.notifyDataSetChanged();
                }
            });
        }
        binding.btScanQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The barcode type setting picks the scan path. Camera scans come back through
                // onActivityResult, and the other two paths report to iScannerBarcodeResult.
                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
                    // mScanCodeReqCode is the request code that onActivityResult matches for camera scan
                    // results.
                    initScannerBarcodeCamera(ItemActivity2.this, mScanCodeReqCode);
                } else if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_DATAWEDGE) {
                    AppDialogManager.showScannerProgress(ItemActivity2.this, AppInit.SCAN_TYPE.DATAWEDGE, null, false, iScannerBarcodeResult);
                } else {
                    AppDialogManager.showScannerProgress(ItemActivity2.this, AppInit.SCAN_TYPE.BARCODE, mScanCodeReqCode, false, iScannerBarcodeResult);
                }
            }
        });
        binding.btFindItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the submit rules: a short query reloads the first page here, and a long
                // one is submitted through setQuery(query, true), which calls onQueryTextSubmit.
                String query = binding.searchView.getQuery().toString();
                if (query.trim().length() < 3) {
                    mRecordLimitOffSet = 0;
                    mItemsList.clear();
                    mItemsList.addAll(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
                    mRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    binding.searchView.setQuery(query, true);
                }
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Each action is shown only when the user holds its permission key. Edit, edit tags and
        // clone share one key; delete, work orders, service requests and messages each use their
        // own. The null checks cover menus that lack an entry.
        super.onCreateContextMenu(menu, v, menuInfo);
        if (menu.findItem(R.id.mni_edit_asset) != null)
            menu.findItem(R.id.mni_edit_asset).setVisible(AppPermissions.hasPermission("CP0020_005"));
        if (menu.findItem(R.id.mni_edit_tags) != null)
            menu.findItem(R.id.mni_edit_tags).setVisible(AppPermissions.hasPermission("CP0020_005"));
        if (menu.findItem(R.id.mni_delete_asset) != null)
            menu.findItem(R.id.mni_delete_asset).setVisible(AppPermissions.hasPermission("CP0020_004"));
        if (menu.findItem(R.id.mni_clone) != null)
            menu.findItem(R.id.mni_clone).setVisible(AppPermissions.hasPermission("CP0020_005"));
        if (menu.findItem(R.id.mni_view_workorder) != null)
            menu.findItem(R.id.mni_view_workorder).setVisible(AppPermissions.hasPermission("MB0100_039"));
        if (menu.findItem(R.id.mni_view_service_request) != null)
            menu.findItem(R.id.mni_view_service_request).setVisible(AppPermissions.hasPermission("MB0100_024"));
        if(menu.findItem(R.id.mni_send_message)!=null)
            menu.findItem(R.id.mni_send_message).setVisible(AppPermissions.hasPermission("MB0100_046"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing added shows an empty options menu.
        return true;
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            // The target row comes from the adapter's stored position, not from the menu info.
            // That position is also kept in indexOfObj, so the result callbacks refresh the same
            // row.
            final Item voItem = mItemsList.get(mRecyclerViewAdapter.getPosition());
            if (voItem == null) return false;
            final int indexOfObj = mRecyclerViewAdapter.getPosition();

            Bundle bundle;
            Intent intent;
            switch (item.getItemId()) {
                case R.id.mni_view_details:
                    intent = new Intent(this, ItemViewActivity.class);
                    intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", voItem.getId());
                    // Same refresh as a row tap: reload, fetch a fresh copy and swap it in at the
                    // saved index, redrawing even if the item is gone.
                    activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            voItem.load();
                            Item itemNew = ItemDAO.selectItem(voItem.getId());
                            if (itemNew != null) mRecyclerViewAdapter.updateItem(voItem, itemNew, indexOfObj);
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.mni_view_onmap:
                    showItemOnMap(voItem.getId());
                    break;
                case R.id.mni_view_images:
                    showItemImages(voItem.getId());
                    break;
                case R.id.mni_clone:
                    cloneItem(voItem);
                    break;
                case R.id.mni_edit_asset:
                    bundle = new Bundle();
                    bundle.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", voItem.getId());
                    bundle.putBoolean("ITEM_NEW_EDIT", false);
                    bundle.putBoolean("ITEM_NEW_CLONE", false);

                    intent = new Intent(ItemActivity2.this, ItemNewEditActivity.class);
                    intent.putExtras(bundle);
                    // Opens the editor in plain edit mode, with both flags false, and refreshes
                    // the row on return whatever the result.
                    activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            voItem.load();
                            Item itemNew = ItemDAO.selectItem(voItem.getId());
                            if (itemNew != null) mRecyclerViewAdapter.updateItem(voItem, itemNew, indexOfObj);
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });

                    break;
                case R.id.mni_edit_tags:
                    bundle = new Bundle();
                    bundle.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", voItem.getId());
                    // The tag screen gets only the item key; its return refreshes the row the same
                    // way as editing.
                    intent = new Intent(ItemActivity2.this, ItemTagsActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            voItem.load();
                            Item itemNew = ItemDAO.selectItem(voItem.getId());
                            if (itemNew != null) mRecyclerViewAdapter.updateItem(voItem, itemNew, indexOfObj);
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.mni_delete_asset:
                    // Items that are not local need the server to be deleted, so they are refused
                    // while the offline setting is on. Local items can always go on to the
                    // confirmation.
                    if (!voItem.isLocalItem()) {
                        if (getSettings().isWorkOffline()) {
                            showToastError(R.string.app_item_edit_remove_item_message_work_offline);
                            return false;
                        }
                    }
                    removeItem(voItem);
                    break;
                case R.id.mni_view_workorder:
                    bundle = new Bundle();
                    // Work order, service request and message screens receive the item id under
                    // ITEM_ID and return nothing this screen uses.
                    bundle.putInt("ITEM_ID", voItem.getId());
                    intent = new Intent(this, MaintenancePerItemActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent);
                    break;
                case R.id.mni_view_service_request:
                    bundle = new Bundle();
                    bundle.putInt("ITEM_ID", voItem.getId());
                    intent = new Intent(this, NotificationNewActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent);
                    break;
                case R.id.mni_send_message:
                    bundle = new Bundle();
                    bundle.putInt("ITEM_ID", voItem.getId());
                    intent = new Intent(this, ItemSendMessageActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent);
                    break;
            }
        } catch (Throwable ex) {
            // Any failure in an action is only printed. The method always returns the parent
            // result, even after handling an action.
            ex.printStackTrace();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera scan request is handled here; other request codes are left to the
        // parent.
        if (requestCode == mScanCodeReqCode) {
            if (resultCode == RESULT_OK) {
                try {
                    IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                    if (result == null) return;

                    if (result.getContents() == null) return;
                    // A cancelled scan gives null contents and is ignored. Otherwise the trimmed
                    // code is submitted as a search, so the three-character rule applies to it.
                    String code = result.getContents().trim();
                    binding.searchView.setQuery(code, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The activity's own scanner callbacks do nothing. Scan results for this screen reach
     * iScannerBarcodeResult, which is passed to showScannerProgress.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scannerError, String error) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    /**
     * Receives reader results from the scanner progress dialog and turns them into a search
     * submit.
     */
    private final IDialog_Scanner iScannerBarcodeResult = new IDialog_Scanner() {
        @Override
        public void OnScannerError(AppInit.SCAN_ERROR scannerError, String error) {
            // Reader errors are shown to the user as they come, with no retry.
            AppMessages.messageError(ItemActivity2.this, error, null);
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> readerList) {
            try {
                // An empty read is ignored. Several reads are reduced to distinct barcodes and
                // shown in a picker. A single read is submitted straight away.
                if (!readerList.isEmpty()) {
                    if (readerList.size() > 1) {
                        // For reads A, A and B, distinct() leaves [A, B], so the picker offers two
                        // choices.
                        List<String> readerStrList = readerList.stream()
                                .map(reader -> reader.getBarcode())
                                .distinct()
                                .collect(Collectors.toList());
                        DialogSimpleTagEPC dialogSimpleTagEPC =
                                new DialogSimpleTagEPC(ItemActivity2.this, R.string.app_item_tag_association_epc,
                                        true, readerStrList,
                                        new BaseDialogSearch.IDialogResult<String>() {
                                            @Override
                                            public void OnDialogItemSelected(String value) {
                                                // The picked barcode is submitted like a typed
                                                // query. Clearing and multi-select do nothing.
                                                binding.searchView.setQuery(value, true);
                                            }

                                            @Override
                                            public void OnDialogItemClear() {
                                            }

                                            @Override
                                            public void OnDialogItemsSelected(ArrayList<String> values) {
                                            }
                                        });
                        dialogSimpleTagEPC.show();
                    } else {
                        BarcodeReader reader = readerList.get(0);
                        binding.searchView.setQuery(reader.getBarcode(), true);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) {
            // The request code is ignored, so both overloads share one path.
            OnScannerRFIDResult(readerList);
        }
    };

    /**
     * Request code of the camera barcode scan, matched in onActivityResult.
     */
    private final int mScanCodeReqCode = 65535;
    /**
     * Runs the item search off the main thread and replaces the visible rows with the matches.
     */
    private class TaskFindItemsQuery extends AsyncService<List<Item>, String> {
        public TaskFindItemsQuery(Context context, String message) {
            super(context, message);
        }

        @Override
        protected List<Item> doInBackground(String... params) {
            // Missing parameters, an empty query or any error thrown by the search all give an
            // empty list, which empties the screen rather than failing.
            if (params == null) return new ArrayList<>();
            if (params.length <= 0) return new ArrayList<>();

            String query = params[0];
            if (query.isEmpty()) return new ArrayList<>();
            try {
                // Matches are capped at 100 rows and are not paged.
                return ItemDAO.selectSearch(query.trim(), 100);
            } catch (Throwable ex) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void OnFinishRequest(List<Item> result) throws Throwable {
            // Cleared and refilled in place, so the adapter keeps showing the same list instance.
            mItemsList.clear();
            mItemsList.addAll(result);
            mRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        protected void OnFinishRequest(List<Item> result, boolean attached) throws Throwable {

        }
    }

    /**
     * Shows a loading row, then after 2 s swaps it for the page at recordOffset. It is started
     * from the scroll check, which has already advanced the offset.
     */
    private void loadMoreItemsRecord(int recordOffset) {
        try {
            // The null entry is the placeholder row shown while waiting.
            mItemsList.add(null);
            mRecyclerViewAdapter.notifyItemInserted(mItemsList.size() - 1);

            /**Add a delay until loading the data from below method**/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    /**Removing progress item**/
                    // The list was replaced while waiting (e.g. by a search), so the placeholder is gone.
                    if (mItemsList.isEmpty() || mItemsList.get(mItemsList.size() - 1) != null) return;
                    mItemsList.remove(mItemsList.size() - 1);    //Remove null item from adapter
                    // After the placeholder is removed, the size is both the position it left and
                    // where the new page begins. With ten rows, the placeholder sat at 10, and the
                    // next page is inserted from index 10.
                    int scrollPosition = mItemsList.size();
                    mRecyclerViewAdapter.notifyItemRemoved(scrollPosition);

                    mItemsList.addAll(scrollPosition, ItemDAO.getAllItemsByLastSeen(mRecordLimit, recordOffset));
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    // Cleared only when the page is actually added. If the early return above is
                    // taken, paging stays blocked until something else resets the flag.
                    isLoadingMore = false;
                }
            }, 2000);
        } catch (Exception ex) {

        }
    }

    /**
     * Asks for confirmation first; only Yes goes on to the delete, and No does nothing.
     */
    private void removeItem(final Item item) {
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

    private void confirmRemoveItem(final Item voItem) {
        try {
            // The index is taken before any removal so the adapter can be told which position
            // vanished.
            final int mIndexObj = mItemsList.indexOf(voItem);
            if (voItem.isLocalItem()) {
                // A local item is deleted only on the device: beacons, tags and images first, then
                // the item row.
                List<Integer> mItemIdArray = Collections.singletonList(voItem.getId());
                BeaconDAO.deleteItemsIn(mItemIdArray);
                TagDAO.deleteItemsIn(mItemIdArray);
                ImageDAO.deleteItemsIn(mItemIdArray);
                ItemDAO.deleteItemsIn(mItemIdArray);
                mItemsList.remove(voItem);
                mRecyclerViewAdapter.notifyItemRemoved(mIndexObj);
            } else {
                // Without a network the user sees an error, and pressing OK closes this screen
                // with RESULT_OK.
                if (!NetworkUtils.isNetworkConnected(this)) {
                    AppMessages.messageError(this, R.string.app_item_edit_remove_item_confirm_error_generic, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    return;
                }
                // A fresh copy is marked deleted and saved locally before being sent. If it can no
                // longer be found, nothing is removed.
                final Item objNew = ItemDAO.selectItem(voItem.getId());
                if (objNew == null) return; //SKIP REMOVE;
                objNew.setDeleted(true);
                objNew.save();

                List<Item> mItemsArray = Collections.singletonList(objNew);
                TaskItemUpdateMerge taskItemUpdate = new TaskItemUpdateMerge(this, R.string.app_item_edit_remove_item_confirm_wait, mItemsArray, new TaskItemUpdateMerge.ITaskItemUpdate() {
                    @Override
                    public void OnTaskItemUpdate(JSonItemUpdate value) {
                        if (value == null) {
                            AppMessages.messageError(ItemActivity2.this, R.string.app_item_edit_remove_item_confirm_error_generic, null);
                            return;
                        }
                        if (value.getSuccess()) {
                            AppMessages.messageInformation(ItemActivity2.this, R.string.app_item_edit_remove_item_confirm_success, null);
                            //Remove from local db
                            List<Integer> mAssetIds = new ArrayList<>();
                            for (JSonReturnItem assetBase : value.getData()) {
                                mAssetIds.add(assetBase.getObjId());
                            }
                            BeaconDAO.deleteItemsIn(mAssetIds);
                            TagDAO.deleteItemsIn(mAssetIds);
                            ImageDAO.deleteItemsIn(mAssetIds);
                            ItemDAO.deleteItemsIn(mAssetIds);

                            // The row is removed from the list only after the server confirms,
                            // using the index captured at the start.
                            mItemsList.remove(voItem);
                            mRecyclerViewAdapter.notifyItemRemoved(mIndexObj);

                        } else {
                            String errorTitle = getString(R.string.app_item_edit_remove_item_confirm_error_web);
                            String errorMSG = String.format(errorTitle, AppParams.parseError(value.getErrorCode()));
                            AppMessages.messageError(ItemActivity2.this, errorMSG, null);
                        }
                    }
                });
                taskItemUpdate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception ex) {
            // Anything thrown while preparing the delete shows the generic error instead of
            // closing the screen.
            AppMessages.messageError(this, R.string.app_item_edit_remove_item_confirm_error_generic, null);
            ex.printStackTrace();
        }
    }

    /**
     * After confirmation, copies the item under a new code and id and opens the editor in clone
     * mode.
     */
    private void cloneItem(final Item mItemRef) {
        AppMessages.messageConfirm(this, R.string.app_item_clone_item, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                try {
                    // The code is the current time in whole seconds, as text. The loop keeps
                    // taking a new reading until no item already uses that code.
                    String newRandomCode = String.valueOf(System.currentTimeMillis() / 1000L);
                    while (ItemDAO.getItemByCode(newRandomCode) != null) {
                        newRandomCode = String.valueOf(System.currentTimeMillis() / 1000L);
                    }
                    // The copy is made from a fresh database copy, not the row in the list; if the
                    // item is gone, nothing happens.
                    Item item = ItemDAO.selectItem(mItemRef.getId());
                    if (item == null) return;

                    Item itemChild = item.clone();
                    // The same seconds value becomes the new id, so the copy's id and code match.
                    itemChild.setId(Integer.valueOf(newRandomCode)); //Timestamp-based id
                    itemChild.setObjNew(true);
                    itemChild.setObjUpdate(false);
                    itemChild.setCode(newRandomCode);
                    itemChild.setName(item.getName());
                    // Serial, beacons, tags, extra images and audit data are cleared. Name and
                    // main image are kept. The copy is marked new and local, so deleting it later
                    // needs no server.
                    itemChild.setSerial(null);
                    itemChild.setObjBeacons(null);
                    itemChild.setObjTags(null);
                    itemChild.setLocalItem(true);
                    itemChild.setImage(item.getImage());
                    itemChild.setImages(null);
                    itemChild.setAuditAudited(false);
                    itemChild.setAuditAuditedDate(null);
                    itemChild.setAuditAuditedBy(null);
                    // Inserted before the editor opens, so the editor loads it by the key below.
                    itemChild.insert();

                    Bundle bundle = new Bundle();
                    bundle.putInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key", itemChild.getId());
                    bundle.putBoolean("ITEM_NEW_EDIT", false);
                    bundle.putBoolean("ITEM_NEW_CLONE", true);

                    Intent intent = new Intent(ItemActivity2.this, ItemNewEditActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Reloads every page loaded so far, from the first row up to the
                            // current offset plus one page.
                            mItemsList.clear();
                            // Reloads every page loaded so far from the first row. With the offset
                            // at 20, this fetches the first 30 rows, so the cloned item can appear
                            // wherever its last-seen order puts it.
                            mItemsList.addAll(ItemDAO.getAllItemsByLastSeen(mRecordLimitOffSet + mRecordLimit, 0));
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNoClick() {

            }
        });
    }

    /**
     * Restores the first page and turns paging back on, the same reset the close button performs.
     */
    private void resetListAndReload() {
        isLoadingMore = false;
        mRecordLimitOffSet = 0;
        mItemsList.clear();
        mItemsList.addAll(ItemDAO.getAllItemsByLastSeen(mRecordLimit, mRecordLimitOffSet));
        mRecyclerViewAdapter.notifyDataSetChanged();
    }
}
