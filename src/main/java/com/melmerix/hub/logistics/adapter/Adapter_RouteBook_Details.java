/*
 * Shows the route book lines of a route, one row per material, comparing loaded box, pallet and
 * cover counts with expected amounts. Each expected amount is a per-unit amount times
 * getAmountMaxDaily. Once a line has a modified date, a loaded count turns yellow when it differs
 * from its expectation and green when it matches a positive one. Stored box, pallet and cover
 * justifications are listed under the row. A justification button is shown while any of the three
 * counts is pending, and it hands the row's RouteBook to the IJustification callback given to the
 * constructor.
 */
package com.melmerix.hub.logistics.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_RouteBook_Details extends ArrayAdapter<RouteBook> {

    private Context mContext;
    private List<RouteBook> items;
    /**
     * Receives the clicked row's RouteBook. When it is null, pressing the button does nothing.
     */
    private IJustification onJustification;

    public Adapter_RouteBook_Details(@NonNull Context context, @NonNull List<RouteBook> items, IJustification onJustification) {
        super(context, R.layout.activity_routebook_detail_item, items);
        this.mContext = context;
        this.items = items;
        this.onJustification = onJustification;
    }

    /**
     * Binds one RouteBook into a recycled or newly inflated row. View lookups happen only on
     * inflation and are cached in the ViewHolder carried by the view's tag.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Adapter_RouteBook_Details.ViewHolder holder;
        if (convertView == null) {
            holder = new Adapter_RouteBook_Details.ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_routebook_detail_item, null);

            holder.tv_material = convertView.findViewById(R.id.tv_material);
            holder.tv_multiple = convertView.findViewById(R.id.tv_multiplo);
            holder.tv_ideal = convertView.findViewById(R.id.tv_ideal);
            holder.tv_real = convertView.findViewById(R.id.tv_real);

            holder.tv_cx_calc = convertView.findViewById(R.id.tv_cx_calc);
            holder.tv_a1_calc = convertView.findViewById(R.id.tv_a1_calc);
            holder.tv_a2_calc = convertView.findViewById(R.id.tv_a2_calc);

            holder.ll_justifications = convertView.findViewById(R.id.ll_justifications);
            holder.tv_box_justification = convertView.findViewById(R.id.tv_box_justification);
            holder.tv_a1_justification = convertView.findViewById(R.id.tv_a1_justification);
            holder.tv_a2_justification = convertView.findViewById(R.id.tv_a2_justification);
            holder.bt_justification = convertView.findViewById(R.id.bt_justification);

            convertView.setTag(holder);
        } else {
            holder = (Adapter_RouteBook_Details.ViewHolder) convertView.getTag();
        }

        try {

            final RouteBook mRoute = items.get(position);

            holder.tv_material.setText(mRoute.getMaterial());
            holder.tv_multiple.setText(String.valueOf(mRoute.getAmountBoxLoaded()));
            // The pallet and cover columns show an empty string when the line has no pallet or
            // cover name, and the loaded count otherwise.
            holder.tv_ideal.setText(String.valueOf(StringUtils.isEmpty(mRoute.getPallet())?"":mRoute.getAmountPalletLoaded()));
            holder.tv_real.setText(String.valueOf(StringUtils.isEmpty(mRoute.getCover())?"":mRoute.getAmountCoverLoaded()));

            // With getAmountBox 2 and getAmountMaxDaily 5, the box column shows 10. A null box
            // amount shows 0.
            holder.tv_cx_calc.setText(String.valueOf(mRoute.getAmountBox()==null?0:(mRoute.getAmountBox()*mRoute.getAmountMaxDaily())));
            holder.tv_a1_calc.setText(String.valueOf(StringUtils.isEmpty(mRoute.getPallet())?"":(mRoute.getAmountPallet() * mRoute.getAmountMaxDaily())));
            holder.tv_a2_calc.setText(String.valueOf(StringUtils.isEmpty(mRoute.getCover())?"":(mRoute.getAmountCover() * mRoute.getAmountMaxDaily())));

            // All three flags start pending, and a flag is cleared only when its count matches a
            // positive expectation. A line without a modified date, or without a pallet or cover
            // name, therefore keeps its flags true and the button visible.
            boolean isBoxPending = true, isA1Pending = true, isA2Pending = true;

            // Backgrounds are cleared first, so recycled views drop earlier colours; colouring is
            // applied only once the line has a modified date.
            holder.tv_multiple.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_ideal.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_real.setBackgroundColor(Color.TRANSPARENT);
            if (mRoute.getModifiedDate() != null) {

                // eBox treats a null getAmountBox() as 0, like the display line above.
                int eBox = mRoute.getAmountBox() == null ? 0 : (mRoute.getAmountBox() * mRoute.getAmountMaxDaily()),
                        eA1 = mRoute.getAmountPallet() == null ? 0 : (mRoute.getAmountPallet() * mRoute.getAmountMaxDaily()),
                        eA2 = mRoute.getAmountCover() == null ? 0 : (mRoute.getAmountCover() * mRoute.getAmountMaxDaily());

                // With eBox 10, a loaded count of 8 or 12 turns yellow and stays pending, while a
                // loaded count of 10 turns green and clears the flag.
                if (mRoute.getAmountBoxLoaded() < eBox) {
                    holder.tv_multiple.setTextColor(Color.BLACK);
                    holder.tv_multiple.setBackgroundColor(Color.YELLOW);
                    isBoxPending = true;
                }else if (mRoute.getAmountBoxLoaded() > eBox){
                    holder.tv_multiple.setBackgroundColor(Color.YELLOW);
                    holder.tv_multiple.setTextColor(Color.BLACK);
                    isBoxPending = true;
                }
                else if (mRoute.getAmountBoxLoaded() == eBox && mRoute.getAmountBoxLoaded() > 0 && eBox > 0) {
                    holder.tv_multiple.setBackgroundColor(Color.GREEN);
                    isBoxPending = false;
                }

                // The pallet and cover checks run only when that column has a name, matching the
                // empty display above.
                if (!StringUtils.isEmpty(mRoute.getPallet())) {
                    holder.tv_ideal.setTextColor(Color.BLACK);
                    if (mRoute.getAmountPalletLoaded() < eA1) {
                        holder.tv_ideal.setBackgroundColor(Color.YELLOW);
                        isA1Pending = true;
                    }else if (mRoute.getAmountPalletLoaded() > eA1) {
                        holder.tv_ideal.setBackgroundColor(Color.YELLOW);
                        holder.tv_ideal.setTextColor(Color.BLACK);
                        isA1Pending = true;
                    }else if (mRoute.getAmountPalletLoaded() == eA1 && mRoute.getAmountPalletLoaded() > 0 && eA1 > 0) {
                        holder.tv_ideal.setBackgroundColor(Color.GREEN);
                        isA1Pending = false;
                    }
                }

                if (!StringUtils.isEmpty(mRoute.getCover())) {
                    holder.tv_real.setTextColor(Color.BLACK);
                    if (mRoute.getAmountCoverLoaded() < eA2) {
                        holder.tv_real.setBackgroundColor(Color.YELLOW);
                        isA2Pending = true;
                    }else if (mRoute.getAmountCoverLoaded() > eA2) {
                        holder.tv_real.setBackgroundColor(Color.YELLOW);
                        holder.tv_real.setTextColor(Color.BLACK);
                        isA2Pending = true;
                    }else if (mRoute.getAmountCoverLoaded() == eA2 && mRoute.getAmountCoverLoaded() > 0 && eA2 > 0) {
                        holder.tv_real.setBackgroundColor(Color.GREEN);
                        isA2Pending = false;
                    }
                }
            }

            // The panel is hidden first so a recycled row drops the justifications of the line it
            // showed before. Each text is still filled in even when it will stay hidden.
            holder.ll_justifications.setVisibility(View.GONE);
            holder.tv_box_justification.setText(String.format(getContext().getString(R.string.app_route_book_details_box_name_param2), mRoute.getMaterial(), mRoute.getErrorBoxJustification()));
            holder.tv_a1_justification.setText(StringUtils.isEmpty(mRoute.getPallet())?"": String.format(getContext().getString(R.string.app_route_book_details_a1_name_param2), mRoute.getPallet(), mRoute.getErrorA1Justification()));
            holder.tv_a2_justification.setText(StringUtils.isEmpty(mRoute.getCover())?"": String.format(getContext().getString(R.string.app_route_book_details_a2_name_param2), mRoute.getCover(), mRoute.getErrorA2Justification()));

            // The panel appears when at least one justification is non-empty, and inside it only
            // the non-empty ones are visible.
            if (!StringUtils.isEmpty(mRoute.getErrorBoxJustification()) ||
                    !StringUtils.isEmpty(mRoute.getErrorA1Justification()) ||
                    !StringUtils.isEmpty(mRoute.getErrorA2Justification())){
                holder.tv_box_justification.setVisibility(StringUtils.isEmpty(mRoute.getErrorBoxJustification()) ? View.GONE : View.VISIBLE);
                holder.tv_a1_justification.setVisibility(StringUtils.isEmpty(mRoute.getErrorA1Justification()) ? View.GONE : View.VISIBLE);
                holder.tv_a2_justification.setVisibility(StringUtils.isEmpty(mRoute.getErrorA2Justification()) ? View.GONE : View.VISIBLE);

                holder.ll_justifications.setVisibility(View.VISIBLE);
            }

            holder.bt_justification.setVisibility((isBoxPending || isA1Pending || isA2Pending) ? View.VISIBLE : View.GONE);

            // A fresh listener is set on every bind, so the final mRoute it captures belongs to
            // the row currently displayed.
            holder.bt_justification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onJustification != null) {
                        onJustification.OnJustification(mRoute);
                    }

                }
            });

        } catch (Exception eX) {
            // Any failure during binding is printed, and the view is returned as it stands.
            eX.printStackTrace();
        }

        return convertView;
    }

    /**
     * Callback through which the hosting screen receives the RouteBook whose justification button
     * was pressed.
     */
    public interface IJustification {
        void OnJustification(RouteBook item);

    }

    /**
     * Caches the row's child views so that findViewById runs once per inflated view.
     */
    private class ViewHolder {

        TextView tv_material, tv_multiple, tv_ideal, tv_real;
        TextView tv_cx_calc, tv_a1_calc, tv_a2_calc;

        LinearLayout ll_justifications;
        TextView tv_box_justification, tv_a1_justification, tv_a2_justification;
        Button bt_justification;
    }
}
