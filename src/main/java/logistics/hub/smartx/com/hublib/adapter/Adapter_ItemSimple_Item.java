/*
 * Binds each Item of a list into a row that shows its name, code and property text, and loads its
 * image through Glide. The first call for a fresh row inflates the layout and stores a ViewHolder
 * on the view's tag. Later calls for a recycled view read that holder back, so the findViewById
 * lookups run once per inflated view. The list given to the constructor is shared with
 * ArrayAdapter, which supplies the row count, while getView reads the same list directly by
 * position.
 */
package logistics.hub.smartx.com.hublib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.model.app.Item;

public class Adapter_ItemSimple_Item extends ArrayAdapter<Item> {

    private Context mContext;
    private List<Item> items;
    /**
     * Drawable resource handed to Glide's error(), shown in place of the image when loading fails;
     * it may be null.
     */
    private Integer defaultImage = null;


    public Adapter_ItemSimple_Item(Context context, List<Item> valueInfos, Integer defaultImage) {
        super(context, R.layout.dialog_layout_item_simple_item, valueInfos);

        this.mContext = context;
        this.items = valueInfos;
        this.defaultImage = defaultImage;
    }


    class ViewHolder{
        ImageView iv_image;
        TextView tv_item_name;
        TextView tv_item_code;
        TextView tv_aux_code;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the row's root does not take layout parameters from the list
            // view.
            convertView = inflater.inflate(R.layout.dialog_layout_item_simple_item, null);

            viewHolder.iv_image = convertView.findViewById(R.id.iv_image);
            viewHolder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_code = convertView.findViewById(R.id.tv_item_code);
            viewHolder.tv_aux_code = convertView.findViewById(R.id.tv_aux_code);


            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Any exception while binding is only printed, and the row is returned as it stands, so a
        // recycled view can keep text from the item it showed before.
        try {
            if (items.get(position) != null) {
                viewHolder.tv_item_name.setText(items.get(position).getName());
                viewHolder.tv_item_code.setText(items.get(position).getCode());
                viewHolder.tv_aux_code.setText(items.get(position).getProperty());

                try {
                    // The template is first passed through AppURLs.apiBaseUrl, and the returned
                    // string is then used as a format pattern whose %1$s is filled with the item's
                    // image value.
                    String _imageUri = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), items.get(position).getImage());
                    Glide.with(viewHolder.iv_image)
                            .load(_imageUri)
                            .error(defaultImage)
                            .into(viewHolder.iv_image);
                } catch (Exception ex) {
                    // Image errors are caught on their own, so the name and code texts already set
                    // stay on the row.
                    ex.printStackTrace();
                }

            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }
}
