/*
 * Lists trucks, each row showing the code of the truck's linked item as its licence, the item's
 * name and its EPC. As in the transport document adapter, items feeds filtering,
 * itemsModelListFiltered feeds counting and drawing, and publishResults swaps the latter. Matching
 * upper-cases both the constraint and the code, so it ignores letter case.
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

import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableTruck;

public class Adapter_Shipping_Available_Truck extends ArrayAdapter<Vo_ShippingAvailableTruck> implements Filterable {

    private final Context mContext;
    private final List<Vo_ShippingAvailableTruck> items;
    /**
     * Starts as the items object; publishResults replaces it.
     */
    private List<Vo_ShippingAvailableTruck> itemsModelListFiltered;


    public Adapter_Shipping_Available_Truck(Context context, List<Vo_ShippingAvailableTruck> items)
    {
        super(context, R.layout.activity_shipping_truck_item, items);

        this.mContext = context;
        this.items = items;
        this.itemsModelListFiltered = items;

    }

    /**
     * Holds a row's three text views, kept in the row tag for reuse.
     */
    class ViewHolder{

        TextView tv_truck_license;
        TextView tv_truck_name;
        TextView tv_epc;
    }

    public int getCount()
    {
        // A null filtered list counts as zero rows.
        return itemsModelListFiltered == null ? 0 : itemsModelListFiltered.size();
    }

    public Vo_ShippingAvailableTruck getItem(int position)
    {
        return itemsModelListFiltered.get(position);

    }

    public long getItemId(int position)
    {
        // Row position doubles as the id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if(convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.activity_shipping_truck_item, null);

            viewHolder.tv_truck_license = (TextView) convertView.findViewById(R.id.tv_truck_license);
            viewHolder.tv_truck_name = (TextView) convertView.findViewById(R.id.tv_truck_name);
            viewHolder.tv_epc = (TextView) convertView.findViewById(R.id.tv_epc);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        try
        {
            Vo_ShippingAvailableTruck obj = itemsModelListFiltered.get(position);

            // Licence and name both come from getItem(); if that returns null the call throws, the
            // catch prints it, and a recycled row keeps its earlier text.
            viewHolder.tv_truck_license.setText(String.format(mContext.getString(R.string.app_shipping_truck_license_param), obj.getItem().getCode()));
            viewHolder.tv_truck_name.setText(obj.getItem().getNamed());
            viewHolder.tv_epc.setText(String.format(mContext.getString(R.string.app_shipping_truck_prism_param), obj.getEpc()));
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }

        return convertView;
    }

    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                itemsModelListFiltered = (List<Vo_ShippingAvailableTruck>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    // With no constraint, items itself is published.
                    results.count = items.size();
                    results.values = items;
                } else {
                    List<Vo_ShippingAvailableTruck> filterList = new ArrayList<Vo_ShippingAvailableTruck>();
                    String filterPattern = constraint.toString().toUpperCase();
                    for (Vo_ShippingAvailableTruck truck : items) {
                        // Both sides are upper-cased, so typing abc matches codes such as ABC-123
                        // or xAbC.
                        if (truck.getItem().getCode().toUpperCase().contains(filterPattern)) {
                            filterList.add(truck);
                        }

                        // Set inside the loop, so an empty items list leaves values null, and the
                        // published null list shows as no rows through getCount.
                        results.count = filterList.size();
                        results.values = filterList;
                    }
                }
                return results;
            }
        };
    }
}
