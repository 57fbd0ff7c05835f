/*
 * Backs a searchable list of flow records. Each row shows the shipment identifier, truck license,
 * creation time, a fixed pending status and the number of items stored for that flow, with scan
 * and cancel buttons that pass the row's record to the actions callback. The full list is kept in
 * items and the shown list in itemsFiltered, which starts as the same list; count, lookup and row
 * binding all read itemsFiltered. The filter builds a new list from items on each query, and
 * publishResults swaps that list in and redraws.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Activity_ReceiptValidation_Items extends ArrayAdapter<FlowManager> implements Filterable {

    /**
     * Receives the record of the row whose button was tapped; with a null callback, both buttons
     * do nothing.
     */
    public interface IAdapterReceiptValidationItemsActions {
        void OnButtonScanClick(FlowManager objFlowManager);
        void OnButtonCancelClick(FlowManager objFlowManager);
    }

    class ViewHolder {
        TextView tv_shipment_number;
        TextView tv_truck_license;
        TextView tv_datetime;
        TextView tv_status;
        TextView tv_total_items;
        Button btn_scan;
        Button btn_cancel;
    }

    private Context mContext;
    /**
     * Full list that every query searches.
     */
    private List<FlowManager> items;
    /**
     * Rows currently shown; positions given to getItem and getView index this list, not items.
     */
    private List<FlowManager> itemsFiltered;
    private IAdapterReceiptValidationItemsActions actions;

    public Adapter_Activity_ReceiptValidation_Items(Context context, List<FlowManager> items, IAdapterReceiptValidationItemsActions actions) {
        super(context, R.layout.activity_receipt_validation_item, items);
        this.mContext = context;
        this.items = items;
        this.itemsFiltered = items;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return itemsFiltered.size();
    }

    @Override
    public FlowManager getItem(int position) {
        return itemsFiltered.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // Views are inflated and cached only when there is no row to recycle.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(R.layout.activity_receipt_validation_item, null);

            holder.tv_shipment_number = (TextView) row.findViewById(R.id.tv_shipment_number);
            holder.tv_truck_license = (TextView) row.findViewById(R.id.tv_truck_license);
            holder.tv_status = (TextView) row.findViewById(R.id.tv_status);
            holder.tv_datetime = (TextView) row.findViewById(R.id.tv_datetime);
            holder.tv_total_items = (TextView) row.findViewById(R.id.tv_total_items);
            holder.btn_scan = (Button) row.findViewById(R.id.btn_scan);
            holder.btn_cancel = (Button) row.findViewById(R.id.btn_cancel);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any failure while binding, including in the item count query, is printed, and the row is
        // still returned.
        try {
            final FlowManager obj = itemsFiltered.get(position);

            holder.tv_shipment_number.setText(String.format(mContext.getString(R.string.app_shipping_truck_shipment_number_param), obj.getIdentifier1()));
            holder.tv_truck_license.setText(String.format(mContext.getString(R.string.app_shipping_truck_license_param), obj.getTruckLicense()));
            holder.tv_datetime.setText(String.format(mContext.getString(R.string.app_shipping_total_shipment_date_param), DateUtils.formatDateTimeToString(obj.getCreateDate())));
            // The status line always shows the pending string.
            holder.tv_status.setText(String.format(mContext.getString(R.string.app_shipping_total_status_param), mContext.getString(R.string.app_shipping_status_pending)));
            // Counts the flow's items with a DAO query on each bind of the row, then shows the
            // size as text.
            holder.tv_total_items.setText(String.format(mContext.getString(R.string.app_shipping_total_total_items_param), String.valueOf(FlowManagerItemDao.listByFlowId(obj.getId()).size())));

            // Listeners are reset on each bind and capture obj, so a recycled row acts on the
            // record it now shows.
            holder.btn_scan.setOnClickListener(view -> {
                if (actions != null) {
                    actions.OnButtonScanClick(obj);
                }
            });

            holder.btn_cancel.setOnClickListener(view -> {
                if (actions != null) {
                    actions.OnButtonCancelClick(obj);
                }
            });

        } catch (Throwable th) {
            th.printStackTrace();
        }

        return row;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, and it always searches the full items list, so a
        // new query never narrows an earlier result.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list: count is its size and values is
                // the same list reference.
                if (constraint == null || constraint.length() == 0) {
                    results.count = items.size();
                    results.values = items;
                } else {
                    List<FlowManager> resultsData = new ArrayList<>();
                    // Matching is a case-insensitive substring test on code or truck license:
                    // query "ab1" becomes "AB1" and matches code "XAB12".
                    String searchStr = constraint.toString().toUpperCase();
                    for (FlowManager v: items) {
                        if (v.getCode().toUpperCase().contains(searchStr) ||
                                v.getTruckLicense().toUpperCase().contains(searchStr)) resultsData.add(v);
                    }
                    results.count = resultsData.size();
                    results.values = resultsData;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; replacing the shown list and notifying makes getCount and
                // getView use the new results.
                itemsFiltered = (List<FlowManager>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
