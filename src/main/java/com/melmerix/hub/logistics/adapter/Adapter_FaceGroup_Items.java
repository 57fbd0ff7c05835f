/*
 * Builds list rows for face device groups, showing each group's code and name. When the group's
 * linked face device service exists in the local database, the row also shows that device's number
 * and name. The device is looked up by the group's service id on every bind. Row views are
 * recycled through a ViewHolder held in the view tag, and any exception during binding is printed
 * while the row is still returned.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceService_Table;

public class Adapter_FaceGroup_Items extends ArrayAdapter<FaceDeviceGroup>
{
    //Fields
    private Context mContext;
    private List<FaceDeviceGroup> items;

    /**
     * Constructor
     *
     * @param context
     *     Android application context
     * @param values
     *     List of values
     */
    public Adapter_FaceGroup_Items(Context context, List<FaceDeviceGroup> values)
    {
        super(context, R.layout.dialog_layout_selected_access_control_item, values);

        this.mContext = context;
        this.items = values;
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

        // Views are inflated and looked up only for a new row; recycled rows take the holder from
        // their tag.
        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.dialog_layout_selected_access_control_item, null);

            holder.tv_group_title = rowView.findViewById(R.id.tv_group_title);
            holder.tv_device_title = rowView.findViewById(R.id.tv_device_title);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        try {
            FaceDeviceGroup faceItem = items.get(position);

            if (faceItem != null) {
                // querySingle gives null when no service matches the id, and that hides the device
                // line below.
                FaceDeviceService faceDevice = SQLite.select().from(FaceDeviceService.class).where(
                    FaceDeviceService_Table.id.eq(faceItem.getFaceDeviceServiceId())).querySingle();

                // Titles follow the pattern "[code] - name"; a group with code 12 and name Lobby
                // shows "[12] - Lobby".
                holder.tv_group_title.setText("[" + faceItem.getCode() + "] - " + faceItem.getName());

                if (faceDevice != null) {
                    holder.tv_device_title.setVisibility(View.VISIBLE);
                    holder.tv_device_title.setText("[" + faceDevice.getDeviceNumber() + "] - " + faceDevice.getDeviceName());
                } else {
                    // INVISIBLE rather than GONE keeps the space the device line takes in the
                    // layout.
                    holder.tv_device_title.setVisibility(View.INVISIBLE);
                }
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
        TextView tv_group_title;
        TextView tv_device_title;
    }
}
