/*
 * Binds each ProductionOrderStock in a list to a row showing its stock item name, category, lot,
 * package and total quantities, plus two counts: items already listed against the order and
 * packages expected. Each getView call reuses a recycled row through its ViewHolder tag. It looks
 * up the related stock item, category and order items through the DAOs and formats each line from
 * a string resource. The row's two buttons pass that row's order to the matching method of the
 * IAdapter_Actions callback given to the constructor.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ProductionOrderDAO;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStock;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_ProductionOrderStock_Items extends ArrayAdapter<ProductionOrderStock> {

    /**
     * Implemented by the host; getView wires each row's edit and view-items buttons to these two
     * methods, passing that row's ProductionOrderStock.
     */
    public interface IAdapter_Actions
    {
        public void OnButtonEditClick(ProductionOrderStock item);
        public void OnButtonViewItemsClick(ProductionOrderStock item);
    }

    private Context mContext;
    private List<ProductionOrderStock> items;
    /**
     * May be null, in which case getView attaches no click listeners to the buttons.
     */
    private IAdapter_Actions adapterActions;

    public Adapter_ProductionOrderStock_Items(Context context,
                                    List<ProductionOrderStock> items, IAdapter_Actions adapterActions) {
        super(context, R.layout.activity_production_order_stock_item, items);

        this.mContext = context;
        this.adapterActions = adapterActions;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle: inflate one, find its views once
        // and store them in a ViewHolder tag so later reuses skip findViewById.
        if (view == null) {

            holder = new ViewHolder();

            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.activity_production_order_stock_item,
                    null);

            // get the card views
            holder.tv_item_stock = (TextView) view.findViewById(R.id.tv_item_stock);
            holder.tv_category = (TextView) view.findViewById(R.id.tv_category);
            holder.tv_lot = (TextView) view.findViewById(R.id.tv_lot);
            holder.tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
            holder.tv_total_items = (TextView) view.findViewById(R.id.tv_total_items);
            holder.bt_edit_info = (Button) view.findViewById(R.id.bt_edit_info);
            holder.bt_view_items = (Button) view.findViewById(R.id.bt_view_items);

            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }

        try {

            final ProductionOrderStock stockOrder = this.items.get(position);

            // A null entry leaves the row as it was recycled, still showing whatever it held
            // before.
            if(stockOrder != null) {

                // These lookups run on every bind; a missing stock item or category shows N/A
                // instead of failing the row.
                ItemStock itemStock =  StockDAO.get(stockOrder.getObjStockId());
                Category category = CategoryDAO.getCategory(stockOrder.getObjCategoryId());
                // Number of stock items already recorded for this order; it fills the first value
                // of the total-items text, with totalItems below as the second.
                int orderItemsCount =  ProductionOrderDAO.listStockItems(stockOrder.getId()).size();

                // Integer division truncates, so 25 total with packages of 10 gives 2. A package
                // quantity of zero or null gives 0.
                int totalItems = (stockOrder.getQuantityPackage() == null || stockOrder.getQuantityPackage().intValue() == 0)
                        ? 0 : stockOrder.getQuantityTotal().intValue() / stockOrder.getQuantityPackage().intValue();

                holder.tv_item_stock.setText(String.format(mContext.getString(R.string.app_production_orders_order_stock_item_param),
                        itemStock == null ? "N/A" :  itemStock.getNamed()));
                holder.tv_category.setText(String.format(mContext.getString(R.string.app_production_orders_order_category_param),
                        category == null ? "N/A" : category.getDescription()));
                holder.tv_lot.setText(String.format(mContext.getString(R.string.app_production_orders_order_lot_param),
                        !StringUtils.isEmpty(stockOrder.getStockLot()) ? stockOrder.getStockLot() : "N/A"));
                holder.tv_quantity.setText(String.format(mContext.getString(R.string.app_production_orders_order_quantity_package_total),
                        stockOrder.getQuantityPackage(), stockOrder.getQuantityTotal()));
                holder.tv_total_items.setText(String.format(mContext.getString(R.string.app_production_orders_order_total_items),
                        orderItemsCount, totalItems));

                // Listeners are reassigned on every bind so a recycled row's buttons act on its
                // current order, captured as the final stockOrder, not on the order it showed
                // before.
                if(this.adapterActions != null) {
                    holder.bt_edit_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapterActions.OnButtonEditClick(stockOrder);
                        }
                    });

                    holder.bt_view_items.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapterActions.OnButtonViewItemsClick(stockOrder);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, and the row is returned partly filled.
            e.printStackTrace();
        }

        return view;
    }

    class ViewHolder {
        TextView tv_item_stock;
        TextView tv_category;
        TextView tv_lot;
        TextView tv_quantity;
        TextView tv_total_items;
        Button bt_edit_info;
        Button bt_view_items;
    }

}
