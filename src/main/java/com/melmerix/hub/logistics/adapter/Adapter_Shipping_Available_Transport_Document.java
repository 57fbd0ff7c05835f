/*
 * Lists transport documents, each row showing the shipping number, its NFe numbers joined by
 * commas, and category counts. It keeps the fixed items list for filtering and a separate filtered
 * reference that getCount, getItem and getView read. publishResults swaps that reference and
 * refreshes the list. Filtering keeps the documents whose shipping number contains the upper-cased
 * constraint.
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

import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableDocument;

import org.apache.commons.lang3.StringUtils;

public class Adapter_Shipping_Available_Transport_Document extends ArrayAdapter<Vo_ShippingAvailableDocument> implements Filterable {

    private final Context mContext;
    /**
     * Source list, never reassigned; each filter pass scans it.
     */
    private final List<Vo_ShippingAvailableDocument> items;
    /**
     * Same object as items until a filter publishes; after a pass over an empty items list it can
     * become null, which getCount tolerates.
     */
    private List<Vo_ShippingAvailableDocument> itemsModelListFiltered;

    public Adapter_Shipping_Available_Transport_Document(Context context, List<Vo_ShippingAvailableDocument> items)
    {
        super(context, R.layout.activity_shipping_document_transport_item, items);

        this.mContext = context;
        this.items = items;
        this.itemsModelListFiltered = items;
    }

    class ViewHolder{

        TextView tv_transport_document;
        TextView tv_nfes;
        TextView tv_total_nfe;
        TextView tv_total_categories;
        TextView total_items_categories;
    }

    public int getCount()
    {
        // A null filtered list counts as zero rows, so getView is asked for no positions.
        return itemsModelListFiltered == null ? 0 : itemsModelListFiltered.size();
    }

    public Vo_ShippingAvailableDocument getItem(int position)
    {
        return itemsModelListFiltered.get(position);

    }

    /**
     * Uses the row position as the id, so a document's id changes when filtering moves it.
     */
    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if(convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.activity_shipping_document_transport_item, null);
            viewHolder.tv_transport_document = (TextView) convertView.findViewById(R.id.tv_transport_document);
            viewHolder.tv_nfes = (TextView) convertView.findViewById(R.id.tv_nfes);
            viewHolder.tv_total_nfe = (TextView) convertView.findViewById(R.id.tv_total_nfe);
            viewHolder.tv_total_categories = (TextView) convertView.findViewById(R.id.tv_total_categories);
            viewHolder.total_items_categories = (TextView) convertView.findViewById(R.id.total_items_categories);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A binding exception is printed and the partly filled row is returned.
        try
        {
            Vo_ShippingAvailableDocument obj = itemsModelListFiltered.get(position);

            viewHolder.tv_transport_document.setText(String.format(mContext.getString(R.string.app_shipping_document_document_param), obj.getShippingNumber()));
            // StringUtils.join puts a comma and space between NFe numbers, so 101 and 102 show as
            // 101, 102.
            viewHolder.tv_nfes.setText(String.format(mContext.getString(R.string.app_shipping_document_invoice_param), StringUtils.join(obj.getNfeNumber(),", ") ));
            viewHolder.tv_total_categories.setText(String.format(mContext.getString(R.string.app_shipping_document_total_categories_param), obj.getTotalCategories() ));
            viewHolder.total_items_categories.setText(String.format(mContext.getString(R.string.app_shipping_document_total_categories_item_param), obj.getTotalCategoriesItems()));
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
                itemsModelListFiltered = (List<Vo_ShippingAvailableDocument>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    // A null or empty constraint publishes items itself rather than a copy.
                    results.count = items.size();
                    results.values = items;
                } else {
                    List<Vo_ShippingAvailableDocument> filterList = new ArrayList<Vo_ShippingAvailableDocument>();
                    String filterPattern = constraint.toString().toUpperCase();
                    for (Vo_ShippingAvailableDocument document : items) {
                        // The pattern is upper-cased but the shipping number is not, so typing ab
                        // finds only numbers containing AB.
                        if (document.getShippingNumber().contains(filterPattern)) {
                            filterList.add(document);
                        }

                        // These two assignments sit inside the loop and rerun on each pass with
                        // the same list. With an empty items list they never run, so values stays
                        // null, publishResults stores null, and getCount then reports zero rows.
                        results.count = filterList.size();
                        results.values = filterList;
                    }
                }
                return results;
            }
        };
    }
}
