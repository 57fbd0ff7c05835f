/*
 * Keeps the list of items to check in, in a static adapter that CheckInDetailsFragment reads
 * through getItemList when submitting. Barcode lists arrive either as a broadcast, handled only
 * between onResume and onPause, or through the static receiveTagMessage. Each barcode is looked up
 * with ItemDAO, and unknown ones are skipped. A long press removes an item after the user
 * confirms.
 */
package com.melmerix.hub.logistics.activities.jobs.checkin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_CheckIn_Item;
import com.melmerix.hub.logistics.databinding.FragmentCheckInItemsBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class CheckInItemsFragment extends FragmentSupport {

    /**
     * Broadcast action the receiver listens for; the next constant is the extra key for its
     * ArrayList of barcode strings.
     */
    public static final String ACTION_READER_TAG_LIST_RECEIVER = "com.melmerix.hub.logistics.activities.jobs.checkin.CheckInItemsFragment.APP_BRDCAST_MSG_TAGS_READERS";
    public static final String ACTION_READER_TAG_LIST_ARRAY = "com.melmerix.hub.logistics.activities.jobs.checkin.CheckInItemsFragment.APP_BRDCAST_MSG_TAGS_READERS_ARRAY";
    private FragmentCheckInItemsBinding binding;
    /**
     * True when the view is rebuilt on this same instance (binding already set) or restored from
     * saved state. It decides whether the previous adapter's items are copied over.
     */
    private boolean restoreItems;
    /**
     * The adapter is static so the static methods and CheckInDetailsFragment can reach the items.
     * Every onCreateView replaces it, carrying over the items gathered before when the view is recreated.
     */
    private static Adapter_Fragment_CheckIn_Item adapter;

    public static CheckInItemsFragment newInstance(Bundle arguments) {
        CheckInItemsFragment fragment = new CheckInItemsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be computed before binding is reassigned below, because a non-null binding is what
        // marks a rebuilt view.
        restoreItems = binding != null || savedInstanceState != null;
        binding = FragmentCheckInItemsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        implement();
        return binding.getRoot();
    }

    private void implement() {
        if (getActivity() instanceof BaseLocalActivity) {
            ((BaseLocalActivity) getActivity()).createMenuSpeedDialView(binding.getRoot());
        }

        // Starts with an empty list unless the view is recreated; items come in only through
        // tag broadcasts or receiveTagMessage.
        ArrayList<Item> items = new ArrayList<>();
        if (restoreItems && adapter != null) {
            items.addAll(adapter.getItems());
        }
        // The static reference now points at this new adapter, so later broadcasts,
        // receiveTagMessage and getItemList all use it.
        adapter = new Adapter_Fragment_CheckIn_Item(getContext(), R.layout.fragment_adapter_check_in_item, items);
        adapter.notifyDataSetChanged();
        binding.lvItems.setAdapter(adapter);

        binding.lvItems.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                AppMessages.messageConfirm(getContext(), R.string.app_checkin_remove_item, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // The item is looked up by position only when the user confirms, not when
                        // the press happens.
                        Item item = (Item) binding.lvItems.getAdapter().getItem(position);
                        if (item != null) {
                            adapter.removeItem(item);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Not exported, so only broadcasts sent from within the app reach it. A failed
            // registration is only printed, and then no items arrive through broadcasts.
            getContext().registerReceiver(mTagReceiver, new IntentFilter(ACTION_READER_TAG_LIST_RECEIVER), Context.RECEIVER_NOT_EXPORTED);
            LogUtils.d("Receiver registered");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that is not registered throws; the throw is caught and
            // printed.
            getContext().unregisterReceiver(mTagReceiver);
            LogUtils.d("Unregister Receiver");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mTagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Intents without the barcode array extra are ignored.
            if (intent.hasExtra(ACTION_READER_TAG_LIST_ARRAY)) {
                receiveTagMessages(intent);
            }
        }
    };

    /**
     * Unmatched barcodes are skipped. Whether a repeated barcode adds the item twice depends on
     * addItem. The list is refreshed once, after the loop.
     */
    private void receiveTagMessages(Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra(ACTION_READER_TAG_LIST_ARRAY);
        for (String tagBarcode : tags) {
            Item i = ItemDAO.findItemByBarcode(tagBarcode);
            if (i != null) {
                adapter.addItem(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Static counterpart of receiveTagMessages for callers without an instance. It works on
     * whichever adapter was created last.
     */
    public static void receiveTagMessage(ArrayList<String> tags) {
        for (String tagBarcode : tags) {
            Item i = ItemDAO.findItemByBarcode(tagBarcode);
            if (i != null) {
                adapter.addItem(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's list as given; CheckInDetailsFragment treats null or empty as no
     * items.
     */
    public static List<Item> getItemList() {
        return adapter.getItems();
    }

}
