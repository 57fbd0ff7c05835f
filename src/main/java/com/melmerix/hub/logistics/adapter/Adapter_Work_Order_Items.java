/*
 * Binds work orders (FlowManager entries) to list rows. getView inflates a row or reuses one,
 * keeps the row's child views in a ViewHolder stored as the view's tag, and fills them from the
 * order at that position. Each fill also reads the local database for the order's item count and
 * its custodian, and enables the audit button through a permission check. It then wires the scan
 * and audit buttons to the caller's IAdapter_Fixed_Job_Items_Actions receiver, passing that row's
 * order.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Work_Order_Items extends ArrayAdapter<FlowManager> implements Filterable {

    //region Variables
    private Context mContext;

    /**
     * Receiver of the button clicks; may be null, in which case the listeners below ignore the
     * click.
     */
    private IAdapter_Fixed_Job_Items_Actions actions;
    /**
     * Same list given to the superclass; getView reads orders from it by position.
     */
    private List<FlowManager> items;
    //endregion

    //region CONSTRUCTOR
    public Adapter_Work_Order_Items(Context context, List<FlowManager> obj_list, IAdapter_Fixed_Job_Items_Actions actions) {
        // getView is overridden, so rows come from its own inflation of this same layout rather
        // than from the superclass's row creation.
        super(context, R.layout.activity_work_order_item, obj_list);
        this.mContext = context;
        this.items = obj_list;
        this.actions = actions;
    }
    //endregion

    //region ACTIONS
    public interface IAdapter_Fixed_Job_Items_Actions {
        void OnButtonScanClick(FlowManager item);
        /**
         * Called with the row's order when its audit button is clicked; that button is enabled
         * only when the permission check in getView passes.
         */
        void ObButtonAuditClick(FlowManager item);
    }
    //endregion

    class ViewHolder {
        TextView tv_description;
        TextView tv_code;
        TextView tv_subject;
        TextView tv_status;
        TextView tv_scheduled_date;
        TextView tv_delivery_items;
        TextView tv_client;
        ImageView iv_upload_need;
        Button btn_scan;
        Button btn_audit;
        LinearLayout layout_buttons;
        LinearLayout layout_sincronize;
    }

    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A null view means there is nothing to reuse, so a new row is inflated and its children
        // are looked up once; otherwise the holder stored earlier is read back.
        if (view == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.activity_work_order_item, null);

            holder.tv_description = (TextView) view.findViewById(R.id.tv_description);
            holder.tv_code = (TextView) view.findViewById(R.id.tv_code);
            holder.tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            holder.tv_scheduled_date = (TextView) view.findViewById(R.id.tv_scheduled_date);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            holder.tv_delivery_items = (TextView) view.findViewById(R.id.tv_delivery_items);
            holder.tv_client = (TextView) view.findViewById(R.id.tv_client);
            holder.iv_upload_need = (ImageView) view.findViewById(R.id.iv_upload_need);
            holder.btn_scan = (Button) view.findViewById(R.id.btn_scan);
            holder.btn_audit = (Button) view.findViewById(R.id.btn_audit_items);
            holder.layout_buttons = (LinearLayout) view.findViewById(R.id.layout_buttons);
            holder.layout_sincronize = (LinearLayout) view.findViewById(R.id.layout_sincronize);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //region Data Fill
        try {
            final FlowManager flow = items.get(position);
            // For a non-null order, the item count comes from loading every FlowManagerItem row
            // whose flow_manager_id equals the order id and taking the list size, so an order with
            // 3 such rows shows 3; this query runs on every bind.
            if (flow != null) {
                //Obtain items number
                long total_items = SQLite.select()
                                .from(FlowManagerItem.class)
                                .where(FlowManagerItem_Table.flow_manager_id.eq(flow.getId()))
                                .queryList()
                                .size();

                holder.tv_description.setText(flow.getSubject());
                // Each resource string is a pattern filled with one value; the code line shows
                // getIdentifier2, while the description line repeats the subject.
                holder.tv_code.setText(String.format(mContext.getString(R.string.app_work_order_job_number_param), flow.getIdentifier2()));
                holder.tv_subject.setText(String.format(mContext.getString(R.string.app_work_order_description_param), flow.getSubject()));
                holder.tv_scheduled_date.setText(String.format(mContext.getString(R.string.app_work_order_request_date_param), DateUtils.formatDateTimeToString(flow.getRequestedDate())));
                holder.tv_status.setText(String.format(mContext.getString(R.string.app_work_order_status_param), flow.getStatus()));
                holder.tv_delivery_items.setText(String.format(mContext.getString(R.string.app_work_order_total_items_param), String.valueOf(total_items)));

                //Details of custodian
                Custodian obj_cust = flow.getToCustodyId() == null ? null : CustodianDAO.getCustodian(flow.getToCustodyId().intValue());
                // With no custodian found the client text is cleared, so a recycled row does not
                // keep the previous order's client details.
                if (obj_cust != null)
                    holder.tv_client.setText(String.format(mContext.getString(R.string.app_work_order_client_details_param), obj_cust.getCompleteInfo(mContext.getString(R.string.app_work_order_job_phone_param))));
                else
                    holder.tv_client.setText("");

                //Botones y layouts
                holder.layout_buttons.setVisibility(View.VISIBLE);
                // These visibility settings are written on every bind, so each filled row shows
                // the buttons and hides the sync layout and upload icon, whatever a reused view
                // showed before.
                holder.layout_sincronize.setVisibility(View.GONE);
                holder.iv_upload_need.setVisibility(View.GONE);
                //Validar Permisos
                holder.btn_audit.setEnabled(AppPermissions.hasPermission("MB0100_006"));

                //region Actions
                holder.btn_scan.setOnClickListener(new View.OnClickListener() {
                    // A new listener is set on each bind so that the captured flow is the order
                    // now in this row, not the one the reused view showed earlier.
                    @Override
                    public void onClick(View v) {
                        if (actions != null) actions.OnButtonScanClick(flow);
                    }
                });

                holder.btn_audit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actions != null) actions.ObButtonAuditClick(flow);
                    }
                });
                //endregion
            }
        } catch (Exception ex) {
            // Any failure while filling is only logged; the row is still returned, partly
            // filled.
            ex.printStackTrace();
        }
        //endregion

        return view;
    }
}
