/*
 * Shows how many items, tags, smarttags and pending new or updated items are stored locally, and
 * offers two actions on them. Importing items for the sites chosen in a multi-select spinner is
 * handed to SynchronizeItemDataActivity, and its result comes back through onActivityResult with
 * request code 7777. Uploading pending items goes through TaskItemUpdateMergeLot on the AsyncTask
 * thread pool, in batches capped by MAX_ITEM_SYNC, which the batch-size spinner sets. Import is
 * refused while any pending items remain, so they must be uploaded first. Each upload result
 * either replaces the local item with the server's copy or is logged as an error, after which
 * counts are refreshed and a summary dialog is shown.
 */
package com.melmerix.hub.logistics.activities.sync;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivitySynchronizeItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskItemUpdateMergeLot;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemSyncLog;
import logistics.hub.melmerix.com.hublib.model.app.SiteSync;
import logistics.hub.melmerix.com.hublib.model.app.SiteSync_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;
import logistics.hub.smartx.com.hublib.utils.NetworkUtils;
import logistics.hub.smartx.com.hublib.views.SpinnerMultiSelectionView;

/**
 * Screen for both directions of item sync; the scanner and push-message callbacks required by
 * BaseLocalActivity are left empty at the end of the class.
 */
public class SynchronizeItemActivity extends BaseLocalActivity {

    private ActivitySynchronizeItemBinding binding;
    /**
     * Upload batch cap; the initial 5 equals the value that spinner position 3 maps to, and
     * initMethods selects position 3, so the field and the spinner start out in agreement.
     */
    private int MAX_ITEM_SYNC = 5;
    /**
     * Filled in populateSiteSite with the multi-select "all" label from string resources.
     */
    public String DEFAULT_OPTION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySynchronizeItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_sync_item_title, 0);

        // Wires listeners and fills the site spinner; runs once per activity creation.
        initMethods();
    }

    /**
     * Refreshes the counts first, so the upload button and its batch controls have the right
     * visibility before any listener can fire.
     */
    private void initMethods() {
        updateScreen();

        binding.btSyncItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one site must be selected; populateSiteSite calls selectAll, so this
                // only fails after the user clears the selection.
                if (binding.spinnerSites.getSelectedItemsIds().size() <= 0) {
                    AppMessages.messageError(SynchronizeItemActivity.this, R.string.app_sync_item_error_mim_selector, null);
                    return;
                }

                // Import is blocked while local new or updated items wait for upload;
                // continueSyncItems checks again after confirmation, since the count may change
                // while the dialog is open.
                if (ItemDAO.getAllNewUpdateItemsCount() > 0) {
                    AppMessages.messageInformation(SynchronizeItemActivity.this, R.string.app_app_sync_item_message_high_items_to_sync, null);
                    return;
                }

                AppMessages.messageConfirm(SynchronizeItemActivity.this,
                        R.string.app_sync_item_import_confirm_sync,
                        new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                // Confirmation only leads to continueSyncItems, which also checks
                                // the network.
                                continueSyncItems();
                            }

                            @Override
                            public void onNoClick() {
                            }
                        });
            }
        });

        binding.btSyncNewItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before the confirmation dialog, so no dialog appears
                // while offline.
                if (!NetworkUtils.isNetworkConnected(SynchronizeItemActivity.this)) {
                    AppMessages.messageError(SynchronizeItemActivity.this, getString(R.string.app_no_internet_available), null);
                    return;
                }

                // The confirmation text embeds the current cap, for example "5" with the default
                // spinner position.
                String message = String.format(getString(R.string.app_sync_item_new_import_confirm_new_items), MAX_ITEM_SYNC);
                AppMessages.messageConfirm(SynchronizeItemActivity.this, message, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        saveItemsWithoutSync();
                    }

                    @Override
                    public void onNoClick() {
                    }
                });
            }
        });

        // Position 3 maps to 5 below, the same as the field's initial value, so selecting it
        // programmatically does not change the cap.
        binding.spNumberOfItemsSync.setSelection(3);
        binding.spNumberOfItemsSync.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps a spinner position to a batch size: positions 0 to 5 give 1, 2, 3, 5, 10
                // and 20; for example position 4 sets the cap to 10. Any other position falls back
                // to 1.
                switch (i) {
                    case 0:
                        MAX_ITEM_SYNC = 1;
                        break;
                    case 1:
                        MAX_ITEM_SYNC = 2;
                        break;
                    case 2:
                        MAX_ITEM_SYNC = 3;
                        break;
                    case 3:
                        MAX_ITEM_SYNC = 5;
                        break;
                    case 4:
                        MAX_ITEM_SYNC = 10;
                        break;
                    case 5:
                        MAX_ITEM_SYNC = 20;
                        break;
                    default:
                        MAX_ITEM_SYNC = 1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        populateSiteSite();
    }

    /**
     * Loads every SiteSync row ordered by code using DBFlow's SQLite query builder. It builds
     * index-aligned name and id lists, so the spinner can report the selected ids that
     * continueSyncItems sends to the import screen.
     */
    private void populateSiteSite(){
        DEFAULT_OPTION = getString(R.string.app_multiselect_spinnermulti_all);
        List<SiteSync> list = SQLite.select().from(SiteSync.class).orderBy(SiteSync_Table.code.asc()).queryList();

        ArrayList<String> names = new ArrayList<String>();
        ArrayList<Integer> ids = new ArrayList<Integer>();

        for (SiteSync type : list) {
            names.add(type.getNamed());
            ids.add(type.getId());
        }

        // Names and ids are passed as parallel lists, so names.get(i) labels ids.get(i).
        binding.spinnerSites.setItems(names, ids, "", new SpinnerMultiSelectionView.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                for (boolean item: selected) {
                    Boolean.valueOf(item);
                }
            }
        });

        // Starts with every site selected, so the import button works without the user touching
        // the spinner.
        binding.spinnerSites.selectAll();
    }

    /**
     * All counting and view updates run inside runOnUiThread, so this can be called from the
     * upload callback as well as from lifecycle code.
     */
    private void updateScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvNumberItems.setText(String.format(getString(R.string.app_sync_item_local_status_items), ItemDAO.selectCount()));
                binding.tvNumberTags.setText(String.format(getString(R.string.app_sync_item_local_status_tags), TagDAO.selectCount()));
                binding.tvNumberSmarttags.setText(String.format(getString(R.string.app_sync_item_local_status_smarttags), BeaconDAO.selectCount()));
                binding.tvNumberItemsSync.setText(String.format(getString(R.string.app_sync_item_local_status_new_items), ItemDAO.getAllNewUpdateItemsCount()));

                // The upload button, its label and the batch-size spinner are shown only while
                // pending items exist; the two followers copy the button's visibility, so they
                // must be set after it.
                binding.btSyncNewItems.setVisibility(ItemDAO.getAllNewUpdateItemsCount() > 0 ? View.VISIBLE : View.GONE);
                binding.textView86.setVisibility(binding.btSyncNewItems.getVisibility());
                binding.spNumberOfItemsSync.setVisibility(binding.btSyncNewItems.getVisibility());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_sync_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The menu entry opens the sync log screen, which shows the ItemSyncLog rows written
            // during upload.
            case R.id.menu_sync_item_log:
                startActivity(new Intent(this, SynchronizeItemErrorActivity.class));
                break;
        }

        return true;
    }

    /**
     * Sends the selected site ids to the import screen in the "SITES_IDS" extra; the cast requires
     * getSelectedItemsIds to return an ArrayList.
     */
    private void continueSyncItems() {
        List<Integer> list = binding.spinnerSites.getSelectedItemsIds();
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppMessages.messageError(this, getString(R.string.app_no_internet_available), null);
            return;
        }

        // Repeats the pending-items check made before the confirmation dialog, so an import never
        // starts while uploads are outstanding.
        if (ItemDAO.getAllNewUpdateItemsCount() > 0) {
            AppMessages.messageInformation(this, R.string.app_app_sync_item_message_high_items_to_sync, null);
        } else {
            Intent intent = new Intent(this, SynchronizeItemDataActivity.class);
            intent.putIntegerArrayListExtra("SITES_IDS", (ArrayList<Integer>) list);
            // 7777 is the request code that onActivityResult compares against.
            startActivityForResult(intent, 7777);
        }
    }

    /**
     * Disables both sync buttons, then uploads at most MAX_ITEM_SYNC pending items. For example,
     * with 12 pending and a cap of 5, only the first batch of 5 is fetched; with 3 pending, all 3
     * are fetched. The buttons come back when the task reports its results or in the
     * OutOfMemoryError handler.
     */
    private void saveItemsWithoutSync() {
        try {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.btSyncNewItems.setEnabled(false);
                    binding.btSyncItems.setEnabled(false);
                }
            });

            if(ItemDAO.getAllNewUpdateItemsCount() > MAX_ITEM_SYNC) {
                synNewItems(ItemDAO.getAllNewUpdateItems(MAX_ITEM_SYNC));
            }else {
                synNewItems(ItemDAO.getAllNewUpdateItems());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and starts the upload task. Its callback walks every per-item result: failures are
     * logged and collected, and successes swap the local row for the server's copy. It then
     * refreshes the counts and shows the summary.
     */
    private void synNewItems(List<Item> list) {
        try {

            // Collects failures across all response batches; it is declared final so the anonymous
            // callback can add to it.
            final List<JSonReturnItem> mListReturnError = new ArrayList<>();
            TaskItemUpdateMergeLot taskSaveItemLot = new TaskItemUpdateMergeLot(SynchronizeItemActivity.this,
                    R.string.app_item_edit_save_item,
                    R.string.app_sync_item_save_web,
                    list,
                    new TaskItemUpdateMergeLot.ITaskItemUpdate() {
                        @Override
                        public void OnTaskItemUpdate(List<JSonItemUpdate> items) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-enables the buttons disabled in saveItemsWithoutSync as
                                    // soon as results arrive, before they are processed.
                                    binding.btSyncNewItems.setEnabled(true);
                                    binding.btSyncItems.setEnabled(true);
                                }
                            });

                            for (final JSonItemUpdate rItemSave : items) {
                                for (JSonReturnItem obj : rItemSave.getData()) {

                                    // A failed item is written to ItemSyncLog with its parsed
                                    // error text, and its local row is left unchanged, so it stays
                                    // pending and counted.
                                    if (!obj.isSuccess()) {
                                        ItemSyncLog log = new ItemSyncLog(obj);
                                        log.setError(!obj.isSuccess());
                                        log.setErrorDescription(AppParams.parseError(obj.getObjError()));
                                        log.save();

                                        mListReturnError.add(obj);
                                    } else {
                                        // Replace the local copy with the item returned by the server
                                        Item tmp = ItemDAO.getItemByCode(obj.getObjCode());
                                        // The local row is replaced only when both a local item
                                        // with that code and a returned item exist; if either is
                                        // null, nothing is logged or changed.
                                        if (tmp != null && obj.getmItem() != null) {
                                            ItemSyncLog log = new ItemSyncLog(obj);
                                            log.setSuccessDescription("Save success");
                                            log.setError(false);
                                            log.save();

                                            // The local row is removed before the server copy is
                                            // saved, so the item is stored once and no longer
                                            // counts as pending.
                                            ItemDAO.removeItem(tmp.getId());
                                            ItemDAO.saveItemList(Collections.singletonList(obj.getmItem()));
                                        }
                                    }
                                }
                            }

                            // Refreshing after the loop lowers the pending count by the number of
                            // replaced items, which can hide the upload controls once it reaches
                            // zero.
                            updateScreen();
                            showSyncItemsWithError(mListReturnError, true);
                        }

                        @Override
                        public void OnFatalError(final Throwable e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppMessages.messageError(SynchronizeItemActivity.this, "Fatal error\n\n" + e.getMessage(), null);
                                }
                            });
                        }
                    });

            // Runs on the shared thread pool instead of AsyncTask's default serial executor.
            taskSaveItemLot.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (OutOfMemoryError ex) {
            AppMessages.messageError(this, "Fatal error\n\n" + ex.getMessage(), null);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.btSyncNewItems.setEnabled(true);
                    binding.btSyncItems.setEnabled(true);
                }
            });

            try {
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-empty failure list shows an error dialog whose OK button opens the sync log. An empty
     * list shows the success message only when showMessageInformation is true, which the upload
     * path always passes.
     */
    private void showSyncItemsWithError(List<JSonReturnItem> list, boolean showMessageInformation) {
        if (!list.isEmpty()) {
            AppMessages.messageError(this, R.string.app_sync_item_send_new_items_error, new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    startActivity(new Intent(SynchronizeItemActivity.this, SynchronizeItemErrorActivity.class));
                }
            });
        } else if (showMessageInformation) {
            AppMessages.messageInformation(SynchronizeItemActivity.this, R.string.app_sync_item_send_new_items_success, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 7777 matches the one used in continueSyncItems. Any result code other
        // than RESULT_OK and RESULT_CANCELED shows no message, but the counts are still refreshed.
        if (requestCode == 7777 && resultCode == RESULT_OK) {
            AppMessages.messageInformation(this, R.string.app_sync_item_import_message3, null);
        } else if (requestCode == 7777 && resultCode == RESULT_CANCELED) {
            AppMessages.messageError(this, R.string.app_sync_item_cancel_import_confirm_message, null);
        }

        // Counts are refreshed after any returned result, since the import screen may have changed
        // the local items, tags and smarttags.
        updateScreen();
    }

    /**
     * These overrides are left empty, so push messages, scanner results and DataWedge data are
     * ignored on this screen.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags, Integer requestCode) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR serror, String message) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String data) {
    }
}
