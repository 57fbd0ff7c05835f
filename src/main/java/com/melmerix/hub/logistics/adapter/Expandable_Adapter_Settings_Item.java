/*
 * Feeds a two-level settings menu to an expandable list. Each string in the header list is a
 * group, and the map entry under that same string holds the group's MenuSettingsItem children.
 * Group rows show the header title in upper case; child rows show the item's icon, title and
 * subtitle, and are disabled when the item is inactive. Both kinds of row reuse a convertView
 * through their own holder stored as its tag.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.model.MenuSettingsItem;

import java.util.HashMap;
import java.util.List;

public class Expandable_Adapter_Settings_Item extends BaseExpandableListAdapter {

    //region Variables
    private Context mContext;

    private List<String> _listDataHeader; // header titles
    /**
     * Keyed by header title. Every header must be a key here, because the child lookups below call
     * size or get on the mapped list, and a missing key gives a NullPointerException.
     */
    private HashMap<String, List<MenuSettingsItem>> _listDataChild;
    //endregion

    public Expandable_Adapter_Settings_Item(Context context, List<String> listDataHeader,
                                            HashMap<String, List<MenuSettingsItem>> listChildData) {
        this.mContext = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        // Group count and order come from the header list alone.
        return this._listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so children in different groups share ids; hasStableIds reports
        // false, which matches this.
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

    class ViewHolder_Group{
        ImageView iv_settings_icon;
        TextView tv_settings_title;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final ViewHolder_Group holder_group;

        if (convertView == null) {
            holder_group = new ViewHolder_Group();
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.activity_settings_group, null);

            holder_group.iv_settings_icon = (ImageView) convertView.findViewById(R.id.iv_settings_icon);
            holder_group.tv_settings_title = (TextView) convertView.findViewById(R.id.tv_settings_title);

            convertView.setTag(holder_group);
        } else {
            holder_group = (ViewHolder_Group) convertView.getTag();
        }

        try {
            String headerTitle = (String) getGroup(groupPosition);

            if (headerTitle != null) {
                // Titles are upper-cased using the default locale before display.
                holder_group.tv_settings_title.setText(headerTitle.toUpperCase());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_settings_icon;
        TextView tv_settings_title;
        TextView tv_settings_subtitle;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.activity_settings_item, null);

            holder.iv_settings_icon = (ImageView) convertView.findViewById(R.id.iv_settings_icon);
            holder.tv_settings_title = (TextView) convertView.findViewById(R.id.tv_settings_title);
            holder.tv_settings_subtitle = (TextView) convertView.findViewById(R.id.tv_settings_subtitle);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // getTitle is a string resource id resolved here and getIcon is a drawable resource
            // id; the subtitle is set as given.
            final MenuSettingsItem settingsItem = (MenuSettingsItem) getChild(groupPosition, childPosition);

            if (settingsItem != null) {
                holder.iv_settings_icon.setImageResource(settingsItem.getIcon());
                holder.tv_settings_title.setText(mContext.getString(settingsItem.getTitle()));
                holder.tv_settings_subtitle.setText(settingsItem.getSubTitle());

                // The enabled state is written on every bind, so a reused view does not keep an
                // earlier item's state; inactive items show as disabled.
                convertView.setEnabled(settingsItem.isActive());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable, so the list's child click listener receives
        // their clicks.
        return true;
    }
}
