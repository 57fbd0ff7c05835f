/*
 * Adapts a list of main-menu entries to an AdapterView, drawing each entry as an icon, a title and
 * a message counter. getView reuses recycled rows through a holder stored in the row's tag, so the
 * layout is inflated and searched only when no row is recycled.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.model.MenuMainItem;

import java.util.List;

public class Adapter_Menu_Principal extends BaseAdapter {
    private Context mContext;
    private List<MenuMainItem> menu;

    public Adapter_Menu_Principal(Context c, List<MenuMainItem> menu) {
        this.mContext = c;
        this.menu = menu;
    }

    public int getCount() {
        return menu.size();
    }

    public MenuMainItem getItem(int position) {
        return menu.get(position);
    }

    public long getItemId(int position) {
        // The entry's Long id is narrowed to int and then widened back to long.
        return menu.get(position).getId().intValue();
    }

    /**
     * Caches the three child views of one row.
     */
    private class ViewHolder {
        ImageView ig_item;
        TextView tv_item;
        TextView tv_message_counter;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.activity_main_item2, null);
            holder.ig_item = (ImageView) convertView.findViewById(R.id.ig_item_image);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item_text);
            holder.tv_message_counter = (TextView) convertView.findViewById(R.id.tv_message_counter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (menu.get(position) != null) {
                try {
                    // The icon is tinted with the menu color. If loading or tinting fails, the
                    // launcher icon is shown instead.
                    holder.ig_item.setImageDrawable(ContextCompat.getDrawable(mContext, menu.get(position).getIcon()));
                    holder.ig_item.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext , R.color.color_item_menu)));
                } catch (Exception e) {
                    holder.ig_item.setImageResource(R.mipmap.ic_launcher);
                    e.printStackTrace();
                }

                holder.tv_item.setText(menu.get(position).getTitle());
                holder.tv_item.setHint(menu.get(position).getTitle());
                // The counter badge shows only for more than zero messages: 3 shows "3", while 0
                // hides it.
                holder.tv_message_counter.setText(String.valueOf(menu.get(position).getMessages()));
                holder.tv_message_counter.setVisibility(menu.get(position).getMessages() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
