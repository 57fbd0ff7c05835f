/*
 * Shows a filterable RecyclerView list of maintenance records, one card per record. Rows are bound
 * from itemsFiltered, while getFilter searches itemsList and swaps its result into itemsFiltered,
 * so the two lists hold what is shown and what can be searched. Binding a row looks up the linked
 * item in the database, stores it on the record, then fills the texts, the status and priority
 * badges and the visibility flags. Card taps go to the AdapterClickListener. cleaAdd replaces both
 * lists with new copies and redraws.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_MaintenancePerItem extends RecyclerView.Adapter implements Filterable {

    private final Context mContext;
    /**
     * Full, unfiltered records. The filter always searches this list, so one filter result never
     * narrows a later search.
     */
    private List<Maintenance> itemsList;
    /**
     * May be null, in which case card taps are ignored.
     */
    private final AdapterClickListener<Maintenance> clickListener;

    /**
     * Records currently shown, read by getItemCount and onBindViewHolder. After construction this
     * is the same list object as itemsList, until cleaAdd or a filter result replaces it.
     */
    private List<Maintenance> itemsFiltered;

    public Adapter_MaintenancePerItem(Context context, List<Maintenance> items, AdapterClickListener<Maintenance> myclickListener) {
        this.mContext = context;
        this.itemsList = items;
        this.clickListener = myclickListener;
        this.itemsFiltered = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_maintenance_per_item_adapter_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Kept final so the click listener below reports the record of this bind.
            final Maintenance item = itemsFiltered.get(position);
            final ItemViewHolder item_holder = (ItemViewHolder) holder;

            try {
                // get item details
                Maintenance maintenance = itemsFiltered.get(position);
                // A database lookup runs on every bind. A record without an item id gets no linked
                // item, so it shows N/A and the placeholder image.
                Item linkedItem = maintenance.getItemId() == null ? null : ItemDAO.selectItem(maintenance.getItemId());
                // Storing the linked item on the record is what lets the filter's item-code branch
                // see it.
                maintenance.setItem(linkedItem);
                // populate text
                item_holder.tv_title.setText(maintenance.getTitle());
                item_holder.tv_item_named.setText(linkedItem == null ? "N/A":linkedItem.getNamed());
                // Each person and date line fills a localized format string, and a missing planner
                // becomes N/A.
                item_holder.tv_requested_by.setText(String.format(mContext.getString(R.string.app_maintenance_requested_by_param), StringUtils.isEmpty(maintenance.getPlannedBy())?"N/A":maintenance.getPlannedBy()));
                item_holder.tv_status.setText(maintenance.getMaintenanceStatus() == null?"N/A":getMaintenanceStatusStr(maintenance.getMaintenanceStatus()));
                item_holder.tv_code.setText(String.format("# %s", maintenance.getCode()));
                item_holder.tv_priority.setText(maintenance.getPriority() == null?"N/A":getPriorityStr(maintenance.getPriority()));
                item_holder.tv_due_date.setText(String.format(mContext.getString(R.string.app_maintenance_due_date_param), DateUtils.formatDateTimeToString(maintenance.getPlannedOn())));
                // The modified date is formatted only when it is non-empty; otherwise the line
                // reads N/A and is hidden further down.
                item_holder.tv_modified_date.setText(String.format(mContext.getString(R.string.app_maintenance_modified_date_param), !StringUtils.isEmpty(maintenance.getModifiedDateLocal())? DateUtils.formatDateTimeToString(maintenance.getModifiedDateLocal()):"N/A"));
                item_holder.tv_executed_on.setText(String.format(mContext.getString(R.string.app_maintenance_executed_date_param), DateUtils.formatDateTimeToString(maintenance.getExecutedOn())));
                // get image
                try {
                    // With no linked item Glide shows the placeholder directly. Otherwise
                    // UtilsImage loads the item's image, with the same placeholder as fallback.
                    if (linkedItem == null){
                        Glide
                                .with(mContext)
                                .load(R.drawable.ic_no_image)
                                .into(item_holder.iv_image);
                    }else{
                        UtilsImage.loadItemImage(linkedItem.getImage(), item_holder.iv_image,R.drawable.ic_no_image);
                    }
                }catch (Exception e){
                    // Image failures are only logged, so the rest of the row still binds.
                    e.printStackTrace();
                }

                // get status image: 1 open, 2 in progress, 3 on hold, 4 closed
                try {
                    // Statuses 1 to 4 each pick an icon, and all are tinted the same blue. For any
                    // other value img stays null and color stays 0, so no icon is set.
                    Drawable img = null;
                    int color = 0;
                    switch (maintenance.getMaintenanceStatus()) {
                        case 1:
                            img = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_lock_24);
                            color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
                            break;
                        case 2:
                            img = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_rotate_right_24);
                            color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
                            break;
                        case 3:
                            img = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_pause_circle_24);
                            color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
                            break;
                        case 4:
                            img = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_done_24);
                            color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
                            break;
                    }
                    item_holder.tv_status.setTextColor(color);
                    if (img != null) {
                        img.setBounds(0, 0, 16, 16);
                        img.setTint(color);
                        ScaleDrawable sd = new ScaleDrawable(img, Gravity.CENTER, 8f, 8f);
                        sd.setLevel(10000);
                        // The tinted icon is placed at the start of the status text.
                        // setCompoundDrawablesWithIntrinsicBounds sizes it from the drawable's own
                        // intrinsic size.
                        item_holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(sd.getDrawable(), null, null, null);
                    }
                } catch (Throwable e) {
                    // Catches Throwable, so any failure while picking the status icon only skips
                    // the icon and its color.
                    e.printStackTrace();
                }


                // get priority color: 2 medium, 3 high, anything else low
                if (maintenance.getPriority() != null) {
                    // The badge shows only for a priority above 0. For example, 3 shows red with
                    // the high label, 1 or any unlisted positive value shows green, and 0 hides
                    // it.
                    item_holder.tv_priority.setVisibility(maintenance.getPriority() > 0?  View.VISIBLE: View.GONE);
                    int colorPriority;
                    switch (maintenance.getPriority()) {
                        case 2:
                            colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_orange_500, null);
                            break;
                        case 3:
                            colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_red_500, null);
                            break;
                        default:
                            colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_green_500, null);
                            break;
                    }
                    item_holder.tv_priority.setBackgroundColor(colorPriority);
                }
                else {
                    item_holder.tv_priority.setVisibility(View.GONE);
                }
                Date today = new Date();
                // The overdue label shows once the current time is past the planned date: a plan
                // for yesterday shows it, a plan for tomorrow hides it.
                item_holder.tv_overdue.setVisibility(today.after(maintenance.getPlannedOn()) ? View.VISIBLE : View.GONE);
                // The modified date and its local-change icon appear together, and only when a
                // local modified date exists.
                item_holder.tv_modified_date.setVisibility(StringUtils.isEmpty(maintenance.getModifiedDateLocal())?View.GONE:View.VISIBLE);
                item_holder.iv_modified_local.setVisibility(StringUtils.isEmpty(maintenance.getModifiedDateLocal())?View.GONE:View.VISIBLE);
                item_holder.tv_executed_on.setVisibility(StringUtils.isEmpty(maintenance.getExecutedOn())?View.GONE:View.VISIBLE);


            } catch (Throwable e) {
                // A failure anywhere above is logged and leaves the row partly filled. The click
                // listener below is still attached.
                e.printStackTrace();
            }

            // A new listener is set on each bind, so a recycled card never reports a previous
            // record.
            item_holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // forward the click to the listener
                    if (clickListener != null) {
                        // position is the value from this bind and indexes itemsFiltered, not
                        // itemsList.
                        clickListener.onItemRecycleClick(item, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    /**
     * Copies newItems into two new lists, so later changes to the caller's list do not show. It
     * also drops any filter result by making everything visible again.
     */
    public void cleaAdd(List<Maintenance> newItems) {
        itemsList = new ArrayList<>();
        itemsFiltered = new ArrayList<>();
        itemsList.addAll(newItems);
        itemsFiltered.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Maps status codes to labels: 2 is in progress, 3 on hold, 4 closed, and every other value,
     * including 1, is open.
     */
    private String getMaintenanceStatusStr(int status){
        switch (status){
            case 3:
                return mContext.getString(R.string.app_maintenance_status_on_hold);
            case 2:
                return mContext.getString(R.string.app_maintenance_status_in_progress);
            case 4:
                return mContext.getString(R.string.app_maintenance_status_closed);
            default:
                return mContext.getString(R.string.app_maintenance_status_open);
        }
    }
    /**
     * Maps priority codes to labels: 1 is low, 2 medium, 3 high, and any other value none.
     */
    private String getPriorityStr(int priority){
        switch (priority){
            case 2:
                return mContext.getString(R.string.app_maintenance_priority_medium);
            case 3:
                return mContext.getString(R.string.app_maintenance_priority_high);
            case 1:
                return mContext.getString(R.string.app_maintenance_priority_low);
            default:
                return mContext.getString(R.string.app_maintenance_priority_none);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and it reads itemsList when filtering runs.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Maintenance> tempOptions = new ArrayList<>();
                // A null or empty query restores the full list by publishing itemsList itself.
                if (constraint == null || constraint.length() == 0 || org.apache.commons.lang3.StringUtils.isEmpty(constraint)) {
                    results.count = itemsList.size();
                    results.values = itemsList;
                } else {
                    // Matching is a case-insensitive substring test made by upper-casing both
                    // sides. For example, query "ab" becomes "AB" and matches code "x-ab1" read as
                    // "X-AB1".
                    String filterString = constraint.toString().toUpperCase();
                    for (Maintenance maintenance : itemsList) {
                        // When a linked item is stored on the record, its code is searched as
                        // well. Otherwise only the record's code and description are searched.
                        if (maintenance.getItem() != null) {
                            if (maintenance.getCode().toUpperCase().contains(filterString) || maintenance.getDescription().toUpperCase().contains(filterString) ||
                                    maintenance.getItem().getCode().toUpperCase().contains(filterString)){
                                tempOptions.add(maintenance);
                            }
                        }else {
                            if (maintenance.getCode().toUpperCase().contains(filterString) || maintenance.getDescription().toUpperCase().contains(filterString)){
                                tempOptions.add(maintenance);
                            }
                        }
                    }
                    results.count = tempOptions.size();
                    results.values = tempOptions;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the result list and the whole list is redrawn.
                itemsFiltered = (List<Maintenance>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one card's views, looked up once per inflated card so binding does not search the
     * layout again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final CardView cardView;
        private final ImageView iv_image;
        private final TextView tv_title, tv_item_named, tv_requested_by, tv_status, tv_code, tv_priority, tv_due_date, tv_overdue, tv_modified_date, tv_executed_on;
        private final ImageView iv_modified_local;

        public ItemViewHolder(View v) {
            super(v);

            // capture the single view for click event
            cardView = v.findViewById(R.id.cardView);

            // get each item
            iv_image = (ImageView) v.findViewById(R.id.iv_image);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_item_named = (TextView) v.findViewById(R.id.tv_item_named);
            tv_requested_by = (TextView) v.findViewById(R.id.tv_requested_by);
            tv_status = (TextView) v.findViewById(R.id.tv_status);
            tv_code = (TextView) v.findViewById(R.id.tv_code);
            tv_priority = (TextView) v.findViewById(R.id.tv_priority);
            tv_due_date = (TextView) v.findViewById(R.id.tv_due_date);
            tv_overdue = (TextView) v.findViewById(R.id.tv_overdue);
            tv_modified_date = (TextView) v.findViewById(R.id.tv_modified_date);
            tv_executed_on = (TextView) v.findViewById(R.id.tv_executed_on);
            iv_modified_local = (ImageView) v.findViewById(R.id.iv_modified_local);

        }
    }


    /**
     * Implemented by the owner of the list to react to card taps.
     */
    public interface AdapterClickListener<T> {

        /**
         * Click listener made generic to any item
         *
         * */
        void onItemRecycleClick(T item, int position);

    }
}
