/*
 * Lists custodians for one dock and route, colouring each row by the route book's state for that
 * custodian. The constructor fixes the dock and route names. For each row, getView asks
 * RouteBookDAO whether that custodian's route lines were modified and whether any carry an error.
 * Rows reuse recycled views through a ViewHolder stored in the view's tag.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;

public class Adapter_RouteBook_Custodian extends ArrayAdapter<Custodian> {

    private Context mContext;
    private List<Custodian> items;
    private String dockName;
    private String routeName;

    public Adapter_RouteBook_Custodian(@NonNull Context context, String dockName, String routeName, @NonNull List<Custodian> items) {
        super(context, R.layout.activity_routebook_custodian_item, items);
        this.mContext = context;
        this.dockName = dockName;
        this.routeName = routeName;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_routebook_custodian_item, null);

            holder.tv_route = convertView.findViewById(R.id.tv_route);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            Custodian sItem = items.get(position);
            // Both flags are queried again every time a row is bound, so scrolling repeats these
            // lookups.
            boolean withErrorRoute = RouteBookDAO.hasErrorInRouteByRouteAndCustody(dockName, routeName, sItem.getId());
            boolean modifiedRought = RouteBookDAO.hasModifiedInRouteByRouteAndCustody(dockName, routeName, sItem.getId());

            holder.tv_route.setText(String.format("[%s] - %s", sItem.getCode(), sItem.getName()));

            // An unmodified row keeps the plain list frame. A modified row turns yellow when it
            // also has an error and green otherwise.
            Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.list_frame_item_backgroud);
            if (!modifiedRought){
                holder.tv_route.setTextColor(Color.BLACK);
            }else {
                background = ContextCompat.getDrawable(getContext(), withErrorRoute ? R.drawable.buttonshape_yellow : R.drawable.buttonshape_green);
                holder.tv_route.setTextColor(Color.BLACK);
            }

            // The background is set on every bind, so a recycled view does not keep the colour of
            // the custodian it showed before.
            convertView.setBackground(background);
        } catch (Exception eX) {
            // A failure here is only printed. The view is still returned, possibly holding text
            // from an earlier row.
            eX.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_route;
    }
}
