/*
 * Binds the entries of one work order to list rows showing the linked Item's name, code,
 * condition, disposition, work area, notes and photo markers, found state and image. getView
 * reuses rows through a ViewHolder kept in the view's tag. It then looks up the Condition and
 * Disposition rows by the Item's ids and the work area through FlowManagerWorkAreaDAO, and writes
 * the controls from those results. Rows whose entry has no Item are blanked.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Condition_Table;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Work_Order_Items_Item extends ArrayAdapter<FlowManagerItem> {

    //region Variables
    private Context mContext;

    /**
     * Same list given to the superclass; getView reads entries from it by position.
     */
    private List<FlowManagerItem> items;
    //endregion

    //region CONSTRUCTOR
    public Adapter_Work_Order_Items_Item(Context context, List<FlowManagerItem> obj_list) {
        super(context, R.layout.fragment_work_order_items_item, obj_list);
        this.mContext = context;
        this.items = obj_list;
    }
    //endregion

    class ViewHolder {
        ImageView iv_delivery_image;
        TextView tv_delivery_item_name;
        TextView tv_delivery_item_code;
        TextView tv_delivery_item_condition;
        TextView tv_delivery_item_status;
        TextView tv_delivery_item_found;
        TextView tv_delivery_item_work_area;
        ImageView iv_delivery_notes;
        ImageView iv_delivery_photo;
        ImageView iv_delivery_found;
    }

    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // With no view to reuse, the row is inflated and its children are resolved once, then
        // stored as the tag that later reuse reads back.
        if (view == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_work_order_items_item, null);

            holder.iv_delivery_image = (ImageView) view.findViewById(R.id.iv_delivery_image);
            holder.tv_delivery_item_name = (TextView) view.findViewById(R.id.tv_delivery_item_name);
            holder.tv_delivery_item_code = (TextView) view.findViewById(R.id.tv_delivery_item_code);
            holder.tv_delivery_item_condition = (TextView) view.findViewById(R.id.tv_delivery_item_condition);
            holder.tv_delivery_item_status = (TextView) view.findViewById(R.id.tv_delivery_item_status);
            holder.tv_delivery_item_found = (TextView) view.findViewById(R.id.tv_delivery_item_found);
            holder.tv_delivery_item_work_area = (TextView) view.findViewById(R.id.tv_delivery_item_work_area);
            holder.iv_delivery_notes = (ImageView) view.findViewById(R.id.iv_delivery_notes);
            holder.iv_delivery_photo = (ImageView) view.findViewById(R.id.iv_delivery_photo);
            holder.iv_delivery_found = (ImageView) view.findViewById(R.id.iv_delivery_found);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //region Data Fill
        try {
            //Item data entity
            Item obj_loaded_item = items.get(position).getItem();
            // Entry and Item come from the same position. The entry holds the found flag, notes,
            // photo and work area id, while the Item holds the name, code, image and the condition
            // and disposition ids.
            FlowManagerItem obj_flow_item = items.get(position);

            // When the entry has no linked Item the row fields are cleared, so a recycled view
            // does not keep the previous row's contents.
            if (obj_loaded_item != null) {
                //Retrieve data for id
                Condition obj_condition = SQLite.select()
                        .from(Condition.class)
                        .where(Condition_Table.id.eq(obj_loaded_item.getObjConditionId()))
                        .querySingle();

                // querySingle gives null when no row matches, so a missing condition or
                // disposition leaves an empty value in its line instead of failing.
                Disposition obj_disposition = SQLite.select()
                        .from(Disposition.class)
                        .where(Disposition_Table.id.eq(obj_loaded_item.getObjDispositionId()))
                        .querySingle();

                // A work area that is not found shows as "N/A" in the work area line.
                FlowManagerWorkArea obj_work_area = FlowManagerWorkAreaDAO.getWorkArea(obj_flow_item.getFlowManagerWorkAreaId());

                //Fill data in the controls
                holder.tv_delivery_item_name.setText(obj_loaded_item.getName());
                // Each resource string is a pattern filled with one value.
                holder.tv_delivery_item_code.setText(String.format(mContext.getString(R.string.app_delivery_item_code), obj_loaded_item.getCode()));
                holder.tv_delivery_item_condition.setText(String.format(mContext.getString(R.string.app_delivery_item_condition), (obj_condition == null ? "" : obj_condition.getName())));
                holder.tv_delivery_item_status.setText(String.format(mContext.getString(R.string.app_delivery_item_status), (obj_disposition != null ? obj_disposition.getNamed() : "")));
                // The found flag drives three things kept in step: this text, the icon (ic_check
                // when found, ic_alert_error when not) and the text colour below (dark green or
                // dark red). For example, an unfound entry shows the not-found string in red
                // beside the error icon.
                holder.tv_delivery_item_found.setText(items.get(position).isFound() ? mContext.getString(R.string.app_delivery_item_found) : mContext.getString(R.string.app_delivery_item_not_found));
                holder.tv_delivery_item_work_area.setText(String.format(mContext.getString(R.string.app_work_order_work_area_param), (obj_work_area == null ? "N/A" : obj_work_area.getNamed())));
                // The notes and photo markers appear only when the entry's notes or photo string
                // is non-empty by StringUtils.isEmpty. Both are set on every bind, so a reused row
                // is reset.
                holder.iv_delivery_notes.setVisibility(StringUtils.isEmpty(items.get(position).getNotes()) ? View.GONE : View.VISIBLE);
                holder.iv_delivery_photo.setVisibility(StringUtils.isEmpty(items.get(position).getPhoto()) ? View.GONE : View.VISIBLE);
                holder.iv_delivery_found.setImageResource(items.get(position).isFound() ? R.drawable.ic_check : R.drawable.ic_alert_error);

                //Pinta de texto
                if (items.get(position).isFound())
                    holder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(mContext, R.color.colorDarkGreen));
                else
                    holder.tv_delivery_item_found.setTextColor(ContextCompat.getColor(mContext, R.color.colorRedDark));

                //Cargar imagen
                UtilsImage.loadItemImage(obj_loaded_item.getImage(), holder.iv_delivery_image, R.drawable.ic_no_image);
            } else {
                // Blanking covers every control the filled branch writes except the found text
                // colour, which has no visible effect on empty text. The image falls back to the
                // ic_no_image drawable also passed to the image loader above.
                holder.tv_delivery_item_name.setText("");
                holder.tv_delivery_item_code.setText("");
                holder.tv_delivery_item_condition.setText("");
                holder.tv_delivery_item_status.setText("");
                holder.tv_delivery_item_found.setText("");
                holder.tv_delivery_item_work_area.setText("");
                holder.iv_delivery_notes.setVisibility(View.GONE);
                holder.iv_delivery_photo.setVisibility(View.GONE);
                holder.iv_delivery_found.setImageDrawable(null);
                holder.iv_delivery_image.setImageResource(R.drawable.ic_no_image);
            }
        } catch (Exception ex) {
            // Failures are only printed; the row is returned with whatever was filled before the
            // failure.
            ex.printStackTrace();
        }
        //endregion

        return view;
    }
}
