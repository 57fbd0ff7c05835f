/*
 * Binds Item records to selectable list rows and tracks which positions are selected. Each getView
 * reuses the row's ViewHolder and looks up category, condition, disposition and zone through the
 * DAOs. It then fills the text lines, blinks a sync icon for new or updated items, loads the
 * image, and tints the next-service and expiration icons by a day count. Finally it draws colour
 * badges behind the condition and disposition lines. Selection lives in a SparseBooleanArray keyed
 * by position; toggleSelection, selectView, removeSelection and clearSelection each change it and
 * call notifyDataSetChanged so rows redraw their iv_selected mark.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_ProductionOrder_SelectItem  extends ArrayAdapter<Item> {

    private Context mContext;
    private List<Item> items;
    /**
     * Only true entries are stored, so size() is the selection count. Keys are positions, not
     * items, so a selection stays on its position if the list is reordered or shrunk.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public Adapter_ProductionOrder_SelectItem(Context context,
                                List<Item> items) {
        super(context, R.layout.activity_item_item, items);

        this.mContext = context;
        this.items = items;
        this.mSelectedItemsIds = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Passing the parent with attachToRoot false lets the row take layout parameters from
            // the list without being added to it; the list view adds the returned row itself.
            view = inflater.inflate(R.layout.activity_item_item,
                    parent, false);

            // get the card views
            holder.iv_image =  view.findViewById(R.id.iv_image);
            holder.iv_sync_item =  view.findViewById(R.id.iv_sync_item);
            holder.tv_item_name =  view.findViewById(R.id.tv_item_name);
            holder.tv_item_code =  view.findViewById(R.id.tv_item_code);
            holder.tv_item_serial =  view.findViewById(R.id.tv_item_serial);
            holder.tv_item_category =  view.findViewById(R.id.tv_item_category);
            holder.tv_item_current_zone =  view.findViewById(R.id.tv_item_current_zone);
            holder.tv_item_condition =  view.findViewById(R.id.tv_item_condition);
            holder.tv_item_disposition =  view.findViewById(R.id.tv_item_disposition);
            holder.tv_item_last_seen =  view.findViewById(R.id.tv_item_last_seen);
            holder.tv_read_tag =  view.findViewById(R.id.tv_read_tag);
            holder.ivNextService =  view.findViewById(R.id.ivNextService);
            holder.ivExpirationDate =  view.findViewById(R.id.ivExpirationDate);
            holder.ivAlarmed =  view.findViewById(R.id.ivAlarmed);
            holder.iv_selected = view.findViewById(R.id.iv_selected);

            view.setTag(holder);
        }
        else{

            holder = (ViewHolder) view.getTag();
        }

        // Declared outside the try so the badge blocks after it can use the looked-up condition
        // and disposition.
        Condition objCondition = null;
        Disposition objDisposition = null;

        try {

            // A null entry returns the row as it was recycled and skips the badges too, so it
            // keeps whatever it showed last.
            if(this.items.get(position) == null ){
                return view;
            }

            Item item = this.items.get(position);

            // These four lookups run on every bind; each missing record shows N/A on its line.
            Category category = CategoryDAO.getCategory(item.getObjCategoryId());
            objCondition = ConditionDAO.getCondition(item.getObjConditionId());
            objDisposition = DispositionDAO.getDisposition(item.getObjDispositionId());
            Zone zone = ZoneDAO.getZone(item.getZoneCurrentId());

            holder.tv_item_name.setText(item.getName());
            holder.tv_item_code.setText(item.getCode());
            holder.tv_item_serial.setText(item.getSerial());
            holder.tv_item_category.setText(String.format(mContext.getString(R.string.app_item_in_category),  category == null ? "N/A" : category.getName()));
            holder.tv_item_current_zone.setText(String.format(mContext.getString(R.string.app_item_at_location2), zone == null ? "N/A" : zone.getNamed()));
            holder.tv_item_condition.setText(objCondition == null ? "N/A" : objCondition.getName());
            holder.tv_item_disposition.setText(objDisposition == null ? "N/A" : objDisposition.getNamed());
            holder.tv_item_last_seen.setText(String.format(mContext.getString(R.string.app_item_last_seen), (item.getLastSeen() != null) ? DateUtils.formatDateTimeToString(item.getLastSeen()) : "N/A"));

            // Shows every tag and beacon identifier of the item, as built by loadItemTagList.
            holder.tv_read_tag.setText(String.format(mContext.getString(R.string.app_item_last_tag_read), loadItemTagList(item.getId())));

            // Items flagged new or updated show the sync icon blinking; otherwise any blink left
            // from a recycled row is cancelled so it does not carry over to this item.
            holder.iv_sync_item.setVisibility(item.isObjUpdate() || item.isObjNew() ? View.VISIBLE : View.GONE);

            if(item.isObjNew() || item.isObjUpdate()) {
                Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.blink_anim);
                holder.iv_sync_item.startAnimation(myAnim);
            }
            else{
                Animation myAnim = holder.iv_sync_item.getAnimation();
                if(myAnim != null) {
                    myAnim.cancel();
                }
            }

            //Load Item Image
            try {
                // Image loading has its own try, so a failure only logs and the rest of the row
                // still binds.
                UtilsImage.loadItemImage(item.getImage(), holder.iv_image, R.drawable.ic_no_image);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Summary mode, read from the global app setting on every bind, hides category,
            // condition, disposition and tag lines but keeps name, code, serial, zone and last
            // seen.
            boolean showSummaryDisplay = Application.getInstance().getAppSetting().isShowSummaryItemDisplay();

            holder.tv_item_category.setVisibility(showSummaryDisplay ?  View.GONE : View.VISIBLE);
            holder.tv_item_condition.setVisibility(showSummaryDisplay ?  View.GONE : View.VISIBLE);
            holder.tv_item_disposition.setVisibility(showSummaryDisplay ?  View.GONE : View.VISIBLE);
            holder.tv_read_tag.setVisibility(showSummaryDisplay ?  View.GONE : View.VISIBLE);
            // SparseBooleanArray.get returns false for positions never selected, so unselected
            // rows hide the mark.
            holder.iv_selected.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);

            try {
                if (StringUtils.isEmpty(item.getNextService())) {
                    holder.ivNextService.setVisibility(View.GONE);
                } else {

                    // The tint depends on the day count from getDifferenceDays: 12 gives green, 7
                    // orange, 3 red; any value not above 10 and outside 5 to 9 falls through to
                    // red.
                    long days = DateUtils.getDifferenceDays(item.getNextService(), new Date());

                    if (days > 10) {
                        holder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                    } else if (days >= 5 && days < 10) {
                        holder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                    } else {
                        holder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                    }

                    holder.ivNextService.setVisibility(View.VISIBLE);
                }
            }catch (Throwable e){
                // Any error while computing the tint hides the icon instead of failing the whole
                // row.
                holder.ivNextService.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                if (StringUtils.isEmpty(item.getExpirationDate())) {
                    holder.ivExpirationDate.setVisibility(View.GONE);
                } else {

                    // Same thresholds and colours as the next-service icon, applied to the
                    // expiration date.
                    long days = DateUtils.getDifferenceDays(item.getExpirationDate(), new Date());

                    if (days > 10) {
                        holder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                    } else if (days >= 5 && days < 10) {
                        holder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                    } else {
                        holder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                    }

                    holder.ivExpirationDate.setVisibility(View.VISIBLE);
                }
            }catch (Throwable e){
                holder.ivExpirationDate.setVisibility(View.GONE);
                e.printStackTrace();
            }


            try {
                // Guarded on its own so an error here only hides the alarm icon.
                holder.ivAlarmed.setVisibility(item.isAlarmed() ? View.VISIBLE : View.GONE);
            }catch (Throwable e){
                e.printStackTrace();
                holder.ivAlarmed.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // A failure in the main binding skips both badge blocks and returns the row as far as
            // it was filled.
            e.printStackTrace();
            return view;
        }

        try {
            // Colours are stored as hex without "#". White ("FFFFFF") gets no badge. A value that
            // cannot be parsed is caught and only logged. Any badge left on a recycled row is
            // cleared first.
            ViewCompat.setBackground(holder.tv_item_condition, null);
            if (objCondition != null && !StringUtils.isEmpty(objCondition.getColor()) && !objCondition.getColor().equalsIgnoreCase("FFFFFF")) {

                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
                // Corner size 8 and padding 5 give a rounded chip; fill and stroke use the same
                // parsed colour, so the border matches the fill.
                materialShapeDrawable.setCornerSize(8);
                materialShapeDrawable.setPadding(5,5,5,5);
                materialShapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" +objCondition.getColor())));
                materialShapeDrawable.setStroke(3.5f, Color.parseColor("#" +objCondition.getColor()));
                ViewCompat.setBackground(holder.tv_item_condition, materialShapeDrawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The disposition badge follows the condition badge rules: cleared first, then drawn
            // only for a non-empty colour other than white.
            ViewCompat.setBackground(holder.tv_item_disposition, null);
            if (objDisposition != null && !StringUtils.isEmpty(objDisposition.getColor()) && !objDisposition.getColor().equalsIgnoreCase("FFFFFF")) {

                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
                materialShapeDrawable.setCornerSize(8);
                materialShapeDrawable.setPadding(5,5,5,5);
                materialShapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" +objDisposition.getColor())));
                materialShapeDrawable.setStroke(3.5f, Color.parseColor("#" +objDisposition.getColor()));
                ViewCompat.setBackground(holder.tv_item_disposition, materialShapeDrawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }


    class ViewHolder {
        ImageView iv_image;
        ImageView iv_sync_item;
        ImageView iv_selected;
        TextView tv_item_name;
        TextView tv_item_code;
        TextView tv_item_serial;
        TextView tv_item_category;
        TextView tv_item_current_zone;
        TextView tv_item_condition;
        TextView tv_item_disposition;
        TextView tv_item_last_seen;
        TextView tv_read_tag;
        ImageView ivNextService;
        ImageView ivExpirationDate;
        ImageView ivAlarmed;
    }

    public void toggleSelection(final int position) {
        // Inverts the stored state; an absent position reads false, so the first toggle selects it
        // and the second deselects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        // notifyDataSetChanged makes the visible rows rebind and hide their selection marks.
        notifyDataSetChanged();
    }

    public void selectView(final int position, final boolean value) {
        if (value) {
            // Deselecting deletes the key instead of storing false, keeping size() equal to the
            // number of selected rows.
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        // Counts only selected positions, because selectView removes deselected ones.
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, so later toggles show through it; removeSelection and
        // clearSelection swap in a new array and leave a previously returned one unchanged.
        return mSelectedItemsIds;
    }

    /**
     * Each tag contributes its trimmed EPC, or its trimmed label when the EPC is empty, then each
     * beacon adds its MAC address; List.toString joins them, so one tag and one beacon give [epc,
     * mac] and none give [].
     */
    private String loadItemTagList(final Integer itemId){

        List<ObjTag> lstTag = ObjTagDAO.listByItem(itemId);
        List<ObjBeacon> lstBeacon = ObjBeaconDAO.listByItem(itemId);

        List<String> itemTagList = new ArrayList<>();

        for (ObjTag tag : lstTag) {

            if(StringUtils.isEmpty(tag.getEpc()))
                itemTagList.add(tag.getLabel().trim());
            else
                itemTagList.add(tag.getEpc().trim());
        }

        for(ObjBeacon beacon : lstBeacon){
            itemTagList.add(beacon.getMacAddress());
        }

        return itemTagList.toString();

    }

    /**
     * Same effect as removeSelection: a fresh empty array, then a redraw.
     */
    public void clearSelection(){

        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }
}
