/*
 * Lists the open maintenance orders, both those assigned to the current user and those assigned to
 * nobody, and narrows that list when the app broadcasts a batch of read tags while the fragment is
 * resumed. Each read tag is looked up as an item barcode, and the list keeps only maintenances
 * whose item matches. If nothing matches locally, the items' maintenances are requested from the
 * server through TaskMaintenanceItemsList, stored locally unless local edits exist, and then
 * shown. The adapter field is shared by every path and is replaced, not refilled, after a server
 * reply. Tapping a row opens MaintenanceDetailActivity and reloads that row on return.
 */
package com.melmerix.hub.logistics.activities.jobs.maintenance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.adapter.Adapter_MaintenancePerItem;
import com.melmerix.hub.logistics.databinding.FragmentMaintenanceTodoBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.async.TaskMaintenanceItemsList;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;

public class MaintenanceToDoFragment extends BaseLocalFragment implements Adapter_MaintenancePerItem.AdapterClickListener {

    /**
     * Action of the broadcast this fragment registers for in onResume; onReceive also accepts
     * intents carrying it as an extra.
     */
    public static final String ACTION_READER_TAG_LIST_RECEIVER = "com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenanceToDoFragment.APP_BRDCAST_MSG_TAGS_READERS";
    /**
     * Extra key under which a broadcast carries the read tags as an ArrayList of String values.
     */
    public static final String ACTION_READER_TAG_LIST_ARRAY = "com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenanceToDoFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY";
    /**
     * Shared singleton, so newInstance and getInstance hand out the same fragment object for the
     * life of the process.
     */
    private static MaintenanceToDoFragment instance = null;
    private Adapter_MaintenancePerItem mRecyclerViewAdapter;
    private FragmentMaintenanceTodoBinding binding;

    public static MaintenanceToDoFragment newInstance(Bundle args) {
        // Only the first call creates the fragment and stores its arguments; later calls return
        // that fragment and ignore their args.
        if(instance == null){
            instance = new MaintenanceToDoFragment();
            instance.setArguments(args);
        }
        return instance;
    }

    public static MaintenanceToDoFragment getInstance(){
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be set before implement(), since every view that implement() wires is
        // reached through it.
        binding = FragmentMaintenanceTodoBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        implement();
        return binding.getRoot();
    }

    private void implement() {
        // The clear-filter bar starts hidden and is shown only after a tag scan narrows the list.
        binding.llClearFilter.setVisibility(View.GONE);

        //adiciona o speeddial do menu
        if (getActivity() instanceof BaseLocalActivity) {
            BaseLocalActivity activity = (BaseLocalActivity) getActivity();
            activity.createMenuSpeedDialView(binding.getRoot());
        }

        binding.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture only stops the spinner; it reloads no data.
                binding.pullToRefresh.setRefreshing(false);
            }
        });

        // Assigned orders come first, then unassigned ones, in DAO order with no sorting here.
        List<Maintenance> mMaintenances = new ArrayList<>();
        mMaintenances.addAll(MaintenanceDAO.listOpenMaintenanceAssignedUser(getUser().getId()));
        mMaintenances.addAll( MaintenanceDAO.listOpenMaintenanceNotAssignedUser());
        mRecyclerViewAdapter = new Adapter_MaintenancePerItem(getContext(), mMaintenances,this::onItemRecycleClick);
        binding.btClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the filter rebuilds the full open list the same way implement() does,
                // again without sorting.
                List<Maintenance> mMaintenances = new ArrayList<>();
                mMaintenances.addAll(MaintenanceDAO.listOpenMaintenanceAssignedUser(getUser().getId()));
                mMaintenances.addAll( MaintenanceDAO.listOpenMaintenanceNotAssignedUser());
                mRecyclerViewAdapter.cleaAdd(mMaintenances);
                mRecyclerViewAdapter.notifyDataSetChanged();

                // The bar slides out toward the bottom over 600 ms while it is hidden.
                Slide slide = new Slide(Gravity.BOTTOM);
                slide.setDuration(600);
                slide.addTarget(binding.llClearFilter);
                TransitionManager.beginDelayedTransition(binding.getRoot(), slide);
                binding.llClearFilter.setVisibility(View.GONE);
            }
        });
        binding.btSortWorkorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.btFindWorkorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.tvFindWorkorder.getText().toString().trim();
                // Search text is trimmed and handed to the adapter's own Filter, which does the
                // matching.
                mRecyclerViewAdapter.getFilter().filter(text);
            }
        });

        //disable nested scrolling of the list
        ViewCompat.setNestedScrollingEnabled(binding.mRecyclerView, false);
        // The list view shows listEmpty whenever the adapter has no rows.
        binding.mRecyclerView.setEmptyView(binding.listEmpty);
        binding.mRecyclerView.setAdapter(mRecyclerViewAdapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Reloads the full open list and sorts it by planned date, earliest first; any error still
     * triggers a redraw of the current contents.
     */
    public void refreshList() {
        try {
            List<Maintenance> mMaintenances = new ArrayList<>();
            mMaintenances.addAll(MaintenanceDAO.listOpenMaintenanceAssignedUser(getUser().getId()));
            mMaintenances.addAll( MaintenanceDAO.listOpenMaintenanceNotAssignedUser());
            try {
                // If a comparison throws, for example on a null planned date, the catch below
                // prints it and the list is shown in DAO order.
                mMaintenances.sort(new Comparator<Maintenance>() {
                    @Override
                    public int compare(Maintenance maintenance1, Maintenance maintenance2) {
                        return maintenance1.getPlannedOn().compareTo(maintenance2.getPlannedOn());
                    }
                });
            }catch (Throwable e){
                e.printStackTrace();
            }
            mRecyclerViewAdapter.cleaAdd(mMaintenances);
            mRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    private final BroadcastReceiver mTagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents are handled only if they hold either key as an extra; an intent carrying
            // only the action key then fails in receiveTagMessages, which empties the list.
            if (intent == null) {
                return;
            }
            if (intent.hasExtra(ACTION_READER_TAG_LIST_ARRAY) || intent.hasExtra(ACTION_READER_TAG_LIST_RECEIVER)) {
                receiveTagMessages(intent);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getContext() != null) {
                // Registered not exported, so broadcasts sent by other apps are not delivered; the
                // receiver is live only between onResume and onPause.
                getContext().registerReceiver(mTagReceiver, new IntentFilter(ACTION_READER_TAG_LIST_RECEIVER), Context.RECEIVER_NOT_EXPORTED);
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (getContext() != null) {
                // Errors are swallowed here, for instance the IllegalArgumentException Android
                // throws when the receiver is not registered.
                getContext().unregisterReceiver(mTagReceiver);
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Responsável por receber as mensagens de leitura de tags
     */
    private void receiveTagMessages(Intent intent) {
        // The speed-dial menu is closed first so a scan result is not hidden behind an open menu.
        try {
            binding.speedDial.close();
        }catch (Exception e){e.printStackTrace();}

        try {
            // A missing tag-array extra makes requireNonNull throw, and the catch below then
            // empties the list.
            ArrayList<String> arrayTagList = new ArrayList<>(Objects.requireNonNull(intent.getStringArrayListExtra(ACTION_READER_TAG_LIST_ARRAY)));
            List<Integer> mTagsInteger = new ArrayList<>();

            Item itemtag;
            // Each tag is read as a barcode; unknown barcodes are dropped. With tags A, B and C
            // where only A and C resolve to items 5 and 9, mTagsInteger becomes [5, 9].
            for (String tag : arrayTagList) {
                itemtag = ItemDAO.findItemByBarcode(tag);
                if (itemtag != null) {
                    mTagsInteger.add(itemtag.getId());
                }

            }

            List<Maintenance> mMaintenances = new ArrayList<>();
            mMaintenances.addAll(MaintenanceDAO.listOpenMaintenanceAssignedUser(getUser().getId()));
            mMaintenances.addAll( MaintenanceDAO.listOpenMaintenanceNotAssignedUser());
            List<Maintenance> scannedMaintenances = new ArrayList<>();
            // Keeps a maintenance if its item id equals any resolved id; the contains check stops
            // a maintenance from being added twice when the same barcode was read more than once.
            for (Maintenance item : mMaintenances) {
                for (Integer i : mTagsInteger) {
                    if (item.getItemId().equals(i)) {
                        if (!scannedMaintenances.contains(item)) {
                            scannedMaintenances.add(item);
                        }
                    }
                }
            }

            mRecyclerViewAdapter.cleaAdd(scannedMaintenances);
            mRecyclerViewAdapter.notifyDataSetChanged();
            // The clear-filter bar is shown even when the filtered list is empty, so the full list
            // can be restored.
            binding.llClearFilter.setVisibility(View.VISIBLE);
            if(scannedMaintenances.isEmpty()){
                // The server is asked only when the scanned items have no open maintenance stored
                // locally.
                getMaintenanceListFromWebByItem(mTagsInteger, arrayTagList);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            // Any failure while filtering leaves an empty list rather than the previous rows.
            mRecyclerViewAdapter.cleaAdd(new ArrayList<>());
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /* Obter manutenções através da lista de itens lidos */
    private void getMaintenanceListFromWebByItem(List<Integer> mTagsInteger, List<String> arrayTagList) {
        try {
            // The task is given the resolved item ids only; the raw tag strings in arrayTagList
            // are not passed on.
            new TaskMaintenanceItemsList(getContext(), mTagsInteger, R.string.app_maintenance_list_request, new TaskMaintenanceItemsList.ITaskMaintenanceList() {
                @Override
                public void OnITaskMaintenanceList(List<Maintenance> mMaintenanceList) {
                    // A null reply ends the callback with the list left as the scan filter set it.
                    if (mMaintenanceList == null) {
                        return;
                    }

                    // Rebuilt from the reply, so the item ids matched below are those the server
                    // returned rather than the scanned ones.
                    List<Integer> mTagsInteger = new ArrayList<>();
                    for (Maintenance item : mMaintenanceList) {
                        Maintenance mItem = MaintenanceDAO.getMaintenanceId(item.getId());
                        // A maintenance not yet stored locally is saved with finished set when it
                        // has an execution date, and its checklist fields are replaced with the
                        // server's.
                        if(mItem == null){
                            item.setMaintenanceFinished(item.getExecutedOn() == null ? false : true);
                            item.save();
                            MaintenanceDAO.removeAllWorkOrderFields(item.getId());
                            for(MaintenanceCheckList maintenanceCheckList : item.getListWorkOrderFields()){
                                maintenanceCheckList.save();
                            }
                        }
                        mTagsInteger.add(item.getItemId());
                        // A stored maintenance is overwritten the same way only when it has no
                        // local modification date, so local edits made on the device are kept.
                        if(mItem != null && mItem.getModifiedDateLocal() == null){
                            item.setMaintenanceFinished(item.getExecutedOn() == null ? false : true);
                            item.save();
                            MaintenanceDAO.removeAllWorkOrderFields(item.getId());
                            for(MaintenanceCheckList maintenanceCheckList : item.getListWorkOrderFields()){
                                maintenanceCheckList.save();
                            }
                        }
                    }
                    // Matching runs against the local open lists after saving, so server
                    // maintenances that are closed or assigned to another user are not shown.
                    List<Maintenance> mMaintenancebyItemCloud = new ArrayList<>();
                    mMaintenancebyItemCloud.addAll(MaintenanceDAO.listOpenMaintenanceAssignedUser(getUser().getId()));
                    mMaintenancebyItemCloud.addAll( MaintenanceDAO.listOpenMaintenanceNotAssignedUser());
                    List<Maintenance> mMaintenances = new ArrayList<>();
                    for (Maintenance item : mMaintenancebyItemCloud) {
                        for (Integer i : mTagsInteger) {
                            if (item.getItemId().equals(i)) {
                                if (!mMaintenances.contains(item)) {
                                    mMaintenances.add(item);
                                }
                            }
                        }
                    }

                    SystemClock.sleep(30);

                    // The fragment may have been detached before the reply arrived; then no UI
                    // update is made.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // UI changes are posted to the main thread, whichever thread delivers the
                    // callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new adapter replaces the field, so later filter and clear-filter
                            // calls act on the server-based list.
                            mRecyclerViewAdapter = new Adapter_MaintenancePerItem(getContext(), mMaintenances, MaintenanceToDoFragment.this::onItemRecycleClick);
                            mRecyclerViewAdapter.getFilter().filter("");
                            mRecyclerViewAdapter.notifyDataSetChanged();
                            binding.mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            binding.llClearFilter.setVisibility(View.VISIBLE);
                        }
                    });
                }


            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onItemRecycleClick(Object obj, int position) {
        // Null or non-Maintenance rows are ignored.
        if (obj == null) { return; }

        try {
            if (!(obj instanceof Maintenance)) {
                return;
            }

            Bundle b = new Bundle();
            // The detail screen receives only the maintenance id, under the key ID.
            b.putInt("ID", ((Maintenance) obj).getId());

            Intent i = new Intent(getContext(), MaintenanceDetailActivity.class);
            i.putExtras(b);
            // On return, whatever the result, the tapped object reloads its own data and the
            // adapter redraws, so detail edits appear without rebuilding the list.
            activityLauncher.launch(i,result -> {
                ((Maintenance) obj).load();
                mRecyclerViewAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            // Failures, such as an error while launching, are shown to the user as a toast.
            showToast(getActivity(), "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns false in every case, whatever the clear-filter bar or search text shows.
     */
    public boolean isFilterActive() {
        return false;
    }


}
