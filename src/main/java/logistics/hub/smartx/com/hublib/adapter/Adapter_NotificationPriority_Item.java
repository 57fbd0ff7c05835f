/*
 * Shows each NotificationPriority as a row with its own name and the name of the notification
 * class it belongs to. For every bound row the class is fetched through NotificationClassDAO by
 * the priority's class id. When no class is found, the row shows a localized not-found string
 * instead. Views are recycled through a ViewHolder stored on the row's tag.
 */
package logistics.hub.smartx.com.hublib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;

public class Adapter_NotificationPriority_Item extends ArrayAdapter<NotificationPriority> {

    private Context mContext;
    private List<NotificationPriority> items;


    public Adapter_NotificationPriority_Item(Context context, List<NotificationPriority> notificationPriorities) {
        super(context, R.layout.dialog_layout_notification_priority_item, notificationPriorities);

        this.mContext = context;
        this.items = notificationPriorities;
    }


    class ViewHolder{
        TextView tv_item_name;
        TextView tv_item_name_priority;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the row's root gets no layout parameters from the list view.
            convertView = inflater.inflate(R.layout.dialog_layout_notification_priority_item, null);

            viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_name_priority = convertView.findViewById(R.id.tv_item_name_priority);

            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {

            if (items.get(position) != null) {

                // The class lookup runs each time a row is bound, not once per list, so scrolling
                // repeats it for every visible row.
                NotificationClass _notificationClass = NotificationClassDAO.getNotificationClass(items.get(position).getNotificationClassId());

                viewHolder.tv_item_name.setText(items.get(position).getNamed());
                // getContext() returns the context given to the ArrayAdapter constructor, the same
                // one held in mContext.
                viewHolder.tv_item_name_priority.setText(_notificationClass == null ? getContext().getString(R.string.app_dialog_notification_priority_class_not_found)
                                                                                    : _notificationClass.getName());
            }
        }
        catch (Exception ex) {
            // Failures are printed and the possibly stale row is returned.
            ex.printStackTrace();
        }

        return convertView;
    }
}
