/*
 * Shows scanned flow-manager entries for receipt validation and supports filtering them by barcode
 * or item code. Each row shows the barcode, barcode type, linked item name, current zone and
 * last-seen time. The adapter keeps two lists: mItemList is the full set, and mItemFilteredList is
 * what getView, getItem, getPosition and getCount read. The filter's publishResults replaces
 * mItemFilteredList and calls notifyDataSetChanged, which in turn notifies the callback. Until a
 * filter runs, both fields point at the constructor's list, so outside changes to that list appear
 * directly.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_ReceiptValidation_Scanner_Item extends ArrayAdapter<FlowManagerItem> implements Filterable {

    /**
     * mItemList is the unfiltered source for every filter pass; mItemFilteredList is what is
     * currently displayed and may be the same object.
     */
    private List<FlowManagerItem> mItemList = new ArrayList<>(),  mItemFilteredList;
    private final Context mContext;
    private final IAdapter_ReceiptValidation_Scanner_Item response;

    public Adapter_ReceiptValidation_Scanner_Item(Context context, List<FlowManagerItem> items, IAdapter_ReceiptValidation_Scanner_Item callback) {
        super(context, R.layout.activity_receipt_validation_scanner_item, items);

        this.mContext = context;
        this.mItemList = items;
        this.mItemFilteredList = items;
        this.response = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.activity_receipt_validation_scanner_item, null);

            holder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            holder.tv_location = (TextView) view.findViewById(R.id.tv_location);
            holder.tv_last_seen = (TextView) view.findViewById(R.id.tv_last_seen);
            holder.tv_pod_item_code = (TextView) view.findViewById(R.id.tv_pod_item_code);
            holder.tv_pod_item_rssi = (TextView) view.findViewById(R.id.tv_pod_item_rssi);
            holder.iv_pod_image = (ImageView) view.findViewById(R.id.iv_pod_image);
            holder.iv_pod_notes = (ImageView) view.findViewById(R.id.iv_pod_notes);
            holder.iv_item_found = (ImageView) view.findViewById(R.id.iv_item_found);
            holder.iv_new_record = (ImageView) view.findViewById(R.id.iv_new_record);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        try {
            // Indexes the filtered list rather than the base adapter's storage, matching the
            // overridden getCount.
            FlowManagerItem flowManagerItem = mItemFilteredList.get(position);
            Item item = flowManagerItem.getItem();
            Zone zone = null;

            if (item != null)
                zone = ZoneDAO.getZone(item.getZoneCurrentId());

            if (flowManagerItem != null) {

                // When the entry has no linked Item, the name, location and last-seen lines all
                // fall back to N/A, and the image loader gets an empty path.
                holder.tv_item_name.setText( item == null ? "N/A" :  item.getNamed());
                holder.tv_location.setText(String.format(mContext.getString(R.string.app_item_at_location2), zone == null ? "N/A" : zone.getNamed() ));
                holder.tv_last_seen.setText( item == null ? "N/A" : String.format(mContext.getString(R.string.app_item_last_seen), item.getLastSeen() == null ? "N/A" : DateUtils.formatDateTimeToString(item.getLastSeen())));
                holder.tv_pod_item_code.setText( flowManagerItem.getBarcode());
                holder.iv_pod_notes.setVisibility(StringUtils.isEmpty(flowManagerItem.getNotes()) ? View.GONE : View.VISIBLE);
                // This label shows the barcode type, converted with String.valueOf.
                holder.tv_pod_item_rssi.setText(String.valueOf(flowManagerItem.getBarcodeType()));
                holder.iv_new_record.setVisibility(flowManagerItem.isNewRecord() ? View.VISIBLE : View.GONE);
                // The icon is set in both cases, so a recycled row always reflects the current
                // entry's found flag.
                holder.iv_item_found.setImageResource(flowManagerItem.isFound() ? R.drawable.ic_eye : R.drawable.ic_eye_off);

                UtilsImage.loadItemImage( item == null ? "" : item.getImage(), holder.iv_pod_image, R.drawable.ic_no_image);
            }

        } catch (Exception ex){ ex.printStackTrace();}

        return view;
    }

    @Override
    public FlowManagerItem getItem(int position) {
        return mItemFilteredList.get(position);
    }

    @Override
    public int getPosition(FlowManagerItem item) {
        return mItemFilteredList.indexOf(item);
    }

    @Override
    public int getCount() {
        // A null filtered list counts as empty, so the list shows no rows instead of throwing.
        return mItemFilteredList == null ? 0 : mItemFilteredList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every refresh, including the one made after filtering, also calls back to the owner, if
        // a callback was given.
        if (response != null)  response.onNotifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty constraint restores the full list by reference, not as a copy.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = mItemList.size();
                    filterResults.values = mItemList;
                }
                else{ //Find
                    ArrayList<FlowManagerItem> tempList = new ArrayList<>();
                    // Matching is case-insensitive because both sides are upper-cased: the
                    // constraint ab matches the barcode XAB1. An entry that fails on the barcode
                    // is then tried against its linked item's code.
                    String constraintString = constraint.toString().toUpperCase();

                    for(FlowManagerItem item : mItemList) {

                        if (item.getBarcode().toUpperCase().contains(constraintString))
                            tempList.add(item);

                        else if(item.getItem() != null && item.getItem().getCode().toUpperCase().contains(constraintString))
                            tempList.add(item);

                        // count and values are written inside the loop, so after the last element
                        // they hold the finished list. If mItemList is empty they stay unset,
                        // values is null, and getCount then reports 0.
                        filterResults.count = tempList.size();
                        filterResults.values = tempList;
                    }
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on the Filter's worker thread, and this method runs back
                // on the UI thread, so the displayed list is swapped here and not during
                // filtering.
                mItemFilteredList = (List<FlowManagerItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Implemented by the owner to hear about every data-set change, including the changes that
     * come from filtering.
     */
    public interface IAdapter_ReceiptValidation_Scanner_Item{
        void onNotifyDataSetChanged();
    }

    class ViewHolder {
        ImageView iv_item_found, iv_pod_notes, iv_new_record, iv_pod_image;
        TextView tv_item_name, tv_location, tv_last_seen, tv_pod_item_code, tv_pod_item_rssi;
    }
}
