/*
 * Lists shipping jobs with Scan and Cancel buttons. Each row shows the shipment number, truck
 * licence, created date, a status label, related NFe codes and the item total. It draws straight
 * from items, with no filter. Each bind attaches new click listeners that capture that row's
 * JobShipping and pass it to the IAdapter_Shipment_Actions given to the constructor.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Shipping_Items extends ArrayAdapter<JobShipping> {

    private Context mContext;
    private List<JobShipping> items;
    /**
     * May be null; the click listeners then do nothing.
     */
    private IAdapter_Shipment_Actions actions;

    /**
     * Callbacks the hosting screen implements to act on a row's job when its Scan or Cancel button
     * is pressed.
     */
    static public interface IAdapter_Shipment_Actions {

        void OnButtonScanClick(JobShipping item);
        void OnButtonCancelClick(JobShipping item);

    }

    public Adapter_Shipping_Items(Context context, List<JobShipping> items, IAdapter_Shipment_Actions actions){

        super(context, R.layout.activity_shipping_item, items);

        this.mContext = context;
        this.items = items;
        this.actions = actions;
    }

    /**
     * Caches the row's six text views and two buttons in the row tag.
     */
    class ViewHolder
    {
        TextView tv_shipment_number;
        TextView tv_truck_license;
        TextView tv_status;
        TextView tv_datetime;
        TextView tv_nfe_related;
        TextView tv_total_items;

        Button btn_scan;
        Button btn_cancel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if(convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.activity_shipping_item, null);

            viewHolder.tv_shipment_number = (TextView) convertView.findViewById(R.id.tv_shipment_number);
            viewHolder.tv_truck_license = (TextView) convertView.findViewById(R.id.tv_truck_license);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_datetime = (TextView) convertView.findViewById(R.id.tv_datetime);
            viewHolder.tv_nfe_related = (TextView) convertView.findViewById(R.id.tv_nfe_related);
            viewHolder.tv_total_items = (TextView) convertView.findViewById(R.id.tv_total_items);
            viewHolder.btn_scan = (Button) convertView.findViewById(R.id.btn_scan);
            viewHolder.btn_cancel = (Button) convertView.findViewById(R.id.btn_cancel);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Catches Throwable, so errors as well as exceptions are printed and the row is still
        // returned.
        try
        {
            // Final so the click lambdas below can capture this row's job.
            final JobShipping item = items.get(position);

            viewHolder.tv_shipment_number.setText(String.format(mContext.getString(R.string.app_shipping_truck_shipment_number_param), item.getShippingNumber()));
            viewHolder.tv_truck_license.setText(String.format(mContext.getString(R.string.app_shipping_truck_license_param), item.getTruckLicense()));
            viewHolder.tv_datetime.setText(String.format(mContext.getString(R.string.app_shipping_total_shipment_date_param), DateUtils.formatDateTimeToString(item.getCreatedDate())));
            // Status always shows the pending label from resources; no field of the job is read
            // for it.
            viewHolder.tv_status.setText(String.format(mContext.getString(R.string.app_shipping_total_status_param), mContext.getString(R.string.app_shipping_status_pending)));
            viewHolder.tv_nfe_related.setText(String.format(mContext.getString(R.string.app_shipping_total_nfe_related_param),item.getNfeCodeRelated()));
            // getTotalItems is turned into a string before formatting, so the format string
            // receives it as text.
            viewHolder.tv_total_items.setText(String.format(mContext.getString(R.string.app_shipping_total_total_items_param), String.valueOf(item.getTotalItems())));
            // Setting a listener replaces the one a recycled view held, so a button always acts on
            // the job now drawn in its row.
            viewHolder.btn_scan.setOnClickListener((View v) -> {

                if(actions != null){

                    actions.OnButtonScanClick(item);
                }
            });

            viewHolder.btn_cancel.setOnClickListener((View v) -> {

                if(actions != null){

                    actions.OnButtonCancelClick(item);
                }
            });
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
        }

        return convertView;
    }
}
