/*
 * Shows the items scanned into a shipment. For each related record it loads the Item by id, then
 * that item's category, condition and disposition through their DAOs, and fills five text fields.
 * The lookups run inside getView, so they repeat every time a row is drawn or redrawn while
 * scrolling. There is no filter; positions index items directly.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem;

public class Adapter_Shipping_ScanDetail_Item extends ArrayAdapter<JobShippingRelatedItem> {

    private Context mContext;
    private List<JobShippingRelatedItem> items;

    public Adapter_Shipping_ScanDetail_Item(Context context, List<JobShippingRelatedItem> items){

        super(context, R.layout.activity_shipping_scan_detail_item, items);

        this.mContext = context;
        this.items = items;
    }

    /**
     * Static, unlike the other adapters' holders, so it holds no reference to the adapter
     * instance.
     */
    public static class ViewHolder
    {
        TextView tv_item_code;
        TextView tv_category_code;
        TextView tv_condition_name;
        TextView tv_disposition_name;
        TextView tv_tag_mac;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if(convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.activity_shipping_scan_detail_item, null);

            viewHolder.tv_item_code = (TextView) convertView.findViewById(R.id.tv_item_code);
            viewHolder.tv_category_code = (TextView) convertView.findViewById(R.id.tv_category_code);
            viewHolder.tv_condition_name = (TextView) convertView.findViewById(R.id.tv_condition_name);
            viewHolder.tv_disposition_name = (TextView) convertView.findViewById(R.id.tv_disposition_name);
            viewHolder.tv_tag_mac = (TextView) convertView.findViewById(R.id.tv_tag_mac);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        try
        {
            JobShippingRelatedItem obj = items.get(position);

            // Blanking first matters for recycled rows: if a lookup below throws, the row shows
            // empty fields instead of the previous row's values.
            viewHolder.tv_item_code.setText("");
            viewHolder.tv_category_code.setText("");
            viewHolder.tv_condition_name.setText("");
            viewHolder.tv_disposition_name.setText("");
            viewHolder.tv_tag_mac.setText("");

            // Four DAO calls run for each row draw, and the Item comes first because the other
            // three ids are read from it.
            Item item = ItemDAO.selectItem(obj.getItemId());
            // If any lookup returns null, the dereference throws and the rest of the row stays
            // blank.
            Category category = CategoryDAO.getCategory(item.getObjCategoryId());
            Condition condition = ConditionDAO.getCondition(item.getObjConditionId());
            Disposition disposition = DispositionDAO.getDisposition(item.getObjDispositionId());

            viewHolder.tv_item_code.setText(item.getCode());
            // Category shows as code and name joined by a dash, so code C1 and name Chairs give C1
            // - Chairs.
            viewHolder.tv_category_code.setText(String.format("%s - %s", category.getCode(), category.getName()));
            viewHolder.tv_condition_name.setText(condition.getDescription());
            viewHolder.tv_disposition_name.setText(disposition.getNamed());
            // The beacon tag comes from the related record itself, not from the looked-up Item.
            viewHolder.tv_tag_mac.setText(obj.getTagBeacon());
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }

        return convertView;
    }
}
