/*
 * Supplies FlowManagerWorkArea entries to a spinner, labeling each one with getNamed in black
 * text. The areas are held in the adapter's own list, not in ArrayAdapter's storage, which is why
 * getCount, getItem and getItemId are overridden to read mWorkAreas directly.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;

public class Adapter_Spinner_WorkArea extends ArrayAdapter {

    private Context context;
    private List<FlowManagerWorkArea> mWorkAreas;

    public Adapter_Spinner_WorkArea(Context context, int textViewResourceId, List<FlowManagerWorkArea> workAreas) {
        // The superclass gets no objects, so its own storage stays empty and every lookup goes
        // through mWorkAreas.
        super(context, textViewResourceId);

        this.mWorkAreas = workAreas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // mWorkAreas must be non-null, since the spinner calls this method before rendering
        // anything.
        return mWorkAreas.size();
    }

    @Override
    public FlowManagerWorkArea getItem(int position) {
        return mWorkAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position as the id ties each id to the current order of the list.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates the constructor's resource and binds nothing useful here, so
        // that layout's root must be a TextView for this cast to hold.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);

        label.setText(mWorkAreas.get(position).getNamed());

        return label;
    }

    // And here is when the "chooser" is popped up
    // Normally is the same view, but you can customize it if you want
    @Override

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The dropdown rows use the same color and label as the closed view.
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(mWorkAreas.get(position).getNamed());

        return label;
    }
}
