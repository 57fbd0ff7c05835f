/*
 * Binds each ItemNotification in the list to a row of fragment_notification_opened_item, and looks
 * up the notification's class, its item and that item's current zone through DAO calls on every
 * bind. getView inflates a row only when there is none to recycle, and keeps its views in a
 * ViewHolder stored as the row's tag. Each text line comes from a format string filled with the
 * looked-up name, or with "N/A" or a "not executed" string when a value is missing. statusText
 * turns the supervisor approval code into a label. An exception while binding is printed, and the
 * row is returned as far as it was filled.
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
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_ItemNotificationOpened_Item extends ArrayAdapter<ItemNotification> {

        private  Context mContext;
        /**
         * The same list object passed to the superclass; getView reads rows from it by position.
         */
        private List<ItemNotification> items;

        public Adapter_ItemNotificationOpened_Item(Context context, List<ItemNotification> itemList) {
            super(context, R.layout.fragment_notification_opened_item, itemList);
            this.mContext = context;
            this.items = itemList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            ViewHolder holder;
            // With no row to recycle, the layout is inflated and every child view is looked up
            // once, then kept as the row's tag.
            if (vi == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.fragment_notification_opened_item, null);
                holder.iv_item_image = (ImageView) vi.findViewById(R.id.iv_item_image);
                holder.iv_not_sent = (ImageView) vi.findViewById(R.id.iv_not_sent);
                holder.tv_notification_class = (TextView) vi.findViewById(R.id.tv_notification_class);
                holder.tv_item = (TextView) vi.findViewById(R.id.tv_item);
                holder.tv_created_date = (TextView) vi.findViewById(R.id.tv_created_date);
                holder.tv_erp_code = (TextView) vi.findViewById(R.id.tv_erp_code);
                holder.tv_sync_web = (TextView) vi.findViewById(R.id.tv_sync_web);
                holder.tv_status = (TextView) vi.findViewById(R.id.tv_status);
                holder.tv_assigned_users = (TextView) vi.findViewById(R.id.tv_assigned_users);
                holder.tv_current_location = (TextView) vi.findViewById(R.id.tv_current_location);
                vi.setTag(holder);
            } else {
                // A recycled row already carries the ViewHolder from its inflation, so no lookups
                // are repeated.
                holder = (ViewHolder) vi.getTag();
            }


            try {
                ItemNotification itemNotification = items.get(position);

                if (itemNotification != null) {

                    NotificationClass notificationClass = NotificationClassDAO.getNotificationClass(itemNotification.getNotificationClassId());
                    // getItemId() is unboxed with intValue(), so a null id throws here and the
                    // catch below ends the bind for this row.
                    Item item = ItemDAO.selectItem(itemNotification.getItemId().intValue());
                    // The zone stays null when the item is not found, so no zone lookup is made
                    // for a missing item.
                    Zone zone = null;
                    if (item != null) {
                        zone = ZoneDAO.getZone(item.getZoneCurrentId());
                    }

                    String notExecuted = mContext.getString(R.string.app_notification_adpter_erp_sync_not_executed);
                    boolean isAlreadySent = itemNotification.isAlreadySent();

                    holder.tv_notification_class.setText(String.format(mContext.getString(R.string.app_notification_adpter_type), notificationClass == null ? "N/A" : notificationClass.getNamed()));
                    holder.tv_item.setText(String.format(mContext.getString(R.string.app_notification_adpter_item), item == null ? "N/A" : item.getNamed()));
                    // The zone name appears only when both the item and its zone were found. For
                    // example, a found item whose zone lookup returns null prints "N/A".
                    holder.tv_current_location.setText(String.format(mContext.getString(R.string.app_transfer_item_home_current_param), item == null || zone == null ? "N/A" : zone.getNamed()));
                    holder.tv_created_date.setText(String.format(mContext.getString(R.string.app_notification_adpter_created_date), DateUtils.formatDateTimeToString(itemNotification.getCreateDate())));
                    // A null ERP code prints the not-executed string in place of a code.
                    holder.tv_erp_code.setText(String.format(mContext.getString(R.string.app_notification_adpter_erp_sync_code), itemNotification.getSychronizationERPCode() != null ? itemNotification.getSychronizationERPCode() : notExecuted));

                    holder.tv_sync_web.setText(String.format(mContext.getString(R.string.app_notification_adpter_sync), isAlreadySent ? mContext.getString(R.string.app_yes) : mContext.getString(R.string.app_no)));
                    // getContext() returns the context given to the superclass, which is the same
                    // one kept in mContext.
                    holder.tv_status.setText(String.format(getContext().getString(R.string.app_notification_ap_status), statusText(itemNotification.getSupApprovalStatus())));
                    holder.tv_assigned_users.setText(String.format(getContext().getString(R.string.app_notification_assigned_users), !StringUtils.isEmpty(itemNotification.getSupAssignedUserStr()) ? itemNotification.getSupAssignedUserStr() : "N/A"));

                    // Unsent notifications get red sync text, and the not-sent icon is shown just
                    // below.
                    if (!isAlreadySent) {
                        holder.tv_sync_web.setTextColor(Color.RED);
                    }
                    holder.iv_not_sent.setVisibility(isAlreadySent ? View.GONE : View.VISIBLE);
                    // The ERP code line is shown only when StringUtils reports the code as
                    // non-empty. Otherwise it is hidden, whatever text was set above.
                    if (!StringUtils.isEmpty(itemNotification.getSychronizationERPCode())) {
                        holder.tv_erp_code.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_erp_code.setVisibility(View.GONE);
                    }
                    // A missing item shows the placeholder image.
                    if (item == null) {
                        holder.iv_item_image.setImageResource(R.drawable.ic_no_image);
                    } else {
                        // Passes the item's image hash, the target view and the placeholder
                        // resource to UtilsImage.
                        UtilsImage.loadItemImage(item.getImageHash(), holder.iv_item_image, R.drawable.ic_no_image);
                    }
                }
            } catch (Exception e) {
                // The exception is only printed, and the row is still returned so the list can
                // draw it.
                e.printStackTrace();
            }

            return vi;
        }

    /**
     * Holds the row's child views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView iv_item_image;
        ImageView iv_not_sent;
        TextView tv_item;
        TextView tv_notification_class;
        TextView tv_created_date;
        TextView tv_erp_code;
        TextView tv_sync_web;
        TextView tv_status;
        TextView tv_assigned_users;
        TextView tv_current_location;
    }

    /**
     * Maps the supervisor approval status code 0 to 6 to a label. Codes outside that range fall
     * back to "not defined", as does a null status (a notification made on the device).
     */
    private String statusText(Integer status) {

        if (status == null || status == 0) {
            return getContext().getString(R.string.app_notification_ap_status_not_defined);
        } else if (status == 1) {
            return getContext().getString(R.string.app_notification_ap_status_approval_pending);
        } else if (status == 2) {
            return getContext().getString(R.string.app_notification_ap_status_approved);
        } else if (status == 3) {
            return getContext().getString(R.string.app_notification_ap_status_rejected);
        } else if (status == 4) {
            return getContext().getString(R.string.app_notification_ap_status_request_information);
        } else if (status == 5) {
            return getContext().getString(R.string.app_notification_ap_status_request_review);
        } else if (status == 6) {
            return getContext().getString(R.string.app_notification_ap_status_planning_progress);
        } else {
            // Codes such as 7 or -1 reach this branch.
            return getContext().getString(R.string.app_notification_ap_status_not_defined);
        }

    }

}
