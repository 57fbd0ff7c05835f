/*
 * Lists barcode tags with their label and last-seen time, and tracks which rows the user has
 * selected. The selected positions are held in a SparseBooleanArray. toggleSelection, selectView
 * and removeSelection change that array and then call notifyDataSetChanged, which makes getView
 * redraw each row with a gray highlight and check icon when its position is selected.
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

import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Tag_Barcode extends ArrayAdapter<ObjTag> {

    private Context mContext;
    private List<ObjTag> items;
    /**
     * Holds true for each selected position only. Deselected positions are removed from it.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public Adapter_Tag_Barcode(Context context, List<ObjTag> items) {
        super(context, R.layout.fragment_item_tags_barcode_item, items);
        this.mContext = context;
        this.items = items;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    class ViewHolder {
        TextView tv_barcode;
        TextView tv_last_seen;
        ImageView iv_selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView;
        ViewHolder holder;

        // The row is inflated and its children are looked up only when there is nothing to
        // recycle.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_item_tags_barcode_item, null);

            holder.tv_barcode = (TextView) rowView.findViewById(R.id.tv_barcode);
            holder.tv_last_seen = (TextView) rowView.findViewById(R.id.tv_last_seen);
            holder.iv_selected = (ImageView) rowView.findViewById(R.id.iv_selected);
            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            ObjTag item = getItem(position);

            holder.tv_barcode.setText(String.format(mContext.getString(R.string.app_item_tags_barcode_param), item.getLabel()));
            // When the tag has no last-seen time, "N/A" is shown in its place.
            holder.tv_last_seen.setText(String.format(mContext.getString(R.string.app_item_tags_last_seen_param), item.getLastSeen() == null ? "N/A": DateUtils.formatDateTimeToString(item.getLastSeen())));

            // The selection look is set on every bind, so a recycled row never shows the previous
            // position's highlight.
            rowView.setBackgroundColor(mSelectedItemsIds.get(position) ? Color.LTGRAY : Color.TRANSPARENT);
            holder.iv_selected.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }

    public void toggleSelection(int position) {
        // The array returns false for a missing key, so toggling an unselected row selects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A fresh array replaces the old one, so a reference obtained earlier from getSelectedIds
        // is not cleared.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Deleting instead of storing false lets the array's size serve directly as the selected
        // count.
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
        // This is the live array, not a copy.
        return mSelectedItemsIds;
    }
}
