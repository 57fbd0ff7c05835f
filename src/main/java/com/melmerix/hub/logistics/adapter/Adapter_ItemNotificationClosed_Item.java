/*
 * Binds closed item notifications to list rows, resolving each notification's class, its item and
 * that item's current zone through DAO calls on every bind. getView reuses rows through a
 * ViewHolder kept as the view tag. It then fills the type, item, location, created date, ERP code
 * and date, web sync flag, approval status, assigned users, finished date and solution text.
 * statusText turns the numeric approval status into a label. Unsent notifications get red sync
 * text and a visible not-sent icon.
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

public class Adapter_ItemNotificationClosed_Item extends ArrayAdapter<ItemNotification> {

    /**
     * getView indexes this list, and the same list object is passed to the base class in the
     * constructor.
     */
    private List<ItemNotification> items;
    private Context mContext;

    public Adapter_ItemNotificationClosed_Item(Context context, List<ItemNotification> items) {
        super(context, R.layout.fragment_notification_closed_item, items);
        this.mContext = context;
        this.items = items;
    }

    /**
     * Child views are found once at inflation and stored as the row's tag for reuse by recycled
     * rows.
     */
    static class ViewHolder {
        ImageView iv_item_image;
        ImageView iv_not_sent;
        TextView tv_notification_class;
        TextView tv_item;
        TextView tv_created_date;
        TextView tv_synchronization_date;
        TextView tv_erp_code;
        TextView tv_sync_web;
        TextView tv_status;
        TextView tv_finished_date;
        TextView tv_assigned_users;
        TextView tv_solution;
        TextView tv_current_location;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder = null;
        // Without a recycled row a new one is inflated; otherwise every field below overwrites
        // what a previous notification left.
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the row is not attached here, and its root layout attributes have
            // no parent to be resolved against.
            rowView = inflater.inflate(R.layout.fragment_notification_closed_item, null);
            viewHolder.iv_item_image = rowView.findViewById(R.id.iv_item_image);
            viewHolder.iv_not_sent = rowView.findViewById(R.id.iv_not_sent);
            viewHolder.tv_notification_class = rowView.findViewById(R.id.tv_notification_class);
            viewHolder.tv_item = rowView.findViewById(R.id.tv_item);
            viewHolder.tv_created_date = rowView.findViewById(R.id.tv_created_date);
            viewHolder.tv_synchronization_date = rowView.findViewById(R.id.tv_synchronization_date);
            viewHolder.tv_erp_code = rowView.findViewById(R.id.tv_erp_code);
            viewHolder.tv_sync_web = rowView.findViewById(R.id.tv_sync_web);
            viewHolder.tv_status = rowView.findViewById(R.id.tv_status);
            viewHolder.tv_finished_date = rowView.findViewById(R.id.tv_finished_date);
            viewHolder.tv_assigned_users = rowView.findViewById(R.id.tv_assigned_users);
            viewHolder.tv_solution = rowView.findViewById(R.id.tv_solution);
            viewHolder.tv_current_location = rowView.findViewById(R.id.tv_current_location);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        try {
            ItemNotification itemNotification = items.get(position);
            // For a null entry nothing is rebound, so the row keeps what the recycled view showed.
            if (itemNotification != null) {
                NotificationClass notificationClass = NotificationClassDAO.getNotificationClass(itemNotification.getNotificationClassId());
                // getItemId is narrowed with intValue into an Integer for the lookup. A missing
                // item skips the zone lookup and shows "-" for the item and N/A for the location.
                Item item = ItemDAO.selectItem(Integer.valueOf(itemNotification.getItemId().intValue()));
                Zone currentZone = item == null ? null : ZoneDAO.getZone(item.getZoneCurrentId());
                // One fallback text serves both the ERP code and the ERP date whenever either is
                // null.
                String defaultERPText = mContext.getString(R.string.app_notification_adpter_erp_sync_not_executed);
                boolean isAlreadySent = itemNotification.isAlreadySent();
                viewHolder.tv_notification_class.setText(String.format(mContext.getString(R.string.app_notification_adpter_type), notificationClass == null ? "N/A" : notificationClass.getNamed()));
                viewHolder.tv_item.setText(String.format(mContext.getString(R.string.app_notification_adpter_item), item == null ? "-" : item.getNamed()));
                viewHolder.tv_current_location.setText(String.format(mContext.getString(R.string.app_transfer_item_home_current_param), item == null || currentZone == null ? "N/A" : currentZone.getNamed()));
                viewHolder.tv_created_date.setText(String.format(mContext.getString(R.string.app_notification_adpter_created_date), DateUtils.formatDateTimeToString(itemNotification.getCreateDate())));
                viewHolder.tv_erp_code.setText(String.format(mContext.getString(R.string.app_notification_adpter_erp_sync_code), itemNotification.getSychronizationERPCode() == null ? defaultERPText : itemNotification.getSychronizationERPCode()));
                viewHolder.tv_synchronization_date.setText(String.format(mContext.getString(R.string.app_notification_adpter_erp_sync_date), itemNotification.getSychronizationERPDate() == null ? defaultERPText : DateUtils.formatDateTimeToString(itemNotification.getSychronizationERPDate())));
                viewHolder.tv_sync_web.setText(String.format(mContext.getString(R.string.app_notification_adpter_sync), isAlreadySent ? mContext.getString(R.string.app_yes) : mContext.getString(R.string.app_no)));
                // The numeric status is turned into a label by statusText; null and unknown codes
                // both end up as "not defined".
                viewHolder.tv_status.setText(String.format(getContext().getString(R.string.app_notification_ap_status), statusText(itemNotification.getSupApprovalStatus())));
                viewHolder.tv_assigned_users.setText(String.format(getContext().getString(R.string.app_notification_assigned_users), !StringUtils.isEmpty(itemNotification.getSupAssignedUserStr()) ? itemNotification.getSupAssignedUserStr() : "N/A"));
                viewHolder.tv_finished_date.setText(String.format(getContext().getString(R.string.app_notification_finished_date), DateUtils.formatDateTimeToString(itemNotification.getSupFinishedDate())));
                // The solution text is set as stored, with no N/A fallback.
                viewHolder.tv_solution.setText(itemNotification.getSupProblemResultDescription());

                // Only the not-sent case sets a text colour, turning the sync line red. The
                // not-sent icon below is shown in exactly that case.
                if (isAlreadySent == false) {
                    viewHolder.tv_sync_web.setTextColor(Color.RED);
                }
                viewHolder.iv_not_sent.setVisibility(isAlreadySent ? View.GONE : View.VISIBLE);
                // Visibility is decided by StringUtils.isEmpty on the raw code, independent of the
                // fallback text set above.
                if (StringUtils.isEmpty(itemNotification.getSychronizationERPCode())) {
                    viewHolder.tv_erp_code.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_erp_code.setVisibility(View.VISIBLE);
                }
                // A missing item shows the placeholder image.
                if (item == null) {
                    // The item's image hash is passed to the loader, with the same placeholder
                    // drawable as its fallback.
                    viewHolder.iv_item_image.setImageResource(R.drawable.ic_no_image);
                } else {
                    UtilsImage.loadItemImage(item.getImageHash(), viewHolder.iv_item_image, R.drawable.ic_no_image);
                }
            }
        } catch (Exception e) {
            // Exceptions from the lookups, formatting or image loading are logged only, and the
            // row is still returned.
            e.printStackTrace();
        }
        return rowView;
    }

    /**
     * Maps status codes 0 to 6 to labels. Any other code falls back to "not defined". A null
     * status is shown as "not defined".
     */
    private String statusText(Integer supApprovalStatus) {
        // Null is tested first, so the comparisons below never unbox a null Integer. For example,
        // 3 returns the rejected label and 9 falls through to "not defined".
        if (supApprovalStatus == null || supApprovalStatus == 0) {
            return getContext().getString(R.string.app_notification_ap_status_not_defined);
        } else if (supApprovalStatus == 1) {
            return getContext().getString(R.string.app_notification_ap_status_approval_pending);
        } else if (supApprovalStatus == 2) {
            return getContext().getString(R.string.app_notification_ap_status_approved);
        } else if (supApprovalStatus == 3) {
            return getContext().getString(R.string.app_notification_ap_status_rejected);
        } else if (supApprovalStatus == 4) {
            return getContext().getString(R.string.app_notification_ap_status_request_information);
        } else if (supApprovalStatus == 5) {
            return getContext().getString(R.string.app_notification_ap_status_request_review);
        } else if (supApprovalStatus == 6) {
            return getContext().getString(R.string.app_notification_ap_status_planning_progress);
        }
        return getContext().getString(R.string.app_notification_ap_status_not_defined);
    }
}
