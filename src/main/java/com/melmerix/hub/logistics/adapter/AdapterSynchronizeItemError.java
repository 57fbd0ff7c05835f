/*
 * ListView adapter for ItemSyncLog entries that shows the item name, a result message and the log
 * date. getView reuses rows through a ViewHolder kept in the row tag. The message is the error
 * description in red for error logs and the success description in blue otherwise.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemSyncLog;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class AdapterSynchronizeItemError extends ArrayAdapter<ItemSyncLog> {

    private Context mContext;
    private List<ItemSyncLog> items;


    public AdapterSynchronizeItemError(Context c, List<ItemSyncLog> pd) {
        super(c,
                R.layout.activity_synchronize_item_error_adapter,
                pd);
        mContext = c;
        items = pd;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        if (rowView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied.
            rowView = inflater.inflate(R.layout.activity_synchronize_item_error_adapter, null);

            //region Atributos

            viewHolder.tv_item_named = (TextView) rowView.findViewById(R.id.tv_item_named);
            viewHolder.tv_item_error = (TextView) rowView.findViewById(R.id.tv_item_error);
            viewHolder.tv_log_date = (TextView) rowView.findViewById(R.id.tv_log_date);

            rowView.setTag(viewHolder);

            //endregion

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Any binding exception is printed and swallowed, and the row is returned with its earlier
        // content.
        try{

            ItemSyncLog o = items.get(position);

            if(o != null){

                viewHolder.tv_item_named.setText(o.getItemName());
                // Text and color both follow isError and are set on each bind, so a recycled row
                // never keeps the previous entry's red or blue.
                viewHolder.tv_item_error.setText(o.isError() ? o.getErrorDescription() : o.getSuccessDescription());
                viewHolder.tv_item_error.setTextColor(o.isError() ? Color.RED : Color.BLUE);
                viewHolder.tv_log_date.setText(DateUtils.formatDateTimeToString(o.getDate()));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return rowView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {

        TextView tv_item_named;
        TextView tv_item_error;
        TextView tv_log_date;
    }
}
