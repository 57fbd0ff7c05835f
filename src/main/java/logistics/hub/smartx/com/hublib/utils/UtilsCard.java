/*
 * Builds card widgets in code and appends them to a given LinearLayout: a centred bold title card,
 * a title-and-value card, a list card under a header string resource, and an image card loaded by
 * Glide. Each method creates a CardView holding an inner vertical LinearLayout with TextViews or
 * an ImageView. It adds the card to the parent as soon as it is built. Text uses the typeface from
 * getDefaultAppFont.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ItemView;

public class UtilsCard {
	
	/**
	 * The same LayoutParams instance, with margins in raw pixels, is set on the card, the inner
	 * layout and the text view. The card is flat, with zero elevation. title must be non-null,
	 * because it is uppercased.
	 */
	public static void createCardTitle(Context context, LinearLayout viewGroup, String title) {
		
		
		CardView card = new CardView(context);
		LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutparams.setMargins(8, 8, 8, 0);
		card.setLayoutParams(layoutparams);
		card.setRadius(9);
		card.setContentPadding(4, 4, 4, 0);
		card.setMaxCardElevation(0);
		card.setCardElevation(0);
		card.setUseCompatPadding(true);
		Typeface tf = getDefaultAppFont(context);
		
		LinearLayout internal = new LinearLayout(context);
		internal.setOrientation(LinearLayout.VERTICAL);
		internal.setLayoutParams(layoutparams);
		internal.setPadding(8, 8, 8, 8);
		
        TextView descriptionTxt = new TextView(context);
        descriptionTxt.setLayoutParams(layoutparams);
        descriptionTxt.setGravity(Gravity.CENTER);
        descriptionTxt.setText(title.toUpperCase());
        descriptionTxt.setTextSize(14);
        descriptionTxt.setTypeface(tf, Typeface.BOLD);
        internal.addView(descriptionTxt);
		card.addView(internal);
        viewGroup.addView(card);
	}
	
	/**
	 * Shows the header at 12sp bold above the value at 16sp. The cards have no top margin and an
	 * elevation of 3. The card is returned after being added to viewGroup, so the caller can keep
	 * a reference to it.
	 */
	public static CardView createCard(Context context, LinearLayout viewGroup, Vo_ItemView vo) {
		
		
		CardView card = new CardView(context);
		LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutparams.setMargins(8, 0, 8, 0);
		card.setLayoutParams(layoutparams);
		card.setRadius(8);
		card.setContentPadding(4, 4, 4, 0);
		card.setMaxCardElevation(3);
		card.setCardElevation(3);
		card.setUseCompatPadding(true);
		Typeface tf = getDefaultAppFont(context);
		
		LinearLayout internal = new LinearLayout(context);
		internal.setOrientation(LinearLayout.VERTICAL);
		internal.setLayoutParams(layoutparams);
		internal.setPadding(8, 8, 8, 8);
		
        TextView headerTxt = new TextView(context);
        headerTxt.setLayoutParams(layoutparams);
        headerTxt.setText(vo.getTitle());
        headerTxt.setTextSize(12);
        headerTxt.setTypeface(tf, Typeface.BOLD);
        
        TextView descriptionTxt = new TextView(context);
        descriptionTxt.setLayoutParams(layoutparams);
        descriptionTxt.setText(vo.getValue());
        descriptionTxt.setTypeface(tf);
        descriptionTxt.setTextSize(16);
        
        internal.addView(headerTxt);
        internal.addView(descriptionTxt);
		card.addView(internal);
        viewGroup.addView(card);
        return card;
	}
	
	/**
	 * resTitle is resolved with context.getString, so it must be a string resource id. Each item
	 * gets one TextView showing its title and value joined by a space. An empty list leaves only
	 * the header, and a null list throws when iterated.
	 */
	public static void createCardMultiLine(Context context, LinearLayout viewGroup, int resTitle, List<Vo_ItemView> list) {
		CardView card = new CardView(context);
		LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutparams.setMargins(8, 8, 8, 0);
		card.setLayoutParams(layoutparams);
		card.setRadius(9);
		card.setContentPadding(8, 8, 8, 0);
		card.setMaxCardElevation(9);
		card.setCardElevation(3);
		card.setUseCompatPadding(true);
		Typeface tf = getDefaultAppFont(context);
		
		LinearLayout internal = new LinearLayout(context);
		internal.setOrientation(LinearLayout.VERTICAL);
		internal.setLayoutParams(layoutparams);
		internal.setPadding(8, 8, 8, 8);
				
        TextView headerTxt = new TextView(context);
        headerTxt.setLayoutParams(layoutparams);
        headerTxt.setText(context.getString(resTitle));
        headerTxt.setTextSize(12);
        headerTxt.setTypeface(tf, Typeface.BOLD);
        internal.addView(headerTxt);
		
        for(Vo_ItemView vo : list) {
            TextView descriptionTxt = new TextView(context);
            descriptionTxt.setLayoutParams(layoutparams);
            descriptionTxt.setTypeface(tf);
            descriptionTxt.setText(vo.getTitle() + " " + vo.getValue());
            descriptionTxt.setTextSize(14);
            internal.addView(descriptionTxt);
        }
		
		card.addView(internal);
        viewGroup.addView(card);
	}
	
	/**
	 * layoutparams is replaced before the image is configured, so the 180dp height applies only to
	 * the image. The card and inner layout keep their own instance. The dp value is converted to
	 * pixels, and FIT_XY stretches the picture to fill that box.
	 */
	public static void createCardImage(Context context, LinearLayout viewGroup, String name) {
		CardView card = new CardView(context);
		LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		card.setLayoutParams(layoutparams);
		card.setRadius(9);
		card.setContentPadding(8, 8, 8, 8);
		card.setMaxCardElevation(9);
		card.setCardElevation(3);
		card.setUseCompatPadding(true);
		
		LinearLayout internal = new LinearLayout(context);
		internal.setOrientation(LinearLayout.VERTICAL);
		internal.setLayoutParams(layoutparams);
		
		ImageView img = new ImageView(context);
		layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutparams.height = DpUtils.convertDpToPixel(180, context);
		img.setLayoutParams(layoutparams);
		img.setScaleType(ScaleType.FIT_XY);
		try {
			// name fills the %1$s slot of the URL returned by apiBaseUrl. If loading fails, Glide
			// shows ic_no_image. An exception while starting the request is printed, and the card
			// is still added.
			String urlImage = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), name);
			Glide.with(img).load(urlImage).error(R.drawable.ic_no_image).into(img);
		} catch (Exception e) {
			e.printStackTrace();
		}
		internal.addView(img);
		
		card.addView(internal);
		viewGroup.addView(card);
	}
	
	/**
	 * Returns null when the font resource cannot be loaded. TextView.setTypeface then falls back
	 * to the default typeface and still applies the bold style where requested.
	 */
	public static Typeface getDefaultAppFont(Context context) {
		Typeface tf = null;
		try {
			tf = context.getResources().getFont(R.font.font_newscycle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tf;
	}

}
