/*
 * Shows inventory items as list rows, one row per Vo_Item, by reading the adapter's own items
 * list. getView reuses each row's ViewHolder, fills the texts and the sync icon, and builds the
 * "last tag read" text through loadItemTagList, which queries the tag and beacon DAOs every time a
 * row is bound. A global summary setting hides four of the detail fields. Tapping the image goes
 * back to the caller through IAdapterItemClick. Callers change the data through setItems,
 * addItems, updateItem or clearItems, and only some of these refresh the list themselves.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Item;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Item_VoView extends ArrayAdapter<Vo_Item> {

    private Context mContext;
    /**
     * The list that getCount, getItem and getView read; setItems and clearItems replace it, so
     * those methods follow the new list.
     */
    private List<Vo_Item> items;
    private IAdapterItemClick mAdapterItemClick;
    /**
     * Image resource passed to UtilsImage.loadItemImage for each row, as the fallback image.
     */
    private Integer defaultImage;
    private Map<Integer, String> mapItemIdBarcode = new LinkedHashMap<>();


    /**
     * The same vo_items list is handed to ArrayAdapter and kept in items.
     */
    public Adapter_Item_VoView(Context context, List<Vo_Item> vo_items, Integer defaultImage, IAdapterItemClick mAdapterItemClick) {
        super(context, R.layout.activity_item_item, vo_items);
        this.mContext = context;
        this.items = vo_items;
        this.defaultImage = defaultImage;
        this.mAdapterItemClick = mAdapterItemClick;
        // Makes ArrayAdapter's own add/remove calls notify the list at once.
        setNotifyOnChange(true);
    }

    /**
     * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
     * calls.
     */
    class ViewHolder {
        ImageView iv_image;
        TextView tv_item_name;
        TextView tv_item_code;
        TextView tv_item_serial;
        TextView tv_read_tag;
        TextView tv_item_category;
        TextView tv_item_current_zone;
        TextView tv_item_condition;
        TextView tv_item_disposition;
        TextView tv_item_last_seen;
        ImageView iv_sync_item;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row to recycle: inflate one and build its holder, otherwise
        // reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_item_item, parent, false);
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            holder.iv_sync_item = convertView.findViewById(R.id.iv_sync_item);
            holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_code = convertView.findViewById(R.id.tv_item_code);
            holder.tv_item_serial = convertView.findViewById(R.id.tv_item_serial);
            holder.tv_item_category = convertView.findViewById(R.id.tv_item_category);
            holder.tv_item_current_zone = convertView.findViewById(R.id.tv_item_current_zone);
            holder.tv_item_condition = convertView.findViewById(R.id.tv_item_condition);
            holder.tv_item_disposition = convertView.findViewById(R.id.tv_item_disposition);
            holder.tv_item_last_seen = convertView.findViewById(R.id.tv_item_last_seen);
            holder.tv_read_tag = convertView.findViewById(R.id.tv_read_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Any exception while binding is printed and the row is returned as it is, so one bad item
        // does not stop the list from drawing.
        try {
            if (items.get(position) != null) {
                Vo_Item vo_item = items.get(position);
                holder.tv_item_name.setText(vo_item.getName());
                holder.tv_item_code.setText(vo_item.getCode());
                holder.tv_item_serial.setText(vo_item.getSerial());
                holder.tv_item_category.setText(String.format(mContext.getString(R.string.app_item_in_category), vo_item.getObjCategoryNamed()));
                holder.tv_item_current_zone.setText(String.format(mContext.getString(R.string.app_item_at_location2), vo_item.getZoneCurrentNamed()));
                holder.tv_item_condition.setText(vo_item.getObjConditionNamed());
                holder.tv_item_disposition.setText(vo_item.getObjDispositionNamed());
                // A null last-seen date shows "N/A" instead of a formatted date.
                holder.tv_item_last_seen.setText(String.format(mContext.getString(R.string.app_item_last_seen), vo_item.getLastSeen() == null ? "N/A" : DateUtils.formatDateTimeToString(vo_item.getLastSeen())));
                // Runs two DAO queries for this item each time the row is bound.
                holder.tv_read_tag.setText(String.format(mContext.getString(R.string.app_item_last_tag_read), loadItemTagList(vo_item.getId())));
                holder.iv_sync_item.setVisibility(vo_item.getObjUpdate() || vo_item.getObjNew() ? View.VISIBLE : View.GONE);

                // Blink the sync icon while the item has unsynced changes
                if (vo_item.getObjNew() || vo_item.getObjUpdate()) {
                    Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.blink_anim);
                    holder.iv_sync_item.startAnimation(mAnimation);
                } else {
                    Animation anim = holder.iv_sync_item.getAnimation();
                    if (anim != null)
                        anim.cancel();
                }

                final ViewHolder finalHolder = holder;
                try {
                    // If the image fails to load, the error is printed and the rest of the row is
                    // still bound.
                    UtilsImage.loadItemImage(vo_item.getImageHash(), finalHolder.iv_image, defaultImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Read on every bind, so a change to the setting shows up as rows are redrawn.
                boolean summaryMode = Application.getInstance().getAppSetting().isShowSummaryItemDisplay();

                // Summary mode hides category, condition, disposition and read tags; name, code,
                // serial, zone and last seen stay visible.
                holder.tv_item_category.setVisibility(summaryMode ? View.GONE : View.VISIBLE);
                holder.tv_item_condition.setVisibility(summaryMode ? View.GONE : View.VISIBLE);
                holder.tv_item_disposition.setVisibility(summaryMode ? View.GONE : View.VISIBLE);
                holder.tv_read_tag.setVisibility(summaryMode ? View.GONE : View.VISIBLE);

                // With no listener, no image click handler is set on this row.
                if (mAdapterItemClick != null) {

                    holder.iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Looks the item up again by the captured position when the image is
                            // tapped, so the list must still have an item there.
                            itemImageClick(items.get(position));
                        }
                    });

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Appends to the current list without calling notifyDataSetChanged, so the caller has to
     * refresh the view.
     */
    public void addItems(List<Vo_Item> vo_items) {
        this.items.addAll(vo_items);
    }

    public void setItems(List<Vo_Item> vo_items) {
        this.items = vo_items;
        notifyDataSetChanged();
    }

    /**
     * Clears the current list and then swaps in a new empty list.
     */
    public void clearItems() {
        this.items.clear();
        this.items = null;
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<Vo_Item> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public Vo_Item getItem(int position) {
        return items.get(position);
    }

    /**
     * An index out of range is printed and ignored, but the view is still refreshed.
     */
    public void updateItem(int position, Vo_Item vo_item) {
        try {
            items.set(position,vo_item);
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
     * OnAdapterItemImageClick is called from the row image click; OnAdapterItemClick is never
     * called in this adapter.
     */
    public interface IAdapterItemClick {
        void OnAdapterItemImageClick(Integer itemId, String imageHash);

        void OnAdapterItemClick(Integer itemId);
    }


    /**
     * Each tag gives its trimmed EPC, or its trimmed label when the EPC is empty; each beacon
     * gives its MAC address untrimmed. Tags come first, then beacons, and the list's toString
     * gives the text: for example, one tag with empty EPC and label " A1 " plus one beacon with
     * MAC "M" gives "[A1, M]". With no tags or beacons the result is "[]".
     */
    private String loadItemTagList(Integer objItemId) {
        List<ObjTag> lstTags = ObjTagDAO.listByItem(objItemId);
        List<ObjBeacon> lstBeacons = ObjBeaconDAO.listByItem(objItemId);

        List lstBarcodes = new ArrayList();

        for (ObjTag mTag : lstTags) {
            if (StringUtils.isEmpty(mTag.getEpc())) {
                lstBarcodes.add(mTag.getLabel().trim());
            } else {
                lstBarcodes.add(mTag.getEpc().trim());
            }
        }
        for (ObjBeacon mBeacon : lstBeacons) {
            lstBarcodes.add(mBeacon.getMacAddress());
        }
        return lstBarcodes.toString();
    }


    private void itemImageClick(Vo_Item item) {
        mAdapterItemClick.OnAdapterItemImageClick(item.getId(), item.getImageHash());
    }
}
