/*
 * Shows a list of scanned tags and lets the user pick several rows. Each BarcodeReader can be an
 * RFID tag, a barcode or a beacon, and getView chooses the row's icon and text by that scan type.
 * Entries marked in use are grayed out and cannot be picked. The selection is a SparseBooleanArray
 * keyed by list position: selectView, toggleSelection and clearSelection change it, and getView,
 * getSelectedCount and getSelectedItems read it. Because the keys are positions, removeItem clears
 * the selection.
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

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class Adapter_Tag_Scanner_Tag extends ArrayAdapter<BarcodeReader> {

    private Context mContext;
    private List<BarcodeReader> items;
    /**
     * Holds the selected rows, keyed by adapter position. Deselecting deletes the key rather than
     * storing false, so size() equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds;


    public Adapter_Tag_Scanner_Tag(Context context, List<BarcodeReader> lists) {
        super(context, R.layout.activity_item_tag_scanner_tag, lists);

        this.mContext = context;
        this.items = lists;
        mSelectedItemsIds = new SparseBooleanArray();

    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public BarcodeReader getItem(int position)
    {
        return super.getItem(position);
    }

    /**
     * Keeps a row's child views in the row's tag, so a recycled row does not look them up again.
     */
    class ViewHolder {
        TextView tv_barcode;
        TextView tv_barcode_type;
        TextView tv_barcode_in_use;
        ImageView iv_image;
        ImageView iv_selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.activity_item_tag_scanner_tag, null);

            viewHolder.iv_image = rowView.findViewById(R.id.iv_image);
            viewHolder.iv_selected = rowView.findViewById(R.id.iv_selected);
            viewHolder.tv_barcode = rowView.findViewById(R.id.tv_barcode);
            viewHolder.tv_barcode_type = rowView.findViewById(R.id.tv_barcode_type);
            viewHolder.tv_barcode_in_use = rowView.findViewById(R.id.tv_barcode_in_use);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        try {

            BarcodeReader scan = getItem(position);
            if(scan != null) {

                // verify object type
                if (scan.getBarcodeType().equals(AppInit.SCAN_TYPE.RFID)) {

                    // Each scan type sets its own icon, identifier and label: the EPC for RFID,
                    // the barcode value for barcodes and the MAC address for beacons.
                    viewHolder.iv_image.setImageResource(R.drawable.ic_rfid);
                    viewHolder.tv_barcode.setText(scan.getRfidEPC());
                    viewHolder.tv_barcode_type.setText(mContext.getString(R.string.app_scan_type_rfid));

                } else if (scan.getBarcodeType().equals(AppInit.SCAN_TYPE.BARCODE)) {

                    viewHolder.iv_image.setImageResource(R.drawable.ic_barcode_scan);
                    viewHolder.tv_barcode.setText(scan.getBarcode());
                    viewHolder.tv_barcode_type.setText(mContext.getString(R.string.app_scan_type_barcode));

                } else if (scan.getBarcodeType().equals(AppInit.SCAN_TYPE.BEACON)) {

                    viewHolder.iv_image.setImageResource(R.drawable.ic_tag);
                    viewHolder.tv_barcode.setText(scan.getBeaconMacAddress());
                    viewHolder.tv_barcode_type.setText(mContext.getString(R.string.app_scan_type_beacon));
                }

                // For an in-use entry this shows the in-use label and replaces the icon set above
                // with the off icon. It must therefore run after the type branch.
                viewHolder.tv_barcode_in_use.setVisibility((scan.isInUse() ? View.VISIBLE : View.GONE));
                if (scan.isInUse()) {
                    viewHolder.iv_image.setImageResource(R.drawable.ic_barcode_off);
                }

                // is enabled?
                rowView.setEnabled(!scan.isInUse());
            }

            // set selected items
            if (scan.isInUse()) {
                // An in-use row is light gray whether or not it is selected. Other rows are LTGRAY
                // when selected and transparent otherwise; get returns false for a position that
                // was never stored.
                rowView.setBackgroundColor(mContext.getResources().getColor(R.color.material_gray_200));
            } else {
                rowView.setBackgroundColor((mSelectedItemsIds.get(position) ? Color.LTGRAY : Color.TRANSPARENT));
            }
            viewHolder.iv_selected.setVisibility((mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE));

        } catch (Exception ex) {
            // A failure while binding is only logged, and the row is still returned.
            ex.printStackTrace();
        }

        return rowView;
    }


    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    @Override
    public boolean isEnabled(int position) {
        // ListView checks this, so in-use rows cannot be clicked, and selectView uses it to refuse
        // to select them.
        return !items.get(position).isInUse();
    }

    public void clearSelection() {
        // Replaces the array instead of emptying it, so an array fetched earlier from
        // getSelectedIds keeps the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Selecting an in-use position is ignored without any notice, but any position can be
     * deselected. In both cases the list is redrawn.
     */
    public void selectView(int position, boolean value) {
        if (value) {
            if (isEnabled(position)) {
                mSelectedItemsIds.put(position, value);
            }
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Returns the live array, not a copy.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public List<BarcodeReader> getSelectedItems() {

        List<BarcodeReader> tags = new ArrayList<>();

        // Walks the stored keys from highest to lowest. If positions 1 and 4 are selected, the
        // result is item 4, then item 1.
        for (int i = (getSelectedIds().size() - 1); i >= 0; i--) {
            if (getSelectedIds().valueAt(i)) {

                BarcodeReader _tag = items.get(getSelectedIds().keyAt(i));
                tags.add(_tag);
            }
        }

        return tags;
    }

    public void addItem(BarcodeReader item) {

        if(item == null)
            return;

        if(items == null){
            items = new ArrayList<>();
        }

        // contains compares with equals, so adding an equal reading a second time adds no row and
        // causes no redraw.
        if(!items.contains(item)){
            items.add(item);
            notifyDataSetChanged();
        }
    }

    public void removeItem(BarcodeReader item)
    {
        items.remove(item);
        // Rows after the removed item shift down one position, so the position-keyed selection is
        // dropped. clearSelection also redraws the list.
        clearSelection();
        notifyDataSetChanged();
    }


    public void removeByIndex(int idx){
        items.remove(idx);
    }
}
