/*
 * Lists the items linked to a route book material, showing each item's name, tag list, category
 * and custodian. Each bind performs three lookups by the item's ids: the custodian owner, the
 * category, and the item's tags as a single string from ObjTagDAO. getCount is overridden so that
 * a null list gives an empty view.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_RouteBook;

public class Adapter_RouteBook_Material_Detail_TagItem extends ArrayAdapter<Item> {

    private Context mContext;
    private List<Item> items;

    public Adapter_RouteBook_Material_Detail_TagItem(@NonNull Context context, @NonNull List<Item> items) {
        super(context, R.layout.activity_routebook_material_detail_tagitem_item, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the ListView from asking getView for positions that do
        // not exist.
        return items == null ? 0 : items.size();
    }

    /**
     * Callback contract for a cancel action on a Vo_RouteBook entry.
     */
    public interface IAdapter_Actions {
        void OnButtonCancelClick(Vo_RouteBook item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_routebook_material_detail_tagitem_item, null);

            holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_tag = convertView.findViewById(R.id.tv_item_tag);
            holder.tv_item_category = convertView.findViewById(R.id.tv_item_category);
            holder.tv_item_custody = convertView.findViewById(R.id.tv_item_custody);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            Item sItem = items.get(position);

            // Both lookups run on every bind, and their descriptions feed the category and
            // provider lines below.
            Custodian custodian = CustodianDAO.getCustodian(sItem.getObjCustodyOwnerId());
            Category category = CategoryDAO.getCategory(sItem.getObjCategoryId());

            holder.tv_item_name.setText(sItem.getNamed());
            // The item's tags are loaded as one string and placed into the last-tag-read resource
            // format.
            holder.tv_item_tag.setText(String.format(mContext.getString(R.string.app_item_last_tag_read), ObjTagDAO.loadItemTagListString(sItem.getId())));
            holder.tv_item_category.setText(String.format(mContext.getString(R.string.app_route_book_category_param), category.getDescription()));
            holder.tv_item_custody.setText(String.format(mContext.getString(R.string.app_route_book_provider_param), custodian.getDescription()));

        } catch (Exception eX) {
            // Any exception from the lookups or the formatting is printed. The row then keeps
            // whatever texts it already showed, possibly from a recycled item.
            eX.printStackTrace();
        }

        return convertView;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter. It is filled once per
     * inflated view.
     */
    static class ViewHolder {
        TextView tv_item_name, tv_item_category, tv_item_custody, tv_item_tag;
    }
}
