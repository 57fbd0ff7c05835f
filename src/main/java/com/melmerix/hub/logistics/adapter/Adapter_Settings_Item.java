/*
 * Lists settings menu entries with an icon, a title and a subtitle, and disables any row whose
 * entry is not active. Each bind reads one MenuSettingsItem, whose icon and title are resource ids
 * resolved here through setImageResource and getString.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.model.MenuSettingsItem;

import java.util.List;

public class Adapter_Settings_Item extends ArrayAdapter<MenuSettingsItem> {

    private Context mContext;
    private List<MenuSettingsItem> items;

    public Adapter_Settings_Item(@NonNull Context context, @NonNull List<MenuSettingsItem> items) {
        super(context, R.layout.activity_settings_item, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_settings_item, null);

            holder.iv_settings_icon = convertView.findViewById(R.id.iv_settings_icon);
            holder.tv_settings_title = convertView.findViewById(R.id.tv_settings_title);
            holder.tv_settings_subtitle = convertView.findViewById(R.id.tv_settings_subtitle);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            MenuSettingsItem sItem = items.get(position);
            // A null entry leaves the row as it was, so a recycled view keeps the previous entry's
            // content.
            if (sItem != null) {
                holder.iv_settings_icon.setImageResource(sItem.getIcon());
                // getTitle returns a string resource id, while the subtitle is set directly from
                // the item.
                holder.tv_settings_title.setText(mContext.getString(sItem.getTitle()));
                holder.tv_settings_subtitle.setText(sItem.getSubTitle());
                // The enabled state is set on every bind, so a recycled row takes the current
                // entry's state rather than the previous one.
                convertView.setEnabled(sItem.isActive());
            }

        } catch (Exception eX) {
            // Binding errors are printed, and the view is still returned.
            eX.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_settings_icon;
        TextView tv_settings_title, tv_settings_subtitle;
    }
}
