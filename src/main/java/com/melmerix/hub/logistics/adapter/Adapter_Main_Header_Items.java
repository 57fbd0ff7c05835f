/*
 * Shows the main menu as an expandable list: the groups are MenuMainItem headers from listMenu,
 * and the children of each header are looked up in the HashMap by the header object. Both the
 * child count and the child lookup fetch the group with getGroup and use it as the map key. Group
 * rows are inflated without a holder and show only the title. Child rows cache their views in a
 * ViewHolder and show an icon, a title and a message counter. IDs are plain positions and are
 * declared unstable.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.model.MenuMainItem;

import java.util.HashMap;
import java.util.List;

public class Adapter_Main_Header_Items extends BaseExpandableListAdapter {
    private Context mContext;
    private List<MenuMainItem> listMenu;
    /**
     * Keyed by the header objects in listMenu; every group needs an entry, or the map lookup
     * returns null and the child methods throw.
     */
    private HashMap<MenuMainItem, List<MenuMainItem>> lstItensGrupos;


    public Adapter_Main_Header_Items(Context mContext, List<MenuMainItem> listMenu, HashMap<MenuMainItem, List<MenuMainItem>> groupChild) {
        this.mContext = mContext;
        this.listMenu = listMenu;
        this.lstItensGrupos = groupChild;
    }


    @Override
    public int getGroupCount() {
        return this.listMenu.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Finds the children by using the header object itself as the map key, so it depends on
        // MenuMainItem's equals and hashCode.
        return lstItensGrupos.get(this.getGroup(groupPosition)).size();
    }


    @Override
    public MenuMainItem getGroup(int groupPosition) {
        return this.listMenu.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MenuMainItem cabecalho = this.getGroup(groupPosition);
        List<MenuMainItem> lstFilhos = lstItensGrupos.get(cabecalho);
        return lstFilhos.get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // A position, not a stable ID; this matches hasStableIds returning false.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with no parent, so the layout's root layout params are not applied.
            view = layoutInflater.inflate(R.layout.adapter_main_menu_header_menu, null);
        }
        TextView tv_header = view.findViewById(R.id.tv_header);
        MenuMainItem mn = this.getGroup(groupPosition);
        // The title is a string resource ID, turned into text here.
        tv_header.setText(String.format("%s", this.mContext.getString(mn.getTitle())));
        return view;
    }

    class ViewHolderHeader {
        TextView tv_item_header_name;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no child row to recycle, so inflate one and cache its views in a
        // ViewHolder.
        if (view == null) {
            viewHolder = new Adapter_Main_Header_Items.ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.activity_main_item2, null);
            viewHolder.ig_item = view.findViewById(R.id.ig_item_image);
            viewHolder.tv_item = view.findViewById(R.id.tv_item_text);
            viewHolder.tv_message_counter = view.findViewById(R.id.tv_message_counter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (Adapter_Main_Header_Items.ViewHolder) view.getTag();
        }

        try {
            MenuMainItem mp = (MenuMainItem) this.getChild(groupPosition, childPosition);
            if (mp != null) {
                // If the icon cannot be loaded or tinted, the launcher icon is shown instead and
                // the rest of the row is still filled.
                try {
                    viewHolder.ig_item.setImageDrawable(ContextCompat.getDrawable(mContext,mp.getIcon()));
                    viewHolder.ig_item.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.color_item_menu)));
                } catch (Exception ex) {
                    viewHolder.ig_item.setImageResource(R.mipmap.ic_launcher);
                    ex.printStackTrace();
                }
                // getTitle is passed as a resource ID, as in getGroupView, so setText and setHint
                // look up the string.
                viewHolder.tv_item.setText(mp.getTitle());
                viewHolder.tv_item.setHint(mp.getTitle());
                viewHolder.tv_message_counter.setText(String.valueOf(mp.getMessages()));
                // The counter text is always set, but it is only shown when the count is above
                // zero.
                viewHolder.tv_message_counter.setVisibility(mp.getMessages() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }


    class ViewHolder {
        TextView tv_item;
        TextView tv_message_counter;
        ImageView ig_item;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so the list can report clicks on any menu entry.
        return true;
    }
}
