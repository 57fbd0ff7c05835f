/*
 * Lists FlowManagerItem entries by barcode, with note and photo icons shown only when the item has
 * notes or a photo. add appends a new item or replaces an equal one in the backing list, then
 * refreshes the view. Equality comes from FlowManagerItem.equals through contains and indexOf.
 * getCount and getPosition read the same list.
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
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class AdapterBlindInventoryItemsItem extends ArrayAdapter<FlowManagerItem> {

    private Context mContext;
    private List<FlowManagerItem> items;

    public AdapterBlindInventoryItemsItem(Context c, List<FlowManagerItem> pd) {
        super(c,
                R.layout.activity_blind_inventory_items_item,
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
            rowView = inflater.inflate(R.layout.activity_blind_inventory_items_item, null);

            //region Atributos

            viewHolder.iv_collect_image = (ImageView) rowView.findViewById(R.id.iv_collect_image);
            viewHolder.tv_collect_item_code = (TextView) rowView.findViewById(R.id.tv_collect_item_code);
            viewHolder.iv_collect_notes = (ImageView) rowView.findViewById(R.id.iv_collect_notes);
            viewHolder.iv_collect_photo = (ImageView) rowView.findViewById(R.id.iv_collect_photo);
            rowView.setTag(viewHolder);

            //endregion

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        try{

            FlowManagerItem o = items.get(position);

            if(o != null){

                viewHolder.tv_collect_item_code.setText(o.getBarcode());

                // Both icons are set on each bind, one way or the other, so a recycled row never
                // keeps the icons of an earlier item.
                viewHolder.iv_collect_notes.setVisibility(StringUtils.isEmpty(items.get(position).getNotes()) ? View.GONE : View.VISIBLE);
                viewHolder.iv_collect_photo.setVisibility(StringUtils.isEmpty(items.get(position).getPhoto()) ? View.GONE : View.VISIBLE);
            }
        }catch (Exception ex){
            // Binding errors are printed and swallowed, and the row is returned unchanged.
            ex.printStackTrace();
        }
        return rowView;
    }

    @Override
    public int getPosition(FlowManagerItem item) {

        // Returns -1 when no equal item is in the list.
        return items.indexOf(item);
    }

    /**
     * Writes straight into the backing list instead of going through the base class. An item equal
     * to an existing one replaces it at the same index, so the list gets no duplicates.
     */
    public void add(FlowManagerItem item) {

        if (isDataValid(item)) {
            items.add(item);
        }else {

            // Never -1 here, because contains has just reported the item as present.
            int position = getPosition(item);

            items.set(position, item);
        }
        notifyDataSetChanged();
    }

    private boolean isDataValid(FlowManagerItem item) {

        return !items.contains(item);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return (items == null ? 0 : items.size());
    }

    static class ViewHolder {

        ImageView iv_collect_image, iv_collect_notes, iv_collect_photo;
        TextView tv_collect_item_code;
    }
}
