/*
 * Lists transfers, one row per FlowManager. Each row shows the flow's identifiers, scheduled date,
 * status, item count, destination zone and upload icon. getView reads the local database on every
 * bind: a DBFlow query counts the FlowManagerItem rows linked to the flow, and ZoneDAO looks up
 * the finished zone. Rows are recycled through a ViewHolder kept in the row tag.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Transfer_Items extends ArrayAdapter<FlowManager> {

    private Context mContext;
    private List<FlowManager> items;
    /**
     * Scan-button callback supplied to the constructor.
     */
    private IAdapter_TransferItems_Actions actions;


    /**
     * Implemented by the host so it can be told which transfer's scan action was chosen.
     */
    public interface IAdapter_TransferItems_Actions {

        void OnButtonScanClick(FlowManager flowManager);
    }

    public Adapter_Transfer_Items(Context context, List<FlowManager> lists, IAdapter_TransferItems_Actions listeners) {
        super(context, R.layout.activity_transfer_item, lists);

        this.mContext = context;
        this.items = lists;
        this.actions = listeners;
    }

    /**
     * Keeps a row's child views in the row's tag, so a recycled row skips the lookups.
     */
    class ViewHolder {
        TextView tv_description;
        TextView tv_code;
        TextView tv_tranfer_to;
        TextView tv_scheduled_date;
        TextView tv_status;
        TextView tv_delivery_items;
        ImageView iv_upload_need;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.activity_transfer_item, null);

            viewHolder.tv_description = rowView.findViewById(R.id.tv_description);
            viewHolder.tv_code = rowView.findViewById(R.id.tv_code);
            viewHolder.tv_tranfer_to = rowView.findViewById(R.id.tv_tranfer_to);
            viewHolder.tv_scheduled_date = rowView.findViewById(R.id.tv_scheduled_date);
            viewHolder.tv_status = rowView.findViewById(R.id.tv_status);
            viewHolder.tv_delivery_items = rowView.findViewById(R.id.tv_delivery_items);
            viewHolder.iv_upload_need = rowView.findViewById(R.id.iv_upload_need);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }


        try {

            // Reads the constructor's list by position. For a null entry nothing is set, so the
            // recycled row keeps its previous content.
            final FlowManager flow = items.get(position);

            if(flow != null)
            {
                // Loads every FlowManagerItem whose flow_manager_id matches this flow and counts
                // the list. The query runs each time the row is bound, and a flow with no items
                // shows 0.
                long totalItens = SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flow.getId())).queryList().size();

                // populate data
                viewHolder.tv_description.setText(flow.getIdentifier2());
                // identifier2 serves as the description and identifier1 as the code; each is shown
                // through a localized template.
                viewHolder.tv_code.setText(String.format(mContext.getString(R.string.app_transfer_code_param), flow.getIdentifier1()));
                viewHolder.tv_scheduled_date.setText(String.format(mContext.getString(R.string.app_transfer_scheduled_date_param), DateUtils.formatDateTimeToString(flow.getScheduledDate())));
                viewHolder.tv_status.setText(String.format(mContext.getString(R.string.app_transfer_status_param), flow.getStatus()));
                viewHolder.tv_delivery_items.setText(String.format(mContext.getString(R.string.app_transfer_items_total), String.valueOf(totalItens)));


                // The destination row is hidden when there is no finished zone or the zone is not
                // found, and shown again when the zone is found.
                if(flow.getFinishedZoneId() != null) {
                    // Narrows the finished zone id to int for the DAO lookup.
                    Zone zone = ZoneDAO.getZone(flow.getFinishedZoneId().intValue());
                    if (zone != null) {
                        viewHolder.tv_tranfer_to.setText(String.format(mContext.getString(R.string.app_transfer_location_param), zone.getNamed()));
                        viewHolder.tv_tranfer_to.setVisibility(View.VISIBLE);
                    } else
                        viewHolder.tv_tranfer_to.setVisibility(View.GONE);
                }else
                    viewHolder.tv_tranfer_to.setVisibility(View.GONE);


                // Both branches set the icon's visibility, because a recycled row may still show
                // the icon from its previous flow.
                if(flow.isAlreadySent())
                    viewHolder.iv_upload_need.setVisibility(View.VISIBLE);
                else
                    viewHolder.iv_upload_need.setVisibility(View.GONE);

            }

        } catch (Exception ex) {
            // A failure while binding, including a database error, is only logged, and the row is
            // still returned.
            ex.printStackTrace();
        }

        return rowView;
    }
}
