/*
 * Lists an item's face groups as rows of fragment_item_new_edit_face_group_item, showing the group
 * code name and the device name or number. A null list is swapped for an empty one in the
 * superclass, so the count is zero. Rows are inflated once and their views kept in a ViewHolder
 * tag. A null value prints "n/a".
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;

public class Adapter_Item_Face_Group extends ArrayAdapter<ItemFaceGroup> {

    private List<ItemFaceGroup> items;
    private Context mContext;


    public Adapter_Item_Face_Group(Context context, List<ItemFaceGroup> itemList) {
        // With a null itemList the superclass gets a new empty list, so getCount returns 0 and
        // getItem below is not reached.
        super(context, R.layout.fragment_item_new_edit_face_group_item, itemList == null ? new ArrayList<ItemFaceGroup>() : itemList);
        this.mContext = context;
        this.items = itemList;
    }

    @Override
    public ItemFaceGroup getItem(int position) {
        // Reads the caller's list, which is the same object the superclass counts whenever it is
        // non-null.
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater;
        ViewHolder holder;
        final View vi;
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = mInflater.inflate(R.layout.fragment_item_new_edit_face_group_item, null);
            holder = new ViewHolder();

            holder.tv_name = (TextView) vi.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) vi.findViewById(R.id.tv_type);

            vi.setTag(holder);

        } else {
            vi = convertView;
            holder = (ViewHolder) vi.getTag();
        }

        try {

            ItemFaceGroup itemFaceGroup = getItem(position);

            // Each field falls back to "n/a" on its own, so one null value does not blank the
            // other.
            holder.tv_name.setText(itemFaceGroup.getGroupCodeName() == null ? "n/a" : itemFaceGroup.getGroupCodeName());
            holder.tv_type.setText(itemFaceGroup.getDeviceNameNumber() == null ? "n/a" : itemFaceGroup.getDeviceNameNumber());

        } catch (Exception e) {
            // An exception is only printed, and the row is still returned.
            e.printStackTrace();
        }

        return vi;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_type;
    }
}
