/*
 * Builds ListView rows for FlowManager records, each showing two identifiers, the scheduled date,
 * the status, a count of linked items, an optional destination zone and an upload marker. getView
 * reuses recycled rows through a ViewHolder stored in the row tag, then reads the record at that
 * position from the list given to the constructor. The item count comes from a DBFlow query on the
 * local database every time a row binds, and the zone name comes from ZoneDAO.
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

public class AdapterActionStatusChangeItems extends ArrayAdapter<FlowManager> {


    /**
     * Callback contract that lets a host receive the FlowManager behind a row when its scan action
     * is pressed.
     */
    public interface IAdapter_TransferItems_Actions{

        void OnButtonScanClick(FlowManager transfer);
    }

    private Context mContext;
    private List<FlowManager> items;

    public AdapterActionStatusChangeItems(Context c, List<FlowManager> pd) {
        // The layout given to the base class serves only base-class views that are not overridden
        // here; getView inflates a different row layout.
        super(c,
                R.layout.activity_transfer_item,
                pd);
        mContext = c;
        // Keeps the same list reference the base ArrayAdapter holds, so both read the same data.
        items = pd;

    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        // A null convertView means no row can be recycled, so one is inflated and its child views
        // are looked up once; a recycled row carries its ViewHolder in the tag.
        if (rowView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.activity_action_status_change_item, null);

            //region Atributos

            viewHolder.tv_description = (TextView) rowView.findViewById(R.id.tv_description);
            viewHolder.tv_code = (TextView) rowView.findViewById(R.id.tv_code);
            viewHolder.tv_tranfer_to = (TextView) rowView.findViewById(R.id.tv_tranfer_to);
            viewHolder.tv_scheduled_date = (TextView) rowView.findViewById(R.id.tv_scheduled_date);
            viewHolder.tv_status = (TextView) rowView.findViewById(R.id.tv_status);
            viewHolder.tv_delivery_items = (TextView) rowView.findViewById(R.id.tv_delivery_items);
            viewHolder.iv_upload_need = (ImageView) rowView.findViewById(R.id.iv_upload_need);
            rowView.setTag(viewHolder);

            //endregion

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Any exception while binding is printed and swallowed, and the row is returned as it
        // stands, possibly still showing a recycled row's old values.
        try{

            FlowManager o = items.get(position);

            if(o != null){

                // Loads every FlowManagerItem whose flow_manager_id matches this record and counts
                // the list, so each bind runs a full query; three matches show "3".
                long total_items = SQLite.select()
                        .from(FlowManagerItem.class)
                        .where(FlowManagerItem_Table.flow_manager_id.eq(o.getId()))
                        .queryList().size();

                viewHolder.tv_description.setText(o.getIdentifier2());
                viewHolder.tv_code.setText(String.format(mContext.getString(R.string.app_transfer_code_param),
                        o.getIdentifier1()));
                viewHolder.tv_scheduled_date.setText(String.format(mContext.getString(R.string.app_transfer_scheduled_date_param),
                        DateUtils.formatDateTimeToString(o.getScheduledDate())));
                viewHolder.tv_status.setText(String.format(mContext.getString(R.string.app_transfer_status_param),
                        o.getStatus()));
                viewHolder.tv_delivery_items.setText(String.format(mContext.getString(R.string.app_transfer_items_total),
                        String.valueOf(total_items)));

                // The destination line is shown only when the record has a finished zone id and
                // that zone is found locally. Every other case hides it, which also clears a value
                // left by a recycled row.
                if(o.getFinishedZoneId() != null) {
                    Zone zoneTransferTo = ZoneDAO.getZone(o.getFinishedZoneId().intValue());
                    if (zoneTransferTo != null) {
                        viewHolder.tv_tranfer_to.setVisibility(View.VISIBLE);
                        viewHolder.tv_tranfer_to.setText(String.format(mContext.getString(R.string.app_transfer_location_param),
                                zoneTransferTo.getNamed()));
                    } else {
                        viewHolder.tv_tranfer_to.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.tv_tranfer_to.setVisibility(View.GONE);
                }

                // The upload icon is set visible or gone on each bind so recycled rows do not keep
                // the previous state.
                if(o.isAlreadySent()){
                    viewHolder.iv_upload_need.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.iv_upload_need.setVisibility(View.GONE);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return rowView;
    }

    /**
     * Caches the row's child views so recycled rows skip repeated findViewById calls.
     */
    static class ViewHolder {

        TextView tv_description, tv_code, tv_tranfer_to, tv_scheduled_date,
                tv_status, tv_delivery_items;
        ImageView iv_upload_need;
    }
}
