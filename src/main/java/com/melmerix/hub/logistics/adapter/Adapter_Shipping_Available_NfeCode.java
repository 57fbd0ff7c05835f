/*
 * Draws each NFECode as a row with its code, issue date, shipment number and summed item count,
 * and lets the screen mark rows and narrow them by a typed code. Two list references drive it:
 * items is the fixed source that filtering scans and getAll returns, while itemsModelListFiltered
 * is what getCount, getItem and getView read and what publishResults replaces. Marking goes
 * through toggleSelection or selectView. Both edit a SparseBooleanArray keyed by row position and
 * then call notifyDataSetChanged, so getView repaints the grey background and check icon.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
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

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import logistics.hub.smartx.com.hublib.model.app.NFECodeItem;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * List adapter for NFECode rows with multi-select state kept per row position; the rows shown
 * come from the filtered list.
 */
public class Adapter_Shipping_Available_NfeCode extends ArrayAdapter<NFECode> implements Filterable {

    private Context mContext;
    /**
     * Unfiltered source, also handed to the ArrayAdapter superclass; every filter pass scans it
     * and getAll returns it.
     */
    private List<NFECode> items;
    /**
     * Starts as the very same list object as items, so until a filter publishes, both names see
     * the same rows.
     */
    private List<NFECode> itemsModelListFiltered;
    /**
     * Holds only true entries, because selectView deletes a key instead of storing false, so
     * size() equals the number of marked rows.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public Adapter_Shipping_Available_NfeCode(Context context, List<NFECode> items){

        super(context, R.layout.activity_shipping_nfe_item, items);

        this.mContext = context;
        this.items = items;
        this.itemsModelListFiltered = items;
        this.mSelectedItemsIds = new SparseBooleanArray();
    }

    /**
     * Caches a row's child views and is stored as the row's tag, so a recycled convertView skips
     * the findViewById lookups.
     */
    class ViewHolder
    {
        TextView tv_shipment_number;
        TextView tv_issue_date;
        TextView tv_nfe_code;
        TextView tv_total_items;
        ImageView iv_selected;
    }

    public interface IAdapter_Fixed_Job_Items_Actions {

        void OnButtonScanClick(FlowManager obj);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if(convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.activity_shipping_nfe_item, null);

            viewHolder.tv_nfe_code = (TextView) convertView.findViewById(R.id.tv_nfe_code);
            viewHolder.tv_issue_date = (TextView) convertView.findViewById(R.id.tv_issue_date);
            viewHolder.tv_shipment_number = (TextView) convertView.findViewById(R.id.tv_shipment_number);
            viewHolder.tv_total_items = (TextView) convertView.findViewById(R.id.tv_total_items);
            viewHolder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);


            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding is printed and the row is still returned, showing whatever
        // fields were set before the failure.
        try
        {
            // Reads from the filtered list, so a published filter result changes which rows are
            // drawn.
            NFECode obj = itemsModelListFiltered.get(position);

            viewHolder.tv_nfe_code.setText(String.format(mContext.getString(R.string.app_shipping_nfe_code_param), obj.getNfeCode()));
            viewHolder.tv_issue_date.setText(String.format(mContext.getString(R.string.app_shipping_create_date_param), DateUtils.formatDateTimeToString(obj.getIssueDate())));
            // A null or empty shipment number is shown as n/a instead.
            viewHolder.tv_shipment_number.setText(String.format(mContext.getString(R.string.app_shipping_shipment_number_param), StringUtils.isEmpty(obj.getShipmentNumber()) ? "n/a" : obj.getShipmentNumber() ));
            // The count comes from totalItemsInShipping; two items with category totals 3 and 5
            // show 8.
            viewHolder.tv_total_items.setText(String.format(mContext.getString(R.string.app_shipping_total_items_param), String.valueOf(totalItemsInShipping(obj)) ));

            // Both the colour and the icon are set on every bind, in both states, since a recycled
            // view may still carry the previous row's marking.
            convertView.setBackgroundColor(mSelectedItemsIds.get(position) ? Color.LTGRAY : Color.TRANSPARENT);
            viewHolder.iv_selected.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }

        return convertView;
    }

    /**
     * Sums getCategoryTotal over the code's items, giving 0 for a null code, a null item list or
     * an empty one.
     */
    private Integer totalItemsInShipping(NFECode nfeCode) {

        Integer totalNfeItems = 0;

        if ( nfeCode == null ) {
            return totalNfeItems;
        }

        if ( nfeCode.getNfeItems() == null ) {
            return totalNfeItems;
        }

        for ( NFECodeItem item : nfeCode.getNfeItems() ){
            totalNfeItems = totalNfeItems + item.getCategoryTotal();
        }

        return totalNfeItems;
    }

    public void toggleSelection(int position) {
        // An absent key reads as false, so the first toggle on a row marks it and the second
        // unmarks it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Swaps in a new array instead of clearing the old one, so a reference taken earlier from
        // getSelectedIds keeps the former marks.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Marking with false removes the key rather than storing false, which keeps getSelectedCount
     * equal to the marked rows; each call repaints the list.
     */
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Returns the adapter's own array, not a copy, so later selectView calls show through it until
     * removeSelection replaces it.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Always the unfiltered list, whatever filter is currently published.
     */
    public List<NFECode> getAll() {
        return items;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, matching what getView draws.
        return itemsModelListFiltered.size();
    }

    @Override
    public NFECode getItem(int position) {
        // Reads the filtered list, so a selected position names the row that getView drew.
        return itemsModelListFiltered.get(position);
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is built on every call; Android runs performFiltering off the UI thread
        // and publishResults back on it.
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the filtered reference changes; items is left intact, so an empty
                // constraint later brings every row back.
                itemsModelListFiltered = (List<NFECode>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    results.count = items.size();
                    results.values = items;
                } else {
                    List<NFECode> filterList = new ArrayList<NFECode>();
                    // Only the pattern is upper-cased; the code is matched as stored, so typing ab
                    // searches for AB inside each code.
                    String filterPattern = constraint.toString().toUpperCase();
                    for (NFECode nfeCode : items) {
                        if (nfeCode.getNfeCode().contains(filterPattern)) {
                            filterList.add(nfeCode);
                        }
                    }

                    // Set after the loop, so an empty items list publishes an empty list.
                    results.count = filterList.size();
                    results.values = filterList;
                }
                return results;
            }
        };
    }
}
