/*
 * Runs an item data import for the site ids passed in the SITES_IDS extra and shows its progress.
 * onCreate checks the ids, and initMethods sets the starting texts and starts a one-second timer
 * whose finish calls mergeMobileConfig. That method runs TaskSyncMergeConfig on the thread pool;
 * its finish callback checks the merged result, splits the item ids into batches of 5000 and runs
 * TaskSyncMergeConfigObjects. Task callbacks feed two progress bars, a found-items label and a
 * time-remaining text through helpers that post to the UI thread. The shared mImportInProgress
 * flag blocks back navigation until a cancel or a finish path clears it.
 */
package com.melmerix.hub.logistics.activities.sync;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.common.collect.Lists;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivitySynchronizeItemDataBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskSyncMergeConfig;
import logistics.hub.smartx.com.hublib.async.TaskSyncMergeConfigObjects;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeConfig;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class SynchronizeItemDataActivity extends BaseLocalActivity {


    private ActivitySynchronizeItemDataBinding binding;
    public ArrayList<Integer> mSiteIds;
    /**
     * Starts true, so onBackPressed ignores back presses from creation on; it is cleared only by
     * the user cancel or by a finish path just before the activity closes.
     */
    public boolean mImportInProgress = true;

    /**
     * Kept so the cancel dialog can stop the merge task; stays null until mergeMobileConfig
     * creates it.
     */
    private TaskSyncMergeConfig mTaskSyncMergeConfig;
    /**
     * Created only inside the merge task's finish callback once item ids exist, so it is still
     * null if the user cancels earlier; the cancel handler checks for that.
     */
    private TaskSyncMergeConfigObjects mTaskSyncMergeConfigObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySynchronizeItemDataBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        this.setupToolbar(this,
                R.id.toolbar,
                false,
                false,
                true,
                R.string.app_sync_item_title,
                0);

        mSiteIds = getIntent().getIntegerArrayListExtra("SITES_IDS");
        // With no sites there is nothing to import, so the activity closes as cancelled and
        // returns before initMethods, which means the timer never starts.
        if (mSiteIds == null || mSiteIds.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        initMethods();
    }

    private void initMethods() {
        this.updateGeneralInfo();

        // The merge begins only when this timer finishes, about one second later; cancelling the
        // timer before then keeps mergeMobileConfig from ever running.
        CountDownTimerImport.start();

        binding.btCancelImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMessages.messageConfirm(SynchronizeItemDataActivity.this,
                        R.string.app_sync_item_cancel_import_confirm,
                        new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                // Each task is cancelled only if it was created, and cancel(true)
                                // allows its running worker thread to be interrupted; an exception
                                // from cancel is printed and ignored, so the screen still closes.
                                if (mTaskSyncMergeConfig != null) {
                                    try {
                                        mTaskSyncMergeConfig.cancel(true);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (mTaskSyncMergeConfigObjects != null) {
                                    try {
                                        mTaskSyncMergeConfigObjects.cancel(true);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                // The pending timer is stopped as well, so a cancel within the
                                // first second keeps the merge from starting after the activity
                                // has finished.
                                CountDownTimerImport.cancel();
                                mImportInProgress = false;
                                setResult(RESULT_CANCELED);
                                finish();
                            }

                            // Choosing No leaves the import running and the screen open.
                            @Override
                            public void onNoClick() {

                            }
                        });
            }
        });
    }

    /**
     * Rotates the logo view from 0 to 360 degrees every 3000 ms and restarts without end; any
     * exception is printed and ignored.
     */
    private void animLogo() {
        try {
            ObjectAnimator anim = ObjectAnimator.ofFloat(
                    findViewById(R.id.imageViewLogo), "rotation",
                    0f, 360f);
            anim.setDuration(3000);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(anim);
            animatorSet.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    // Starts the config merge once the short delay has elapsed
    private CountDownTimer CountDownTimerImport = new CountDownTimer(1000, 5 * 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            mergeMobileConfig(mSiteIds);
        }
    };


    /**
     * The general bar starts at 0 of 15, which matches the 15 of 15 set when the merge config
     * concludes; the item bar starts at 0 of 0 and the timer shows its default text.
     */
    public void updateGeneralInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateGeneralInfoProgress(getString(R.string.app_sync_item_new_import_searching_wait), 0, 15);
                updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_waiting_process), 0, 0);
                binding.tvProgressItemsTimer.setText(getString(R.string.app_sync_item_new_import_time_remaining_text));
            }
        });
    }

    /**
     * Posts to the UI thread, so task callbacks can call it from any thread; atualProgress is the
     * bar value and countProgress its maximum.
     */
    public void updateGeneralInfoProgress(final String msg, final int atualProgress, final int countProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pbProgressGeneral.setProgress(atualProgress);
                binding.pbProgressGeneral.setMax(countProgress);
                binding.tvProgressGeneral.setText(msg);
            }
        });
    }

    public void updateGeneralItemProgress(final String msg, final int atualProgress, final int countProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pbProgressItems.setProgress(atualProgress);
                binding.pbProgressItems.setMax(countProgress);
                binding.tvProgressItems.setText(msg);
            }
        });
    }

    /**
     * Leaves the bar maximum as it was set earlier, the total id count, so each import callback
     * changes only the value and the message.
     */
    public void updateGeneralItemProgress(final String msg, final int atualProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pbProgressItems.setProgress(atualProgress);
                binding.tvProgressItems.setText(msg);
            }
        });
    }

    /**
     * The messaging and scanner callbacks do nothing on this screen.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String msg) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String msg) {

    }

    /**
     * Back is ignored while mImportInProgress is true, so during an import the only way out is the
     * cancel button.
     */
    @Override
    public void onBackPressed() {
        if (!mImportInProgress) {
            super.onBackPressed();
        }
    }

    /**
     * Merges the config for the given sites, then imports the found items in batches
     *
     * @param mSitesToImport Sites to import
     */
    private void mergeMobileConfig(List<Integer> mSitesToImport) {
        // An exception while building or starting the task is printed and not rethrown.
        try {
            // The item task is created only from this task's finish callback, so the config merge
            // and the item import run one after the other.
            mTaskSyncMergeConfig = new TaskSyncMergeConfig(this, mSitesToImport, new TaskSyncMergeConfig.ITaskSyncMergeConfig() {
                @Override
                public void OnTaskSyncMergeConfigStart() {
                    updateGeneralInfoProgress(getString(R.string.app_sync_item_new_import_waiting_start_import), 0, 0);
                }

                @Override
                public void OnTaskSyncMergeConfigProgress(String what, Integer progress, Integer max) {
                    updateGeneralInfoProgress(what, progress, max);
                }

                @Override
                public void OnTaskSyncMergeConfigFinish(Vo_MergeConfig mergeConfigs, boolean successfully) {
                    try {

                        // A null result, missing company info, a missing object list or a missing
                        // id list each ends the import with RESULT_OK and a "no info" or "no item
                        // found" message instead of an error.
                        if (mergeConfigs == null) {
                            updateGeneralInfoProgress(getString(R.string.app_sync_item_new_import_no_info), 0, 0);
                            mImportInProgress = false;
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }

                        if (mergeConfigs.getCiaInfo() == null) {
                            updateGeneralInfoProgress(getString(R.string.app_sync_item_new_import_no_info), 0, 0);
                            mImportInProgress = false;
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }

                        // Setting 15 of 15 fills the general bar, whose maximum was set to 15 at
                        // the start.
                        updateGeneralInfoProgress(getString(R.string.app_sync_item_new_import_process_conclude), 15, 15);


                        if (mergeConfigs.getCiaObjList() == null) {
                            updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_no_item_found), 0, 0);
                            mImportInProgress = false;
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }


                        if (mergeConfigs.getCiaObjList().getItemsListIds() == null) {
                            updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_no_item_found), 0, 0);
                            mImportInProgress = false;
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.tvTotalItemsFound.setText(String.format(getString(R.string.app_sync_item_new_import_staring_import_items_found_items), mergeConfigs.getCiaObjList().getItemsListIds().size()));
                            }
                        });

                        // Guava's partition splits the ids into consecutive sublists of at most
                        // 5000; for example, 12,000 ids give batches of 5000, 5000 and 2000.
                        List<List<Integer>> itemIdsPartitions = Lists.partition(mergeConfigs.getCiaObjList().getItemsListIds(), 5000);

                        // The item bar's maximum is the full id count, not the batch count, so
                        // found and imported counts are shown against all of the ids.
                        updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_staring_import_items_found_items), 0, mergeConfigs.getCiaObjList().getItemsListIds().size());

                        mTaskSyncMergeConfigObjects = new TaskSyncMergeConfigObjects(SynchronizeItemDataActivity.this, mSitesToImport, itemIdsPartitions, new TaskSyncMergeConfigObjects.ITaskSyncMergeConfigObjects() {
                            @Override
                            public void OnTaskSyncMergeConfigStart() {
                                updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_staring_import_items), 0, mergeConfigs.getCiaObjList().getItemsListIds().size());
                            }

                            @Override
                            public void OnTaskSyncMergeConfigObjectsFound(Integer found, Integer size, final Long seconds) {
                                // The found and size values set both the bar value and its
                                // maximum, and the seconds estimate is formatted by
                                // DateUtils.calculateTimeRemaining into the timer text.
                                updateGeneralItemProgress(String.format(getString(R.string.app_sync_item_new_import_searching_found_items), found, size), found, size);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.tvProgressItemsTimer.setText(String.format(getString(R.string.app_sync_item_new_import_time_remaining_param2), DateUtils.calculateTimeRemaining(seconds)));
                                    }
                                });
                            }


                            @Override
                            public void OnTaskSyncMergeConfigObjectsImportWithTimer(Integer imported,
                                                                                    Integer total,
                                                                                    Long secondsToFinish) {
                                // Uses the two-argument overload, so the bar maximum stays at the
                                // total set earlier.
                                updateGeneralItemProgress(String.format(getString(R.string.app_sync_item_new_import_importing_items), imported, total), imported);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.tvProgressItemsTimer.setText(String.format(getString(R.string.app_sync_item_new_import_time_remaining_param2), DateUtils.calculateTimeRemaining(secondsToFinish)));
                                    }
                                });
                            }


                            @Override
                            public void OnTaskSyncMergeConfigFinish(List<Item> items) {

                                // Cleared first, so back presses work again whichever branch
                                // follows.
                                mImportInProgress = false;

                                // A null or empty item list ends the import with RESULT_OK and a
                                // "no item found" message.
                                if (items == null) {
                                    updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_no_item_found), 0, 0);
                                    mImportInProgress = false;
                                    setResult(RESULT_OK);
                                    finish();
                                    return;
                                }

                                if (items.isEmpty()) {
                                    updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_no_item_found), 0, 0);
                                    mImportInProgress = false;
                                    setResult(RESULT_OK);
                                    finish();
                                    return;
                                }

                                updateGeneralItemProgress(getString(R.string.app_sync_item_new_import_process_conclude), items.size(), items.size());
                                // Requests a garbage collection after the import, then returns
                                // RESULT_OK.
                                System.gc();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                        // Both tasks run on AsyncTask's shared thread pool instead of the default
                        // serial executor.
                        mTaskSyncMergeConfigObjects.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            mTaskSyncMergeConfig.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void mergeMobileObjects(List<Integer> ItemList, List<Integer> mSitesToImport, int init, int limit) {

    }


}
