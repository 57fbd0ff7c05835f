/*
 * Fills one list row per FlowManagerItem of a transfer. Each row shows the linked Item's name,
 * code, serial and last tag read, its home and current zones, and its condition and disposition
 * with coloured badges, plus the entry's found state and note and photo markers. getView either
 * inflates a new row and caches its child views in a ViewHolder kept as the row's tag, or takes
 * that holder back from a recycled row. Condition and Disposition are read with a DBFlow query on
 * each bind, and both zones through ZoneDAO, on the thread that calls getView. An exception during
 * binding is printed, and the row is returned in whatever state it reached.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

/**
 * getView is overridden, so the layout resource handed to super is not what builds these rows;
 * ArrayAdapter supplies the count and list plumbing.
 */
public class Adapter_Transfer_Items_Item extends ArrayAdapter<FlowManagerItem> {

    private Context mContext;
    /**
     * Rows index this list directly by position rather than through getItem; it is the same list
     * handed to super.
     */
    private List<FlowManagerItem> items;

    public Adapter_Transfer_Items_Item(Context context, List<FlowManagerItem> items) {
        super(context, R.layout.fragment_transfer_items_item, items);
        this.mContext = context;
        this.items = items;
    }

    /**
     * Holds a row's child views so findViewById runs once per inflated row, not on each bind; it
     * is stored as the row's tag.
     */
    class ViewHolder {
        ImageView iv_delivery_image;
        TextView tv_delivery_item_name;
        TextView tv_delivery_item_code;
        TextView tv_delivery_item_home_location;
        TextView tv_delivery_item_home_current;
        TextView tv_delivery_item_condition;
        TextView tv_delivery_item_status;
        TextView tv_delivery_item_found;
        TextView tv_delivery_item_tags;
        TextView tv_delivery_item_serial;
        ImageView iv_delivery_notes;
        ImageView iv_delivery_photo;
        ImageView iv_delivery_found;
    }

    /**
     * Returns the row object on every path, including a failed bind, which yields a row that is
     * only partly filled rather than null.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder; //cache the views
        final View result;

        // Inflating with a null parent means the inflater does not apply the layout's root
        // layout_* attributes.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.fragment_transfer_items_item, null);

            viewHolder.iv_delivery_image = (ImageView) convertView.findViewById(R.id.iv_delivery_image);
            viewHolder.tv_delivery_item_name = (TextView) convertView.findViewById(R.id.tv_delivery_item_name);
            viewHolder.tv_delivery_item_code = (TextView) convertView.findViewById(R.id.tv_delivery_item_code);
            viewHolder.tv_delivery_item_home_location = (TextView) convertView.findViewById(R.id.tv_delivery_item_home_location);
            viewHolder.tv_delivery_item_home_current = (TextView) convertView.findViewById(R.id.tv_delivery_item_home_current);
            viewHolder.tv_delivery_item_condition = (TextView) convertView.findViewById(R.id.tv_delivery_item_condition);
            viewHolder.tv_delivery_item_status = (TextView) convertView.findViewById(R.id.tv_delivery_item_status);
            viewHolder.tv_delivery_item_found = (TextView) convertView.findViewById((R.id.tv_delivery_item_found));
            viewHolder.tv_delivery_item_tags = (TextView) convertView.findViewById((R.id.tv_delivery_item_tags));
            viewHolder.tv_delivery_item_serial = (TextView) convertView.findViewById((R.id.tv_delivery_item_serial));

            viewHolder.iv_delivery_notes = (ImageView) convertView.findViewById(R.id.iv_delivery_notes);
            viewHolder.iv_delivery_photo = (ImageView) convertView.findViewById(R.id.iv_delivery_photo);
            viewHolder.iv_delivery_found = (ImageView) convertView.findViewById(R.id.iv_delivery_found);

            result = convertView;
            // The recycled branch reads this tag back, so each row this adapter creates must carry
            // a ViewHolder.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        try {
            // An index outside the list throws here and lands in the outer catch, which returns
            // the row unbound.
            Item item = items.get(position).getItem();

            // With no linked Item the row's texts and icons are cleared before returning, so a
            // recycled view does not keep what it last showed.
            if (item == null) {
                viewHolder.tv_delivery_item_name.setText("");
                viewHolder.tv_delivery_item_code.setText("");
                viewHolder.tv_delivery_item_home_location.setText("");
                viewHolder.tv_delivery_item_home_current.setText("");
                viewHolder.tv_delivery_item_condition.setText("");
                viewHolder.tv_delivery_item_status.setText("");
                viewHolder.tv_delivery_item_found.setText("");
                viewHolder.tv_delivery_item_tags.setText("");
                viewHolder.tv_delivery_item_serial.setText("");
                viewHolder.iv_delivery_notes.setVisibility(View.GONE);
                viewHolder.iv_delivery_photo.setVisibility(View.GONE);
                viewHolder.iv_delivery_found.setImageDrawable(null);
                viewHolder.iv_delivery_image.setImageResource(R.drawable.ic_no_image);
                return result;
            }

            // querySingle returns null when no row has the id, and the null checks below show
            // "N/A" for that case. These queries run on every bind, so scrolling triggers them
            // too.
            Condition condition = SQLite.select().from(Condition.class).where(Condition_Table.id.eq(item.getObjConditionId())).querySingle();
            Disposition disposition = SQLite.select().from(Disposition.class).where(Disposition_Table.id.eq(item.getObjDispositionId())).querySingle();
            // A null zone from either lookup is shown as "N/A" below.
            Zone homeZone = ZoneDAO.getZone(item.getZoneHomeId());
            Zone currentZone = ZoneDAO.getZone(item.getZoneCurrentId());

            viewHolder.tv_delivery_item_name.setText(item.getName());
            // The resource string is a format pattern with one argument. For instance, a pattern
            // "Code: %s" and the code "A-7" give "Code: A-7".
            viewHolder.tv_delivery_item_code.setText(String.format(mContext.getString(R.string.app_transfer_item_code), item.getCode()));
            // When nothing was found, "N/A" replaces the whole label, not only the name inside the
            // pattern.
            viewHolder.tv_delivery_item_condition.setText(condition == null ? "N/A" : String.format(mContext.getString(R.string.app_transfer_item_condition), condition.getName()));
            viewHolder.tv_delivery_item_home_location.setText(homeZone == null ? "N/A" : String.format(mContext.getString(R.string.app_transfer_item_home_location_param), homeZone.getNamed()));
            viewHolder.tv_delivery_item_home_current.setText(currentZone == null ? "N/A" : String.format(mContext.getString(R.string.app_transfer_item_home_current_param), currentZone.getNamed()));
            viewHolder.tv_delivery_item_condition.setText(condition == null ? "N/A" : String.format(mContext.getString(R.string.app_transfer_item_condition), condition.getName()));
            viewHolder.tv_delivery_item_status.setText(disposition == null ? "N/A" : String.format(mContext.getString(R.string.app_transfer_item_status), disposition.getNamed()));

            // The found flag drives this text, the icon three lines below and the text colour
            // further down. All three are set on each successful bind, so a recycled row shows
            // this entry's state.
            viewHolder.tv_delivery_item_found.setText(items.get(position).isFound() ? mContext.getString(R.string.app_transfer_item_found) : mContext.getString(R.string.app_transfer_item_not_found));
            // Both markers are set to GONE or VISIBLE on each bind. StringUtils.isEmpty decides,
            // so a note or photo value counts only when it is non-empty.
            viewHolder.iv_delivery_notes.setVisibility(StringUtils.isEmpty(items.get(position).getNotes()) ? View.GONE : View.VISIBLE);
            viewHolder.iv_delivery_photo.setVisibility(StringUtils.isEmpty(items.get(position).getPhoto()) ? View.GONE : View.VISIBLE);
            viewHolder.iv_delivery_found.setImageResource(items.get(position).isFound() ? R.drawable.ic_check : R.drawable.ic_alert_error);

            // Shows String.valueOf of whatever getSerial returns, with no label around it.
            viewHolder.tv_delivery_item_serial.setText(String.valueOf(item.getSerial()));
            // This pattern is read through the Application instance rather than mContext, and it
            // takes the item's tag-read value as its one argument.
            viewHolder.tv_delivery_item_tags.setText(String.format(Application.getApplication().getString(R.string.app_item_last_tag_read), item.getTagRead()));

            if (items.get(position).isFound()) {
                viewHolder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(mContext, R.color.colorDarkGreen));
            } else {
                viewHolder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(mContext, R.color.colorRedDark));
            }

            // UtilsImage gets the image hash, the target view, and ic_no_image as the fallback
            // resource.
            UtilsImage.loadItemImage(item.getImageHash(), viewHolder.iv_delivery_image, R.drawable.ic_no_image);

            // Each badge has its own try, so a colour that fails to parse spoils only that badge,
            // and the rest of the row stays bound.
            try {
                // White or empty colours are skipped, so such a badge is left without a
                // background.
                ViewCompat.setBackground(viewHolder.tv_delivery_item_condition, null);
                // Colours are stored without "#" and get the prefix before parsing; for example,
                // "2E7D32" becomes "#2E7D32" for both fill and stroke. The white check ignores
                // case, so "ffffff" is skipped too.
                if (condition != null && !StringUtils.isEmpty(condition.getColor()) && !(condition.getColor().equalsIgnoreCase("FFFFFF"))) {

                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    // MaterialShapeDrawable takes these sizes in pixels, so the corner of 8 and
                    // the stroke of 3.5 are not scaled by screen density.
                    shapeDrawable.setCornerSize(8);
                    shapeDrawable.setPadding(5, 5, 5, 5);
                    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + condition.getColor())));
                    shapeDrawable.setStroke(3.5f, Color.parseColor("#" + condition.getColor()));

                    ViewCompat.setBackground(viewHolder.tv_delivery_item_condition, shapeDrawable);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Clearing first matters for recycled rows: without it, a status with no usable
                // colour would keep the previous entry's badge.
                ViewCompat.setBackground(viewHolder.tv_delivery_item_status, null);
                // Follows the same prefix-and-parse rule as the condition badge. If parsing fails,
                // the status keeps the null background set just above.
                if (disposition != null && !StringUtils.isEmpty(disposition.getColor()) && !(disposition.getColor().equalsIgnoreCase("FFFFFF"))) {

                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    shapeDrawable.setCornerSize(8);
                    shapeDrawable.setPadding(5, 5, 5, 5);
                    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + disposition.getColor())));
                    shapeDrawable.setStroke(3.5f, Color.parseColor("#" + disposition.getColor()));

                    ViewCompat.setBackground(viewHolder.tv_delivery_item_status, shapeDrawable);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            // Failures outside the badge blocks, such as a lookup throwing, are only printed, and
            // the row is still returned.
            ex.printStackTrace();
        }

        return result;
    }
}
