/*
 * Binds inventory items to list rows, running DAO lookups for each item's category, condition,
 * disposition, zone and tags on every bind. getView reuses recycled rows through a ViewHolder
 * stored as the view tag. It fills the text fields and shows a blinking sync marker for pending
 * items. It also tints the service and expiry badges by days left and paints the condition and
 * disposition badges from stored hex colours. getCount, getItem and row binding all read the same
 * items field, so setItems redirects the whole adapter to another list. Taps on a row's image go
 * to an optional IAdapterItemClick callback.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

public class Adapter_Item extends ArrayAdapter<Item> {
    private Context mContext;
    private List<Item> items;
    private Map<Integer, String> mapItemIdBarcode = new LinkedHashMap<Integer, String>();
    /**
     * Drawable resource handed to the image loader as each row's fallback image.
     */
    private Integer defaultImage;
    /**
     * When this stays null, getView attaches no image click handler at all.
     */
    private IAdapterItemClick mAdapterItemClick = null;

    public Adapter_Item(Context context, List<Item> items, Integer defaultImage, IAdapterItemClick mListener) {
        super(context, R.layout.activity_item_item, items);
        this.mContext = context;
        this.items = items;
        this.defaultImage = defaultImage;
        this.mAdapterItemClick = mListener;
        // With this true, the base class's own add, insert, remove and sort calls refresh the list
        // view by themselves; the methods below call notifyDataSetChanged explicitly instead.
        super.setNotifyOnChange(true);
    }

    /**
     * Child views are looked up once when a row is inflated and then kept as that row's tag, so
     * recycled rows skip repeated findViewById calls.
     */
    static class ViewHolder {
        ImageView iv_image;
        ImageView iv_sync_item;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so one is inflated; otherwise the
        // saved holder is reused and every field below must be overwritten, since it still shows a
        // previous item.
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attachToRoot false builds the root's layout parameters for
            // the list without adding the row to it; the list view attaches the returned row
            // itself.
            rowView = inflater.inflate(R.layout.activity_item_item, parent, false);
            viewHolder.iv_image = (ImageView) rowView.findViewById(R.id.iv_image);
            viewHolder.iv_sync_item = (ImageView) rowView.findViewById(R.id.iv_sync_item);
            viewHolder.tv_item_name = (TextView) rowView.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_code = (TextView) rowView.findViewById(R.id.tv_item_code);
            viewHolder.tv_item_serial = (TextView) rowView.findViewById(R.id.tv_item_serial);
            viewHolder.tv_item_category = (TextView) rowView.findViewById(R.id.tv_item_category);
            viewHolder.tv_item_current_zone = (TextView) rowView.findViewById(R.id.tv_item_current_zone);
            viewHolder.tv_item_condition = (TextView) rowView.findViewById(R.id.tv_item_condition);
            viewHolder.tv_item_disposition = (TextView) rowView.findViewById(R.id.tv_item_disposition);
            viewHolder.tv_item_last_seen = (TextView) rowView.findViewById(R.id.tv_item_last_seen);
            viewHolder.tv_read_tag = (TextView) rowView.findViewById(R.id.tv_read_tag);
            viewHolder.ivNextService = (ImageView) rowView.findViewById(R.id.ivNextService);
            viewHolder.ivExpirationDate = (ImageView) rowView.findViewById(R.id.ivExpirationDate);
            viewHolder.ivAlarmed = (ImageView) rowView.findViewById(R.id.ivAlarmed);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        Item itemObj;
        // These two are declared outside the item check so the badge painting after it can read
        // them; for a null entry they stay null and both badges are only cleared.
        Condition condition = null;
        Disposition disposition = null;
        try {
            if (items.get(position) != null) {

                itemObj = items.get(position);
                // Each lookup hits the DAO on every bind, plus two more in loadItemTagList; any
                // lookup that returns null is shown as N/A.
                Category category = CategoryDAO.getCategory(itemObj.getObjCategoryId());
                condition = ConditionDAO.getCondition(itemObj.getObjConditionId());
                disposition = DispositionDAO.getDisposition(itemObj.getObjDispositionId());
                Zone currentZone = ZoneDAO.getZone(itemObj.getZoneCurrentId());
                viewHolder.tv_item_name.setText(itemObj.getName());
                viewHolder.tv_item_code.setText(itemObj.getCode());
                viewHolder.tv_item_serial.setText(itemObj.getSerial());
                viewHolder.tv_item_category.setText(String.format(mContext.getString(R.string.app_item_in_category), category == null ? "N/A" : category.getName()));
                viewHolder.tv_item_current_zone.setText(String.format(mContext.getString(R.string.app_item_at_location2), currentZone == null ? "N/A" : currentZone.getNamed()));
                viewHolder.tv_item_condition.setText(condition == null ? "N/A" : condition.getName());
                viewHolder.tv_item_disposition.setText(disposition == null ? "N/A" : disposition.getNamed());
                viewHolder.tv_item_last_seen.setText(String.format(mContext.getString(R.string.app_item_last_seen), itemObj.getLastSeen() != null ? DateUtils.formatDateTimeToString(itemObj.getLastSeen()) : "N/A"));
                // The tag text comes from loadItemTagList in list form, such as [E1, L2], or []
                // when the item has none.
                viewHolder.tv_read_tag.setText(String.format(mContext.getString(R.string.app_item_last_tag_read), loadItemTagList(itemObj.getId())));

                // The sync icon shows while the item is new or has an update pending.
                viewHolder.iv_sync_item.setVisibility(itemObj.isObjUpdate() || itemObj.isObjNew() ? View.VISIBLE : View.GONE);
                // The blink restarts on each bind of a pending item; for any other item, a running
                // animation on the recycled icon is cancelled so it stops blinking.
                if (itemObj.isObjNew() || itemObj.isObjUpdate()) {
                    viewHolder.iv_sync_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.blink_anim));
                } else {
                    Animation animation = viewHolder.iv_sync_item.getAnimation();
                    if (animation != null) {
                        animation.cancel();
                    }
                }
                try {
                    // A failure to load the image is caught here so the badge and listener steps
                    // below still run.
                    UtilsImage.loadItemImage(itemObj.getImage(), viewHolder.iv_image, defaultImage);
                } catch (Exception jx) {
                    jx.printStackTrace();
                }

                // The summary setting hides four detail lines; both branches set visibility
                // because a recycled row may arrive in either state.
                boolean isShowSummary = Application.getInstance().getAppSetting().isShowSummaryItemDisplay();

                if (isShowSummary) {
                    viewHolder.tv_item_category.setVisibility(View.GONE);
                    viewHolder.tv_item_condition.setVisibility(View.GONE);
                    viewHolder.tv_item_disposition.setVisibility(View.GONE);
                    viewHolder.tv_read_tag.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_item_category.setVisibility(View.VISIBLE);
                    viewHolder.tv_item_condition.setVisibility(View.VISIBLE);
                    viewHolder.tv_item_disposition.setVisibility(View.VISIBLE);
                    viewHolder.tv_read_tag.setVisibility(View.VISIBLE);
                }

                try {
                    // The badge is hidden when there is no date; otherwise the day count from
                    // DateUtils.getDifferenceDays picks the tint: above 10 is green, 5 through 10
                    // is orange, and anything lower, including zero or negative, is red. For
                    // example, 12 gives green, 7 gives orange and 3 gives red.
                    if (StringUtils.isEmpty(itemObj.getNextService())) {
                        viewHolder.ivNextService.setVisibility(View.GONE);
                    } else {
                        long leftDay = DateUtils.getDifferenceDays(itemObj.getNextService(), new Date());
                        if (leftDay > 10) {
                            viewHolder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                        } else if (leftDay >= 5 && leftDay <= 10) {
                            viewHolder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                        } else {
                            viewHolder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                        }
                        viewHolder.ivNextService.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable kt) {
                    // Any throwable from the date handling hides the badge instead of leaving an
                    // earlier tint visible.
                    viewHolder.ivNextService.setVisibility(View.GONE);
                    kt.printStackTrace();
                }

                try {
                    // The expiry badge uses the same empty check and the same thresholds as the
                    // next-service badge.
                    if (StringUtils.isEmpty(itemObj.getExpirationDate())) {
                        viewHolder.ivExpirationDate.setVisibility(View.GONE);
                    } else {
                        long leftDay = DateUtils.getDifferenceDays(itemObj.getExpirationDate(), new Date());
                        if (leftDay > 10) {
                            viewHolder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                        } else if (leftDay >= 5 && leftDay <= 10) {
                            viewHolder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                        } else {
                            viewHolder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                        }
                        viewHolder.ivExpirationDate.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable kt) {
                    viewHolder.ivExpirationDate.setVisibility(View.GONE);
                    kt.printStackTrace();
                }

                try {
                    // A throwable from isAlarmed hides the icon, the same as a false value.
                    viewHolder.ivAlarmed.setVisibility(itemObj.isAlarmed() ? View.VISIBLE : View.GONE);
                } catch (Throwable kt) {
                    kt.printStackTrace();
                    viewHolder.ivAlarmed.setVisibility(View.GONE);
                }

                // Each bind sets a fresh listener, replacing whatever the recycled view carried.
                // The handler reads items.get(position) at tap time, so it uses whatever list the
                // field holds then.
                if (mAdapterItemClick != null) {
                    viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemImageClick(items.get(position));
                        }
                    });
                }
            }

            // A white or empty colour leaves the badge with no background, so a recycled row does
            // not keep the previous item's coloured badge.
            try {
                ViewCompat.setBackground(viewHolder.tv_item_condition, null);
                if (condition != null && !StringUtils.isEmpty(condition.getColor()) && !condition.getColor().equalsIgnoreCase("FFFFFF")) {
                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    shapeDrawable.setCornerSize(8);
                    shapeDrawable.setPadding(5, 5, 5, 5);
                    // Color.parseColor needs the leading '#', so a stored FF8800 becomes #FF8800.
                    // An unparsable string throws IllegalArgumentException, which is caught below,
                    // and the badge stays cleared. The same colour is used for the fill and for
                    // the 3.5 px stroke.
                    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + condition.getColor())));
                    shapeDrawable.setStroke((float) 3.5, Color.parseColor("#" + condition.getColor()));
                    ViewCompat.setBackground(viewHolder.tv_item_condition, shapeDrawable);
                }
            } catch (Exception bx) {
                bx.printStackTrace();
            }

            try {
                // The disposition badge follows the same clear-then-paint rule as the condition
                // badge above.
                ViewCompat.setBackground(viewHolder.tv_item_disposition, null);
                if (disposition != null && !StringUtils.isEmpty(disposition.getColor()) && !disposition.getColor().equalsIgnoreCase("FFFFFF")) {
                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    shapeDrawable.setCornerSize(8);
                    shapeDrawable.setPadding(5, 5, 5, 5);
                    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + disposition.getColor())));
                    shapeDrawable.setStroke((float) 3.5, Color.parseColor("#" + disposition.getColor()));
                    ViewCompat.setBackground(viewHolder.tv_item_disposition, shapeDrawable);
                }
            } catch (Exception bx) {
                bx.printStackTrace();
            }
        } catch (Exception e) {
            // Other exceptions, such as from items.get with an out-of-range position, are only
            // logged, and the row is returned holding whatever it showed before.
            e.printStackTrace();
        }
        return rowView;
    }


    /**
     * Appends to the current list without notifying, so the new rows appear only after a later
     * notifyDataSetChanged, such as the one in setItems or updateItem.
     */
    public void addItems(List<Item> newItems) {
        this.items.addAll(newItems);
    }

    /**
     * Replaces only this field. The base ArrayAdapter still holds the list passed to the
     * constructor, but getCount and getItem are read from this field.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list object in place, which also empties it for any other holder of that
     * same list. It then points the field at a new empty list and refreshes.
     */
    public void clearItems() {
        items.clear();
        items = null;
        items = new ArrayList<Item>();
        notifyDataSetChanged();
    }

    public List<Item> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        // Reads the field rather than the base list, so the count follows setItems and clearItems.
        return this.items.size();
    }

    @Override
    public Item getItem(int position) {
        return this.items.get(position);
    }

    /**
     * An out-of-range position throws from List.set and is only logged; notifyDataSetChanged runs
     * either way.
     */
    public void updateItem(int position, Item item) {
        try {
            this.items.set(position, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public void setNotifyOnChange(boolean notifyOnChange) {
        super.setNotifyOnChange(notifyOnChange);
    }

    /**
     * For each tag it adds the trimmed EPC, or the trimmed label when StringUtils.isEmpty reports
     * the EPC empty. It then adds each beacon's MAC address as stored. List.toString joins them as
     * [a, b], or [] when there are neither.
     */
    private String loadItemTagList(Integer itemId) {
        List<ObjTag> objTagList = ObjTagDAO.listByItem(itemId);
        List<ObjBeacon> objBeaconList = ObjBeaconDAO.listByItem(itemId);

        List<String> tagList = new ArrayList<>();

        for (ObjTag tag : objTagList) {
            if (StringUtils.isEmpty(tag.getEpc())) {
                tagList.add(tag.getLabel().trim());
            } else {
                tagList.add(tag.getEpc().trim());
            }
        }

        for (ObjBeacon beacon : objBeaconList) {
            tagList.add(beacon.getMacAddress());
        }

        return tagList.toString();
    }

    /**
     * This is reached only through the handler set in getView, which exists only when
     * mAdapterItemClick is non-null, so the call needs no null check.
     */
    private void itemImageClick(Item item) {
        mAdapterItemClick.OnAdapterItemImageClick(item.getId(), item.getImage());
    }

    /**
     * The host supplies this callback; image taps pass the item's id and its image value.
     */
    public interface IAdapterItemClick {
        void OnAdapterItemClick(Integer itemId);

        void OnAdapterItemImageClick(Integer itemId, String itemImage);
    }
}
