/*
 * Supplies a list of plain reason strings to a spinner. Both the closed view and the dropdown rows
 * show the text in black at size 24. The strings are kept in the adapter's own list, so the count,
 * item and id methods are overridden to read from it rather than from ArrayAdapter's empty
 * internal storage.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class Adapter_Spinner_RouteBookNotes extends ArrayAdapter {

    private Context context;
    private List<String> mReasons;

    public Adapter_Spinner_RouteBookNotes(Context context, int textViewResourceId, List<String> reasons) {
        // Only the layout resource is given to the superclass. The data lives solely in mReasons.
        super(context, textViewResourceId);

        this.mReasons = reasons;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The reasons list must not be null, since the spinner asks for this count before drawing.
        return mReasons.size();
    }

    @Override
    public String getItem(int position) {
        return mReasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast requires that the root of the layout resource be a TextView.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        // The single-argument setTextSize treats 24 as scaled pixels.
        label.setTextSize(24);

        label.setText(mReasons.get(position));

        return label;
    }

    // And here is when the "chooser" is popped up
    // Normally is the same view, but you can customize it if you want
    @Override

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The dropdown rows repeat the closed view's styling so both look alike.
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setTextSize(24);
        label.setText(mReasons.get(position));

        return label;
    }
}
