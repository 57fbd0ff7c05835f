/*
 * Backs a read-only list of stock items, drawing each row with the item's code and name, SKU,
 * category description and image. Rows are recycled through a view holder kept in the row's tag,
 * and the category is looked up on every bind.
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
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Activity_ItemStock_Items extends ArrayAdapter<ItemStock> implements Filterable {

    public static class ViewHolder {
        ImageView iv_item_image;
        TextView tv_item_name;
        TextView tv_sku;
        TextView tv_category;
    }

    private Context mContext;
    private List<ItemStock> items;

    public Adapter_Activity_ItemStock_Items(Context context, List<ItemStock> items) {
        super(context, R.layout.activity_item_stock_item, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemStock getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not item ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // Views are inflated and cached only when there is no row to recycle.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(R.layout.activity_item_stock_item, null);

            holder.iv_item_image = (ImageView) row.findViewById(R.id.iv_item_image);
            holder.tv_item_name = (TextView) row.findViewById(R.id.tv_item_name);
            holder.tv_sku = (TextView) row.findViewById(R.id.tv_sku);
            holder.tv_category = (TextView) row.findViewById(R.id.tv_category);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any failure in the lookup or formatting is printed, and the row is still returned, so
        // one bad item does not stop the list from drawing.
        try {
            ItemStock obj = items.get(position);
            // A category id with no match shows n/a.
            Category category = CategoryDAO.getCategory(obj.getObjCategoryId());

            // Text values
            holder.tv_item_name.setText(String.format("[%s] - %s", obj.getCode(), obj.getName()));
            // SKU and category are shown as bare values, without the label strings the location
            // lists use.
            holder.tv_sku.setText(String.format("%s", obj.getSku()));
            holder.tv_category.setText(String.format("%s", category == null ? "n/a" : category.getDescription()));

            UtilsImage.loadItemImage(obj.getImageHash(), holder.iv_item_image, R.drawable.ic_no_image);

        } catch (Throwable th) {
            th.printStackTrace();
        }

        return row;
    }

}
