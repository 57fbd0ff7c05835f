/*
 * Binds each ItemNotification to a row of activity_notification_item. It looks up the
 * notification's class and item through DAO calls on every bind, and fills the type, item,
 * creation date, ERP sync date and code, and web-sync lines from format strings. Rows are inflated
 * only when none can be recycled, and their views are cached in a ViewHolder kept as the tag. A
 * missing class shows "N/A", and a missing item shows "-" and the placeholder image. An exception
 * while binding is printed, and the row is returned as far as it was filled.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_ItemNotification_Item extends ArrayAdapter<ItemNotification> {
    
    private  Context mContext;
    /**
     * The same list object handed to the superclass; getView reads rows from it by position.
     */
    private List<ItemNotification> items;

    public Adapter_ItemNotification_Item(Context context, List<ItemNotification> itemList) {
        super(context, R.layout.activity_notification_item, itemList);
        this.mContext = context;
        this.items = itemList;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;
        // With no recycled row, the layout is inflated and its views are looked up once and stored
        // as the tag.
        if (vi == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.activity_notification_item, null);
            holder.iv_item_image = (ImageView) vi.findViewById(R.id.iv_item_image);
            holder.iv_not_sent = (ImageView) vi.findViewById(R.id.iv_not_sent);
            holder.tv_notification_class = (TextView) vi.findViewById(R.id.tv_notification_class);
            holder.tv_item = (TextView) vi.findViewById(R.id.tv_item);
            holder.tv_created_date = (TextView) vi.findViewById(R.id.tv_created_date);
            holder.tv_synchronization_date = (TextView) vi.findViewById(R.id.tv_synchronization_date);
            holder.tv_erp_code = (TextView) vi.findViewById(R.id.tv_erp_code);
            holder.tv_sync_web = (TextView) vi.findViewById(R.id.tv_sync_web);
            holder.tv_finished_date = (TextView) vi.findViewById(R.id.tv_finished_date);
            holder.tv_custody_named = (TextView) vi.findViewById(R.id.tv_custody_named);
            holder.tv_solution = (TextView) vi.findViewById(R.id.tv_solution);
            vi.setTag(holder);
        } else {
            // A recycled row reuses the ViewHolder stored when it was inflated.
            holder = (ViewHolder) vi.getTag();
        }
        
        
        try {
            ItemNotification itemNotification = items.get(position);

            if (itemNotification != null) {

                NotificationClass notificationClass = NotificationClassDAO.getNotificationClass(itemNotification.getNotificationClassId());
                // A null item id throws on intValue(), and the catch below ends binding for the
                // row.
                Item item = ItemDAO.selectItem(itemNotification.getItemId().intValue());

                String notExecuted = mContext.getString(R.string.app_notification_adpter_erp_sync_not_executed);
                boolean isAlreadySent = itemNotification.isAlreadySent();

                holder.tv_notification_class.setText(String.format(mContext.getString(R.string.app_notification_adpter_type), notificationClass == null ? "N/A" : notificationClass.getNamed()));
                // A missing item prints "-" here, while the opened-notification adapter prints
                // "N/A".
                holder.tv_item.setText(String.format(mContext.getString(R.string.app_notification_adpter_item), item == null ? "-" : item.getNamed()));
                holder.tv_created_date.setText(String.format(mContext.getString(R.string.app_notification_adpter_created_date), DateUtils.formatDateTimeToString(itemNotification.getCreateDate())));
                // A null ERP date prints the not-executed string, and any other date is formatted
                // by DateUtils.
                holder.tv_synchronization_date.setText(String.format(mContext.getString(R.string.app_notification_adpter_erp_sync_date), itemNotification.getSychronizationERPDate() == null ? notExecuted : DateUtils.formatDateTimeToString(itemNotification.getSychronizationERPDate())));
                // A null ERP code falls back to the same not-executed string.
                holder.tv_erp_code.setText(String.format(mContext.getString(R.string.app_notification_adpter_erp_sync_code), itemNotification.getSychronizationERPCode() != null ? itemNotification.getSychronizationERPCode() : notExecuted));

                holder.tv_sync_web.setText(String.format(mContext.getString(R.string.app_notification_adpter_sync), isAlreadySent ? mContext.getString(R.string.app_yes) : mContext.getString(R.string.app_no)));

                // Unsent notifications get red sync text, and the not-sent icon is shown next.
                if (!isAlreadySent) {
                    holder.tv_sync_web.setTextColor(Color.RED);
                }
                holder.iv_not_sent.setVisibility(isAlreadySent ? View.GONE : View.VISIBLE);
                // A code that StringUtils reports as non-empty makes both the code line and the
                // sync-date line visible.
                if (!StringUtils.isEmpty(itemNotification.getSychronizationERPCode())) {
                    holder.tv_erp_code.setVisibility(View.VISIBLE);
                    holder.tv_synchronization_date.setVisibility(View.VISIBLE);
                }
                // This is placed after all the text updates. A missing item shows the placeholder
                // image.
                if (item == null) {
                    holder.iv_item_image.setImageResource(R.drawable.ic_no_image);
                } else {
                    UtilsImage.loadItemImage(item.getImageHash(), holder.iv_item_image, R.drawable.ic_no_image);
                }
            }
        } catch (Exception e) {
            // The exception is only printed, and the row is still returned.
            e.printStackTrace();
        }

        return vi;
    }

    /**
     * Caches the row's views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView iv_item_image;
        ImageView iv_not_sent;
        TextView tv_item;
        TextView tv_notification_class;
        TextView tv_solution;
        TextView tv_created_date;
        TextView tv_synchronization_date;
        TextView tv_erp_code;
        TextView tv_finished_date;
        TextView tv_custody_named;
        TextView tv_sync_web;

    }

}
