/*
 * Drives an expandable list that groups FlowManagerItems under FlowManagerWorkArea headers.
 * lstWorkArea gives the groups and their order, and the HashMap gives each group's children, keyed
 * by the work-area object itself. A header shows the work area's name with its child count. A
 * child row shows the item's name, code and image, its condition and disposition with coloured
 * badges, its work area, its found state, and its note and photo markers. Child rows are reused
 * through a ViewHolder tag, while each child bind runs two DBFlow queries and a work-area lookup
 * on the calling thread.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.util.HashMap;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Work_Order_Header_Items_Item extends BaseExpandableListAdapter {

    private Context mContext;
    private List<FlowManagerWorkArea> lstWorkArea;
    /**
     * Every work area in lstWorkArea needs an entry here. getChildrenCount and getChild call size
     * and get on the looked-up list with no null check, and the lookup relies on
     * FlowManagerWorkArea's equals and hashCode.
     */
    private HashMap<FlowManagerWorkArea, List<FlowManagerItem>> lstItensGrupos;

    public Adapter_Work_Order_Header_Items_Item(Context context, List<FlowManagerWorkArea> lstWorkArea, HashMap<FlowManagerWorkArea, List<FlowManagerItem>> lstItensGrupos) {
        this.mContext = context;
        this.lstWorkArea = lstWorkArea;
        this.lstItensGrupos = lstItensGrupos;
    }

    @Override
    public int getGroupCount() {
        return lstWorkArea.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getGroupView also uses this count for the header text.
        return this.lstItensGrupos.get(getGroup(groupPosition)).size();
    }

    @Override
    public FlowManagerWorkArea getGroup(int groupPosition) {
        return lstWorkArea.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.lstItensGrupos.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions; because hasStableIds returns false, the list does not treat them
        // as stable across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Header rows keep no holder, so the header text view is looked up on every bind.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.fragment_work_order_items_header_item, null);
        }

        TextView tv_item_header_name = (TextView) convertView.findViewById(R.id.tv_header);
        // The header reads as the work-area name followed by its child count in brackets; for
        // example, a work area named "Dock A" with three children shows "Dock A (3)".
        tv_item_header_name.setText(getGroup(groupPosition).getNamed() + " (" + getChildrenCount(groupPosition) + ")");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows use the ViewHolder kept as the row's tag, which is created when the row is
        // first inflated.
        ViewHolder viewHolder; //cache the views

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.fragment_work_order_items_item, null);

            viewHolder.iv_delivery_image = (ImageView) convertView.findViewById(R.id.iv_delivery_image);
            viewHolder.tv_delivery_item_name = (TextView) convertView.findViewById(R.id.tv_delivery_item_name);
            viewHolder.tv_delivery_item_code = (TextView) convertView.findViewById(R.id.tv_delivery_item_code);
            viewHolder.tv_delivery_item_condition = (TextView) convertView.findViewById(R.id.tv_delivery_item_condition);
            viewHolder.tv_delivery_item_status = (TextView) convertView.findViewById(R.id.tv_delivery_item_status);
            viewHolder.tv_delivery_item_found = (TextView) convertView.findViewById((R.id.tv_delivery_item_found));
            viewHolder.tv_delivery_item_work_area = (TextView) convertView.findViewById((R.id.tv_delivery_item_work_area));

            viewHolder.iv_delivery_notes = (ImageView) convertView.findViewById(R.id.iv_delivery_notes);
            viewHolder.iv_delivery_photo = (ImageView) convertView.findViewById(R.id.iv_delivery_photo);
            viewHolder.iv_delivery_found = (ImageView) convertView.findViewById(R.id.iv_delivery_found);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            // getChild returns Object, so this cast relies on every list in the map holding
            // FlowManagerItem.
            FlowManagerItem flowManagerItem = (FlowManagerItem) getChild(groupPosition, childPosition);
            Item item = flowManagerItem.getItem();

            // An entry without an Item returns the row unbound, so a recycled row keeps what it
            // last showed.
            if (item == null) {
                return convertView;
            }

            // querySingle gives null when nothing matches. Unlike the transfer adapter, a missing
            // condition or disposition puts an empty name into the pattern instead of replacing
            // the label.
            Condition condition = SQLite.select().from(Condition.class).where(Condition_Table.id.eq(item.getObjConditionId())).querySingle();
            Disposition disposition = SQLite.select().from(Disposition.class).where(Disposition_Table.id.eq(item.getObjDispositionId())).querySingle();
            // The work area is read from the entry's own work-area id, not taken from the group
            // the entry is listed under.
            FlowManagerWorkArea workArea = FlowManagerWorkAreaDAO.getWorkArea(flowManagerItem.getFlowManagerWorkAreaId());

            viewHolder.tv_delivery_item_name.setText(item.getName());
            viewHolder.tv_delivery_item_code.setText(String.format(mContext.getString(R.string.app_delivery_item_code), item.getCode()));
            viewHolder.tv_delivery_item_condition.setText(String.format(mContext.getString(R.string.app_delivery_item_condition), condition == null ? "" : condition.getName()));
            viewHolder.tv_delivery_item_status.setText(String.format(mContext.getString(R.string.app_delivery_item_status), disposition == null ? "" : disposition.getNamed()));

            viewHolder.tv_delivery_item_found.setText(flowManagerItem.isFound() ? mContext.getString(R.string.app_delivery_item_found) : mContext.getString(R.string.app_delivery_item_not_found));
            // Here "N/A" is passed into the pattern, so the label text stays and only the name
            // part changes.
            viewHolder.tv_delivery_item_work_area.setText(String.format(mContext.getString(R.string.app_work_order_work_area_param), workArea == null ? "N/A" : workArea.getNamed()));
            // Both markers are set on each bind, hidden when StringUtils.isEmpty holds for the
            // notes or photo value.
            viewHolder.iv_delivery_notes.setVisibility(StringUtils.isEmpty(flowManagerItem.getNotes()) ? View.GONE : View.VISIBLE);
            viewHolder.iv_delivery_photo.setVisibility(StringUtils.isEmpty(flowManagerItem.getPhoto()) ? View.GONE : View.VISIBLE);
            // The found flag sets this icon, the text above it and the text colour below it on
            // each bind, so all three agree.
            viewHolder.iv_delivery_found.setImageResource(flowManagerItem.isFound() ? R.drawable.ic_check : R.drawable.ic_alert_error);

            if (flowManagerItem.isFound()) {
                viewHolder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(mContext, R.color.colorDarkGreen));
            } else {
                viewHolder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(mContext, R.color.colorRedDark));
            }

            UtilsImage.loadItemImage(item.getImageHash(), viewHolder.iv_delivery_image, R.drawable.ic_no_image);

            // A colour must parse after the "#" prefix. A parse failure is only logged, and white
            // or empty colours leave the badge without a background.
            try {
                // Clearing first keeps a recycled row from showing the previous entry's condition
                // badge when this one has no usable colour. For example, "C62828" becomes
                // "#C62828" for both fill and stroke, while "ffffff" or "FFFFFF" is skipped.
                ViewCompat.setBackground(viewHolder.tv_delivery_item_condition, null);
                if (condition != null && !StringUtils.isEmpty(condition.getColor()) && !(condition.getColor().equalsIgnoreCase("FFFFFF"))) {

                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    // These sizes are in pixels, so the corner of 8 and the stroke of 3.5 do not
                    // scale with screen density.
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
                // The status badge follows the same clear, check and parse steps as the condition
                // badge, in its own try, so a bad colour here leaves the condition badge intact.
                ViewCompat.setBackground(viewHolder.tv_delivery_item_status, null);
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
            ex.printStackTrace();
        }

        return convertView;
    }

    /**
     * Returning true lets child rows be selected, so clicks on them can reach a child click
     * listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    class ViewHolderHeader {
        TextView tv_item_header_name;
    }

    class ViewHolder {
        ImageView iv_delivery_image;
        TextView tv_delivery_item_name;
        TextView tv_delivery_item_code;
        TextView tv_delivery_item_condition;
        TextView tv_delivery_item_status;
        TextView tv_delivery_item_found;
        TextView tv_delivery_item_work_area;
        ImageView iv_delivery_notes;
        ImageView iv_delivery_photo;
        ImageView iv_delivery_found;
    }
}
