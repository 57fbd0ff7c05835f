/*
 * Feeds a RecyclerView with Vo_ItemView entries, each shown as a title and value pair.
 * onCreateViewHolder inflates content_item_list, and the ItemViewHolder looks up its two TextViews
 * once. onBindViewHolder then copies the title and value of the entry at the given position into
 * them. The list is held by reference, so changes made to it appear only after the caller notifies
 * the adapter.
 */
package logistics.hub.smartx.com.hublib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ItemView;

public class Adapter_Item_View extends RecyclerView.Adapter<Adapter_Item_View.ItemViewHolder> {

    private Context context;
    private List<Vo_ItemView> itemViews;


    public Adapter_Item_View(Context context, List<Vo_ItemView> itemViews) {
        this.context = context;
        this.itemViews = itemViews;
    }


    @NonNull
    @Override
    public Adapter_Item_View.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.content_item_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Item_View.ItemViewHolder holder, final int position) {

        final Vo_ItemView item = itemViews.get(position);

        holder.tv_title.setText(item.getTitle());
        holder.tv_value.setText(item.getValue());
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Item_View.ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the base class, which calls the two-argument onBindViewHolder, so a payload
        // update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        return itemViews.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the TextViews are resolved once per
     * created view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_value;

        public ItemViewHolder(View itemView) {

            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
