/*
 * Shows each blind inventory, a FlowManager record, as a list row with its identifiers, request
 * date and status. The row also shows the location, custodian, disposition and condition recorded
 * when the inventory finished. getView reuses rows through a ViewHolder kept in the view tag and
 * resolves each of the four finished ids with its own DBFlow query. A line is hidden when its id
 * is null or no row matches it. Records already sent show the sync layout and the upload icon. The
 * scan and cancel buttons pass the row's record to the IAdapter_BlindInventoryItems_Actions
 * callbacks that the host supplies.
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

import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Custodian_Table;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_BlindInventory_Items extends ArrayAdapter<FlowManager> {

    private Context mContext;
    private List<FlowManager> items;
    /**
     * Host callbacks for the row buttons; may be null, and then taps do nothing.
     */
    private IAdapter_BlindInventoryItems_Actions actions;

    public Adapter_BlindInventory_Items(Context context, List<FlowManager> items, IAdapter_BlindInventoryItems_Actions actions){
        super(context, R.layout.activity_blind_inventory_item, items);
        this.mContext = context;
        this.items = items;
        this.actions = actions;
    }

    /**
     * Inflates a new row or reuses convertView, then binds it to the record at position. A reused
     * view must come from this adapter, because its ViewHolder is read back from the view tag. Any
     * exception during binding is printed, and the view is returned as far as it was bound.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View mView = convertView;

        ViewHolder holderView;

        if (convertView == null) {

            holderView = new ViewHolder();

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = mInflater.inflate(R.layout.activity_blind_inventory_item, null);

            holderView.tv_description = mView.findViewById(R.id.tv_description);
            holderView.tv_code = mView.findViewById(R.id.tv_code);
            holderView.tv_request_date = mView.findViewById(R.id.tv_request_date);
            holderView.tv_status = mView.findViewById(R.id.tv_status);
            holderView.tv_collect_location = mView.findViewById(R.id.tv_collect_location);
            holderView.tv_collect_custody = mView.findViewById(R.id.tv_collect_custody);
            holderView.tv_collect_disposition = mView.findViewById(R.id.tv_collect_disposition);
            holderView.tv_collect_condition = mView.findViewById(R.id.tv_collect_condition);
            holderView.iv_upload_need = mView.findViewById(R.id.iv_upload_need);
            holderView.btn_scan = mView.findViewById(R.id.btn_scan);
            holderView.btn_cancel_collect = mView.findViewById(R.id.btn_cancel_collect);
            holderView.layout_buttons = mView.findViewById(R.id.layout_buttons);
            holderView.layout_sincronize = mView.findViewById(R.id.layout_sincronize);

            mView.setTag(holderView);

        } else {
            holderView = (ViewHolder) mView.getTag();
        }

        try {
            // Declared final so the click listeners below can capture this row's record.
            final FlowManager flow = items.get(position);

            if (flow != null) {

                // Each lookup below runs only when its finished id is set. A null id and an id
                // with no matching row both leave the reference null, and the text and visibility
                // steps below treat the two cases the same way.
                Custodian custody = null;
                if(flow.getFinishedCustodyId() != null){
                    custody = SQLite.select()
                            .from(Custodian.class)
                            .where(Custodian_Table.id.eq(flow.getFinishedCustodyId().intValue()))
                            .querySingle();
                }

                Disposition disposition = null;
                if(flow.getFinishedDispositionId() != null){
                    disposition = SQLite.select()
                            .from(Disposition.class)
                            .where(Disposition_Table.id.eq(flow.getFinishedDispositionId().intValue()))
                            .querySingle();
                }

                Condition condition = null;
                if(flow.getFinishedConditionId() != null) {
                    condition = SQLite.select()
                            .from(Condition.class)
                            .where(Condition_Table.id.eq(flow.getFinishedConditionId().intValue()))
                            .querySingle();
                }

                Zone zone = null;
                if(flow.getFinishedZoneId() != null) {
                    zone = SQLite.select()
                            .from(Zone.class)
                            .where(Zone_Table.id.eq(flow.getFinishedZoneId().intValue()))
                            .querySingle();
                }

                // The description line uses the second identifier, while the code line below
                // formats the first.
                holderView.tv_description.setText(flow.getIdentifier2()); //Nombre(Identifier2) Datos identificativos
                holderView.tv_code.setText(String.format(mContext.getString(R.string.app_delivery_code_param), flow.getIdentifier1()));
                holderView.tv_request_date.setText(String.format(mContext.getString(R.string.app_blind_inventory_request_date_param),
                        DateUtils.formatDateTimeToString(flow.getRequestedDate())));
                holderView.tv_status.setText(String.format(mContext.getString(R.string.app_delivery_status_param), flow.getStatus())); //Estado:
                // An absent value sets empty text and is also hidden further down, so a reused row
                // does not keep the previous record's text.
                holderView.tv_collect_location.setText(zone != null ? String.format(mContext.getString(R.string.app_blind_inventory_to_location), zone.getNamed()) : "");
                holderView.tv_collect_custody.setText(custody != null ? String.format(mContext.getString(R.string.app_blind_inventory_to_custody), custody.getDescription()) : "");
                holderView.tv_collect_disposition.setText(disposition != null ? String.format(mContext.getString(R.string.app_blind_inventory_to_disposition), disposition.getNamed()) : "");
                holderView.tv_collect_condition.setText(condition != null ? String.format(mContext.getString(R.string.app_blind_inventory_to_condition), condition.getDescription()) : "");

                // The button layout is visible in both branches; only the sync layout and the
                // upload icon depend on the sent flag.
                if(flow.isAlreadySent()){
                    holderView.layout_buttons.setVisibility(View.VISIBLE);
                    holderView.layout_sincronize.setVisibility(View.VISIBLE);

                    holderView.iv_upload_need.setVisibility(View.VISIBLE);
                }else{
                    holderView.layout_buttons.setVisibility(View.VISIBLE);
                    holderView.layout_sincronize.setVisibility(View.GONE);

                    holderView.iv_upload_need.setVisibility(View.GONE);
                }

                // Visibility follows the same null checks used for the text above: for example, a
                // record with only a finished zone shows just the location line.
                holderView.tv_collect_location.setVisibility(zone != null ? View.VISIBLE: View.GONE);
                holderView.tv_collect_custody.setVisibility(custody != null ? View.VISIBLE: View.GONE);
                holderView.tv_collect_disposition.setVisibility(disposition != null ? View.VISIBLE: View.GONE);
                holderView.tv_collect_condition.setVisibility(condition != null ? View.VISIBLE: View.GONE);

                // setOnClickListener replaces any listener left on a reused row, so each tap
                // reports the record now bound to that row.
                holderView.btn_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actions != null){
                            actions.OnButtonScanClick(flow);
                        }
                    }
                });

                // The cancel button forwards the same captured record to the cancel callback.
                holderView.btn_cancel_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actions != null){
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

        TextView tv_description;
        TextView tv_code;
        TextView tv_request_date;
        TextView tv_status;
        TextView tv_collect_location;
        TextView tv_collect_custody;
        TextView tv_collect_disposition;
        TextView tv_collect_condition;

        ImageView iv_upload_need;

        Button btn_scan;
        Button btn_cancel_collect;

        LinearLayout layout_buttons;
        LinearLayout layout_sincronize;
    }

    /**
     * Implemented by the host to handle the scan and cancel buttons; each call receives the
     * FlowManager of the tapped row.
     */
    public interface IAdapter_BlindInventoryItems_Actions {

        void OnButtonScanClick(FlowManager item);
        void OnButtonCancelClick(FlowManager item);
    }
}
