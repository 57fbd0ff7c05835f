/*
 * Fills rows for a work-order assignment list of FlowManagerItems with the linked Item's name,
 * code and image, and marks entries whose isNewRecord is true with a check icon. Rows are reused
 * through a ViewHolder kept as each row's tag, and a binding error is printed with the row still
 * returned.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Work_Order_Assign_Items extends ArrayAdapter<FlowManagerItem> {

    private Context mContext;
    private List<FlowManagerItem> items;

    public Adapter_Work_Order_Assign_Items(Context context, List<FlowManagerItem> items) {
        super(context, R.layout.fragment_work_order_assign_items, items);
        this.mContext = context;
        this.items = items;
    }

    /**
     * Caches the four child views so the lookups happen once per inflated row.
     */
    class ViewHolder {
        ImageView iv_delivery_image;
        TextView tv_delivery_item_name;
        TextView tv_delivery_item_code;
        ImageView iv_delivery_found;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder; //cache the views
        final View result;

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.fragment_work_order_assign_items, null);

            viewHolder.iv_delivery_image = (ImageView) convertView.findViewById(R.id.iv_delivery_image);
            viewHolder.tv_delivery_item_name = (TextView) convertView.findViewById(R.id.tv_delivery_item_name);
            viewHolder.tv_delivery_item_code = (TextView) convertView.findViewById(R.id.tv_delivery_item_code);
            viewHolder.iv_delivery_found = (ImageView) convertView.findViewById(R.id.iv_delivery_found);

            result = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        try {
            // Both lines read the same entry, and an index past the list throws and is caught
            // below.
            Item item = items.get(position).getItem();
            FlowManagerItem flowManagerItem = items.get(position);

            // An entry with no Item is not bound at all; the row is returned as it came in, fresh
            // or recycled.
            if (item != null) {

                viewHolder.tv_delivery_item_name.setText(item.getName());
                viewHolder.tv_delivery_item_code.setText(String.format(mContext.getString(R.string.app_delivery_item_code), item.getCode()));

                // The icon is set in both branches, and cleared for entries that are not new, so a
                // recycled row does not carry over a check mark.
                if (flowManagerItem.isNewRecord()) {
                    viewHolder.iv_delivery_found.setImageResource(R.drawable.ic_checkbox_marked_circle);
                } else {
                    viewHolder.iv_delivery_found.setImageBitmap(null);
                }

                // Loads by the item's image hash, falling back to ic_no_image.
                UtilsImage.loadItemImage(item.getImageHash(), viewHolder.iv_delivery_image, R.drawable.ic_no_image);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
