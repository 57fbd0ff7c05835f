/*
 * Shows NotificationClass entries, one per row, by the text from getNamed, for a list or dropdown
 * view. A newly inflated row gets a ViewHolder stored in its tag, and a recycled row reuses that
 * holder. The list passed in is shared with ArrayAdapter, which supplies the row count.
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
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;

public class Adapter_NotificationClass_Item extends ArrayAdapter<NotificationClass> {

    private Context mContext;
    private List<NotificationClass> items;


    public Adapter_NotificationClass_Item(Context context, List<NotificationClass> notificationClasses) {
        super(context, R.layout.dialog_layout_notification_class_item, notificationClasses);

        this.mContext = context;
        this.items = notificationClasses;
    }


    class ViewHolder{
        TextView tv_item_name;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row's root layout parameters do not come from the
            // list view.
            convertView = inflater.inflate(R.layout.dialog_layout_notification_class_item, null);

            viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);

            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {

            // A null entry leaves the row's text untouched, which on a recycled view is the text
            // of an earlier entry.
            if (items.get(position) != null) {
                viewHolder.tv_item_name.setText(items.get(position).getNamed());
            }
        }
        catch (Exception ex) {
            // Exceptions, such as an index outside the list, are printed and the row is still
            // returned.
            ex.printStackTrace();
        }

        return convertView;
    }
}
