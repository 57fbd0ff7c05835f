/*
 * Backs a read-only list of stock locations. Each row shows the item the location belongs to
 * (code, name, SKU, category, image) plus the location's lot, minimum, maximum and current stock.
 * The item is read from each location through getObjStock, and its category is looked up on every
 * bind. Views are cached in a holder stored in the row's tag so recycled rows skip the lookups.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Activity_ItemStock_ZoneItems extends ArrayAdapter<StockLocation> implements Filterable {

    public static class ViewHolder {
        ImageView iv_item_image;
        TextView tv_item_name;
        TextView tv_sku;
        TextView tv_category;
        TextView tv_lot;
        TextView tv_min;
        TextView tv_max;
        TextView tv_current;
    }

    private Context mContext;
    private List<StockLocation> items;

    public Adapter_Activity_ItemStock_ZoneItems(Context context, List<StockLocation> items) {
        super(context, R.layout.activity_item_stock_zoneitem, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StockLocation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they follow the slot rather than the location.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // Inflates and caches the views only when there is no row to recycle.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(R.layout.activity_item_stock_zoneitem, null);

            holder.iv_item_image = (ImageView) row.findViewById(R.id.iv_item_image);
            holder.tv_item_name = (TextView) row.findViewById(R.id.tv_item_name);
            holder.tv_sku = (TextView) row.findViewById(R.id.tv_sku);
            holder.tv_category = (TextView) row.findViewById(R.id.tv_category);
            holder.tv_lot = (TextView) row.findViewById(R.id.tv_lot);
            holder.tv_min = (TextView) row.findViewById(R.id.tv_min);
            holder.tv_max = (TextView) row.findViewById(R.id.tv_max);
            holder.tv_current = (TextView) row.findViewById(R.id.tv_current);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any failure while reading the location, its item or its category is printed, and the row
        // is still returned.
        try {
            StockLocation obj = items.get(position);
            ItemStock itemStock = obj.getObjStock();
            // The category comes from the owning item, not from the location; a missing category
            // shows n/a.
            Category category = CategoryDAO.getCategory(itemStock.getObjCategoryId());

            holder.tv_item_name.setText(String.format("[%s] - %s", itemStock.getCode(), itemStock.getName()));
            holder.tv_sku.setText(String.format(mContext.getString(R.string.app_item_stock_sku_param), itemStock.getSku()));
            holder.tv_category.setText(String.format(mContext.getString(R.string.app_item_stock_category_param), category == null ? "n/a" : category.getDescription()));
            holder.tv_lot.setText(String.format(mContext.getString(R.string.app_item_stock_lot_param), obj.getLot()));
            // Min and max may be null and are then shown as 0, so a location without limits reads
            // min 0 and max 0; current is passed as is.
            holder.tv_min.setText(String.format(mContext.getString(R.string.app_item_stock_mim_param), obj.getMin() == null ? 0 : obj.getMin()));
            holder.tv_max.setText(String.format(mContext.getString(R.string.app_item_stock_max_param), obj.getMax() == null ? 0 : obj.getMax()));
            holder.tv_current.setText(String.format(mContext.getString(R.string.app_item_stock_current_param), obj.getCurrent()));

            // The image is keyed by the item's image hash, with the no-image drawable given as the
            // fallback.
            UtilsImage.loadItemImage(itemStock.getImageHash(), holder.iv_item_image, R.drawable.ic_no_image);

        } catch (Throwable th) {
            th.printStackTrace();
        }

        return row;
    }

}
