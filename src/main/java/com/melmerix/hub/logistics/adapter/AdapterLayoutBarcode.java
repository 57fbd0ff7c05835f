/*
 * Shows scanned BarcodeReader values in a list and tracks a multi-selection by row position. The
 * selection lives in a SparseBooleanArray apart from the list. toggleSelection and selectView
 * change it and refresh the view, and getView paints selected rows red. add appends a new reading
 * or replaces an equal one.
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

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class AdapterLayoutBarcode  extends ArrayAdapter<BarcodeReader> {

    private Context mContext;
    private List<BarcodeReader> items;

    //region Selection

    private SparseBooleanArray mSelectedItemsIds;

    //endregion

    public AdapterLayoutBarcode(Context c, List<BarcodeReader> pd) {
        super(c,
                R.layout.layout_barcode_items,
                pd);
        mContext = c;
        items = pd;

        // The selection starts empty, so no row is highlighted at first.
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        if (rowView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.layout_barcode_items, null);

            //region Atributos

            viewHolder.iv_barcode = (ImageView) rowView.findViewById(R.id.iv_barcode);
            viewHolder.tv_barcode = (TextView) rowView.findViewById(R.id.tv_barcode);

            rowView.setTag(viewHolder);

            //endregion

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        try{

            viewHolder.tv_barcode.setText(items.get(position).getBarcode());

        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The background is set on each bind, which clears a recycled row's old highlight. The
        // selection is keyed by position, so after items move or are removed it stays on
        // positions, not on barcodes.
        rowView.setBackgroundColor(mSelectedItemsIds.get(position) ? Color.RED
                : Color.TRANSPARENT);

        return rowView;
    }

    @Override
    public int getPosition(BarcodeReader item) {

        return items.indexOf(item);
    }

    public void add(BarcodeReader item) {

        if (isDataValid(item)) {
            items.add(item);
        }else {

            int position = getPosition(item);

            // The index is valid because contains has just reported the item as present.
            items.set(position, item);
        }
        notifyDataSetChanged();
    }

    private boolean isDataValid(BarcodeReader item) {

        return !items.contains(item);
    }

    @Override
    public int getCount() {
        return (items == null ? 0 : items.size());
    }

    public List<BarcodeReader> getList(){

        // Returns the live backing list, not a copy, or a new empty list when there is none.
        return items == null ? new ArrayList<>() : items;
    }

    //region Seleção

    public void toggleSelection(int position) {
        // An absent key reads as false, so the first toggle selects and the second deselects.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    // Remove selection after unchecked
    public void selectView(int position, boolean value) {
        // Only true entries are stored and deselecting deletes the key, so size equals the
        // selected count. Selecting 0 and 2 and then deselecting 0 leaves a size of 1.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
    }

    // Get number of selected entry
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    // Get selected ids
    public SparseBooleanArray getSelectedIds() {
        // Hands out the internal array itself, so callers see later changes.
        return mSelectedItemsIds;
    }

    public void resetSelecteds(){
        // No notifyDataSetChanged here, so red rows stay red until the next refresh.
        mSelectedItemsIds.clear();
    }

    //endregion

    static class ViewHolder {

        ImageView iv_barcode;
        TextView tv_barcode;
    }
}
