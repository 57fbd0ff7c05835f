/*
 * Shows a list of option strings in single-text rows, each trimmed for display. Unlike the other
 * adapters, the list is not handed to ArrayAdapter; it is kept in values, and getCount is
 * overridden to report its size. ArrayAdapter's own item storage therefore stays empty.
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

public class DialogSelectOptionAdapter extends ArrayAdapter<String> {

    private List<String> values;


    public DialogSelectOptionAdapter(Context context, List<String> valueList) {
        // No data goes to ArrayAdapter here, so its methods that read its own storage, such as
        // getItem, do not see values.
        super(context, R.layout.dialog_layout_select_option_item);

        this.values = valueList;
    }

    @Override
    public int getCount() {
        return values.size();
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

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_layout_select_option_item, null);

            viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);

            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {
            // The trim applies only to the shown text, and the stored string keeps its whitespace;
            // a null entry throws and is caught below.
            viewHolder.tv_item_name.setText(values.get(position).trim());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }
}
