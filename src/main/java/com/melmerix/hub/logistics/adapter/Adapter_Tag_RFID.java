/*
 * Lists RFID tags with their EPC, barcode label, status and last-seen time, and supports selecting
 * rows by position. Selected positions are kept in a SparseBooleanArray. Every change goes through
 * selectView or removeSelection, which call notifyDataSetChanged so that getView redraws the gray
 * highlight and check icon. Unlike the text binding, the selection styling is applied outside the
 * try block.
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

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_Tag_RFID extends ArrayAdapter<ObjTag> {

    private Context mContext;
    private List<ObjTag> items;
    /**
     * Stores true for selected positions only. Unselected positions are deleted, never kept as
     * false.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public Adapter_Tag_RFID(Context context, List<ObjTag> items) {
        // A null list is replaced by an empty one for the superclass, so getCount returns 0
        // instead of failing. Rows are read through getItem from the superclass's list.
        super(context, R.layout.fragment_item_tags_rfid_item, items == null ? new ArrayList<>() : items);
        this.mContext = context;
        this.items = items;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    class ViewHolder {
        TextView tv_epc;
        TextView tv_barcode;
        TextView tv_status;
        TextView tv_last_seen;
        ImageView iv_selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView;
        ViewHolder holder;

        // A new row is inflated only when nothing can be recycled. Otherwise the holder comes from
        // the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_item_tags_rfid_item, null);

            holder.tv_epc = (TextView) rowView.findViewById(R.id.tv_epc);
            holder.tv_barcode = (TextView) rowView.findViewById(R.id.tv_barcode);
            holder.tv_status = (TextView) rowView.findViewById(R.id.tv_status);
            holder.tv_last_seen = (TextView) rowView.findViewById(R.id.tv_last_seen);
            holder.iv_selected = (ImageView) rowView.findViewById(R.id.iv_selected);
            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            ObjTag item = getItem(position);

            holder.tv_epc.setText(String.format(mContext.getString(R.string.app_item_tags_rfid_param), item.getEpc()));
            // An empty or missing label is shown as "N/A".
            holder.tv_barcode.setText(String.format(mContext.getString(R.string.app_item_tags_barcode_param), StringUtils.isEmpty(item.getLabel()) ? "N/A" : item.getLabel()));
            holder.tv_status.setText(String.format(mContext.getString(R.string.app_item_tags_status_param), item.getStatus()));
            // A null last-seen time is shown as "N/A". Otherwise DateUtils formats it.
            holder.tv_last_seen.setText(String.format(mContext.getString(R.string.app_item_tags_last_seen_param), item.getLastSeen() != null ? DateUtils.formatDateTimeToString(item.getLastSeen()) : "N/A"));

        } catch (Exception e) {
            // A failure while filling the texts is only printed. The selection styling below still
            // runs.
            e.printStackTrace();
        }

        // The styling sits outside the try block, so the highlight and icon are always set, even
        // when binding the texts throws.
        rowView.setBackgroundColor(mSelectedItemsIds.get(position) ? Color.LTGRAY : Color.TRANSPARENT);
        holder.iv_selected.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);

        return rowView;
    }

    public void toggleSelection(int position) {
        // An absent key reads as false, so the first toggle selects the row.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // The array is replaced rather than cleared, so maps handed out earlier keep their old
        // contents.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Only true values are put into the array, which keeps getSelectedCount equal to the
        // number of selected rows.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array used by getView.
        return mSelectedItemsIds;
    }
}
