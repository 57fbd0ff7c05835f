/*
 * Builds each row of a production-order stock list by fetching the full item record, its home and
 * current zones and its disposition through the DAO classes, then filling in text, status icons
 * and a colored disposition badge. getView reuses a ViewHolder stored in the row's tag, so every
 * view it touches must also be reset when a value is absent. That is why each empty or failing
 * case explicitly sets the icon to GONE or restores the default background. Each status block has
 * its own try/catch, so a failure in one still leaves the rest of the row drawn.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.melmerix.hub.logistics.R;

import java.util.Date;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ProductionOrderStockItem;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

/**
 * ArrayAdapter over ProductionOrderStockItem; the base class stores the list given to the
 * constructor, and items keeps that same reference so getItems can return it.
 */
public class Adapter_ProductionOrder_Stock_ItemList_Item  extends ArrayAdapter<ProductionOrderStockItem> {

    private Context mContext;
    private List<ProductionOrderStockItem> items;
    private Animation animBlink;

    public Adapter_ProductionOrder_Stock_ItemList_Item(Context context, List<ProductionOrderStockItem> items) {
        super(context, R.layout.activity_production_order_stock_item_list_item, items);

        mContext = context;
        this.items = items;
    }

    @Override
    public ProductionOrderStockItem getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;

        // A null convertView means no recycled row is available, so the layout is inflated and
        // each child view is looked up once; later calls read the cached holder from the tag
        // instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.activity_production_order_stock_item_list_item, null);

            holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            holder.iv_audited = (ImageView) view.findViewById(R.id.iv_audited);
            holder.iv_item_found = (ImageView) view.findViewById(R.id.iv_item_found);
            holder.tv_curr_location_out =  (TextView) view.findViewById(R.id.tv_curr_location_out);
            holder.iv_item_exp_not_exp = (ImageView) view.findViewById(R.id.iv_item_exp_not_exp);
            holder.tv_item_code = (TextView) view.findViewById(R.id.tv_item_code);
            holder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            holder.tv_item_last_seen = (TextView) view.findViewById(R.id.tv_item_last_seen);
            holder.tv_last_audit = (TextView) view.findViewById(R.id.tv_last_audit);
            holder.tv_home_location = (TextView) view.findViewById(R.id.tv_home_location);
            holder.tv_current_location = (TextView) view.findViewById(R.id.tv_current_location);
            holder.tv_disposition = (TextView) view.findViewById(R.id.tv_disposition);
            // The disposition label's own layout background is saved here, before any shape
            // replaces it, so the else branch further down can put it back on a recycled row.
            holder.tv_disposition_background = holder.tv_disposition.getBackground();
            holder.ivNextService = (ImageView) view.findViewById(R.id.ivNextService);
            holder.ivExpirationDate = (ImageView) view.findViewById(R.id.ivExpirationDate);
            holder.ivAlarmed = (ImageView) view.findViewById(R.id.ivAlarmed);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        try {
            ProductionOrderStockItem poStockItem = getItem(position);
            // A null element leaves the row without new bindings and returns it unchanged.
            if (poStockItem == null) return view;

            Integer objId = poStockItem.getObjId();
            // The stock entry carries only the object id; code, name, zones, dates and image all
            // come from this Item record. If it is null, the getter calls below throw and the
            // outer catch returns the row without further binding.
            Item item = ItemDAO.selectItem(objId);

            Zone zoneHome = ZoneDAO.getZone(item.getZoneHomeId()),
                    zoneCurrent = ZoneDAO.getZone(item.getZoneCurrentId());

            Disposition disposition = DispositionDAO.getDisposition(item.getObjDispositionId());


            holder.tv_item_code.setText(item.getCode());
            holder.tv_item_name.setText(item.getName());
            // A missing home zone still goes through the labelled format string with N/A, while a
            // missing current zone shows a bare N/A without its label.
            holder.tv_home_location.setText( String.format(mContext.getString(R.string.app_item_home_location_param), zoneHome != null ? zoneHome.getNamed() : "N/A"));
            holder.tv_current_location.setText(zoneCurrent == null
                                                    ? "N/A"
                                                    : String.format(mContext.getString( R.string.app_transfer_item_home_current_param), zoneCurrent.getNamed() ));
            holder.tv_item_last_seen.setText(String.format(mContext.getString(R.string.app_audit_to_last_seend), DateUtils.formatDateTimeToString(item.getLastSeen())));

            holder.tv_disposition.setText(String.format(mContext.getString(R.string.app_production_orders_order_status_param), disposition != null ? disposition.getNamed() : "N/A"));

            try{
                if (StringUtils.isEmpty(item.getNextService()))
                    holder.ivNextService.setVisibility(View.GONE);
                else{
                    // The day difference between the next service date and now picks the tint: a
                    // result of 12 gives green, 7 gives orange, and 3 or any negative value gives
                    // red.
                    long diff = DateUtils.getDifferenceDays(item.getNextService(), new Date() );
                    if (diff > 10)
                        holder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                    else if (diff >= 5 && diff < 10)
                        holder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                    else
                        holder.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                    holder.ivNextService.setVisibility(View.VISIBLE);
                }
            } catch (Throwable ex){
                // A parse or date error hides the icon, so a recycled row does not keep the tint
                // from its previous item.
                holder.ivNextService.setVisibility(View.GONE);
                ex.printStackTrace();
            }

            try {
                if (StringUtils.isEmpty(item.getExpirationDate()))
                    holder.ivExpirationDate.setVisibility(View.GONE);
                else {
                    // Uses the same thresholds as the next-service icon: for example 15 gives
                    // green, 6 gives orange and 0 gives red.
                    long exp = DateUtils.getDifferenceDays(item.getExpirationDate(), new Date());
                    if (exp >  10)
                        holder.ivExpirationDate.setImageTintList(ColorStateList.valueOf( ContextCompat.getColor(mContext, R.color.material_green)));
                    else if (exp >= 5 && exp < 10)
                        holder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                    else
                        holder.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                    holder.ivExpirationDate.setVisibility(View.VISIBLE);
                }
            }

            catch (Throwable e){
                holder.ivExpirationDate.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try{
                // Visibility is set in both branches and in the catch, so a recycled row never
                // shows the alarm icon for an item that is not alarmed.
                holder.ivAlarmed.setVisibility( item.isAlarmed() ? View.VISIBLE : View.GONE );
            }
            catch (Throwable e){
                e.printStackTrace();
                holder.ivAlarmed.setVisibility(View.GONE);
            }

            //Set Status Color
            try{

                // The stored color is a hex string without the leading #, so it is prefixed before
                // Color.parseColor; an empty value or white (FFFFFF, in any case) counts as no
                // color.
                if (disposition != null
                        && !StringUtils.isEmpty(disposition.getColor())
                        && !disposition.getColor().equalsIgnoreCase("FFFFFF")) {

                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    // Fill and stroke use the same color, so the 3.5 stroke only widens the filled
                    // shape. An unparsable color makes parseColor throw, which the catch below
                    // prints, leaving the label's current background.
                    shapeDrawable.setCornerSize(8);
                    shapeDrawable.setPadding(5, 5, 5, 5);
                    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#"+ disposition.getColor())));
                    shapeDrawable.setStroke(3.5f, Color.parseColor("#"+ disposition.getColor()));

                    // When this test fails the layout's default background is put back, so a
                    // recycled row does not keep the previous disposition's shape.
                    ViewCompat.setBackground(holder.tv_disposition, shapeDrawable);
                } else {
                    ViewCompat.setBackground(holder.tv_disposition, holder.tv_disposition_background);
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }

            // Image loading runs last in the outer try, so an earlier failure there, such as a
            // null Item, skips it and the row keeps its previous picture.
            UtilsImage.loadItemImage(item.getImage(), holder.iv_image, R.drawable.ic_no_image);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Returns the list reference passed to the constructor, which is also the base adapter's
     * backing list.
     */
    public List<ProductionOrderStockItem> getItems() {
        return items;
    }


    /**
     * Holds the child views found once per inflated row, plus the disposition label's original
     * background drawable used for restoring it.
     */
    class ViewHolder {

        ImageView iv_image, iv_audited, iv_item_found, iv_item_exp_not_exp,
                ivNextService, ivExpirationDate, ivAlarmed;

        TextView tv_item_code, tv_item_name, tv_home_location, tv_current_location,
                tv_last_audit, tv_item_last_seen, tv_curr_location_out, tv_disposition;

        Drawable tv_disposition_background;
    }
}
