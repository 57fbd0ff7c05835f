/*
 * Items tab of a check-out, holding the items matched from tags that arrive by broadcast or
 * through the static receiveTagMessage. The adapter is static, so the activity and the details tab
 * read and fill the same list without holding this fragment. The receiver is registered only
 * between onResume and onPause, so tag broadcasts arrive only while the fragment is resumed. Each
 * new view builds a fresh adapter; a recreated view copies the previous items into it first. A
 * long press asks for confirmation and then removes that row.
 */
package com.melmerix.hub.logistics.activities.jobs.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_CheckIn_Item;
import com.melmerix.hub.logistics.databinding.FragmentCheckOutItemsBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Item;

/**
 * Items tab of a check-out: the items whose tags CheckOutActivity passes on; a long press removes
 * one.
 */
public class CheckOutItemsFragment extends FragmentSupport {

    public static final String ACTION_READER_TAG_LIST_RECEIVER = "com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS";
    public static final String ACTION_READER_TAG_LIST_ARRAY = "com.melmerix.hub.logistics.activities.jobs.checkout.CheckOutItemsFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY";
    private FragmentCheckOutItemsBinding binding;
    /**
     * True when this view replaces an earlier one, so the old adapter's items are carried into the
     * new one.
     */
    private boolean restoreItems;
    /**
     * Static, as in CheckInItemsFragment, so CheckOutActivity and CheckOutDetailsFragment reach the
     * items through the static methods.
     */
    private static Adapter_Fragment_CheckIn_Item adapter;

    public static CheckOutItemsFragment newInstance(Bundle arguments) {
        CheckOutItemsFragment fragment = new CheckOutItemsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before binding is replaced: a binding left over from an earlier view of this same
        // fragment instance, or saved state, both count as recreation.
        restoreItems = binding != null || savedInstanceState != null;
        binding = FragmentCheckOutItemsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        if (getActivity() instanceof BaseLocalActivity) {
            ((BaseLocalActivity) getActivity()).createMenuSpeedDialView(binding.getRoot());
        }
        // Starts with an empty list unless the view is recreated, which carries the items over.
        ArrayList<Item> items = new ArrayList<>();
        if (restoreItems && adapter != null) {
            items.addAll(adapter.getItems());
        }
        // The static adapter is replaced here, so the static methods work on the list of the
        // newest view from now on.
        adapter = new Adapter_Fragment_CheckIn_Item(getContext(), R.layout.fragment_adapter_check_out_item, items);
        binding.lvItems.setAdapter(adapter);
        binding.lvItems.setOnItemLongClickListener((adapterView, view, position, id) -> {
            AppMessages.messageConfirm(getContext(), R.string.app_checkin_remove_item, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {
                    // Uses the position captured at the press; the row is removed only after the
                    // user says yes.
                    adapter.removeItem(adapter.getItem(position));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onNoClick() {
                }
            });
            return false;
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; onPause unregisters the same
        // receiver object, so each resume must be paired with a pause.
        getContext().registerReceiver(mTagReceiver, new IntentFilter(ACTION_READER_TAG_LIST_RECEIVER), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(mTagReceiver);
    }

    private final BroadcastReceiver mTagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the array extra are ignored.
            if (intent != null && intent.hasExtra(ACTION_READER_TAG_LIST_ARRAY)) {
                receiveTagMessage(intent.getStringArrayListExtra(ACTION_READER_TAG_LIST_ARRAY));
            }
        }
    };

    /**
     * Each tag is looked up as an item barcode; unknown tags are skipped.
     */
    public static void receiveTagMessage(ArrayList<String> tags) {
        // Example: tags [A, B] where only A matches an item barcode adds one item and redraws the
        // list once, after the loop. The static adapter must already exist, so a view has to have
        // been created first.
        for (String tagBarcode : tags) {
            Item item = ItemDAO.findItemByBarcode(tagBarcode);
            if (item != null) {
                adapter.addItem(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's list of the current view, as read by CheckOutActivity and the details
     * tab.
     */
    public static List<Item> getItemList() {
        return adapter.getItems();
    }
}
