/*
 * Builds list rows for the items of a delivery, one FlowManagerItem per row. Each row shows the
 * linked Item's name, code, image, condition and disposition, plus the row's found flag and its
 * notes and photo markers. Each bind looks up the condition and disposition by id in the local
 * database and uses their stored colours to draw rounded badges behind the condition and status
 * text. Rows are recycled through a ViewHolder kept in the view tag. Failures are printed rather
 * than thrown, and each badge has its own try, so a bad colour on one does not stop the other.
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

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Delivery_Items_Item extends ArrayAdapter<FlowManagerItem>
{
    //Fields
    private Context mContext;
    /**
     * This is the same list object handed to ArrayAdapter; getView indexes it by position
     * directly.
     */
    private List<FlowManagerItem> items;

    /**
     * Constructor
     *
     * @param context
     *     Android application context
     * @param values
     *     List of values
     */
    public Adapter_Delivery_Items_Item(Context context, List<FlowManagerItem> values)
    {
        super(context, R.layout.fragment_delivery_items_item, values);

        this.mContext = context;
        this.items = values;
    }

    /**
     * Return view
     *
     * @param position
     *     int
     * @param convertView
     *     View
     * @param parent
     *     ViewGroup
     *
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        ViewHolder holder;

        // Views are inflated and looked up only when no recycled row is given; otherwise the
        // cached holder from the tag is reused.
        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_delivery_items_item, null);

            holder.iv_delivery_image = rowView.findViewById(R.id.iv_delivery_image);
            holder.tv_delivery_item_name = rowView.findViewById(R.id.tv_delivery_item_name);
            holder.tv_delivery_item_code = rowView.findViewById(R.id.tv_delivery_item_code);
            holder.tv_delivery_item_condition = rowView.findViewById(R.id.tv_delivery_item_condition);
            holder.tv_delivery_item_status = rowView.findViewById(R.id.tv_delivery_item_status);
            holder.tv_delivery_item_found = rowView.findViewById(R.id.tv_delivery_item_found);
            holder.iv_delivery_notes = rowView.findViewById(R.id.iv_delivery_notes);
            holder.iv_delivery_photo = rowView.findViewById(R.id.iv_delivery_photo);
            holder.iv_delivery_found = rowView.findViewById(R.id.iv_delivery_found);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        try {
            // The linked Item supplies name, code, image and the lookup ids, while the found flag,
            // notes and photo are read from the FlowManagerItem by indexing the list again.
            Item item = items.get(position).getItem();

            // A row with no linked Item is returned without binding any of its fields.
            if (item == null) return rowView;

            // Both lookups may return null; the name lines below then show an empty name.
            Condition condition = SQLite.select().from(Condition.class).where(
                Condition_Table.id.eq(item.getObjConditionId())).querySingle();

            Disposition disposition = SQLite.select().from(Disposition.class).where(
                Disposition_Table.id.eq(item.getObjDispositionId())).querySingle();

            holder.tv_delivery_item_name.setText(item.getName());
            holder.tv_delivery_item_code.setText(
                String.format(this.mContext.getString(R.string.app_delivery_item_code), item.getCode()));
            holder.tv_delivery_item_condition.setText(
                String.format(this.mContext.getString(R.string.app_delivery_item_condition),
                    condition != null ? condition.getName() : ""));
            holder.tv_delivery_item_status.setText(
                String.format(this.mContext.getString(R.string.app_delivery_item_status),
                    disposition != null ? disposition.getNamed() : ""));
            // The found text, its colour and the status icon all follow the same isFound flag.
            // Found gives the found string, dark green text and a check icon; otherwise the row
            // gets the not-found string, dark red text and an error icon.
            holder.tv_delivery_item_found.setText(
                items.get(position).isFound() ? this.mContext.getString(R.string.app_delivery_item_found)
                    : this.mContext.getString(R.string.app_delivery_item_not_found));
            // The notes and photo icons appear only when the matching string is not empty
            // according to StringUtils.isEmpty; otherwise they are GONE.
            holder.iv_delivery_notes.setVisibility(
                StringUtils.isEmpty(items.get(position).getNotes()) ? View.GONE : View.VISIBLE);
            holder.iv_delivery_photo.setVisibility(
                StringUtils.isEmpty(items.get(position).getPhoto()) ? View.GONE : View.VISIBLE);
            holder.iv_delivery_found.setImageResource(
                items.get(position).isFound() ? R.drawable.ic_check : R.drawable.ic_alert_error);

            if (items.get(position).isFound()) {
                holder.tv_delivery_item_found.setTextColor(
                    ContextCompat.getColor(this.mContext, R.color.colorDarkGreen));
            } else {
                holder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorRedDark));
            }

            UtilsImage.loadItemImage(item.getImageHash(), holder.iv_delivery_image, R.drawable.ic_no_image);

            try {
                // Colours are stored without '#', for example "00AA00" becomes "#00AA00". White is
                // skipped, so such a badge is left without a background.
                ViewCompat.setBackground(holder.tv_delivery_item_condition, null);
                // A badge is drawn only for an existing condition whose colour is non-empty and
                // not "FFFFFF" in any letter case. The clear just above leaves every other case
                // without a background, even on a recycled row.
                if ((condition != null) && !StringUtils.isEmpty(condition.getColor()) && !condition.getColor()
                    .equalsIgnoreCase("FFFFFF")) {

                    MaterialShapeDrawable shapeBackground = new MaterialShapeDrawable();

                    // Corner size and stroke width are plain pixel values for
                    // MaterialShapeDrawable, and the padding of 5 is set on the drawable on every
                    // side.
                    shapeBackground.setCornerSize(8f);
                    shapeBackground.setPadding(5, 5, 5, 5);
                    // Fill and stroke use the same parsed colour, so the outline matches the fill.
                    // Color.parseColor throws IllegalArgumentException on a malformed value, and
                    // the surrounding catch prints it.
                    shapeBackground.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + condition.getColor())));
                    shapeBackground.setStroke(3.5f, Color.parseColor("#" + condition.getColor()));

                    ViewCompat.setBackground(holder.tv_delivery_item_condition, shapeBackground);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The status badge repeats the condition logic for the disposition: the background
                // is cleared first, then a badge is drawn only for a found record with a non-empty
                // colour other than "FFFFFF".
                ViewCompat.setBackground(holder.tv_delivery_item_status, null);
                if ((disposition != null) && !StringUtils.isEmpty(disposition.getColor()) && !disposition.getColor()
                    .equalsIgnoreCase("FFFFFF")) {

                    MaterialShapeDrawable shapeBackground = new MaterialShapeDrawable();

                    shapeBackground.setCornerSize(8f);
                    shapeBackground.setPadding(5, 5, 5, 5);
                    // Disposition colours are also stored without '#', so one is prepended before
                    // parsing; "FF0000" becomes "#FF0000" for both fill and stroke.
                    shapeBackground.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + disposition.getColor())));
                    shapeBackground.setStroke(3.5f, Color.parseColor("#" + disposition.getColor()));

                    ViewCompat.setBackground(holder.tv_delivery_item_status, shapeBackground);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // The outer catch covers the list access, the lookups and the text binding; the row is
            // returned whether or not binding finished.
            e.printStackTrace();
        }

        return rowView;
    }

    /**
     * ViewHolder
     */
    class ViewHolder
    {
        //Fields
        TextView tv_delivery_item_name;
        TextView tv_delivery_item_code;
        TextView tv_delivery_item_condition;
        TextView tv_delivery_item_status;
        TextView tv_delivery_item_found;
        ImageView iv_delivery_image;
        ImageView iv_delivery_notes;
        ImageView iv_delivery_photo;
        ImageView iv_delivery_found;
    }
}
