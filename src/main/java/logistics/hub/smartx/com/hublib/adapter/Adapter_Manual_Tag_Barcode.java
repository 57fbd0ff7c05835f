/*
 * Lists barcode strings entered by hand and collects new ones. addBarcode appends a trimmed code
 * when it is not already in the list and refreshes the view. getData hands back that same list, so
 * callers read every collected code, including the codes passed in at construction. The list is
 * shared with ArrayAdapter, which counts the rows from it.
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

public class Adapter_Manual_Tag_Barcode extends ArrayAdapter<String> {

    private Context mContext;
    private List<String> items;


    public Adapter_Manual_Tag_Barcode(Context context, List<String> valueInfos) {
        super(context, R.layout.dialog_manual_tags_barcode, valueInfos);

        this.mContext = context;
        this.items = valueInfos;
    }


    class ViewHolder{
        TextView tv_barcode;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dialog_manual_tags_barcode, null);

            viewHolder.tv_barcode = convertView.findViewById(R.id.tv_barcode);

            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {
            viewHolder.tv_barcode.setText(items.get(position));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }


    /**
     * Trims before both the duplicate check and the insert, so " 123 " and "123" count as one
     * code; a duplicate changes nothing and skips the refresh. A null code throws from trim().
     */
    public void addBarcode(String code) {

        if (!items.contains(code.trim())) {
            // The list passed to the constructor must accept add, and since ArrayAdapter holds the
            // same object, the new code is counted as a row.
            items.add(code.trim());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it are visible to the adapter.
     */
    public List<String> getData() {
        return items;
    }
}
