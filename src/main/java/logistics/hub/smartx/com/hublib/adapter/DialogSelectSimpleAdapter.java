/*
 * Shows values of any type by their toString text in single-text rows. The same list is passed to
 * ArrayAdapter, which supplies the count and items, and is also kept in values, which getView
 * reads. Rows are recycled through a ViewHolder stored on each view's tag.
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

public class DialogSelectSimpleAdapter<T> extends ArrayAdapter<T> {

    private List<T> values;


    public DialogSelectSimpleAdapter(Context context, List<T> valueList) {
        // The list is passed to ArrayAdapter for the row count; each row's text is read from
        // values in getView.
        super(context, R.layout.dialog_layout_select_option_item, valueList);

        this.values = valueList;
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
            // Inflated without a parent, so the row's root layout parameters do not come from the
            // list.
            convertView = inflater.inflate(R.layout.dialog_layout_select_option_item, null);

            viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);

            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {
            // The row text is the value's toString result; for example an Integer 5 shows "5", and
            // custom types show whatever their toString returns. A null entry throws here and is
            // caught below.
            viewHolder.tv_item_name.setText(values.get(position).toString());
        }
        catch (Exception ex) {
            // The exception is printed and the row is returned with its previous text.
            ex.printStackTrace();
        }

        return convertView;
    }
}
