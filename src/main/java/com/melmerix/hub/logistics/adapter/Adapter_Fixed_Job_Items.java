/*
 * Builds list rows for fixed jobs, each a FlowManager. Each row shows subject, code, requested
 * date, status and a count of linked items queried from the local database. Every bound row shows
 * the button area with a scan button and hides the sync area and the upload marker. Rows are
 * recycled through a ViewHolder in the view tag. A scan click passes the row's flow to the
 * optional IAdapter_Fixed_Job_Items_Actions callback given at construction.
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
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Fixed_Job_Items extends ArrayAdapter<FlowManager>
{
    //Fields
    private Context mContext;
    private List<FlowManager> items;
    /**
     * This callback is optional; the scan listener checks it for null before calling, so passing
     * null leaves the button doing nothing.
     */
    private IAdapter_Fixed_Job_Items_Actions actions;

    /**
     * Constructor
     *
     * @param context
     *     Android application context
     * @param values
     *     List of values
     */
    public Adapter_Fixed_Job_Items(Context context, List<FlowManager> values, IAdapter_Fixed_Job_Items_Actions actions)
    {
        // getView inflates this same layout itself rather than relying on ArrayAdapter's own view
        // creation.
        super(context, R.layout.activity_fixed_job_item, values);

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

        // Inflation and view lookup happen only when no recycled row is given; otherwise the
        // holder is taken from the tag.
        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.activity_fixed_job_item, null);

            holder.tv_description = rowView.findViewById(R.id.tv_description);
            holder.tv_code = rowView.findViewById(R.id.tv_code);
            holder.tv_subject = rowView.findViewById(R.id.tv_subject);
            holder.tv_scheduled_date = rowView.findViewById(R.id.tv_scheduled_date);
            holder.tv_status = rowView.findViewById(R.id.tv_status);
            holder.tv_delivery_items = rowView.findViewById(R.id.tv_delivery_items);
            holder.iv_upload_need = rowView.findViewById(R.id.iv_upload_need);

            holder.btn_scan = rowView.findViewById(R.id.btn_scan);
            holder.layout_buttons = rowView.findViewById(R.id.layout_buttons);
            holder.layout_sincronize = rowView.findViewById(R.id.layout_sincronize);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        try {
            // Binding runs in one try block; any exception is printed and the row view is returned
            // anyway.
            final FlowManager flow = items.get(position);

            if (flow != null) {
                // The count loads all FlowManagerItem rows for this flow id and takes the list
                // size, so a job with 5 items passes "5" into the items-total format string.
                long totalItems = SQLite.select().from(FlowManagerItem.class).where(
                    FlowManagerItem_Table.flow_manager_id.eq(flow.getId())).queryList().size();

                // The description and subject lines both show the flow's subject, the second
                // through a format string.
                holder.tv_description.setText(flow.getSubject());
                holder.tv_code.setText(
                    String.format(this.mContext.getString(R.string.app_fixed_job_code_param), flow.getIdentifier1()));
                holder.tv_subject.setText(String.format(this.mContext.getString(R.string.app_fixed_job_description_param),
                    flow.getSubject()));
                // This line shows the requested date, formatted by DateUtils, in the view held as
                // tv_scheduled_date.
                holder.tv_scheduled_date.setText(String.format(
                    this.mContext.getString(R.string.app_fixed_job_request_date_param),
                    DateUtils.formatDateTimeToString(flow.getRequestedDate())));
                holder.tv_status.setText(
                    String.format(this.mContext.getString(R.string.app_fixed_job_status_param), flow.getStatus()));
                holder.tv_delivery_items.setText(String.format(this.mContext.getString(R.string.app_fixed_job_items_total),
                    String.valueOf(totalItems)));

                // These three visibilities are set on every bind, so each bound row shows the
                // buttons and hides the sync area and upload marker, whatever the recycled view
                // held.
                holder.layout_buttons.setVisibility(View.VISIBLE);
                holder.layout_sincronize.setVisibility(View.GONE);
                holder.iv_upload_need.setVisibility(View.GONE);


                // The listener is reset on each bind, so the captured flow matches the current
                // position on recycled rows.
                holder.btn_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Adapter_Fixed_Job_Items.this.actions != null) {
                            Adapter_Fixed_Job_Items.this.actions.OnButtonScanClick(flow);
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
        TextView tv_status;
        TextView tv_delivery_items;
        ImageView iv_upload_need;

        Button btn_scan;
        LinearLayout layout_buttons;
        LinearLayout layout_sincronize;
    }

    /**
     * Fixed Job Items Actions
     */
    public interface IAdapter_Fixed_Job_Items_Actions
    {
        /**
         * Called with the row's flow when that row's scan button is clicked.
         */
        void OnButtonScanClick(FlowManager flowManager);
    }
}
