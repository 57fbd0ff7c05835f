/*
 * Shows completed maintenance records in a pull-to-refresh list: those assigned to the current
 * user come first, then those assigned to no user. Tapping a record opens its detail screen. While
 * the fragment is resumed it listens for a broadcast of scanned barcodes. receiveTagMessages maps
 * those barcodes to item ids and narrows the list to the matching maintenances, then shows a
 * clear-filter bar whose button restores the full list. One shared instance is handed out through
 * newInstance and getInstance.
 */
package com.melmerix.hub.logistics.activities.jobs.maintenance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.adapter.Adapter_MaintenancePerItem;
import com.melmerix.hub.logistics.databinding.FragmentMaintenanceDoneBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;

public class MaintenanceDoneFragment extends BaseLocalFragment {
    /**
     * Action the receiver is registered for. Senders must put the barcodes as a String ArrayList
     * under ACTION_READER_TAG_LIST_ARRAY, or onReceive ignores the intent.
     */
    public final static String ACTION_READER_TAG_LIST_RECEIVER = "com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenanceDoneFragment.APP_BRDCAST_MSG_TAGS_READERS";
    public final static String ACTION_READER_TAG_LIST_ARRAY = "com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenanceDoneFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY";
    /**
     * Shared by newInstance and getInstance, which returns null until newInstance has run once.
     */
    private static MaintenanceDoneFragment instance;
    private FragmentMaintenanceDoneBinding binding;
    private Adapter_MaintenancePerItem mRecyclerViewAdapter;

    /**
     * Only the first call creates the fragment and sets its arguments; the args of any later call
     * are ignored and the existing instance is returned.
     */
    public static MaintenanceDoneFragment newInstance(Bundle args) {
        if (instance == null) {
            instance = new MaintenanceDoneFragment();
            instance.setArguments(args);
        }
        return instance;
    }

    public static MaintenanceDoneFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMaintenanceDoneBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // Must run before the view is returned: it creates mRecyclerViewAdapter, which refreshList
        // and receiveTagMessages both use.
        implement();
        return binding.getRoot();
    }

    private void implement() {
        // No scan filter is active at start, so the bar that removes it stays hidden.
        binding.llClearFilter.setVisibility(View.GONE);

        if (getActivity() instanceof BaseLocalActivity) {
            BaseLocalActivity baseActivity = (BaseLocalActivity) getActivity();
            baseActivity.createMenuSpeedDialView(binding.getRoot());
        }

        binding.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        // Uses the same two queries in the same order as refreshList, the clear button and
        // receiveTagMessages: assigned to this user, then unassigned.
        List<Maintenance> list = new ArrayList<>();
        list.addAll(MaintenanceDAO.listDoneAssignedUser(getUser().getId()));
        list.addAll(MaintenanceDAO.listDoneMaintenanceNotAssignedUser());
        mRecyclerViewAdapter = new Adapter_MaintenancePerItem(getContext(),
                list, new Adapter_MaintenancePerItem.AdapterClickListener<Maintenance>() {
            @Override
            public void onItemRecycleClick(Maintenance o, int position) {
                if (o != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", o.getId());
                    Intent detailIntent = new Intent(getContext(), MaintenanceDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    // When the detail screen returns, only the tapped record has load() called on
                    // it before a redraw. The done lists are not queried again, so rows join or
                    // leave only on the next refresh.
                    activityLauncher.launch(detailIntent, result -> {
                        o.load();
                        mRecyclerViewAdapter.notifyDataSetChanged();
                    });
                }
            }
        });

        // Drops the scan filter by reloading both full lists. beginDelayedTransition has to come
        // before the visibility change so that the bar slides out over 600 ms instead of
        // vanishing.
        binding.btClearFilter.setOnClickListener(view -> {
            List<Maintenance> maintenances = new ArrayList<>();
            maintenances.addAll(MaintenanceDAO.listDoneAssignedUser(getUser().getId()));
            maintenances.addAll(MaintenanceDAO.listDoneMaintenanceNotAssignedUser());
            mRecyclerViewAdapter.cleaAdd(maintenances);
            mRecyclerViewAdapter.notifyDataSetChanged();

            Transition slide = new Slide(Gravity.BOTTOM);
            slide.setDuration(600);
            slide.addTarget(binding.llClearFilter);
            TransitionManager.beginDelayedTransition(binding.getRoot(), slide);
            binding.llClearFilter.setVisibility(View.GONE);
        });

        ViewCompat.setNestedScrollingEnabled(binding.mRecyclerView, false);
        binding.mRecyclerView.setEmptyView(binding.listEmpty);
        binding.mRecyclerView.setAdapter(mRecyclerViewAdapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Also calls setRefreshing(false), so the swipe indicator starts in its idle state.
        refreshList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    public void refreshList() {
        List<Maintenance> list = new ArrayList<>();
        list.addAll(MaintenanceDAO.listDoneAssignedUser(getUser().getId()));
        list.addAll(MaintenanceDAO.listDoneMaintenanceNotAssignedUser());
        mRecyclerViewAdapter.cleaAdd(list);
        mRecyclerViewAdapter.notifyDataSetChanged();
        // Stops the spinner that a swipe started in onRefresh.
        binding.pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getContext() != null) {
                // Registered in onResume and removed in onPause, so scans filter the list only
                // while the fragment is in the foreground.
                getContext().registerReceiver(mTagReceiver, new IntentFilter(ACTION_READER_TAG_LIST_RECEIVER));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (getContext() != null) {
                // Android throws if the receiver is not registered, for example after a failed
                // registerReceiver; the catch absorbs that.
                getContext().unregisterReceiver(mTagReceiver);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mTagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Intents that are null, or that lack the barcode extra, leave the list unchanged.
            if (intent == null) {
                return;
            }

            if (intent.hasExtra(ACTION_READER_TAG_LIST_ARRAY)) {
                receiveTagMessages(intent);
            }
        }
    };

    private void receiveTagMessages(Intent intent) {
        try {
            // If the extra cannot be read as a string list, requireNonNull throws, and the catch
            // below empties the list. Barcodes with no matching item are dropped: for scans
            // ["A","B"] where only A resolves to item 7, listItens is [7].
            List<String> listTags = new ArrayList<>(Objects.requireNonNull(intent.getStringArrayListExtra(ACTION_READER_TAG_LIST_ARRAY)));
            List<Integer> listItens = new ArrayList<>();
            for (String barcode : listTags) {
                Item item = ItemDAO.findItemByBarcode(barcode);
                if (item != null) {
                    listItens.add(item.getId());
                }
            }

            List<Maintenance> list = new ArrayList<>();
            list.addAll(MaintenanceDAO.listDoneAssignedUser(getUser().getId()));
            list.addAll(MaintenanceDAO.listDoneMaintenanceNotAssignedUser());

            // Keep only the maintenances whose item was scanned
            List<Maintenance> scannedMaintenances = new ArrayList<>();
            // Keeps maintenances in query order. The contains check stops one maintenance from
            // being added twice when two scanned barcodes resolve to the same item id.
            for (Maintenance x : list) {
                for (Integer y : listItens) {
                    if (x.getItemId().equals(y) && !scannedMaintenances.contains(x)) {
                        scannedMaintenances.add(x);
                    }
                }
            }

            mRecyclerViewAdapter.cleaAdd(scannedMaintenances);
            mRecyclerViewAdapter.notifyDataSetChanged();
            // Shown only after a successful filter, so the user can go back to the full list.
            binding.llClearFilter.setVisibility(View.VISIBLE);

        } catch (Throwable e) {
            // Any failure while filtering leaves an empty list and does not show the clear-filter
            // bar.
            mRecyclerViewAdapter.cleaAdd(new ArrayList<>());
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    public boolean isFilterActive() {
        return false;
    }
}
