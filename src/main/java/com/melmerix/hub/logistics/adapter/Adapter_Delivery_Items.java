/*
 * Builds list rows for delivery flows, one FlowManager per row. Each row shows text fields taken
 * from the flow, a count of the flow's items queried from the local database, and client details
 * looked up by custody id. Rows are recycled through a ViewHolder stored as the view tag, so each
 * getView call rebinds the fields and listeners for the current position. The flow's status string
 * decides which action buttons show. Clicks pass the row's flow to the optional
 * IAdapter_DeliveryItems_Actions callback given at construction.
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

import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Delivery_Items extends ArrayAdapter<FlowManager>
{
    //Fields
    private Context mContext;
    /**
     * This is the same list object handed to ArrayAdapter, and getView reads rows from it by
     * position directly.
     */
    private List<FlowManager> items;
    /**
     * This may be null; each click handler checks it before calling, so with a null callback the
     * buttons do nothing.
     */
    private IAdapter_DeliveryItems_Actions actions;

    /**
     * Constructor
     *
     * @param context
     *     Android application context
     * @param values
     *     List of values
     */
    public Adapter_Delivery_Items(Context context, List<FlowManager> values, IAdapter_DeliveryItems_Actions actions)
    {
        // getView inflates this same layout itself and never calls the superclass version.
        super(context, R.layout.activity_delivery_item, values);

        this.mContext = context;
        this.items = values;
        this.actions = actions;
    }

    /**
     * Return view
     *
     * @param position
     *     int
     * @param convertView
     *     View
     * @param parent
     *     ViewGroup
     *
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        ViewHolder holder;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once into a new holder; a recycled row reuses the holder kept in its
        // tag.
        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the layout's root attributes that depend on a parent are not
            // applied.
            rowView = inflater.inflate(R.layout.activity_delivery_item, null);

            holder.tv_description = rowView.findViewById(R.id.tv_description);
            holder.tv_code = rowView.findViewById(R.id.tv_code);
            holder.tv_subject = rowView.findViewById(R.id.tv_subject);
            holder.tv_scheduled_date = rowView.findViewById(R.id.tv_scheduled_date);
            holder.tv_status = rowView.findViewById(R.id.tv_status);
            holder.tv_delivery_items = rowView.findViewById(R.id.tv_delivery_items);
            holder.tv_client = rowView.findViewById(R.id.tv_client);
            holder.iv_upload_need = rowView.findViewById(R.id.iv_upload_need);

            holder.btn_scan = rowView.findViewById(R.id.btn_scan);
            holder.btn_assign = rowView.findViewById(R.id.btn_assign);
            holder.btn_delivery_complete = rowView.findViewById(R.id.btn_delivery_complete);
            holder.btn_delivery_failed = rowView.findViewById(R.id.btn_delivery_failed);
            holder.btn_complete = rowView.findViewById(R.id.btn_complete);
            holder.layout_buttons = rowView.findViewById(R.id.layout_buttons);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        try {
            // The whole bind runs in one try block, so an exception from the list, the queries or
            // the formatting is printed and the row view is returned regardless.
            final FlowManager flow = items.get(position);

            if (flow != null) {
                // Loads every FlowManagerItem whose flow_manager_id matches and takes the list
                // size; for a flow with 3 item rows, "3" is passed into the items-total format
                // string.
                long totalItems = SQLite.select().from(FlowManagerItem.class).where(
                    FlowManagerItem_Table.flow_manager_id.eq(flow.getId())).queryList().size();

                holder.tv_description.setText(flow.getIdentifier2());
                holder.tv_code.setText(
                    String.format(this.mContext.getString(R.string.app_delivery_code_param), flow.getIdentifier1()));
                holder.tv_subject.setText(String.format(this.mContext.getString(R.string.app_delivery_description_param),
                    flow.getSubject()));
                holder.tv_scheduled_date.setText(String.format(
                    this.mContext.getString(R.string.app_delivery_scheduled_date_param),
                    DateUtils.formatDateTimeToString(flow.getScheduledDate())));
                holder.tv_status.setText(
                    String.format(this.mContext.getString(R.string.app_delivery_status_param), flow.getStatus()));
                holder.tv_delivery_items.setText(String.format(this.mContext.getString(R.string.app_delivery_items_total),
                    String.valueOf(totalItems)));

                // The client line shows only when the flow has a custody id and that custodian
                // exists locally. Both other branches set GONE, so a recycled row does not keep an
                // earlier client visible.
                if (flow.getToCustodyId() != null) {
                    Custodian custodian = CustodianDAO.getCustodian(flow.getToCustodyId().intValue());

                    if (custodian != null) {
                        holder.tv_client.setVisibility(View.VISIBLE);
                        holder.tv_client.setText(String.format(mContext.getString(R.string.app_work_order_client_details_param),
                                custodian.getCompleteInfo(mContext.getString(R.string.app_work_order_job_phone_param))));
                    } else {
                        holder.tv_client.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_client.setVisibility(View.GONE);
                }

                // Visibility is set in both directions on every bind because views are recycled.
                // With "info_received", assign and complete show and scan hides; with
                // "out_for_delivery", only scan shows; any other status hides all three.
                holder.btn_assign.setVisibility((flow.getStatus().equals("info_received")) ? View.VISIBLE : View.GONE);
                holder.btn_scan.setVisibility((flow.getStatus().equals("out_for_delivery")) ? View.VISIBLE : View.GONE);
                holder.btn_complete.setVisibility((flow.getStatus().equals("info_received")) ? View.VISIBLE : View.GONE);

                // Listeners are replaced on each bind, so the final flow captured here is the
                // current row's, not the one the recycled view showed before.
                holder.btn_assign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Adapter_Delivery_Items.this.actions != null) {
                            Adapter_Delivery_Items.this.actions.OnButtonAssignItemClick(flow);
                        }
                    }
                });

                holder.btn_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Adapter_Delivery_Items.this.actions != null) {
                            Adapter_Delivery_Items.this.actions.OnButtonScanClick(flow);
                        }
                    }
                });

                holder.btn_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Adapter_Delivery_Items.this.actions != null) {
                            Adapter_Delivery_Items.this.actions.OnButtonCompleteItemClick(flow);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }

    /**
     * ViewHolder
     */
    class ViewHolder
    {
        //Fields
        TextView tv_description;
        TextView tv_subject;
        TextView tv_code;
        TextView tv_scheduled_date;
        TextView tv_client;
        TextView tv_status;
        TextView tv_delivery_items;
        ImageView iv_upload_need;

        Button btn_scan;
        Button btn_complete;
        Button btn_assign;
        Button btn_delivery_complete;
        Button btn_delivery_failed;
        LinearLayout layout_buttons;
    }

    /**
     * Delivery Items Actions
     */
    public interface IAdapter_DeliveryItems_Actions
    {
        /**
         * Each method receives the flow of the row whose button was clicked; complete and assign
         * are visible on "info_received" rows, scan on "out_for_delivery" rows.
         */
        void OnButtonCompleteItemClick(FlowManager flowManager);
        void OnButtonAssignItemClick(FlowManager flowManager);
        void OnButtonScanClick(FlowManager flowManager);
    }
}
