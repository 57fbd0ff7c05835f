/*
 * Shows an item's custom fields as rows of fragment_item_new_edit_custom_fields_item, with the
 * field name, its type label and its value. A null list becomes an empty one for the superclass,
 * so the adapter reports no rows. Rows are inflated once and their views cached in a ViewHolder
 * stored as the tag. A missing category custom field prints "n/a" for both name and type.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;

public class Adapter_Item_Custom_Field extends ArrayAdapter<ItemCustomField> {

    private List<ItemCustomField> items;
    private Context mContext;


    public Adapter_Item_Custom_Field(Context context, List<ItemCustomField> itemList) {
        // The superclass counts rows from this list, so a null input gives a count of zero and
        // getView is never asked for a row.
        super(context, R.layout.fragment_item_new_edit_custom_fields_item, itemList == null ? new ArrayList<ItemCustomField>() : itemList);
        this.mContext = context;
        // Keeps the caller's list, or null. When the list is non-null, this is the same object the
        // superclass counts.
        this.items = itemList;
    }

    @Override
    public ItemCustomField getItem(int position) {
        // Reads the caller's list directly; it is reached only for positions below the superclass
        // count.
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater;
        ViewHolder holder;
        final View vi;
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = mInflater.inflate(R.layout.fragment_item_new_edit_custom_fields_item, null);
            holder = new ViewHolder();

            holder.tv_name = (TextView) vi.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) vi.findViewById(R.id.tv_type);
            holder.tv_value = (TextView) vi.findViewById(R.id.tv_value);

            vi.setTag(holder);

        } else {
            vi = convertView;
            holder = (ViewHolder) vi.getTag();
        }

        try {

            ItemCustomField customField = getItem(position);

            // Both the name and the type line check getCategoryCustomField() for null before
            // reading from it.
            holder.tv_name.setText(customField.getCategoryCustomField() == null ? "n/a" : customField.getCategoryCustomField().getName());
            holder.tv_type.setText(String.format(getContext().getString(R.string.app_item_custom_field_type_param), customField.getCategoryCustomField() == null ? "n/a" : customField.getCategoryCustomField().getTypeName()));
            holder.tv_value.setText(String.format(getContext().getString(R.string.app_item_custom_field_value_param), customField.getValue()));

        } catch (Exception e) {
            // An exception is only printed, and the row is returned with the text set so far.
            e.printStackTrace();
        }

        return vi;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_value;
    }
}
