/*
 * Lists route-book entries with dock, routes, shipping code, provider label and selection time.
 * Entries flagged with an error get a blinking icon, and cancel clicks are handed back through
 * IAdapter_Actions. Rows are recycled via a ViewHolder, so the animation state and the click
 * listener are set again on each bind to match the entry being shown.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.appVO.Vo_RouteBook;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_RouteBook  extends ArrayAdapter<Vo_RouteBook> {


    private Context mContext;
    private IAdapter_Actions actions;
    private List<Vo_RouteBook> items;

    public Adapter_RouteBook(Context context, List<Vo_RouteBook> items, IAdapter_Actions callback) {
        super(context, R.layout.activity_routebook_adapter, items);

        mContext = context;
        this.items = items;
        this.actions = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        Adapter_RouteBook.ViewHolder holder;

        if (convertView == null) {
            holder = new Adapter_RouteBook.ViewHolder();

            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.activity_routebook_adapter, null);

            holder.tv_dock = (TextView) view.findViewById(R.id.tv_dock);
            holder.tv_shipment_number = (TextView) view.findViewById(R.id.tv_shipment_number);
            holder.tv_provider_name = (TextView) view.findViewById(R.id.tv_provider_name);
            holder.tv_created_date = (TextView) view.findViewById(R.id.tv_created_date);
            holder.tv_routes = (TextView) view.findViewById(R.id.tv_routes);
            holder.iv_has_error = (ImageView) view.findViewById(R.id.iv_has_error);
            holder.btn_cancel_route = (Button) view.findViewById(R.id.btn_cancel_route);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Adapter_RouteBook.ViewHolder) view.getTag();
        }

        try {
            // Reads from items, the list also given to the base adapter; the provider line is
            // always formatted with an empty string.
            Vo_RouteBook mRoute = items.get(position);

            holder.tv_dock.setText(String.format(mContext.getString(R.string.app_route_book_select_dock_name_param), mRoute.getDock()));
            holder.tv_routes.setText(String.format(mContext.getString(R.string.app_route_book_routes_param), mRoute.getRoute()));
            holder.tv_shipment_number.setText(String.format(mContext.getString(R.string.app_route_book_shipping_code_param), mRoute.getCode()));
            holder.tv_provider_name.setText(String.format(mContext.getString(R.string.app_route_book_provider_param), ""));
            holder.tv_created_date.setText(String.format(mContext.getString(R.string.app_route_book_selected_in_param), DateUtils.formatDateTimeToString(mRoute.getDate())));
            holder.iv_has_error.setVisibility(mRoute.isHasError() ? View.VISIBLE : View.GONE);
            
            // A recycled row may still run the blink started for an earlier error entry, so the
            // else branch cancels any animation attached to the icon.
            if (mRoute.isHasError())
                holder.iv_has_error.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.blink_anim));
            else{
                Animation anim = holder.iv_has_error.getAnimation();
                if (anim != null) anim.cancel();
            }


            // A new listener is attached on each bind and captures this row's mRoute, replacing
            // the listener from the view's previous entry, so a click reports the entry bound
            // last.
            holder.btn_cancel_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, the cancel button does nothing when pressed.
                    if (actions != null)
                        actions.OnButtonCancelClick(mRoute);
                }
            });

        } catch (Exception ex){
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Static holder for the child views looked up once per inflated row.
     */
    static class ViewHolder {
        TextView tv_dock, tv_created_date, tv_shipment_number, tv_provider_name, tv_routes;
        ImageView iv_has_error;
        Button btn_cancel_route;
    }


    /**
     * Implemented by the owner to handle a cancel request for one route entry.
     */
    public interface IAdapter_Actions{
        void OnButtonCancelClick(Vo_RouteBook mRoute);
    }

}
