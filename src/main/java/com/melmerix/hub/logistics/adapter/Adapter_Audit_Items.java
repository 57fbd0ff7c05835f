/*
 * Binds each audit, a FlowManager record, to a list row that shows its creation date, its sent
 * status, the name of its destination zone and the number of item rows linked to it. getView
 * reuses rows through a ViewHolder kept in the view tag. On every bind it queries the local
 * database with DBFlow for the zone and for the item count. It also wires the row's two buttons to
 * the IAdapter_Audit_Actions callbacks that the host supplies. Rows are read by position straight
 * from the list given to the constructor.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Audit_Items extends ArrayAdapter<FlowManager> {

    private Context mContext;
    private List<FlowManager> items;
    /**
     * Host callbacks for the row buttons; may be null, and then taps do nothing.
     */
    private IAdapter_Audit_Actions actions;

    public Adapter_Audit_Items(Context context, List<FlowManager> items, IAdapter_Audit_Actions actions) {
        super(context, R.layout.activity_audit_item, items);
        this.mContext = context;
        this.items = items;
        this.actions = actions;
    }

    /**
     * Inflates a new row or reuses convertView, then binds it to the audit at position. A reused
     * view must come from this adapter, because its ViewHolder is read back from the tag set when
     * it was inflated. Any exception during binding is printed, and the view is returned showing
     * whatever it already held.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View mView = convertView;

        ViewHolder holderView;

        if (convertView == null) {

            holderView = new ViewHolder();

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = mInflater.inflate(R.layout.activity_audit_item, null);

            holderView.tv_audit_date = mView.findViewById(R.id.tv_audit_date);
            holderView.tv_audit_location = mView.findViewById(R.id.tv_audit_location);
            holderView.tv_status = mView.findViewById(R.id.tv_status);
            holderView.tv_audit_items = mView.findViewById(R.id.tv_audit_items);
            holderView.tv_sent_date = mView.findViewById(R.id.tv_sent_date);
            holderView.btn_scan = mView.findViewById(R.id.btn_scan);
            holderView.btn_cancel = mView.findViewById(R.id.btn_cancel);

            mView.setTag(holderView);

        } else {
            holderView = (ViewHolder) mView.getTag();
        }

        try {
            // Declared final so the click listeners below can capture this row's audit.
            final FlowManager flow = items.get(position);

            if (flow != null) {

                Zone zoneTo = null;
                // toZoneId is optional; without it, or with no matching zone, the location line
                // falls back to the no-zone string.
                if (flow.getToZoneId() != null) {
                    zoneTo = SQLite.select()
                            .from(Zone.class)
                            .where(Zone_Table.id.eq(flow.getToZoneId().intValue()))
                            .querySingle();
                }

                //Hay que buscar en la tabla auditar los registros correspondientes al id del
                //flow
                long items_count = new Select(Method.count())
                        .from(FlowManagerItem.class)
                        .where(FlowManagerItem_Table.flow_manager_id.eq(flow.getId())).count();

                // The creation date goes through DateUtils before it is placed in the localized
                // template.
                holderView.tv_audit_date.setText(String.format(mContext.getString(R.string.app_audit_to_date),
                        DateUtils.formatDateTimeToString(flow.getCreateDate())));

                holderView.tv_status.setText(String.format(mContext.getString(R.string.app_audit_to_status),
                        flow.isAlreadySent() ? "Sent" : "Not sent"));

                holderView.tv_audit_location.setText(String.format(mContext.getString(R.string.app_audit_to_location),
                        zoneTo != null ? zoneTo.getNamed() : mContext.getString(R.string.app_audit_to_location_no_zone)));

                // The count comes from the query above, so it reflects the item rows stored at the
                // moment this row is bound.
                holderView.tv_audit_items.setText(String.format(mContext.getString(R.string.app_audit_to_items),
                        items_count));

                // The sent-date line is hidden on every row.
                holderView.tv_sent_date.setVisibility(View.GONE);

                // setOnClickListener replaces any listener left on a reused row, so a tap always
                // reports the audit now bound to that row, not one shown there earlier.
                holderView.btn_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actions != null) {
                            actions.OnButtonScanClick(flow);
                        }
                    }
                });

                holderView.btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actions != null) {
                            actions.OnButtonCancelClick(flow);
                        }
                    }
                });

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return (mView);
    }

    /**
     * Holds the row's child views so a reused row skips the findViewById lookups.
     */
    class ViewHolder {

        TextView tv_audit_date;
        TextView tv_audit_location;
        TextView tv_status;
        TextView tv_audit_items;
        TextView tv_sent_date;

        Button btn_scan;
        Button btn_cancel;
    }


    /**
     * Implemented by the host to react to the scan and cancel buttons; each call receives the
     * audit of the tapped row.
     */
    public interface IAdapter_Audit_Actions {

        void OnButtonScanClick(FlowManager item);

        void OnButtonCancelClick(FlowManager item);
    }
}
