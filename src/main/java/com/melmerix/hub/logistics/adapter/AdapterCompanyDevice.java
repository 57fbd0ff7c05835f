/*
 * Spinner adapter for CompanyDevices. It takes the base ArrayAdapter's text views for both the
 * closed and drop-down states and overwrites each with the device name in black. Count, item
 * lookup and position all read the list passed to the constructor.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;

public class AdapterCompanyDevice extends ArrayAdapter<CompanyDevices> {

    private List<CompanyDevices> objects;
    private Context context;

    public AdapterCompanyDevice(Context context, int textViewResourceId,
                                List<CompanyDevices> objects) {
        super(context, textViewResourceId, objects);
        this.context     = context;
        this.objects    = objects;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the textViewResourceId layout to be a plain TextView, or binding
        // throws ClassCastException.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTextColor(Color.BLACK);
        v.setText(objects.get(position).getName());
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        v.setTextColor(Color.BLACK);
        v.setText(objects.get(position).getName());
        return v;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public CompanyDevices getItem(int position) {
        return objects.get(position) ;
    }

    @Override
    public int getPosition(CompanyDevices item) {

        // Returns 0 for a null list, the same value as the first position, and -1 when the device
        // is absent.
        return objects ==null ?  0 : objects.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

}
