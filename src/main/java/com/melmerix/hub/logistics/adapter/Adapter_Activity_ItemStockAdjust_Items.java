/*
 * Backs a list of stock locations for one item. Each row shows the shared item's code, name, SKU,
 * category and image next to that location's lot, expiration date and current stock, and lets the
 * user set a new count. The count field, the minus and plus buttons and a text watcher all write
 * the number into the location through setNewCurrentValue followed by update. Each bind of a
 * recycled row first detaches the watcher left by the previous bind, then fills the views, then
 * attaches a new watcher for the new location. The scan and confirm buttons hand the item and the
 * row's location to the callback given at construction.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Activity_ItemStockAdjust_Items extends ArrayAdapter<StockLocation> implements Filterable {

    /**
     * Callbacks for the per-row scan and confirm buttons; both receive the adapter's single item
     * and the location bound to the row when it was drawn, passed as is.
     */
    public interface IItemStockInterface {
        void setOnConfirmButton(ItemStock itemStock, StockLocation stockLocation);
        void setOnScanButton(ItemStock itemStock, StockLocation stockLocation);
    }

    /**
     * The one item shared by every row; its code, name, SKU, category and image repeat on each
     * row, while per-row data comes from the locations.
     */
    private final ItemStock mItemStock;
    private final Context mContext;
    /**
     * Backing list also handed to ArrayAdapter; count, lookup, updateItem and getItems read this
     * same reference directly.
     */
    private final List<StockLocation> items;
    private final IItemStockInterface iItemStockInterface;

    /**
     * Caches the row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    public static class ViewHolder {
        ImageView iv_item_image;
        TextView tv_item_name;
        TextView tv_sku;
        TextView tv_category;
        TextView tv_current_stock;
        EditText et_new_value;
        ImageButton bt_stock_minus;
        ImageButton bt_stock_plus;
        ImageButton bt_scan_individual_lot;
        Button bt_confirm_lot;
        TextView tv_expiration_date;
        TextView tv_lot;
        // Watcher attached to et_new_value for the row's current binding
        TextWatcher textWatcher;
    }

    public Adapter_Activity_ItemStockAdjust_Items(Context context, ItemStock itemStock, List<StockLocation> items, IItemStockInterface iItemStockInterface) {
        super(context, R.layout.activity_item_stock_adjust_zoneitem, items);
        this.mContext = context;
        this.items = items;
        this.mItemStock = itemStock;
        this.iItemStockInterface = iItemStockInterface;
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
        // Row ids are just positions, so an id follows the slot and not the location if the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // views cached; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(R.layout.activity_item_stock_adjust_zoneitem, null);

            holder.iv_item_image = (ImageView) row.findViewById(R.id.iv_item_image);
            holder.tv_item_name = (TextView) row.findViewById(R.id.tv_item_name);
            holder.tv_sku = (TextView) row.findViewById(R.id.tv_sku);
            holder.tv_category = (TextView) row.findViewById(R.id.tv_category);
            holder.tv_expiration_date = (TextView) row.findViewById(R.id.tv_expiration_date);
            holder.tv_lot = (TextView) row.findViewById(R.id.tv_lot);
            holder.tv_current_stock = (TextView) row.findViewById(R.id.tv_current_stock);
            holder.bt_stock_minus = (ImageButton) row.findViewById(R.id.bt_stock_minus);
            holder.bt_stock_plus = (ImageButton) row.findViewById(R.id.bt_stock_plus);
            holder.bt_scan_individual_lot = (ImageButton) row.findViewById(R.id.bt_scan_individual_lot);
            holder.bt_confirm_lot = (Button) row.findViewById(R.id.bt_confirm_lot);
            holder.et_new_value = (EditText) row.findViewById(R.id.et_new_value);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StockLocation mStockLocation = getItem(position);

        // Detach the watcher of a previous binding so it does not write into another location
        if (holder.textWatcher != null) {
            holder.et_new_value.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }

        // Any failure while filling the views is printed and skipped, so the row is still returned
        // and the listeners below are still attached.
        try {

            // The category is looked up on every bind from the item's category id; a missing
            // category shows n/a.
            Category category = CategoryDAO.getCategory(mItemStock.getObjCategoryId());

            // nome, sku, categoria, lote, vencimento, atual (diminui & aumenta), nova quantidade, confirmar
            holder.tv_item_name.setText(String.format("[%s] - %s", mItemStock.getCode(), mItemStock.getName()));
            holder.tv_sku.setText(String.format(mContext.getString(R.string.app_item_stock_sku_param), mItemStock.getSku()));
            holder.tv_category.setText(String.format(mContext.getString(R.string.app_item_stock_category_param), category == null ? "n/a" : category.getDescription()));
            holder.tv_expiration_date.setText(String.format(mContext.getString(R.string.app_item_stock_adjust_expiration_date_param), mStockLocation == null ?
                                                    "n/a" : DateUtils.formatDateToString(mStockLocation.getExpiration())));
            holder.tv_lot.setText(String.format(mContext.getString(R.string.app_item_stock_lot_param), mStockLocation != null ? mStockLocation.getLot() : "n/a"));
            holder.tv_current_stock.setText(String.format(mContext.getString(R.string.app_item_stock_current_param), mStockLocation == null ? 0 : mStockLocation.getCurrent()));
            // This setText runs while no watcher is attached, so filling the field does not write
            // back into the location; a null location shows 0.
            holder.et_new_value.setText(String.valueOf(mStockLocation == null ? "0" : mStockLocation.getNewCurrentValue()));
            holder.tv_current_stock.setVisibility(View.VISIBLE);

            UtilsImage.loadItemImage(mItemStock.getImageHash(), holder.iv_item_image, R.drawable.ic_no_image);

        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {

            ((ImageButton) row.findViewById(R.id.bt_stock_minus)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, treating empty as 0, subtracts one and clamps at 0: "3"
                    // becomes 2, while "0" or empty stays 0.
                    int value = StringUtils.isEmpty(holder.et_new_value.getText().toString()) ? 0 : Integer.parseInt(holder.et_new_value.getText().toString());
                    value--;
                    if (value < 0) value = 0;
                    // Setting the text also fires the watcher attached for this bind, which writes
                    // the same value into the location.
                    holder.et_new_value.setText(String.valueOf(value));

                    if (mStockLocation != null) {
                        mStockLocation.setNewCurrentValue(value);
                        mStockLocation.update();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            // Writes every edit of the field into the location bound now, so typed values are
            // stored as the user types; empty text stores 0.
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mStockLocation != null) {
                        int value = StringUtils.isEmpty(holder.et_new_value.getText().toString()) ? 0 : Integer.parseInt(holder.et_new_value.getText().toString());

                        mStockLocation.setNewCurrentValue(value);
                        mStockLocation.update();
                    }
                }

            };
            // Kept in the holder so the next bind of this recycled row can remove it before the
            // field is refilled.
            holder.et_new_value.addTextChangedListener(watcher);
            holder.textWatcher = watcher;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            ((ImageButton) row.findViewById(R.id.bt_stock_plus)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same parse as minus but with no upper bound: empty becomes 1, and "4"
                    // becomes 5.
                    int value = StringUtils.isEmpty(holder.et_new_value.getText().toString()) ? 0 : Integer.parseInt(holder.et_new_value.getText().toString());
                    value++;
                    holder.et_new_value.setText(String.valueOf(value));

                    if (mStockLocation != null) {
                        mStockLocation.setNewCurrentValue(value);
                        mStockLocation.update();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            ((ImageButton) row.findViewById(R.id.bt_scan_individual_lot)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The location is the one captured at this bind, so a recycled row reports the
                    // location it currently shows.
                    iItemStockInterface.setOnScanButton(mItemStock, mStockLocation);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            ((Button) row.findViewById(R.id.bt_confirm_lot)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iItemStockInterface.setOnConfirmButton(mItemStock, mStockLocation);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return row;

    }

    /**
     * Finds the list element equal to the given location, by StockLocation's equals, and calls
     * update on that stored instance rather than on the argument; nothing happens if no element
     * matches, and no redraw is requested.
     */
    public void updateItem(StockLocation objStockLocation) {

        if (items.contains(objStockLocation)) {
            items.get(items.indexOf(objStockLocation)).update();
        }

    }

    /**
     * Returns the live backing list, not a copy, so callers see the counts written by the row
     * controls.
     */
    public List<StockLocation> getItems() {
        return items;
    }

}
