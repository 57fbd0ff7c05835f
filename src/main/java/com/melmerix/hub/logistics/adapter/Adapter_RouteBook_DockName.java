/*
 * Lists dock names, each shown through a format string resource with the name as its single
 * argument. Recycled rows reuse the TextView cached in a ViewHolder stored in the view's tag.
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

public class Adapter_RouteBook_DockName extends ArrayAdapter<String> {

    private Context mContext;
    private List<String> items;

    public Adapter_RouteBook_DockName(@NonNull Context context, @NonNull List<String> items) {
        super(context, R.layout.activity_routebook_route_dock_item, items);
        mContext = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Adapter_RouteBook_DockName.ViewHolder holder;
        if (convertView == null) {
            holder = new Adapter_RouteBook_DockName.ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            convertView = inflater.inflate(R.layout.activity_routebook_route_dock_item, null);

            holder.tv_route = convertView.findViewById(R.id.tv_route);

            convertView.setTag(holder);
        } else {
            holder = (Adapter_RouteBook_DockName.ViewHolder) convertView.getTag();
        }

        try {
            String sItem = items.get(position);

            // The dock name fills the resource string's format argument, so the resource decides
            // the wording around it.
            holder.tv_route.setText(String.format(mContext.getString(R.string.app_route_book_select_dock_name_param), sItem));

        } catch (Exception eX) {
            // Formatting errors are printed, and the view is still returned with whatever text it
            // held.
            eX.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_route;
    }
}
