/*
 * Renders each company device as a dialog list row with a fixed data-collect icon and the device
 * name, and disables the row when the device is inactive. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;

public class Adapter_RFID_Type_Item extends ArrayAdapter<CompanyDevices> {

    private Context mContext;
    private List<CompanyDevices> items;

    public Adapter_RFID_Type_Item(Context context, List<CompanyDevices> devices){
        super(context, R.layout.dialog_layout_selected_rfid_type_item, devices);

        mContext = context;
        items = devices;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        Adapter_RFID_Type_Item.ViewHolder holder;

        if (convertView == null) {
            holder = new Adapter_RFID_Type_Item.ViewHolder();

            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.dialog_layout_selected_rfid_type_item, null);

            holder.iv_settings_icon = (ImageView) view.findViewById(R.id.iv_settings_icon);
            holder.tv_settings_title = (TextView) view.findViewById(R.id.tv_settings_title);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Adapter_RFID_Type_Item.ViewHolder) view.getTag();
        }

        try {
            // Reads from items, the same list handed to the base ArrayAdapter, so positions match
            // getCount; any exception here is printed and the row is returned as it was.
            CompanyDevices device = items.get(position);
            if (device != null) {
                holder.iv_settings_icon.setImageResource(R.drawable.ic_data_collect);
                holder.tv_settings_title.setText(device.getName());
                // The enabled state is set on every non-null bind, so a recycled row that showed
                // an inactive device becomes enabled again for an active one.
                view.setEnabled(device.isActive());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }

        return view;

    }


    class ViewHolder {
        ImageView iv_settings_icon;
        TextView tv_settings_title;
    }
}
