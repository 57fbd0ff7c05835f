/*
 * Supplies the NotificationClass entries to a spinner, showing each entry's getNamed value in
 * black in both the closed view and the dropdown. The items live in the adapter's own list rather
 * than in ArrayAdapter's storage, so the count, item and id lookups are overridden to read that
 * list.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;

public class Adapter_Spinner_NotificationClass extends ArrayAdapter {

    private Context context;
    private List<NotificationClass> notificationClassList;

    public Adapter_Spinner_NotificationClass(Context context, int textViewResourceId, List<NotificationClass> data) {
        // No objects are passed to the superclass, so its own storage stays empty and the
        // overrides below supply all the data.
        super(context, textViewResourceId);

        this.notificationClassList = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the spinner asks for this count before it draws
        // anything.
        return notificationClassList.size();
    }

    @Override
    public NotificationClass getItem(int position) {
        return notificationClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id stays valid only while the list keeps its order.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates the resource given to the constructor, so that layout's root
        // must be a TextView for this cast to work.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);

        label.setText(notificationClassList.get(position).getNamed());

        return label;
    }

    // And here is when the "chooser" is popped up
    // Normally is the same view, but you can customize it if you want
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown rows get the same black color and text as the closed view.
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(notificationClassList.get(position).getNamed());

        return label;
    }
}
