/*
 * Binds release-note entries into rows showing a version, a title, a plain-text description and a
 * release date. It uses the same recycled-view pattern as the other adapters: a ViewHolder is
 * created and tagged on a newly inflated row and read back from the tag on a reused one. The
 * description arrives as HTML and is turned into plain text before display. The date is formatted
 * through DateUtils.formatDateToString.
 */
package logistics.hub.smartx.com.hublib.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.model.AppReleaseNotes;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class Adapter_Item_Release_Notes extends ArrayAdapter<AppReleaseNotes> {

    private Context mContext;
    private List<AppReleaseNotes> items;


    public Adapter_Item_Release_Notes(Context context, List<AppReleaseNotes> valueInfos) {
        super(context, R.layout.dialog_layout_release_notes_item, valueInfos);

        this.mContext = context;
        this.items = valueInfos;
    }


    class ViewHolder{
        TextView tv_version;
        TextView tv_title;
        TextView tv_description;
        TextView tv_datetime;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the row's root does not receive layout parameters from the list.
            convertView = inflater.inflate(R.layout.dialog_layout_release_notes_item, null);

            viewHolder.tv_version = convertView.findViewById(R.id.tv_version);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_description = convertView.findViewById(R.id.tv_description);
            viewHolder.tv_datetime = convertView.findViewById(R.id.tv_datetime);


            convertView.setTag(viewHolder);
        }
        else {

            viewHolder = (ViewHolder)convertView.getTag();
        }

        try {


            // Wrapping in html tags and passing the result through Html.fromHtml and then toString
            // drops the markup and keeps the text; for example "<b>Fixed</b> crash" is shown as
            // "Fixed crash".
            String description = Html.fromHtml("<html>" + items.get(position).getDescription() + "</html>").toString();

            if (items.get(position) != null) {
                // For example, version 2.1 is shown as "Version 2.1".
                viewHolder.tv_version.setText("Version " + items.get(position).getVersion());
                viewHolder.tv_title.setText(items.get(position).getTitle());
                viewHolder.tv_description.setText(description);
                // The date is turned into text by DateUtils.formatDateToString, with "released on
                // " put in front.
                viewHolder.tv_datetime.setText("released on " + DateUtils.formatDateToString(items.get(position).getDate()));
            }

        }
        catch (Exception ex) {
            // Failures are printed and the row is returned, possibly still showing a previous
            // entry's text.
            ex.printStackTrace();
        }

        return convertView;
    }
}
