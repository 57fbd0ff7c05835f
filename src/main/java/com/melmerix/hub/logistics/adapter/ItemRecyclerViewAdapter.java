/*
 * Binds a list of Item objects to RecyclerView rows, drawing each null entry as a loading row and
 * each non-null entry as an item card. getItemViewType picks the row type from the list entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the card's text,
 * colored badges, sync animation, status icons and image. The adapter works on the caller's list
 * directly, and addItemNew, updateItem and clearAndAddData change it in place. A long-press stores
 * the row's position in mCurrPosition, where getPosition can read it; a tap goes to the
 * AdapterClickListener set through setOnItemClickListener.
 */
package com.melmerix.hub.logistics.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import java.util.Date;
import java.util.List;

import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Item;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; VIEW_TYPE_LOADING is used for null list
     * entries, which act as loading placeholders.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Used only to resolve the tint colors of the next-service and expiration icons.
     */
    private Context mContext;
    private AdapterClickListener<Item> clickListener;
    /**
     * Backing list, stored as passed in; it may hold null placeholders, and the mutator methods
     * below change it in place.
     */
    private List<Item> itemsList;

    /**
     * Stays -1 until the first long-press, then holds the last long-pressed adapter position; it
     * is not reset when the list changes.
     */
    private int mCurrPosition = -1;

    public ItemRecyclerViewAdapter(Context mContext, List<Item> itemsList) {
        this.mContext = mContext;
        this.itemsList = itemsList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives a loading row and any other entry gives an item card, so the list
        // decides the layout row by row.
        return itemsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item2_adapter_layout, parent, false);
            // The holder class is static and cannot reach the adapter, so this callback passes the
            // long-pressed position back into mCurrPosition.
            OnItemLongClickEventListener onItemLongClickEventListener = position -> mCurrPosition = position;
            return new ItemViewHolder(view, onItemLongClickEventListener);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item2_adapter_layout_loading, parent, false);
            return new ItemRecyclerViewAdapter.LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ItemViewHolder) {
            // The item is looked up by the holder's binding position, read when the bind runs.
            Item item = itemsList.get(holder.getBindingAdapterPosition());
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            itemViewHolder.itemCode.setText(String.valueOf(item.getCode()));
            itemViewHolder.itemName.setText(String.valueOf(item.getName()));
            itemViewHolder.itemSerial.setText(String.valueOf(item.getSerial()));
            // Each line fills a localized format string; a missing category or zone shows as
            // "N/A".
            itemViewHolder.itemCategory.setText(String.format(Application.getApplication().getString(R.string.app_item_in_category), item.getObjCategory() == null ? "N/A" : item.getObjCategory().getDescription()));
            itemViewHolder.itemCurrentLocation.setText(String.format(Application.getApplication().getString(R.string.app_item_at_location2), item.getZoneCurrent() == null ? "N/A" : item.getZoneCurrent().getNamed()));

            // The custody line is hidden when there is no custodian, so an empty label never takes
            // up space.
            if (item.getObjCustodyAssig() != null) {
                itemViewHolder.itemCustody.setVisibility(View.VISIBLE);
                itemViewHolder.itemCustody.setText(String.format(Application.getApplication().getString(R.string.app_item_at_custodian), item.getObjCustodyAssig() == null ? "N/A" : item.getObjCustodyAssig().getNamed()));
            } else {
                itemViewHolder.itemCustody.setVisibility(View.GONE);
            }

            itemViewHolder.itemCondition.setText(item.getObjCondition() == null ? "N/A" : item.getObjCondition().getDescription());
            // A badge is only drawn when the condition has a color that is not empty and not
            // FFFFFF (any case); the value is prefixed with "#" for Color.parseColor, so "FF0000"
            // becomes "#FF0000", and the fill and stroke use the same color.
            if (item.getObjCondition() != null && !StringUtils.isEmpty(item.getObjCondition().getColor()) && !item.getObjCondition().getColor().equalsIgnoreCase("FFFFFF")) {
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                shapeDrawable.setCornerSize(8);
                shapeDrawable.setPadding(5, 5, 5, 5);
                shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + item.getObjCondition().getColor())));
                shapeDrawable.setStroke(3.5F, Color.parseColor("#" + item.getObjCondition().getColor()));
                ViewCompat.setBackground(itemViewHolder.itemCondition, shapeDrawable);
            } else {
                // Holders are recycled, so the background taken from the layout is put back here;
                // without it a row could keep the previous item's colored badge.
                ViewCompat.setBackground(itemViewHolder.itemCondition, itemViewHolder.conditionBackground);
            }

            itemViewHolder.itemStatus.setText(item.getObjDisposition() == null ? "N/A" : item.getObjDisposition().getNamed());
            // Same badge rule as the condition label, applied to the disposition color on the
            // status label.
            if (item.getObjDisposition() != null && !StringUtils.isEmpty(item.getObjDisposition().getColor()) && !item.getObjDisposition().getColor().equalsIgnoreCase("FFFFFF")) {
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                shapeDrawable.setCornerSize(8);
                shapeDrawable.setPadding(5, 5, 5, 5);
                shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#" + item.getObjDisposition().getColor())));
                shapeDrawable.setStroke(3.5F, Color.parseColor("#" + item.getObjDisposition().getColor()));
                ViewCompat.setBackground(itemViewHolder.itemStatus, shapeDrawable);
            } else {
                ViewCompat.setBackground(itemViewHolder.itemStatus, itemViewHolder.statusBackground);
            }

            itemViewHolder.itemLastSeen.setText(String.format(Application.getApplication().getString(R.string.app_item_last_seen), item.getLastSeen() != null ? DateUtils.formatDateTimeToString(item.getLastSeen()) : "N/A"));
            itemViewHolder.itemTags.setText(String.format(Application.getApplication().getString(R.string.app_item_last_tag_read), item.getTagRead()));

            // The sync icon is shown for items marked new or updated, which are the same items the
            // blink animation below runs on.
            itemViewHolder.itemSyncWeb.setVisibility(item.isObjUpdate() || item.isObjNew() ? View.VISIBLE : View.GONE);

            itemViewHolder.position = position;

            try {
                UtilsImage.loadItemImage(item.getImage(), itemViewHolder.image, R.drawable.ic_no_image, itemViewHolder.pbProgressImageItem);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Pending items blink; otherwise any running animation is cancelled, so a recycled
                // row that used to show a pending item stops blinking.
                if (item.isObjNew() || item.isObjUpdate()) {
                    Animation animation = AnimationUtils.loadAnimation(Application.getApplication().getApplicationContext(), R.anim.blink_anim);
                    itemViewHolder.itemSyncWeb.startAnimation(animation);
                } else {
                    Animation animation = itemViewHolder.itemSyncWeb.getAnimation();
                    if (animation != null)
                        animation.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The icon is hidden when there is no next-service date; otherwise it is tinted by
                // the day difference, for example 12 gives green, 7 gives orange and any value
                // under 5 gives red.
                if (StringUtils.isEmpty(item.getNextService()))
                    itemViewHolder.ivNextService.setVisibility(View.GONE);
                else {
                    long daysLeft = DateUtils.getDifferenceDays(item.getNextService(), new Date());
                    if (daysLeft > 10)
                        itemViewHolder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                    else if (daysLeft >= 5 && daysLeft < 10)
                        itemViewHolder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                    else
                        itemViewHolder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                    itemViewHolder.ivNextService.setVisibility(View.VISIBLE);
                }
            } catch (Throwable thr) {
                itemViewHolder.ivNextService.setVisibility(View.GONE);
                thr.printStackTrace();
            }

            try {
                // Same hide-or-tint scheme as the next-service icon, using the expiration date.
                if (StringUtils.isEmpty(item.getExpirationDate()))
                    itemViewHolder.ivExpirationDate.setVisibility(View.GONE);
                else {
                    long daysLeft = DateUtils.getDifferenceDays(item.getExpirationDate(), new Date());
                    if (daysLeft > 10)
                        itemViewHolder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                    else if (daysLeft >= 5 && daysLeft < 10)
                        itemViewHolder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                    else
                        itemViewHolder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                    itemViewHolder.ivExpirationDate.setVisibility(View.VISIBLE);
                }
            } catch (Throwable thr) {
                itemViewHolder.ivExpirationDate.setVisibility(View.GONE);
                thr.printStackTrace();
            }

            try {
                // Failures in the alarm check also leave the icon hidden.
                itemViewHolder.ivAlarmed.setVisibility(item.isAlarmed() ? View.VISIBLE : View.GONE);
            } catch (Throwable thr) {
                thr.printStackTrace();
                itemViewHolder.ivAlarmed.setVisibility(View.GONE);
            }

            // The lambda captures this bind's item and position; if no listener is set, taps are
            // ignored.
            itemViewHolder.cardView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemRecycleClick(item, position);
                }
            });

        } else if (holder instanceof LoadingViewHolder) {
            // Loading rows only need an indeterminate spinner, and no list data is read for them.
            try {
                ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null loading placeholders, because each one takes a row.
        return itemsList.size();
    }

    public void setOnItemClickListener(AdapterClickListener<Item> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the last long-pressed position, or -1 if no row has been long-pressed yet.
     */
    public int getPosition() {
        return mCurrPosition;
    }

    public Vo_Item getSelectedItem() {
        return null;
    }

    /**
     * Null items are ignored. Non-null items go to index 0, and no notify method is called, so the
     * RecyclerView only shows the new row after a later notification.
     */
    public void addItemNew(Item item) {
        if (item == null)
            return;

        itemsList.add(0, item);
    }

    /**
     * The entry at position is replaced only when both items are non-null and oldItem is somewhere
     * in the list; exceptions such as an out-of-range position are caught and printed, and no
     * notify method is called.
     */
    public void updateItem(Item oldItem, Item newItem, int position) {
        try {
            if (oldItem != null && newItem != null && itemsList.contains(oldItem)) {
                itemsList.set(position, newItem);
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    // Appends the given items to the current list and refreshes the view
    public void clearAndAddData(List<Item> list) {
        itemsList.addAll(list);
        // The existing contents are kept, and every row is rebound, including rows that did not
        // change.
        notifyDataSetChanged();
    }

    /**
     * Callback through which an ItemViewHolder reports a long-pressed adapter position to its
     * adapter.
     */
    public interface OnItemLongClickEventListener {
        void onItemLongClick(int position);
    }

    /**
     * Caches the card's child views and their layout backgrounds, records long-presses, and builds
     * the permission-filtered context menu.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        private final TextView itemCode;
        private final TextView itemName;
        private final TextView itemSerial;
        private final TextView itemCategory;
        private final TextView itemCurrentLocation;
        private final TextView itemCustody;
        private final TextView itemCondition;
        private final TextView itemStatus;
        private final TextView itemLastSeen;
        private final TextView itemTags;
        private final ImageView ivNextService;
        private final ImageView ivExpirationDate;
        private final ImageView ivAlarmed;
        private final CardView cardView;
        private final ImageView itemSyncWeb;
        private final ImageView image;
        private final ProgressBar pbProgressImageItem;
        /**
         * The layout's own backgrounds, which onBindViewHolder puts back whenever an item has no
         * usable color.
         */
        private final Drawable conditionBackground;
        private final Drawable statusBackground;
        /**
         * Written on every bind with the position passed to onBindViewHolder.
         */
        private int position;

        public ItemViewHolder(View itemView, OnItemLongClickEventListener onItemLongClickEventListener) {
            super(itemView);

            image = itemView.findViewById(R.id.item_image);
            itemCode = itemView.findViewById(R.id.item_code);
            itemName = itemView.findViewById(R.id.item_name);
            itemSerial = itemView.findViewById(R.id.item_serial);
            itemCategory = itemView.findViewById(R.id.item_category);
            itemCurrentLocation = itemView.findViewById(R.id.item_current_location);
            itemCustody = itemView.findViewById(R.id.item_custody);
            itemCondition = itemView.findViewById(R.id.item_condition);
            itemStatus = itemView.findViewById(R.id.item_status);
            // Captured right after the views are found and before any bind can replace them with a
            // colored shape.
            conditionBackground = itemCondition.getBackground();
            statusBackground = itemStatus.getBackground();
            itemLastSeen = itemView.findViewById(R.id.item_last_seen);
            itemTags = itemView.findViewById(R.id.item_tags);
            ivNextService = itemView.findViewById(R.id.ivNextService);
            // The status icons start hidden; onBindViewHolder decides whether each one is shown.
            ivNextService.setVisibility(View.GONE);
            ivExpirationDate = itemView.findViewById(R.id.ivExpirationDate);
            ivExpirationDate.setVisibility(View.GONE);
            ivAlarmed = itemView.findViewById(R.id.ivAlarmed);
            ivAlarmed.setVisibility(View.GONE);

            cardView = itemView.findViewById(R.id.carView);

            itemSyncWeb = itemView.findViewById(R.id.item_sync_web);

            pbProgressImageItem = itemView.findViewById(R.id.pb_progress_image_item);

            // The long-click listener returns false so the event is not consumed and the context
            // menu still opens. It runs first, so the position is stored before the menu is shown.
            itemView.setOnCreateContextMenuListener(this);
            itemView.setOnLongClickListener(view -> {
                int pos = getAbsoluteAdapterPosition();
                // NO_POSITION means the holder is not currently tied to an adapter position, so
                // nothing is recorded.
                if (pos != RecyclerView.NO_POSITION) {
                    onItemLongClickEventListener.onItemLongClick(pos);
                }
                return false;
            });
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // The row view's context is cast to Activity to get its menu inflater, so this needs
            // an Activity-hosted RecyclerView.
            MenuInflater inflater = ((Activity) v.getContext()).getMenuInflater();
            inflater.inflate(R.menu.contextmenu_activity_item, menu);

            // Each menu entry is shown only when AppPermissions grants the code beside it; the
            // null checks let the menu resource leave out any of these entries.
            if (menu.findItem(R.id.mni_edit_asset) != null) {
                menu.findItem(R.id.mni_edit_asset).setVisible(AppPermissions.hasPermission("CP0020_005"));
            }
            if (menu.findItem(R.id.mni_edit_tags) != null) {
                menu.findItem(R.id.mni_edit_tags).setVisible(AppPermissions.hasPermission("CP0020_005"));
            }
            if (menu.findItem(R.id.mni_delete_asset) != null) {
                menu.findItem(R.id.mni_delete_asset).setVisible(AppPermissions.hasPermission("CP0020_004"));
            }
            if (menu.findItem(R.id.mni_clone) != null) {
                menu.findItem(R.id.mni_clone).setVisible(AppPermissions.hasPermission("CP0020_005"));
            }
            if (menu.findItem(R.id.mni_view_workorder) != null) {
                menu.findItem(R.id.mni_view_workorder).setVisible(AppPermissions.hasPermission("MB0100_039"));
            }
        }
    }

    /**
     * Holder for placeholder rows, made for null list entries; it holds only the spinner.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

    }

    /**
     * Receives the tapped item and the position captured when that row was last bound.
     */
    public interface AdapterClickListener<T> {
        void onItemRecycleClick(T selected, int position);
    }

}
