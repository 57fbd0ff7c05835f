/*
 * Binds one row per shipping category, comparing the expected count (getCategoryTotal) with the
 * scanned count (getAmountFoundScan) and showing both along with their signed difference. getView
 * inflates a row or reuses one through its ViewHolder, fills the texts, and then picks the
 * background, text color and icon from that comparison. A category that isNCategoryInNFe reports
 * as false overrides all of this with gray, white text and a white error icon. Texts come from
 * format string resources that take one argument each.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerix.hub.logistics.R;

import java.util.Arrays;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_Shipping_Scan_Item extends ArrayAdapter<JobShippingItem> {

    /**
     * Used both to get the LayoutInflater and to resolve the format strings on every bind.
     */
    private Context mContext;
    /**
     * This is the same list handed to the superclass, so getView reads rows by position from the
     * list the adapter itself counts.
     */
    private List<JobShippingItem> items;

    public Adapter_Shipping_Scan_Item(Context context, List<JobShippingItem> items) {
        super(context, R.layout.activity_shipping_scan_item, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView;
        ViewHolder holder;

        // A null convertView means the list has no recycled row, so one is inflated and its child
        // views are looked up once. A recycled row gets its holder back from the tag instead.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.activity_shipping_scan_item, null);

            holder.iv_nfe_icon = (ImageView) rowView.findViewById(R.id.iv_nfe_icon);
            holder.tv_category_type_name = (TextView) rowView.findViewById(R.id.tv_category_type_name);
            holder.tv_nfe_code = (TextView) rowView.findViewById(R.id.tv_nfe_code);
            holder.tv_total_nfe = (TextView) rowView.findViewById(R.id.tv_total_nfe);
            holder.tv_total_read = (TextView) rowView.findViewById(R.id.tv_total_read);
            holder.tv_total_diff = (TextView) rowView.findViewById(R.id.tv_total_diff);
            holder.tv_text_total_nfe = (TextView) rowView.findViewById(R.id.tv_text_total_nfe);
            holder.tv_text_total_read = (TextView) rowView.findViewById(R.id.tv_text_total_read);
            holder.tv_text_diff = (TextView) rowView.findViewById(R.id.tv_text_diff);

            // The holder is stored on the row so that later reuses of this row skip every
            // findViewById lookup.
            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            JobShippingItem item = items.get(position);

            // A positive value means more items were scanned than expected. For example, 12
            // scanned against a total of 10 gives 2, and 8 scanned against 10 gives -2.
            int diff = item.getAmountFoundScan() - item.getCategoryTotal();

            // The category name is appended after " - " only when StringUtils reports it as
            // non-empty. Otherwise the row shows the code alone.
            holder.tv_category_type_name.setText(item.getCategoryCode() + (StringUtils.isEmpty(item.getCategoryName()) ? "" : " - " + item.getCategoryName()));
            holder.tv_total_nfe.setText(String.format(mContext.getString(R.string.app_shipping_total_items_param), String.valueOf(item.getCategoryTotal())));
            holder.tv_total_read.setText(String.format(mContext.getString(R.string.app_shipping_total_items_param), String.valueOf(item.getAmountFoundScan())));
            // A plus sign is added only for a positive difference. Negative values already carry
            // their own minus sign from the int conversion, and zero shows as plain "0".
            holder.tv_total_diff.setText(String.format(mContext.getString(R.string.app_shipping_total_items_param), ((diff>0) ? "+":"")+""+diff));

            int background_color = Color.argb(255, 177,40,11);
            int text_color = Color.BLACK;
            boolean change_icon = false;

            // When fewer items are scanned than expected, the row is red with white text. When
            // more are scanned, it is yellow with the default black text. When the counts match,
            // it is green. Both mismatch cases switch to the error icon.
            if (item.getCategoryTotal() > item.getAmountFoundScan()) {
                background_color = Color.argb(255, 177,40,11);
                text_color = Color.WHITE;
                change_icon = true;
            } else if (item.getCategoryTotal() < item.getAmountFoundScan()){
                background_color = Color.argb(255, 231,231,36);
                change_icon = true;
            } else {
                background_color = Color.argb(255, 33,199,0);
            }

            // If the drawable fails to load, the ic_no_image drawable is shown instead.
            Glide.with(holder.iv_nfe_icon)
                    .load(change_icon ? R.drawable.ic_rack_error : R.drawable.ic_table_column)
                    .error(R.drawable.ic_no_image)
                    .into(holder.iv_nfe_icon);

            // This branch is checked after the colors are chosen and overrides them, so a category
            // outside the NFe always looks the same whatever its counts.
            if (!item.isCategoryInNFe()) {

                rowView.setBackgroundColor(Color.GRAY);
                changeTextColor(Color.WHITE, Arrays.asList(holder.tv_category_type_name,
                        holder.tv_nfe_code,
                        holder.tv_total_nfe,
                        holder.tv_total_read,
                        holder.tv_total_diff,
                        holder.tv_text_total_nfe,
                        holder.tv_text_total_read,
                        holder.tv_text_diff));

                // A second Glide load into the same ImageView replaces the icon request made just
                // above.
                Glide.with(holder.iv_nfe_icon)
                        .load(R.drawable.ic_rack_error_white)
                        .into(holder.iv_nfe_icon);

            } else {
                // Each branch sets both the background and the text color of every label. A
                // recycled row therefore never keeps the colors of the item it showed before.
                rowView.setBackgroundColor(background_color);
                changeTextColor(text_color, Arrays.asList(holder.tv_category_type_name,
                        holder.tv_nfe_code,
                        holder.tv_total_nfe,
                        holder.tv_total_read,
                        holder.tv_total_diff,
                        holder.tv_text_total_nfe,
                        holder.tv_text_total_read,
                        holder.tv_text_diff));
            }

        } catch (Exception e) {
            // Any failure during binding is only printed, so the row is still returned, possibly
            // with fields left over from a previous item.
            e.printStackTrace();
        }

        return rowView;
    }

    /**
     * Applies one color to every TextView in the list. A null list is ignored.
     */
    private void changeTextColor(int color, List<TextView> textViews) {

        if (textViews == null) return;

        for (TextView item : textViews) {
            item.setTextColor(color);
        }
    }

    /**
     * Caches the row's child views so that repeated binds do not search the view tree again.
     */
    public static class ViewHolder {

        ImageView iv_nfe_icon;
        TextView tv_category_type_name;
        TextView tv_nfe_code;
        TextView tv_total_nfe;
        TextView tv_total_read;
        TextView tv_total_diff;
        TextView tv_text_total_nfe;
        TextView tv_text_total_read;
        TextView tv_text_diff;
    }
}
