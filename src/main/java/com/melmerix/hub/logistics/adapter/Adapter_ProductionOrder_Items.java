/*
 * Shows production orders as rows with code, description, type, status, planned date, custodian
 * and location, and narrows them by a code prefix given to the filter. The constructor keeps the
 * full list in items and starts filteredItems as that same list. getCount, getItem and getView all
 * read filteredItems, so the rows shown are whatever the last filter run published.
 * performFiltering builds its result from items, and publishResults swaps filteredItems in and
 * calls notifyDataSetChanged so the list redraws. Two helpers turn the numeric type and status
 * codes into localised labels.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrder;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_ProductionOrder_Items extends ArrayAdapter<ProductionOrder> implements Filterable {


    private Context mContext;
    /**
     * Full, unfiltered list; every filter run reads from it, so clearing the constraint brings
     * back every order.
     */
    private List<ProductionOrder> items;
    /**
     * List currently displayed; publishResults replaces it as a whole and never edits it in place.
     */
    private List<ProductionOrder> filteredItems;

    public Adapter_ProductionOrder_Items(Context context,
                                         List<ProductionOrder> items) {
        super(context, R.layout.activity_production_order_item, items);

        this.mContext = context;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();

            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.activity_production_order_item,
                    null);

            // get the card views
            holder.rv_order_code = (TextView) view.findViewById(R.id.rv_order_code);
            holder.tv_order_description = (TextView) view.findViewById(R.id.tv_order_description);
            holder.tv_order_type = (TextView) view.findViewById(R.id.tv_order_type);
            holder.tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
            holder.tv_created_date = (TextView) view.findViewById(R.id.tv_created_date);
            holder.tv_custody = (TextView) view.findViewById(R.id.tv_custody);
            holder.tv_location = (TextView) view.findViewById(R.id.tv_location);

            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }

        try {

            // The position indexes the filtered list, matching getCount, so each row reflects the
            // current filter.
            ProductionOrder order = this.filteredItems.get(position);

            if(order != null) {

            // A missing custodian turns the whole custody line into a bare N/A, without the label
            // text the other lines keep.
            Custodian custodian = CustodianDAO.getCustodian(order.getCustodyId());

            holder.rv_order_code.setText(String.format(mContext.getString(R.string.app_production_orders_order_code_param), order.getCode()));
            holder.tv_order_description.setText(order.getDescription());
            holder.tv_order_type.setText(String.format(mContext.getString(R.string.app_production_orders_order_type_param),
                    getOrderTypeDescription(order.getOrderType())));
            holder.tv_order_status.setText(String.format(mContext.getString(R.string.app_production_orders_order_status_param),
                    getOrderStatusDescription(order.getOrderStatus())));
            // Orders without a planned date show N/A instead of calling the date formatter.
            holder.tv_created_date.setText(String.format(mContext.getString(R.string.app_production_orders_order_planned_date_param),
                    (order.getOrderPlannedDate() == null) ? "N/A" : DateUtils.formatDateTimeToString(order.getOrderPlannedDate())));
            holder.tv_custody.setText((custodian != null) ? String.format(mContext.getString(R.string.app_production_orders_order_customer_param),
                    custodian.getNamed()) : "N/A");
            holder.tv_location.setText(String.format(mContext.getString(R.string.app_production_orders_order_location_param),
                    StringUtils.isEmpty(order.getOrderLocation()) ? "N/A" : order.getOrderLocation()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public int getCount() {

        // The null check covers a null result: if items is empty and a non-empty constraint is
        // applied, the loop never runs, values stays unset and the list shows no rows.
        return (filteredItems == null) ? 0 : filteredItems.size();

    }

    @Override
    public ProductionOrder getItem(int i) {
        return filteredItems.get(i);
    }


    class ViewHolder {
        TextView rv_order_code;
        TextView tv_order_description;
        TextView tv_order_type;
        TextView tv_order_status;
        TextView tv_created_date;
        TextView tv_custody;
        TextView tv_location;
    }

    /**
     * Maps type codes 1 to 4 to their string resources; any other code, including 0, gives N/A.
     */
    private String getOrderTypeDescription(int orderType){

        if(orderType == 1){
            return getContext().getString(R.string.app_production_orders_order_type_raw_material);
        } else  if(orderType == 2){
            return getContext().getString(R.string.app_production_orders_order_type_component);
        } else  if(orderType == 3){
            return getContext().getString(R.string.app_production_orders_order_type_finished_product);
        } else if(orderType == 4) {
            return getContext().getString(R.string.app_production_orders_order_type_stamping);
        } else {
            return "N/A";
        }
    }


    /**
     * Maps status codes 1 to 3 to their string resources; any other code gives N/A.
     */
    private String getOrderStatusDescription(int orderStatus){

        if(orderStatus == 1){
            return getContext().getString(R.string.app_production_orders_order_status_info_received);
        } else  if(orderStatus == 2){
            return getContext().getString(R.string.app_production_orders_order_status_production);
        } else  if(orderStatus == 3){
            return getContext().getString(R.string.app_production_orders_order_status_closed);
        } else {
            return "N/A";
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                List<ProductionOrder> lstFilterResultOrders = new ArrayList<ProductionOrder>();

                // A null or empty constraint publishes the items list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    // No filter implemented we return all the list
                    results.values = items;
                    results.count = items.size();

                } else {

                    // Only the pattern is upper-cased, so the prefix test is case-sensitive
                    // against the stored code: typing ab matches a code starting AB but not one
                    // starting ab.
                    String filterPattern = constraint.toString().toUpperCase();

                    for(ProductionOrder order : items) {
                        if (order.getCode().startsWith(filterPattern)) {
                            lstFilterResultOrders.add(order);
                        }

                        // Results are reassigned on every iteration, so after the loop they hold
                        // the complete match list; with no matches in a non-empty list the count
                        // is 0.
                        results.values = lstFilterResultOrders;
                        results.count = lstFilterResultOrders.size();
                    }
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast holds because values is either items, the match list, or null
                // when items was empty.
                filteredItems = (List<ProductionOrder>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
