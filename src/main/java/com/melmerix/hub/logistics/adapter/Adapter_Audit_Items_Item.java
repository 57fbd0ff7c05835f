/*
 * Shows the items of an audit, one list row per FlowManagerItem, each describing the inventory
 * item behind it. For every row, getView loads the Item and its home and current zones through the
 * DAOs, fills the text fields, and sets icon visibility from the item's audited, found and alarm
 * flags. When the adapter is built with an audit zone, a row whose item has a different home zone
 * gets a blinking out-of-location label and both location lines. An item at home shows the found
 * icon instead. The next-service and expiration dates become icons tinted green, orange or red by
 * the number of days that DateUtils reports.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Audit_Items_Item extends ArrayAdapter<FlowManagerItem> {
    private Context mContext;
    private List<FlowManagerItem> items;
    private Animation animBlink;
    /**
     * The zone being audited. Null means no location was chosen, which hides the missing/extra
     * icon and skips the home-zone comparison entirely.
     */
    private Zone auditZone;

    public Adapter_Audit_Items_Item(Context context, Zone zone, List<FlowManagerItem> items) {
        super(context, R.layout.activity_audit_items_item, items);
        this.mContext = context;
        this.auditZone = zone;
        this.items = items;
    }

    @Override
    public FlowManagerItem getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Inflates a new row or reuses convertView, then binds it. The next-service, expiration and
     * alarm steps each have their own try, so a failure there only hides that icon. Anything else
     * thrown is printed by the outer catch, and the view is returned as far as it was bound.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View mView;

        ViewHolder holderView;

        if (convertView == null) {
            holderView = new ViewHolder();

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = mInflater.inflate(R.layout.activity_audit_items_item, null);

            holderView.iv_image = mView.findViewById(R.id.iv_image);
            holderView.iv_audited = mView.findViewById(R.id.iv_audited);
            holderView.iv_item_found = mView.findViewById(R.id.iv_item_found);
            holderView.tv_curr_location_out = mView.findViewById(R.id.tv_curr_location_out);
            holderView.iv_item_exp_not_exp = mView.findViewById(R.id.iv_item_exp_not_exp);
            holderView.tv_item_code = mView.findViewById(R.id.tv_item_code);
            holderView.tv_item_name = mView.findViewById(R.id.tv_item_name);
            holderView.tv_item_last_seen = mView.findViewById(R.id.tv_item_last_seen);
            holderView.tv_last_audit = mView.findViewById(R.id.tv_last_audit);
            holderView.tv_home_location = mView.findViewById(R.id.tv_home_location);
            holderView.tv_current_location = mView.findViewById(R.id.tv_current_location);
            holderView.tv_item_serial = mView.findViewById(R.id.tv_item_serial);
            holderView.tv_item_tags = mView.findViewById(R.id.tv_item_tags);
            holderView.ivNextService = mView.findViewById(R.id.ivNextService);
            holderView.ivExpirationDate = mView.findViewById(R.id.ivExpirationDate);
            holderView.ivAlarmed = mView.findViewById(R.id.ivAlarmed);

            mView.setTag(holderView);

        } else {
            // A reused view carries the ViewHolder stored in its tag when it was inflated.
            mView = convertView;
            holderView = (ViewHolder) mView.getTag();
        }

        try {
            FlowManagerItem flow = getItem(position);

            if (flow != null) {
                // The row stores only the item id; the full Item is loaded again from ItemDAO on
                // every bind.
                Item item = ItemDAO.selectItem(flow.getItemId().intValue());
                Date audit_date = item.getAuditAuditedDate();
                Zone zoneHome = ZoneDAO.getZone(item.getZoneHomeId());
                Zone zoneCurrent = ZoneDAO.getZone(item.getZoneCurrentId());
                holderView.tv_item_code.setText(item.getCode());
                holderView.tv_item_name.setText(item.getName());
                holderView.tv_home_location.setText(String.format(mContext.getString(R.string.app_item_home_location_param),
                        zoneHome != null ? zoneHome.getNamed() : "N/A"));
                // Unlike the home line, a missing current zone shows a bare N/A without the
                // formatted label.
                holderView.tv_current_location.setText(zoneCurrent != null ? String.format(mContext.getString(R.string.app_transfer_item_home_current_param),
                        zoneCurrent.getNamed()) : "N/A");
                // The audited marker is shown while the item is not yet audited and hidden once it
                // is.
                holderView.iv_audited.setVisibility(item.isAuditAudited() ? View.GONE : View.VISIBLE);
                holderView.iv_item_found.setImageResource(item.isFound() ? R.drawable.ic_eye : R.drawable.ic_eye_off);

                //Muestro icono faltan/sobran solo si hay localizacion
                holderView.iv_item_exp_not_exp.setVisibility(auditZone == null ? View.GONE : View.VISIBLE);

                holderView.tv_item_last_seen.setText(String.format(mContext.getString(R.string.app_audit_to_last_seend),
                        DateUtils.formatDateTimeToString(item.getLastSeen())));

                // With no audit date, the dedicated not-audited string takes the place of the
                // formatted date.
                holderView.tv_last_audit.setText(String.format(mContext.getString(R.string.app_audit_to_last_audit),
                        audit_date == null ? mContext.getString(R.string.app_audit_to_last_audit_no_audited) :
                                DateUtils.formatDateTimeToString(audit_date)));

                holderView.tv_item_serial.setText(String.valueOf(item.getSerial()));
                // The tag line shows the item's last tag read inside a template resolved through
                // the Application instance.
                holderView.tv_item_tags.setText(String.format(Application.getApplication().getString(R.string.app_item_last_tag_read), item.getTagRead()));

                //Compruebo que hay una localización seleccionada
                if (auditZone != null) {
                    // An item counts as out of location when the audit zone id does not equal its
                    // home zone id. Such an item loses the found icon and gains the missing/extra
                    // icon, the out-of-location label and both location lines.
                    if (!auditZone.getId().equals(item.getZoneHomeId())) {
                        holderView.iv_item_found.setVisibility(View.GONE);
                        holderView.iv_item_exp_not_exp.setVisibility(View.VISIBLE);

                        // The label is made visible before the blink animation starts, so the
                        // animation runs on a shown view.
                        holderView.tv_curr_location_out.setVisibility(View.VISIBLE);
                        //Animation
                        holderView.tv_curr_location_out.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.blink_anim));

                        //Y ahora muestro lo localizaciones
                        holderView.tv_home_location.setVisibility(View.VISIBLE);
                        holderView.tv_current_location.setVisibility(View.VISIBLE);
                    } else {
                        holderView.iv_item_found.setVisibility(View.VISIBLE);
                        holderView.iv_item_exp_not_exp.setVisibility(View.GONE);
                        holderView.tv_curr_location_out.setVisibility(View.GONE);
                        holderView.tv_home_location.setVisibility(View.GONE);
                        holderView.tv_current_location.setVisibility(View.GONE);

                        // In the at-home branch, a blink left running on a reused row's label is
                        // cancelled, so it stops on a row that no longer needs it.
                        Animation animation = holderView.tv_curr_location_out.getAnimation();
                        if (animation != null) {
                            animation.cancel();
                        }
                    }
                }

                //Obtemos si muestra o no el tema de la fecha siguiente servicio
                try {
                    // An empty next-service value hides the icon without any date math.
                    if (StringUtils.isEmpty(item.getNextService())) {
                        holderView.ivNextService.setVisibility(View.GONE);
                    } else {
                        // DateUtils gives the day difference between the next-service date and
                        // now. The tint follows it: 12 days gives green, 7 gives orange, and 3 or
                        // a negative number gives red.
                        long days = DateUtils.getDifferenceDays(item.getNextService(), new Date());

                        if (days > 10) { //Verde
                            holderView.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                        } else if (days >= 5 && days < 10) { //Amarillo
                            holderView.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                        } else { //Rojo
                            holderView.ivNextService.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                        }

                        // The icon is made visible only after its tint is set.
                        holderView.ivNextService.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable tr) {
                    holderView.ivNextService.setVisibility(View.GONE);
                    tr.printStackTrace();
                }

                //Obtemos si muestra o no el tema de la fecha de caducidad
                try {
                    if (StringUtils.isEmpty(item.getExpirationDate())) {
                        holderView.ivExpirationDate.setVisibility(View.GONE);
                    } else {
                        // Same thresholds as the next-service icon: 20 days gives green, 5 gives
                        // orange, and 0 gives red.
                        long days = DateUtils.getDifferenceDays(item.getExpirationDate(), new Date());

                        if (days > 10) { //Verde
                            holderView.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_green)));
                        } else if (days >= 5 && days < 10) { //Amarillo
                            holderView.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_orange_500)));
                        } else { //Rojo
                            holderView.ivExpirationDate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_red)));
                        }

                        holderView.ivExpirationDate.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable tr) {
                    holderView.ivExpirationDate.setVisibility(View.GONE);
                    tr.printStackTrace();
                }

                //Obtengo si tiene o no alarma
                try {
                    // The alarm flag has its own try, so a failure here hides only the alarm icon.
                    holderView.ivAlarmed.setVisibility(item.isAlarmed() ? View.VISIBLE : View.GONE);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    holderView.ivAlarmed.setVisibility(View.GONE);
                }

                //Cargamos la imagen del registro
                UtilsImage.loadItemImage(item.getImage(), holderView.iv_image, R.drawable.ic_no_image);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return (mView);
    }

    /**
     * Returns the list passed to the constructor, so callers can read the rows currently shown.
     */
    public List<FlowManagerItem> getItems() {
        return items;
    }

    /**
     * Holds the row's child views so a reused row skips the findViewById lookups.
     */
    class ViewHolder {
        ImageView iv_image;
        ImageView iv_audited;
        ImageView iv_item_found;
        TextView tv_curr_location_out;
        ImageView iv_item_exp_not_exp;
        TextView tv_item_code;
        TextView tv_item_name;
        TextView tv_item_last_seen;
        TextView tv_last_audit;
        TextView tv_home_location;
        TextView tv_current_location;
        TextView tv_item_serial;
        TextView tv_item_tags;
        ImageView ivNextService;
        ImageView ivExpirationDate;
        ImageView ivAlarmed;
    }
}
