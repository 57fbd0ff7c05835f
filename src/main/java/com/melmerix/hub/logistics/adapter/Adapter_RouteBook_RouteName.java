/*
 * Lists route names as plain text, one per row, reusing recycled row views through a ViewHolder
 * stored in each view's tag.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melmerix.hub.logistics.R;

import java.util.List;

public class Adapter_RouteBook_RouteName extends ArrayAdapter<String> {

    private Context mContext;
    /**
     * This is the same list passed to the superclass, and getView reads positions from it
     * directly.
     */
    private List<String> items;

    public Adapter_RouteBook_RouteName(@NonNull Context context, @NonNull List<String> items) {
        super(context, R.layout.activity_routebook_route_name_item, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its TextView looked up only when no recycled view is offered.
        // Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_routebook_route_name_item, null);

            holder.tv_route = convertView.findViewById(R.id.tv_route);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            String sItem = items.get(position);

            // The route name is shown as it is, without any format resource.
            holder.tv_route.setText(sItem);

        } catch (Exception eX) {
            // Failures are printed, and the view is still returned.
            eX.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_route;
    }
}
