/*
 * Lists deliveries for proof of delivery, one row per FlowManager record, each with scan and
 * cancel buttons. getView reuses rows through a holder stored in the row's tag and reads the
 * record at the position. It looks up the record's finished zone in the local database and fills
 * the texts and sync markers. Button taps pass the row's record to the
 * IAdapter_DeliveryItems_Actions callback.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_POD_Items extends ArrayAdapter<FlowManager> {

    private Context mContext;
    private List<FlowManager> items;
    /**
     * May be null, in which case button taps are ignored.
     */
    private IAdapter_DeliveryItems_Actions actions;

    public Adapter_POD_Items(Context pContext, List<FlowManager> pItems, IAdapter_DeliveryItems_Actions pActions) {
        // The same list is handed to ArrayAdapter, so the count and items it reports come from
        // that list.
        super(pContext, R.layout.activity_pod_item,pItems);
        this.mContext = pContext;
        this.items = pItems;
        this.actions = pActions;

    }

    /**
     * Caches one row's views so a recycled row is not searched again.
     */
    class ViewHolder {
        TextView tv_description;
        TextView tv_code;
        TextView tv_request_date;
        TextView tv_status;
        TextView tv_collect_location;
        ImageView iv_upload_need;
        Button btn_scan;
        Button btn_cancel_collect;
        LinearLayout layout_buttons;
        LinearLayout layout_sincronize;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.activity_pod_item, null);
            holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_request_date = (TextView) convertView.findViewById(R.id.tv_request_date);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_collect_location = (TextView) convertView.findViewById(R.id.tv_collect_location);
            holder.iv_upload_need = (ImageView) convertView.findViewById(R.id.iv_upload_need);
            holder.btn_scan = (Button) convertView.findViewById(R.id.btn_scan);
            holder.btn_cancel_collect = (Button) convertView.findViewById(R.id.btn_cancel_collect);
            holder.layout_buttons = (LinearLayout) convertView.findViewById(R.id.layout_buttons);
            holder.layout_sincronize = (LinearLayout) convertView.findViewById(R.id.layout_sincronize);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // get current item
        try {
            final FlowManager fm = items.get(position);
            if (fm != null) {
                // A record without a finished zone id skips the query. Otherwise DBFlow fetches
                // the zone by id on every getView call, giving null when no row matches.
                Zone finishedZone = fm.getFinishedZoneId() == null? null:SQLite.select().from(Zone.class).where(Zone_Table.id.eq(fm.getFinishedZoneId().intValue())).querySingle();
                holder.tv_description.setText(fm.getIdentifier2());
                // Code, request date and status each fill a localized format string.
                holder.tv_code.setText(String.format(mContext.getString(R.string.app_delivery_code_param), fm.getIdentifier1()));
                holder.tv_request_date.setText(String.format(mContext.getString(R.string.app_delivery_request_date_param), DateUtils.formatDateTimeToString(fm.getRequestedDate())));
                holder.tv_status.setText(String.format(mContext.getString(R.string.app_delivery_status_param), fm.getStatus()));
                // With no zone found, the location line is left blank and hidden further down.
                holder.tv_collect_location.setText(finishedZone == null? "":String.format(mContext.getString(R.string.app_pod_to_location), finishedZone.getNamed()));
                // show or hide syncronize view
                if (fm.isAlreadySent()) {
                    holder.layout_buttons.setVisibility(View.VISIBLE);
                    holder.layout_sincronize.setVisibility(View.VISIBLE);
                    holder.iv_upload_need.setVisibility(View.VISIBLE);
                }
                else {
                    holder.layout_buttons.setVisibility(View.VISIBLE);
                    holder.layout_sincronize.setVisibility(View.GONE);
                    holder.iv_upload_need.setVisibility(View.GONE);
                }
                holder.tv_collect_location.setVisibility(finishedZone == null? View.GONE:View.VISIBLE);

                // setup click listener
                holder.btn_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actions != null) {
                            actions.OnButtonScanClick(fm);
                        }
                    }
                });
                holder.btn_cancel_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actions != null) {
                            actions.OnButtonCancelClick(fm);
                        }
                    }
                });
            }
        }catch (Exception e){
            // Any binding error is logged, and the row is returned as filled so far.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Receives the button clicks of a delivery row.
     */
    public interface IAdapter_DeliveryItems_Actions {

        /**
         * On button scan click.
         *
         * @param pFM the delivery of the row
         */
        void OnButtonScanClick(FlowManager pFM);

        /**
         * On button cancel click.
         *
         * @param pFM the delivery of the row
         */
        void OnButtonCancelClick(FlowManager pFM);
    }
}
