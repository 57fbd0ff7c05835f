/*
 * Shows maintenance comments in a RecyclerView, each row giving the date, text and author of one
 * comment. It keeps two lists: itemsList, the full set, and itemsFiltered, the rows actually
 * shown. getFilter matches comment text against a query without regard to case, and publishResults
 * swaps the shown list and refreshes the view. Both lists start out as the very list passed to the
 * constructor, and cleaAdd replaces them both with fresh copies.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.MaintenanceComment;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_MaintenanceComment extends RecyclerView.Adapter implements Filterable {

    private final Context mContext;
    private final AdapterClickListener<MaintenanceComment> clickListener;
    private List<MaintenanceComment> itemsList;
    /**
     * What getItemCount and onBindViewHolder read; it is either itemsList itself or a list made by
     * the filter.
     */
    private List<MaintenanceComment> itemsFiltered;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_maintenance_comment_item, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Only ItemViewHolder rows are bound; onCreateViewHolder only ever creates that type.
        if (viewHolder instanceof ItemViewHolder) {
            final MaintenanceComment comment = itemsFiltered.get(position);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // A failure in date formatting or in setting text is printed, leaving that row partly
            // filled.
            try {
                holder.tv_comment_date.setText(DateUtils.formatDateTimeToString(comment.getCreatedDate()));
                holder.tv_comment_message.setText(comment.getComment());
                holder.tv_comment_by.setText(comment.getCreatedBy());

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public Adapter_MaintenanceComment(final Context mContext, List<MaintenanceComment> itemList, AdapterClickListener<MaintenanceComment> clickListener) {
        this.mContext = mContext;
        this.itemsList = itemList;
        this.clickListener = clickListener;
        this.itemsFiltered = itemList;
    }

    /**
     * Copies the given list into two new lists, so later changes to the caller's list do not reach
     * the adapter. It does not notify the view, so the caller must refresh it.
     */
    public void cleaAdd(List<MaintenanceComment> itemList) {
        this.itemsList = new ArrayList<>();
        this.itemsFiltered = new ArrayList<>();
        itemsList.addAll(itemList);
        itemsFiltered.addAll(itemList);
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_comment_date;
        private final TextView tv_comment_message;
        private final TextView tv_comment_by;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_comment_date = itemView.findViewById(R.id.tv_comment_date);
            tv_comment_message = itemView.findViewById(R.id.tv_comment_message);
            tv_comment_by = itemView.findViewById(R.id.tv_comment_by);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty or null query gives back the full itemsList instance itself, not a
                // copy.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = itemsList.size();
                    filterResults.values = itemsList;

                } else {
                    List<MaintenanceComment> resultsModel = new ArrayList<>();
                    // Both sides are upper-cased, so the match ignores case: the query "pump"
                    // matches the comment "Check Pump seal".
                    String searchStr = charSequence.toString().toUpperCase();
                    for (MaintenanceComment itemsModel : itemsList) {
                        if (itemsModel.getComment().toUpperCase().contains(searchStr)) {
                            resultsModel.add(itemsModel);
                        }
                    }

                    filterResults.count = resultsModel.size();
                    filterResults.values = resultsModel;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws all rows; itemsList is left as it is, so a
                // later filter still searches every comment.
                itemsFiltered = (List<MaintenanceComment>) filterResults.values;
                Adapter_MaintenanceComment.this.notifyDataSetChanged();
            }
        };
    }

    public interface AdapterClickListener<T> {
        void onItemRecycleClick(T item, int adapterPosition);
    }
}
