/*
 * Shows ItemStock records as rows with code, name, SKU, category and image, and narrows them by a
 * typed keyword. Two list references are kept: items holds the full list and itemsFiltered the
 * list currently shown. getCount, getItem and getView all read itemsFiltered, so the display
 * follows the last filter result. The Filter from getFilter builds a new list of matches in
 * performFiltering, and publishResults swaps it into itemsFiltered and refreshes the view. Until a
 * filter has run, both fields point to the same list object passed in.
 */
package logistics.hub.smartx.com.hublib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_ItemStockSimple_Item extends ArrayAdapter<ItemStock> implements Filterable {

    private Context mContext;
    private List<ItemStock> items;
    /**
     * Starts as the same object as items and is replaced by each list that publishResults
     * receives.
     */
    private List<ItemStock> itemsFiltered;


    public Adapter_ItemStockSimple_Item(Context context, List<ItemStock> valueInfos) {
        super(context, R.layout.dialog_layout_item_stock_simple_item, valueInfos);

        this.mContext = context;
        this.items = valueInfos;
        this.itemsFiltered = valueInfos;
    }


    class ViewHolder{
        ImageView iv_item_image;
        TextView tv_item_name;
        TextView tv_sku;
        TextView tv_category;
    }

    /**
     * Overridden so the row count follows the filtered list rather than the list ArrayAdapter was
     * built with.
     */
    @Override
    public int getCount() {
        return itemsFiltered.size();
    }

    /**
     * Position indexes the filtered list, so callers get the item actually displayed in that row.
     */
    @Override
    public ItemStock getItem(int position) {
        return itemsFiltered.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_layout_item_stock_simple_item, null);

            viewHolder.iv_item_image = convertView.findViewById(R.id.iv_item_image);
            viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
            viewHolder.tv_sku = convertView.findViewById(R.id.tv_sku);
            viewHolder.tv_category = convertView.findViewById(R.id.tv_category);


            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {

            ItemStock _itemStock = itemsFiltered.get(position);

            // The category is looked up by id each time a row is bound; a null result makes the
            // category line read "n/a".
            Category _category = CategoryDAO.getCategory(_itemStock.getObjCategoryId());

            // For example, code A1 and name Bolt give "[A1] - Bolt".
            viewHolder.tv_item_name.setText(String.format("[%s] - %s", _itemStock.getCode(), _itemStock.getName()));
            viewHolder.tv_sku.setText(String.format("SKU: %s", _itemStock.getSku()));
            viewHolder.tv_category.setText(String.format("Category: %s", _category == null ? "n/a" : _category.getDescription()));

            UtilsImage.loadItemImage(_itemStock.getImageHash(), viewHolder.iv_item_image, R.drawable.ic_no_image);
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

    @Override
    public android.widget.Filter getFilter() {
        // A new Filter is made on each call; it keeps no state of its own and works on the
        // adapter's fields.
        return new android.widget.Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                //If there's nothing to filter on, return the original data for your list
                if(constraint == null || constraint.length() == 0) {
                    // A null or empty constraint returns the full list, undoing any earlier
                    // filtering.
                    results.values = items;
                    results.count = items.size();
                }
                else {
                    // Matching is a case-insensitive substring test: keyword "bo" becomes "BO" and
                    // matches a name "Bolt" or a SKU "XBOX-1". Because the three tests are joined
                    // by ||, an item matching several fields is still added once.
                    List<ItemStock> _filterResultsData = new ArrayList<>();

                    for(ItemStock _item : items) {
                        // The keyword is upper-cased, and contains() matches it against the
                        // upper-cased code, name or sku.
                        String _sKeyword = constraint.toString().toUpperCase();

                        if(_item.getCode().toUpperCase().contains(_sKeyword) || _item.getName().toUpperCase().contains(_sKeyword) || _item.getSku().toUpperCase().contains(_sKeyword)) {
                            _filterResultsData.add(_item);
                        }

                        // Count and values are refreshed after each item, so after the last item
                        // they describe the complete list of matches.
                        results.count = _filterResultsData.size();
                        results.values = _filterResultsData;
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Per the Android Filter contract this runs on the UI thread after
                // performFiltering. The unchecked cast relies on values holding a List<ItemStock>.
                itemsFiltered = (List<ItemStock>)results.values;
                // Makes the view read getCount and getView again against the new list.
                notifyDataSetChanged();
            }
        };
    }
}
