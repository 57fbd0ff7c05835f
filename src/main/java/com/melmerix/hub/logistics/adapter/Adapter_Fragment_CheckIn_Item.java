/*
 * Wraps a caller-owned list that is also handed to ArrayAdapter, so addItem and removeItem change
 * the rows directly. addItem skips an item whose id is already listed. getView binds each row
 * through FragmentAdapterCheckInItemBinding, so any layout passed in must contain that binding's
 * views.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.databinding.FragmentAdapterCheckInItemBinding;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

/**
 * List adapter for the items gathered by a check-in or check-out; an item is listed once however
 * often its tag is read. The row layout is given by the caller (the check-in and check-out rows
 * hold the same views).
 */
public class Adapter_Fragment_CheckIn_Item extends ArrayAdapter<Item> {

    private final int resource;
    /**
     * This is the same list object that ArrayAdapter holds; neither add nor remove calls
     * notifyDataSetChanged, so callers must do that.
     */
    private final List<Item> items;

    public Adapter_Fragment_CheckIn_Item(Context context, int resource, List<Item> items) {
        super(context, resource, items);
        this.resource = resource;
        this.items = items;
    }

    /**
     * Duplicates are judged by id: adding two Item objects with id 7 leaves one row.
     */
    public void addItem(Item item) {
        for (Item listed : items) {
            if (listed.getId().equals(item.getId())) return;
        }
        items.add(item);
    }

    public void removeItem(Item item) {
        // Removal uses List.remove, which matches by the item's equals rather than the id test
        // that addItem uses.
        items.remove(item);
    }

    public List<Item> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are rebound; new ones are inflated from the caller's layout without
        // attaching to the parent.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        FragmentAdapterCheckInItemBinding row = FragmentAdapterCheckInItemBinding.bind(view);
        Item item = items.get(position);
        // The disposition is looked up again each time a row is drawn.
        Disposition disposition = DispositionDAO.getDisposition(item.getObjDispositionId());

        row.tvItemName.setText(item.getNamed());
        // A missing zone name or disposition shows "N/A".
        row.tvCurrentLocation.setText(String.format(getContext().getString(R.string.app_transfer_item_home_current_param), item.getZoneCurrentName() == null ? "N/A" : item.getZoneCurrentName()));
        row.tvDisposition.setText(String.format(getContext().getString(R.string.app_delivery_item_status), disposition == null ? "N/A" : disposition.getNamed()));
        row.tvItemLastSeen.setText(String.format(getContext().getString(R.string.app_audit_to_last_seend), DateUtils.formatDateTimeToString(item.getLastSeen())));
        // Loads the image by its hash, with a placeholder drawable as the fallback.
        UtilsImage.loadItemImage(item.getImageHash(), row.ivImage, R.drawable.ic_no_image);
        return view;
    }
}
