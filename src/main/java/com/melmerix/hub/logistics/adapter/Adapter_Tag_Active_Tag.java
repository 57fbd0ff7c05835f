/*
 * Lists beacons with their MAC address, major/minor values, RSSI and last-seen time, and lets rows
 * be marked as selected. Selection is stored by row position in a SparseBooleanArray. Every change
 * goes through selectView or removeSelection, both of which call notifyDataSetChanged, so getView
 * redraws selected rows with a light gray background and a visible check icon. Callers read the
 * selection with getSelectedCount and getSelectedIds.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Tag_Active_Tag extends ArrayAdapter<ObjBeacon> {

    private Context mContext;
    private List<ObjBeacon> items;
    /**
     * Maps row positions to true only for selected rows. Unselected positions are deleted rather
     * than stored as false.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public Adapter_Tag_Active_Tag(Context context, List<ObjBeacon> items) {
        super(context, R.layout.fragment_item_tags_active_tag_item, items);
        this.mContext = context;
        this.items = items;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    class ViewHolder {
        TextView tv_mac_address;
        TextView tv_major;
        TextView tv_rssi;
        TextView tv_last_seen;
        ImageView iv_selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView;
        ViewHolder holder;

        // A new row is inflated only when no recycled view is available. Otherwise the cached
        // holder is taken from the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_item_tags_active_tag_item, null);

            holder.tv_mac_address = (TextView) rowView.findViewById(R.id.tv_mac_address);
            holder.tv_major = (TextView) rowView.findViewById(R.id.tv_major);
            holder.tv_rssi = (TextView) rowView.findViewById(R.id.tv_rssi);
            holder.tv_last_seen = (TextView) rowView.findViewById(R.id.tv_last_seen);
            holder.iv_selected = (ImageView) rowView.findViewById(R.id.iv_selected);
            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            ObjBeacon item = getItem(position);

            holder.tv_mac_address.setText(String.format(mContext.getString(R.string.app_item_tags_mac_address_param), item.getMacAddress()));
            holder.tv_major.setText(String.format(mContext.getString(R.string.app_item_tags_major_minor_param), item.getMajor(), item.getMinor()));
            // A missing RSSI is shown as 0 rather than left blank.
            holder.tv_rssi.setText(String.format(mContext.getString(R.string.app_item_tags_rssi_param), (item.getRssi() == null ? 0 : item.getRssi().doubleValue())));
            // A null last-seen time is shown as "N/A". Otherwise DateUtils formats it.
            holder.tv_last_seen.setText(String.format(mContext.getString(R.string.app_item_tags_last_seen_param), item.getLastSeen() == null ? "N/A": DateUtils.formatDateTimeToString(item.getLastSeen())));

            // Both the background and the icon are set on every bind, which clears any highlight a
            // recycled row carried from another position.
            rowView.setBackgroundColor(mSelectedItemsIds.get(position) ? Color.LTGRAY : Color.TRANSPARENT);
            holder.iv_selected.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return rowView;
    }

    public void toggleSelection(int position) {
        // An absent position reads as false, so the first toggle selects it and the next toggle
        // removes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // The map is replaced, not cleared, so any map previously returned by getSelectedIds keeps
        // the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Putting only true values and deleting on false keeps the size of the map equal to the
        // number of selected rows.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        // This count is correct because the map never holds false entries.
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the adapter's live map, so later toggles show up in it until removeSelection
        // swaps in a new one.
        return mSelectedItemsIds;
    }
}
